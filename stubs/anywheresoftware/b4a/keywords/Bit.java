// Stand-in (small working replacement) for the B4A runtime class Bit, written for this project.
package anywheresoftware.b4a.keywords;

import java.io.IOException;
import java.io.InputStream;

/** Bitwise helpers. */
public class Bit {
    public static int ParseInt(String value, int radix) {
        return Integer.parseInt(value, radix);
    }

    public static int ShiftRight(int n, int shift) {
        return n >> shift;
    }

    public static int And(int a, int b) {
        return a & b;
    }

    public static int Or(int a, int b) {
        return a | b;
    }

    /** Reads the whole stream and closes it. */
    public static byte[] InputStreamToBytes(InputStream in) throws IOException {
        try (InputStream s = in) {
            return s.readAllBytes();
        }
    }
}
