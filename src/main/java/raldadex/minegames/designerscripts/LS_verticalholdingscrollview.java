/*
 * Applies uniform scaling to every view in the layout at a scale rate of 0.3, with no per-view
 * adjustments.
 */
package raldadex.minegames.designerscripts;

import java.util.Map;

public class LS_verticalholdingscrollview {

public static void LS_general(anywheresoftware.b4a.BA _ba, android.view.View _view, anywheresoftware.b4a.keywords.LayoutValues _values,
Map _props,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
}}
