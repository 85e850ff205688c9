/*
 * Tests FieldTestObjectBuilder, created by anObject, in two runs: one chains a setter for each of
 * three string fields and fourteen numeric and char fields, and the other builds with nothing set.
 * Assertions read the fields directly. Defaults differ by field: the first string takes "value",
 * the other two take "default value", and boxed numbers take their zero.
 */
package buildable.example;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FieldTestObjectBuilderTest {

  @Test
  public void everyValueLandsInItsField() {
    FieldTestObject object = FieldTestObjectBuilder.anObject()
        .withStringWithNoSpecifiedMethodNameAndNoSpecifiedDefaultValue("a")
        .withStringWithSpecifiedMethodNameButNoSpecifiedDefaultValue("b")
        .aString("c")
        .withFloatObject(1.5F).withFloatPrimitive(2.5F)
        .withIntegerObject(3).withIntegerPrimitive(4)
        .withDoubleObject(5.5).withDoublePrimitive(6.5)
        .withShortObject((short) 7).withShortPrimitive((short) 8)
        .withLongObject(9L).withLongPrimitive(10L)
        .withCharObject('x').withCharPrimitive('y')
        .withByteObject((byte) 11).withBytePrimitive((byte) 12)
        .build();

    assertEquals("a", object.stringWithNoSpecifiedMethodNameAndNoSpecifiedDefaultValue);
    assertEquals("b", object.stringWithSpecifiedMethodNameButNoSpecifiedDefaultValue);
    assertEquals("c", object.stringWithSpecifiedMethodNameAndSpecifiedDefaultValue);
    assertEquals(Float.valueOf(1.5F), object.floatObject);
    // Delta 0 requires an exact float match, and 2.5 has an exact binary form, so this holds.
    assertEquals(2.5F, object.floatPrimitive, 0);
    assertEquals(Integer.valueOf(3), object.integerObject);
    assertEquals(4, object.integerPrimitive);
    assertEquals(Double.valueOf(5.5), object.doubleObject);
    assertEquals(6.5, object.doublePrimitive, 0);
    assertEquals(Short.valueOf((short) 7), object.shortObject);
    assertEquals(8, object.shortPrimitive);
    assertEquals(Long.valueOf(9L), object.longObject);
    assertEquals(10L, object.longPrimitive);
    assertEquals(Character.valueOf('x'), object.charObject);
    assertEquals('y', object.charPrimitive);
    assertEquals(Byte.valueOf((byte) 11), object.byteObject);
    assertEquals(12, object.bytePrimitive);
  }

  @Test
  public void unsetValuesTakeTheBuilderDefaults() {
    // No setter is called, so the values below are whatever build supplies without input.
    FieldTestObject object = FieldTestObjectBuilder.anObject().build();

    assertEquals("value", object.stringWithNoSpecifiedMethodNameAndNoSpecifiedDefaultValue);
    assertEquals("default value", object.stringWithSpecifiedMethodNameButNoSpecifiedDefaultValue);
    assertEquals("default value", object.stringWithSpecifiedMethodNameAndSpecifiedDefaultValue);
    // Unlike DefaultFieldTestObjectBuilder, which leaves boxed fields null, this builder fills
    // them with boxed zeros.
    assertEquals(Float.valueOf(0F), object.floatObject);
    assertEquals(Integer.valueOf(0), object.integerObject);
    assertEquals(Double.valueOf(0.0), object.doubleObject);
    assertEquals(Short.valueOf((short) 0), object.shortObject);
    assertEquals(Long.valueOf(0L), object.longObject);
    // The char default is the zero code point, compared as a boxed Character.
    assertEquals(Character.valueOf((char) 0), object.charObject);
    assertEquals(Byte.valueOf((byte) 0), object.byteObject);
    assertEquals(0, object.bytePrimitive);
  }
}
