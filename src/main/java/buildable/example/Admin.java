/*
 * Getter-only name holder whose constructor is reachable only in-package or from subclasses.
 */
package buildable.example;

public class Admin {
  private String name;

  protected Admin() {}

  public String getName() {
    return name;
  }
}
