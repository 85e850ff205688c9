/*
 * Fluent builder for Account: named and identifiedBy store values, and build creates an Account by
 * reflection and copies both values in. For each value build tries a setter declared on Account
 * and otherwise writes the field directly, searching up the superclass chain. Values start at
 * fixed defaults, so build works with no setter calls. Any reflective failure is rethrown wrapped
 * in RuntimeException.
 */
package buildable.example;

import buildable.Builder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class AccountBuilder implements Builder<Account> {

  public static AccountBuilder anAccount() {
    return new AccountBuilder();
  }

  private AccountBuilder() {
  }

  private String name = "value";

  public AccountBuilder named(String name) {
    this.name = name;
    return this;
  }

  private String id = "id_123";

  public AccountBuilder identifiedBy(String id) {
    this.id = id;
    return this;
  }

  @Override
  public Account build() {
    try {
      Class clazz = Class.forName(Account.class.getCanonicalName());
      // Calls Account's protected no-argument constructor, reachable from this package; the
      // placeholder id it sets is then replaced.
      Account instance = (Account) clazz.newInstance();

      try {
        Method nameMethod = clazz.getDeclaredMethod("setName", String.class);
        nameMethod.setAccessible(true);
        nameMethod.invoke(instance, name);
      } catch (NoSuchMethodException nsme) {
        Field nameField = getDeclaredField(clazz, "name");
        nameField.setAccessible(true);
        nameField.set(instance, name);
        nameField.setAccessible(false);
      }

      try {
        Method idMethod = clazz.getDeclaredMethod("setId", String.class);
        idMethod.setAccessible(true);
        idMethod.invoke(instance, id);
      } catch (NoSuchMethodException nsme) {
        // Account itself declares no id field, so the superclass walk must find one or build
        // throws.
        Field idField = getDeclaredField(clazz, "id");
        idField.setAccessible(true);
        idField.set(instance, id);
        idField.setAccessible(false);
      }
      return instance;
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  // Looks the field up in the class and then in each of its superclasses.
  private Field getDeclaredField(Class clazz, String fieldName) throws NoSuchFieldException {
    try {
      return clazz.getDeclaredField(fieldName);
    } catch (NoSuchFieldException e) {
      Class superclass = clazz.getSuperclass();
      if (superclass == null) {
        throw e;
      } else {
        return getDeclaredField(superclass, fieldName);
      }
    }
  }
}
