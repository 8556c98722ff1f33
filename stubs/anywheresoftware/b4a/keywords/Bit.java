// Stand-in for B4A's Bit keywords (anywheresoftware.b4a.keywords.Bit): bitwise operations on ints. All static.
package anywheresoftware.b4a.keywords;

public class Bit {
    public static int And(int a, int b) {
        return a & b;
    }

    public static int UnsignedShiftRight(int value, int shift) {
        return value >>> shift;
    }

    /** Parses the text as a number in the given radix (16 for hex). */
    public static int ParseInt(String text, int radix) {
        return Integer.parseInt(text, radix);
    }
}
