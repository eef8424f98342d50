/*
 * Declares an empty package-private class with no members or behavior.
 */
package dalravex.idcard;

class IDCardManagerMarker {
}
