/*
 * Fluent builder for DefaultFieldTestObject: the with-methods store one value each, and build
 * creates the object through its no-argument constructor and copies in all fifteen stored values.
 * For each value build first tries a setter declared on DefaultFieldTestObject with the exact
 * parameter type, and otherwise writes the field directly, searching the superclass chain through
 * getDeclaredField. Values never set keep Java defaults, null for boxed types and zero for
 * primitives, and build writes those too. Any reflective failure comes out of build as a
 * RuntimeException.
 */
package buildable.example;

import buildable.Builder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class DefaultFieldTestObjectBuilder implements Builder<DefaultFieldTestObject> {

  /**
   * Sole way to get a builder, as the constructor is private; each call returns a fresh one with
   * every stored value at its Java default.
   */
  public static DefaultFieldTestObjectBuilder aDefaultFieldTestObject() {
    return new DefaultFieldTestObjectBuilder();
  }

  private DefaultFieldTestObjectBuilder() {}

  /**
   * Holds the value build writes to floatObject; it stays null unless withFloatObject is called,
   * and build then writes that null.
   */
  private Float floatObject;

  /**
   * Each with-method only stores its argument and returns this, so calls chain, and a repeated
   * call for the same value keeps the last one.
   */
  public DefaultFieldTestObjectBuilder withFloatObject(Float floatObject) {
    this.floatObject = floatObject;
    return this;
  }

  /**
   * Defaults to 0.0f, and build always writes it, so an unset builder still overwrites the
   * target's field with zero.
   */
  private float floatPrimitive;

  public DefaultFieldTestObjectBuilder withFloatPrimitive(float floatPrimitive) {
    this.floatPrimitive = floatPrimitive;
    return this;
  }

  private Integer integerObject;

  public DefaultFieldTestObjectBuilder withIntegerObject(Integer integerObject) {
    this.integerObject = integerObject;
    return this;
  }

  private int integerPrimitive;

  public DefaultFieldTestObjectBuilder withIntegerPrimitive(int integerPrimitive) {
    this.integerPrimitive = integerPrimitive;
    return this;
  }

  private Double doubleObject;

  public DefaultFieldTestObjectBuilder withDoubleObject(Double doubleObject) {
    this.doubleObject = doubleObject;
    return this;
  }

  private double doublePrimitive;

  public DefaultFieldTestObjectBuilder withDoublePrimitive(double doublePrimitive) {
    this.doublePrimitive = doublePrimitive;
    return this;
  }

  private Short shortObject;

  public DefaultFieldTestObjectBuilder withShortObject(Short shortObject) {
    this.shortObject = shortObject;
    return this;
  }

  private short shortPrimitive;

  /**
   * Takes a short, so an int literal needs a cast, e.g. withShortPrimitive((short) 3); the same
   * holds for withBytePrimitive.
   */
  public DefaultFieldTestObjectBuilder withShortPrimitive(short shortPrimitive) {
    this.shortPrimitive = shortPrimitive;
    return this;
  }

  private Long longObject;

  public DefaultFieldTestObjectBuilder withLongObject(Long longObject) {
    this.longObject = longObject;
    return this;
  }

  private long longPrimitive;

  public DefaultFieldTestObjectBuilder withLongPrimitive(long longPrimitive) {
    this.longPrimitive = longPrimitive;
    return this;
  }

  private Character charObject;

  public DefaultFieldTestObjectBuilder withCharObject(Character charObject) {
    this.charObject = charObject;
    return this;
  }

  /**
   * Defaults to the char with code 0, which build writes when withCharPrimitive is never called.
   */
  private char charPrimitive;

  public DefaultFieldTestObjectBuilder withCharPrimitive(char charPrimitive) {
    this.charPrimitive = charPrimitive;
    return this;
  }

  private Byte byteObject;

  public DefaultFieldTestObjectBuilder withByteObject(Byte byteObject) {
    this.byteObject = byteObject;
    return this;
  }

  private byte bytePrimitive;

  public DefaultFieldTestObjectBuilder withBytePrimitive(byte bytePrimitive) {
    this.bytePrimitive = bytePrimitive;
    return this;
  }

  private String identifier;

  /**
   * A null identifier is stored as is and written to the target without any check.
   */
  public DefaultFieldTestObjectBuilder withIdentifier(String identifier) {
    this.identifier = identifier;
    return this;
  }

  /**
   * The blocks run in declaration order; a failure in one aborts build, leaving earlier values
   * written only on an object the caller never receives.
   */
  @Override
  public DefaultFieldTestObject build() {
    try {
      // Resolves by canonical name, which matches the class here because DefaultFieldTestObject is
      // a top-level class.
      Class clazz = Class.forName(DefaultFieldTestObject.class.getCanonicalName());
      // Needs a no-argument constructor reachable from this package; otherwise build throws.
      DefaultFieldTestObject instance = (DefaultFieldTestObject) clazz.newInstance();

      try {
        // getDeclaredMethod sees only methods declared on DefaultFieldTestObject, so a setter
        // inherited from SuperclassWithFields is not found and the field path runs.
        Method floatObjectMethod = clazz.getDeclaredMethod("setFloatObject", Float.class);
        // setAccessible lets a private or package-private setter be called as well.
        floatObjectMethod.setAccessible(true);
        floatObjectMethod.invoke(instance, floatObject);
      } catch (NoSuchMethodException nsme) {
        // Only a missing setter reaches this fallback; an exception thrown inside a found setter
        // arrives as InvocationTargetException and ends build through the outer catch.
        Field floatObjectField = getDeclaredField(clazz, "floatObject");
        floatObjectField.setAccessible(true);
        floatObjectField.set(instance, floatObject);
        // Clears the flag on this Field object after the write; the next build looks the field up
        // and enables it again.
        floatObjectField.setAccessible(false);
      }

      try {
        // The parameter type is float.class, so a setter taking Float would not match and the
        // field would be written instead.
        Method floatPrimitiveMethod = clazz.getDeclaredMethod("setFloatPrimitive", float.class);
        floatPrimitiveMethod.setAccessible(true);
        // invoke takes Object arguments, so floatPrimitive is boxed here and unboxed for the float
        // parameter.
        floatPrimitiveMethod.invoke(instance, floatPrimitive);
      } catch (NoSuchMethodException nsme) {
        Field floatPrimitiveField = getDeclaredField(clazz, "floatPrimitive");
        floatPrimitiveField.setAccessible(true);
        // Field.set unboxes the Float into the primitive field; with nothing set it writes 0.0f.
        floatPrimitiveField.set(instance, floatPrimitive);
        floatPrimitiveField.setAccessible(false);
      }

      try {
        Method integerObjectMethod = clazz.getDeclaredMethod("setIntegerObject", Integer.class);
        integerObjectMethod.setAccessible(true);
        integerObjectMethod.invoke(instance, integerObject);
      } catch (NoSuchMethodException nsme) {
        Field integerObjectField = getDeclaredField(clazz, "integerObject");
        integerObjectField.setAccessible(true);
        integerObjectField.set(instance, integerObject);
        integerObjectField.setAccessible(false);
      }

      try {
        Method integerPrimitiveMethod = clazz.getDeclaredMethod("setIntegerPrimitive", int.class);
        integerPrimitiveMethod.setAccessible(true);
        integerPrimitiveMethod.invoke(instance, integerPrimitive);
      } catch (NoSuchMethodException nsme) {
        Field integerPrimitiveField = getDeclaredField(clazz, "integerPrimitive");
        integerPrimitiveField.setAccessible(true);
        // Field.set unboxes and may widen, so this boxed int would also fit a long or double
        // field, but not a short one.
        integerPrimitiveField.set(instance, integerPrimitive);
        integerPrimitiveField.setAccessible(false);
      }

      try {
        Method doubleObjectMethod = clazz.getDeclaredMethod("setDoubleObject", Double.class);
        doubleObjectMethod.setAccessible(true);
        doubleObjectMethod.invoke(instance, doubleObject);
      } catch (NoSuchMethodException nsme) {
        Field doubleObjectField = getDeclaredField(clazz, "doubleObject");
        doubleObjectField.setAccessible(true);
        doubleObjectField.set(instance, doubleObject);
        doubleObjectField.setAccessible(false);
      }

      try {
        Method doublePrimitiveMethod = clazz.getDeclaredMethod("setDoublePrimitive", double.class);
        doublePrimitiveMethod.setAccessible(true);
        doublePrimitiveMethod.invoke(instance, doublePrimitive);
      } catch (NoSuchMethodException nsme) {
        Field doublePrimitiveField = getDeclaredField(clazz, "doublePrimitive");
        doublePrimitiveField.setAccessible(true);
        doublePrimitiveField.set(instance, doublePrimitive);
        doublePrimitiveField.setAccessible(false);
      }

      try {
        Method shortObjectMethod = clazz.getDeclaredMethod("setShortObject", Short.class);
        shortObjectMethod.setAccessible(true);
        shortObjectMethod.invoke(instance, shortObject);
      } catch (NoSuchMethodException nsme) {
        Field shortObjectField = getDeclaredField(clazz, "shortObject");
        shortObjectField.setAccessible(true);
        shortObjectField.set(instance, shortObject);
        shortObjectField.setAccessible(false);
      }

      try {
        // short.class matches only a setter taking short; one declared with an int parameter would
        // be missed.
        Method shortPrimitiveMethod = clazz.getDeclaredMethod("setShortPrimitive", short.class);
        shortPrimitiveMethod.setAccessible(true);
        shortPrimitiveMethod.invoke(instance, shortPrimitive);
      } catch (NoSuchMethodException nsme) {
        Field shortPrimitiveField = getDeclaredField(clazz, "shortPrimitive");
        shortPrimitiveField.setAccessible(true);
        shortPrimitiveField.set(instance, shortPrimitive);
        shortPrimitiveField.setAccessible(false);
      }

      try {
        Method longObjectMethod = clazz.getDeclaredMethod("setLongObject", Long.class);
        longObjectMethod.setAccessible(true);
        longObjectMethod.invoke(instance, longObject);
      } catch (NoSuchMethodException nsme) {
        Field longObjectField = getDeclaredField(clazz, "longObject");
        longObjectField.setAccessible(true);
        longObjectField.set(instance, longObject);
        longObjectField.setAccessible(false);
      }

      try {
        Method longPrimitiveMethod = clazz.getDeclaredMethod("setLongPrimitive", long.class);
        longPrimitiveMethod.setAccessible(true);
        longPrimitiveMethod.invoke(instance, longPrimitive);
      } catch (NoSuchMethodException nsme) {
        Field longPrimitiveField = getDeclaredField(clazz, "longPrimitive");
        longPrimitiveField.setAccessible(true);
        longPrimitiveField.set(instance, longPrimitive);
        longPrimitiveField.setAccessible(false);
      }

      try {
        Method charObjectMethod = clazz.getDeclaredMethod("setCharObject", Character.class);
        charObjectMethod.setAccessible(true);
        // A null charObject reaches the setter as null; invoke rejects null only for primitive
        // parameters.
        charObjectMethod.invoke(instance, charObject);
      } catch (NoSuchMethodException nsme) {
        Field charObjectField = getDeclaredField(clazz, "charObject");
        charObjectField.setAccessible(true);
        charObjectField.set(instance, charObject);
        charObjectField.setAccessible(false);
      }

      try {
        Method charPrimitiveMethod = clazz.getDeclaredMethod("setCharPrimitive", char.class);
        charPrimitiveMethod.setAccessible(true);
        charPrimitiveMethod.invoke(instance, charPrimitive);
      } catch (NoSuchMethodException nsme) {
        Field charPrimitiveField = getDeclaredField(clazz, "charPrimitive");
        charPrimitiveField.setAccessible(true);
        charPrimitiveField.set(instance, charPrimitive);
        charPrimitiveField.setAccessible(false);
      }

      try {
        Method byteObjectMethod = clazz.getDeclaredMethod("setByteObject", Byte.class);
        byteObjectMethod.setAccessible(true);
        byteObjectMethod.invoke(instance, byteObject);
      } catch (NoSuchMethodException nsme) {
        Field byteObjectField = getDeclaredField(clazz, "byteObject");
        byteObjectField.setAccessible(true);
        // A null byteObject is written as is, so a builder never given a value writes null over
        // whatever the object held.
        byteObjectField.set(instance, byteObject);
        byteObjectField.setAccessible(false);
      }

      try {
        Method bytePrimitiveMethod = clazz.getDeclaredMethod("setBytePrimitive", byte.class);
        bytePrimitiveMethod.setAccessible(true);
        bytePrimitiveMethod.invoke(instance, bytePrimitive);
      } catch (NoSuchMethodException nsme) {
        Field bytePrimitiveField = getDeclaredField(clazz, "bytePrimitive");
        bytePrimitiveField.setAccessible(true);
        bytePrimitiveField.set(instance, bytePrimitive);
        bytePrimitiveField.setAccessible(false);
      }

      // DefaultFieldTestObject declares no identifier field, so the fallback finds it only through
      // the superclass walk. If no class in the chain declares it, NoSuchFieldException reaches
      // the outer catch and build throws.
      try {
        Method identifierMethod = clazz.getDeclaredMethod("setIdentifier", String.class);
        identifierMethod.setAccessible(true);
        // When such a setter exists it receives identifier unchanged, including null.
        identifierMethod.invoke(instance, identifier);
      } catch (NoSuchMethodException nsme) {
        Field identifierField = getDeclaredField(clazz, "identifier");
        identifierField.setAccessible(true);
        identifierField.set(instance, identifier);
        identifierField.setAccessible(false);
      }
      // Reached only after all fifteen values are written; any earlier failure means no object is
      // returned.
      return instance;
    } catch (Exception e) {
      // Wraps the checked reflection exceptions, such as ClassNotFoundException,
      // IllegalAccessException, InvocationTargetException and NoSuchFieldException, so build
      // declares no throws clause.
      throw new RuntimeException(e);
    }
  }

  // Looks the field up in the class and then in each of its superclasses.
  private Field getDeclaredField(Class clazz, String fieldName) throws NoSuchFieldException {
    try {
      return clazz.getDeclaredField(fieldName);
    } catch (NoSuchFieldException e) {
      // Object's getSuperclass returns null, ending the walk; the NoSuchFieldException thrown for
      // Object then propagates out through every recursive call.
      Class superclass = clazz.getSuperclass();
      if (superclass == null) {
        throw e;
      } else {
        // For identifier, a lookup on DefaultFieldTestObject fails first, then continues at
        // SuperclassWithFields and upward.
        return getDeclaredField(superclass, fieldName);
      }
    }
  }
}
