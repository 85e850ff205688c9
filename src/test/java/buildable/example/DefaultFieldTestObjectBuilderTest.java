/*
 * Tests DefaultFieldTestObjectBuilder twice: one run chains fourteen numeric and char setters plus
 * an identifier, and the other builds with nothing set. Fields are read directly, except the
 * identifier, which is read through getIdentifier.
 */
package buildable.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class DefaultFieldTestObjectBuilderTest {

  @Test
  public void everyValueLandsIncludingTheInheritedIdentifier() {
    DefaultFieldTestObject object = DefaultFieldTestObjectBuilder.aDefaultFieldTestObject()
        .withFloatObject(1.5F).withFloatPrimitive(2.5F)
        .withIntegerObject(3).withIntegerPrimitive(4)
        .withDoubleObject(5.5).withDoublePrimitive(6.5)
        .withShortObject((short) 7).withShortPrimitive((short) 8)
        .withLongObject(9L).withLongPrimitive(10L)
        .withCharObject('x').withCharPrimitive('y')
        .withByteObject((byte) 11).withBytePrimitive((byte) 12)
        .withIdentifier("obj-1")
        .build();

    assertEquals(Float.valueOf(1.5F), object.floatObject);
    // A delta of 0 demands exact float equality, which holds because 2.5 is exactly representable
    // in binary.
    assertEquals(2.5F, object.floatPrimitive, 0);
    assertEquals(Integer.valueOf(3), object.integerObject);
    assertEquals(4, object.integerPrimitive);
    assertEquals(Double.valueOf(5.5), object.doubleObject);
    assertEquals(6.5, object.doublePrimitive, 0);
    assertEquals(Short.valueOf((short) 7), object.shortObject);
    // The int and short arguments widen to long here, so the values compare exactly without
    // boxing.
    assertEquals(8, object.shortPrimitive);
    assertEquals(Long.valueOf(9L), object.longObject);
    assertEquals(10L, object.longPrimitive);
    assertEquals(Character.valueOf('x'), object.charObject);
    assertEquals('y', object.charPrimitive);
    assertEquals(Byte.valueOf((byte) 11), object.byteObject);
    assertEquals(12, object.bytePrimitive);
    assertEquals("obj-1", object.getIdentifier());
  }

  @Test
  public void unsetWrappersStayNullAndPrimitivesZero() {
    DefaultFieldTestObject object = DefaultFieldTestObjectBuilder.aDefaultFieldTestObject().build();

    // With no setters called, boxed fields keep Java's null default rather than any
    // builder-supplied value.
    assertNull(object.floatObject);
    assertNull(object.integerObject);
    assertNull(object.doubleObject);
    assertNull(object.shortObject);
    assertNull(object.longObject);
    assertNull(object.charObject);
    assertNull(object.byteObject);
    assertNull(object.getIdentifier());
    // fieldToNotBeBuiltWith has no setter call in either test and is expected to stay null.
    assertNull(object.fieldToNotBeBuiltWith);
    // Primitives cannot be null, so the unset ones are expected at their zero defaults.
    assertEquals(0F, object.floatPrimitive, 0);
    assertEquals(0, object.integerPrimitive);
    assertEquals(0.0, object.doublePrimitive, 0);
    assertEquals(0, object.shortPrimitive);
    assertEquals(0L, object.longPrimitive);
    assertEquals((char) 0, object.charPrimitive);
    assertEquals(0, object.bytePrimitive);
  }
}
