/*
 * Splits the layout width into three adjacent buttons at roughly thirds: settingsbutton from 0 to
 * 33%, button1 up to 67%, and actionbutton to the right edge.
 */
package raldadex.minegames.designerscripts;

import java.util.Map;

public class LS_topui {

public static void LS_general(anywheresoftware.b4a.BA _ba, android.view.View _view, anywheresoftware.b4a.keywords.LayoutValues _values,
Map _props,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
views.get("settingsbutton").vw.setLeft((int)((0)));
views.get("settingsbutton").vw.setWidth((int)((0)+(width)*0.33-(0)));
// Each button starts at the previous button's right edge, read back from the view, so these
// assignments must run in this order. At width 300 the spans are 0..99, 99..201 and 201..300.
views.get("button1").vw.setLeft((int)((views.get("settingsbutton").vw.getLeft())+(views.get("settingsbutton").vw.getWidth())));
views.get("button1").vw.setWidth((int)((width)*0.67-((views.get("settingsbutton").vw.getLeft())+(views.get("settingsbutton").vw.getWidth()))));
views.get("actionbutton").vw.setLeft((int)((views.get("button1").vw.getLeft())+(views.get("button1").vw.getWidth())));
views.get("actionbutton").vw.setWidth((int)((width)*1.0-((views.get("button1").vw.getLeft())+(views.get("button1").vw.getWidth()))));
}}
