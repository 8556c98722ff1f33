// Stand-in for B4A's LayoutValues (anywheresoftware.b4a.keywords.LayoutValues): a screen's width and height in pixels and its scale (density).
package anywheresoftware.b4a.keywords;

public class LayoutValues {
    public int Width;
    public int Height;
    public float Scale;
}
