// Stand-in (small working replacement) for the B4A runtime class Colors, written for this project.
package anywheresoftware.b4a.keywords.constants;

/** Colour constants and helpers (ARGB ints). */
public class Colors {
    public static final int Black = 0xFF000000;
    public static final int White = 0xFFFFFFFF;
    public static final int Red = 0xFFFF0000;
    public static final int Transparent = 0;

    public static int ARGB(int alpha, int red, int green, int blue) {
        return (alpha & 0xFF) << 24 | (red & 0xFF) << 16 | (green & 0xFF) << 8 | (blue & 0xFF);
    }
}
