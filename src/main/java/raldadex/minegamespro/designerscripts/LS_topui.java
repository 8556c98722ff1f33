/*
 * Lays out the top bar after scaling every view at rate 0.30. Each button's left edge is read back
 * from the previous button's left plus width, so these statements must run in this order.
 */
package raldadex.minegamespro.designerscripts;

public class LS_topui
{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
//scale all views
  anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.30d);
  anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);

// three buttons side by side, splitting the width at 33% and 67%
views.get("settingsbutton").vw.setLeft((int)(0));
views.get("settingsbutton").vw.setWidth((int)(width*0.33-(0)));

views.get("button1").vw.setLeft((int)(views.get("settingsbutton").vw.getLeft() + views.get("settingsbutton").vw.getWidth()));
// Each width runs to its percentage mark from the previous right edge, so truncation leaves no
// gap: width 300 gives widths 99, 102 and 99.
views.get("button1").vw.setWidth((int)(width*0.67-(views.get("settingsbutton").vw.getLeft() + views.get("settingsbutton").vw.getWidth())));

views.get("actionbutton").vw.setLeft((int)(views.get("button1").vw.getLeft() + views.get("button1").vw.getWidth()));
views.get("actionbutton").vw.setWidth((int)(width*1-(views.get("button1").vw.getLeft() + views.get("button1").vw.getWidth())));


}
}
