/*
 * Vertically centers the back and info buttons, keeping their heights and horizontal positions.
 * Each top is half the layout height minus half the button's current height, so height 100 and a
 * 40-tall button give 30.
 */
package raldadex.minegames.designerscripts;

import java.util.Map;

public class LS_titlenav {

public static void LS_general(anywheresoftware.b4a.BA _ba, android.view.View _view, anywheresoftware.b4a.keywords.LayoutValues _values,
Map _props,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
views.get("btnback").vw.setTop((int)((height)*0.5-(views.get("btnback").vw.getHeight())/2));
views.get("btninfo").vw.setTop((int)((height)*0.5-(views.get("btninfo").vw.getHeight())/2));
}}
