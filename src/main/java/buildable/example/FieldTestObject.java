/*
 * Plain holder with three String fields and a boxed and a primitive field each for float, int,
 * double, short, long, char and byte, all package-private, with no methods.
 */
package buildable.example;

public class FieldTestObject {
  String stringWithNoSpecifiedMethodNameAndNoSpecifiedDefaultValue;

  String stringWithSpecifiedMethodNameButNoSpecifiedDefaultValue;

  String stringWithSpecifiedMethodNameAndSpecifiedDefaultValue;

  Float floatObject;

  float floatPrimitive;

  Integer integerObject;

  int integerPrimitive;

  Double doubleObject;

  double doublePrimitive;

  Short shortObject;

  short shortPrimitive;

  Long longObject;

  long longPrimitive;

  Character charObject;

  char charPrimitive;

  Byte byteObject;

  byte bytePrimitive;
}
