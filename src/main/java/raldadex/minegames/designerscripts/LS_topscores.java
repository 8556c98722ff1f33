/*
 * Scales every view, then splits the row between the difficulty label and the level combo box.
 */
package raldadex.minegames.designerscripts;

import java.util.Map;

public class LS_topscores {

public static void LS_general(anywheresoftware.b4a.BA _ba, android.view.View _view, anywheresoftware.b4a.keywords.LayoutValues _values,
Map _props,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// These lines run after scaleAll, so they override the scaled widths. At width 400, the label gets
// 160 and the combo box spans 160..400.
views.get("labeldifficulty").vw.setWidth((int)((width)*0.4));
views.get("b4xcombobox_level").vw.setLeft((int)((width)*0.4));
views.get("b4xcombobox_level").vw.setWidth((int)((width)*1.0-((width)*0.4)));
}}
