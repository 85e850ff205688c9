/*
 * Abstract base whose private identifier nothing here assigns; only reflection can set it.
 */
package buildable.example;

public abstract class SuperclassWithFields {

  private String identifier;

  public String getIdentifier() {
    return identifier;
  }
}
