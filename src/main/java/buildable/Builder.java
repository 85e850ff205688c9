/*
 * Declares one method, build, returning a finished object of type T.
 */
package buildable;

public interface Builder<T> {
  T build();
}
