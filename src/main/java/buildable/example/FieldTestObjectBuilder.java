/*
 * Collects one value per property of a FieldTestObject, then on build creates a fresh instance
 * reflectively and copies each value into it. Callers get a builder only through anObject, chain
 * with-methods that overwrite the held values and return the same builder, then call build. For
 * each property, build tries a declared setter in a fixed order and otherwise writes the field
 * directly, using getDeclaredField to search up the class hierarchy. The held values are read at
 * build time, so one builder can build several objects, each reflecting the values set so far.
 */
package buildable.example;

import buildable.Builder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Holds every value in its own field until build, so the with-methods can be called in any order
 * and repeated, with the last call winning.
 */
public class FieldTestObjectBuilder implements Builder<FieldTestObject> {

    
    /**
     * Each call returns a new builder with its own held values, starting from the defaults below,
     * so two builders never affect each other.
     */
    public static FieldTestObjectBuilder anObject(){ return new FieldTestObjectBuilder(); }

    /**
     * Private, so anObject is the only way to get a builder from outside.
     */
    private FieldTestObjectBuilder(){ }

    /**
     * build passes this value on even when the with-method was never called, so a target built
     * here gets "value" unless the caller chose otherwise.
     */
    private String stringWithNoSpecifiedMethodNameAndNoSpecifiedDefaultValue = "value";

    /**
     * Overwrites the held value, null included; nothing is checked until build, which hands the
     * value to the setter or field as it is.
     */
    public FieldTestObjectBuilder withStringWithNoSpecifiedMethodNameAndNoSpecifiedDefaultValue(String stringWithNoSpecifiedMethodNameAndNoSpecifiedDefaultValue){
        this.stringWithNoSpecifiedMethodNameAndNoSpecifiedDefaultValue = stringWithNoSpecifiedMethodNameAndNoSpecifiedDefaultValue;
        return this;
    }

    /**
     * The builder method name plays no part in build, which derives the setter and field names
     * from the property, so renaming a with-method changes nothing there.
     */
    private String stringWithSpecifiedMethodNameButNoSpecifiedDefaultValue = "default value";

    public FieldTestObjectBuilder withStringWithSpecifiedMethodNameButNoSpecifiedDefaultValue(String stringWithSpecifiedMethodNameButNoSpecifiedDefaultValue){
        this.stringWithSpecifiedMethodNameButNoSpecifiedDefaultValue = stringWithSpecifiedMethodNameButNoSpecifiedDefaultValue;
        return this;
    }

    private String stringWithSpecifiedMethodNameAndSpecifiedDefaultValue = "default value";

    /**
     * Despite its short name, this feeds the value that build sends to
     * setStringWithSpecifiedMethodNameAndSpecifiedDefaultValue or to the field of that name.
     */
    public FieldTestObjectBuilder aString(String stringWithSpecifiedMethodNameAndSpecifiedDefaultValue){
        this.stringWithSpecifiedMethodNameAndSpecifiedDefaultValue = stringWithSpecifiedMethodNameAndSpecifiedDefaultValue;
        return this;
    }

    /**
     * Wrapper fields start at zero rather than null, so an untouched builder writes 0 for the
     * object property, just as its primitive partner does.
     */
    private Float floatObject = 0F;

    /**
     * With no initializer, Java's default makes this 0.0f until withFloatPrimitive is called.
     */
    private float floatPrimitive;

    /**
     * Accepts null. If the target has no setFloatObject(Float) and its floatObject field is a
     * primitive float, the field write in build throws IllegalArgumentException and build fails.
     */
    public FieldTestObjectBuilder withFloatObject(Float floatObject){
        this.floatObject = floatObject;
        return this;
    }

    public FieldTestObjectBuilder withFloatPrimitive(float floatPrimitive){
        this.floatPrimitive = floatPrimitive;
        return this;
    }

    /**
     * Like the other wrapper fields, this is non-null at start; only an explicit
     * withIntegerObject(null) makes build pass null.
     */
    private Integer integerObject = 0;

