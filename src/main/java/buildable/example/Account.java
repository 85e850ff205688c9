/*
 * Account with a getter-only name; the no-argument constructor passes a fixed placeholder id to
 * the superclass constructor.
 */
package buildable.example;

public class Account extends Identified {
  private static final String EMPTY_ACCOUNT_ID = "unassigned";

  private String name;

  public Account(String id) {
    super(id);
  }

  protected Account() { this(EMPTY_ACCOUNT_ID); }

  public String getName() {
    return name;
  }
}
