/*
 * Adds to SuperclassWithFields a String the builder never sets, and a boxed and a primitive field
 * each for float, int, double, short, long, char and byte.
 */
package buildable.example;

public class DefaultFieldTestObject extends SuperclassWithFields {
  String fieldToNotBeBuiltWith;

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