    private int integerPrimitive;

    public FieldTestObjectBuilder withIntegerObject(Integer integerObject){
        this.integerObject = integerObject;
        return this;
    }

    public FieldTestObjectBuilder withIntegerPrimitive(int integerPrimitive){
        this.integerPrimitive = integerPrimitive;
        return this;
    }

    /**
     * 0.0 is a double literal and boxes straight into Double; a plain 0 would not compile here.
     */
    private Double doubleObject = 0.0;

    private double doublePrimitive;

    public FieldTestObjectBuilder withDoubleObject(Double doubleObject){
        this.doubleObject = doubleObject;
        return this;
    }

    public FieldTestObjectBuilder withDoublePrimitive(double doublePrimitive){
        this.doublePrimitive = doublePrimitive;
        return this;
    }

    private Short shortObject = (short)0;

    private short shortPrimitive;

    public FieldTestObjectBuilder withShortObject(Short shortObject){
        this.shortObject = shortObject;
        return this;
    }

    public FieldTestObjectBuilder withShortPrimitive(short shortPrimitive){
        this.shortPrimitive = shortPrimitive;
        return this;
    }

    /**
     * 0L keeps the literal a long so it boxes to Long; a plain 0 would box to Integer and not
     * compile here.
     */
    private Long longObject = 0L;

    private long longPrimitive;

    public FieldTestObjectBuilder withLongObject(Long longObject){
        this.longObject = longObject;
        return this;
    }

    public FieldTestObjectBuilder withLongPrimitive(long longPrimitive){
        this.longPrimitive = longPrimitive;
        return this;
    }

    /**
     * (char)0 is the character with code zero, the same value the uninitialized charPrimitive
     * below holds.
     */
    private Character charObject = (char)0;

    private char charPrimitive;

    public FieldTestObjectBuilder withCharObject(Character charObject){
        this.charObject = charObject;
        return this;
    }

    public FieldTestObjectBuilder withCharPrimitive(char charPrimitive){
        this.charPrimitive = charPrimitive;
        return this;
    }

    private Byte byteObject = (byte)0;

    private byte bytePrimitive;

    public FieldTestObjectBuilder withByteObject(Byte byteObject){
        this.byteObject = byteObject;
        return this;
    }

    public FieldTestObjectBuilder withBytePrimitive(byte bytePrimitive){
        this.bytePrimitive = bytePrimitive;
        return this;
    }

