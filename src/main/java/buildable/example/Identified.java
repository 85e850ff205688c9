/*
 * Abstract base holding an id fixed by subclass constructors, with no setter afterwards.
 */
package buildable.example;

public abstract class Identified {

  private String id;

  protected Identified(String id) {
    this.id = id;
  }

  public String getId() {
    return id;
  }
}
