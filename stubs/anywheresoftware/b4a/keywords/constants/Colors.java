// Stand-in for B4A's Colors (anywheresoftware.b4a.keywords.constants.Colors, also Common.Colors): ARGB color ints. All static.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Color;

public class Colors {
    public static final int Black = Color.BLACK;
    public static final int White = Color.WHITE;
    public static final int Red = Color.RED;
    public static final int Green = Color.GREEN;
    public static final int Yellow = Color.YELLOW;
    public static final int Gray = Color.GRAY;
    public static final int LightGray = Color.LTGRAY;
    public static final int DarkGray = Color.DKGRAY;
    public static final int Transparent = Color.TRANSPARENT;
    public static final int Magenta = Color.MAGENTA;

    /**
     * B4A's Colors also has Blue, Cyan and ARGB, which this stub lacks.
     */
    public static int RGB(int r, int g, int b) {
        return Color.rgb(r, g, b);
    }
}