    // Each value goes through its setter when one exists, otherwise straight into the field.
    @Override
    public FieldTestObject build(){
        // One try wraps the whole build, so the first failing property aborts it and no partly
        // filled instance reaches the caller.
        try{
            // Class.forName on the canonical name works only while FieldTestObject is a top-level
            // class. A nested class has a different binary name, so the lookup and build throw.
            Class clazz = Class.forName(FieldTestObject.class.getCanonicalName());
            // This needs a no-argument constructor that is reachable from here. Otherwise
            // build throws.
            FieldTestObject instance = (FieldTestObject) clazz.newInstance();
            // getDeclaredMethod sees only methods declared on FieldTestObject itself, at any
            // access level, with an exact parameter type; an inherited setter, or one taking
            // another type, is not found and the field path runs instead.
            try {
                Method stringWithNoSpecifiedMethodNameAndNoSpecifiedDefaultValueMethod = clazz.getDeclaredMethod("setStringWithNoSpecifiedMethodNameAndNoSpecifiedDefaultValue", String.class);
                // Lets a setter that is not accessible from this class, such as a private one, be
                // invoked; without it, invoke would throw IllegalAccessException.
                stringWithNoSpecifiedMethodNameAndNoSpecifiedDefaultValueMethod.setAccessible(true);
                // An exception thrown inside the setter arrives as InvocationTargetException. Like
                // every failure in this method, it makes build throw.
                stringWithNoSpecifiedMethodNameAndNoSpecifiedDefaultValueMethod.invoke(instance, stringWithNoSpecifiedMethodNameAndNoSpecifiedDefaultValue);
            } catch (NoSuchMethodException nsme) {
                // In the fallback, the helper also searches superclasses, so private fields
                // inherited from a parent class get set. A field missing from the whole hierarchy
                // throws NoSuchFieldException, and build throws.
                Field stringWithNoSpecifiedMethodNameAndNoSpecifiedDefaultValueField = getDeclaredField(clazz, "stringWithNoSpecifiedMethodNameAndNoSpecifiedDefaultValue");
                // Opens private fields for the write below, including private fields the helper
                // found in a superclass.
                stringWithNoSpecifiedMethodNameAndNoSpecifiedDefaultValueField.setAccessible(true);
                stringWithNoSpecifiedMethodNameAndNoSpecifiedDefaultValueField.set(instance, stringWithNoSpecifiedMethodNameAndNoSpecifiedDefaultValue);
                // Runs only after a successful set; a failed set skips it and leaves build through
                // the outer catch.
                stringWithNoSpecifiedMethodNameAndNoSpecifiedDefaultValueField.setAccessible(false);
            }
            try {
                Method stringWithSpecifiedMethodNameButNoSpecifiedDefaultValueMethod = clazz.getDeclaredMethod("setStringWithSpecifiedMethodNameButNoSpecifiedDefaultValue", String.class);
                stringWithSpecifiedMethodNameButNoSpecifiedDefaultValueMethod.setAccessible(true);
                stringWithSpecifiedMethodNameButNoSpecifiedDefaultValueMethod.invoke(instance, stringWithSpecifiedMethodNameButNoSpecifiedDefaultValue);
            } catch (NoSuchMethodException nsme) {
                Field stringWithSpecifiedMethodNameButNoSpecifiedDefaultValueField = getDeclaredField(clazz, "stringWithSpecifiedMethodNameButNoSpecifiedDefaultValue");
                stringWithSpecifiedMethodNameButNoSpecifiedDefaultValueField.setAccessible(true);
                stringWithSpecifiedMethodNameButNoSpecifiedDefaultValueField.set(instance, stringWithSpecifiedMethodNameButNoSpecifiedDefaultValue);
                stringWithSpecifiedMethodNameButNoSpecifiedDefaultValueField.setAccessible(false);
            }
            try {
                // The aString value travels under this name, because the method lookup uses the
                // full property name rather than the builder method name.
                Method stringWithSpecifiedMethodNameAndSpecifiedDefaultValueMethod = clazz.getDeclaredMethod("setStringWithSpecifiedMethodNameAndSpecifiedDefaultValue", String.class);
                stringWithSpecifiedMethodNameAndSpecifiedDefaultValueMethod.setAccessible(true);
                stringWithSpecifiedMethodNameAndSpecifiedDefaultValueMethod.invoke(instance, stringWithSpecifiedMethodNameAndSpecifiedDefaultValue);
            } catch (NoSuchMethodException nsme) {
                Field stringWithSpecifiedMethodNameAndSpecifiedDefaultValueField = getDeclaredField(clazz, "stringWithSpecifiedMethodNameAndSpecifiedDefaultValue");
                stringWithSpecifiedMethodNameAndSpecifiedDefaultValueField.setAccessible(true);
                stringWithSpecifiedMethodNameAndSpecifiedDefaultValueField.set(instance, stringWithSpecifiedMethodNameAndSpecifiedDefaultValue);
                stringWithSpecifiedMethodNameAndSpecifiedDefaultValueField.setAccessible(false);
            }
            try {
                // Wrapper properties look up a setter with the wrapper parameter type, so a
                // setFloatObject(float) on the target would not match and the value would go
                // straight into the field.
                Method floatObjectMethod = clazz.getDeclaredMethod("setFloatObject", Float.class);
                floatObjectMethod.setAccessible(true);
                floatObjectMethod.invoke(instance, floatObject);
            } catch (NoSuchMethodException nsme) {
                Field floatObjectField = getDeclaredField(clazz, "floatObject");
                floatObjectField.setAccessible(true);
                floatObjectField.set(instance, floatObject);
                floatObjectField.setAccessible(false);
            }
            try {
                // Primitive properties look up the primitive type, float.class rather than
                // Float.class; invoke gets the value boxed and unboxes it for the call.
                Method floatPrimitiveMethod = clazz.getDeclaredMethod("setFloatPrimitive", float.class);
                floatPrimitiveMethod.setAccessible(true);
                floatPrimitiveMethod.invoke(instance, floatPrimitive);
            } catch (NoSuchMethodException nsme) {
                Field floatPrimitiveField = getDeclaredField(clazz, "floatPrimitive");
                floatPrimitiveField.setAccessible(true);
                // Field.set unboxes the Float and allows widening, so a double field named
                // floatPrimitive would take 1.5f as 1.5, while an int field would make set throw
                // IllegalArgumentException.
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
                // For example, withIntegerPrimitive(7) leads to invoke(instance, 7), with 7 boxed
                // to Integer and unboxed for the int parameter.
                integerPrimitiveMethod.invoke(instance, integerPrimitive);
            } catch (NoSuchMethodException nsme) {
                Field integerPrimitiveField = getDeclaredField(clazz, "integerPrimitive");
                integerPrimitiveField.setAccessible(true);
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
                // Expects setShortObject(Short); the target's setter must take the wrapper, not
                // short, for this branch to run.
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
                // The default (char)0 is passed like any other value; a null set through
                // withCharObject reaches a Character setter as null.
                charObjectMethod.invoke(instance, charObject);
            } catch (NoSuchMethodException nsme) {
                Field charObjectField = getDeclaredField(clazz, "charObject");
                charObjectField.setAccessible(true);
                charObjectField.set(instance, charObject);
                charObjectField.setAccessible(false);
            }
            try {
                // char.class and Character.class are distinct, so only a setCharPrimitive(char)
                // matches here.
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
                byteObjectField.set(instance, byteObject);
                byteObjectField.setAccessible(false);
            }
            try {
                Method bytePrimitiveMethod = clazz.getDeclaredMethod("setBytePrimitive", byte.class);
                bytePrimitiveMethod.setAccessible(true);
                // Without a withBytePrimitive call, the Java default 0 is what gets passed here.
                bytePrimitiveMethod.invoke(instance, bytePrimitive);
            } catch (NoSuchMethodException nsme) {
                Field bytePrimitiveField = getDeclaredField(clazz, "bytePrimitive");
                bytePrimitiveField.setAccessible(true);
                bytePrimitiveField.set(instance, bytePrimitive);
                bytePrimitiveField.setAccessible(false);
            }
            // Properties are written in the order of the blocks above, strings first and
            // bytePrimitive last, so a setter that reads another property sees only values already
            // written.
            return instance;
        }
        catch(Exception e){
            // Any Exception, including a failed class load, reaches the caller wrapped.
            throw new RuntimeException(e);
        }
    }

    // Looks the field up in the class and then in its superclasses.
    private Field getDeclaredField(Class clazz, String fieldName) throws NoSuchFieldException {
        try {
            // Finds a field of any access level, but only one declared on this exact class, not an
            // inherited one.
            return clazz.getDeclaredField(fieldName);
        }
        catch(NoSuchFieldException e){
            // Interfaces are not searched; only the superclass chain is followed.
            Class superclass = clazz.getSuperclass();
            // Reached when clazz is Object, whose superclass is null; the NoSuchFieldException
            // from this last lookup is rethrown.
            if(superclass == null){
                throw e;
            } else {
                // Each level adds one lookup, so a field declared in the grandparent of
                // FieldTestObject is found on the third call.
                return getDeclaredField(superclass, fieldName);
            }
        }
    }
}
