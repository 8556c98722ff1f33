/*
 * Places a minute counter in the left 45% of the width, a second counter in the right 45%, and a
 * colon image bridging the middle, each as tall as the layout. LS_general applies uniform scaling
 * only, while LS_480x320_1 computes fixed bounds.
 */
package raldadex.minegames.designerscripts;

import java.util.Map;

public class LS_tbox_light {

/**
 * With width 480 and height 320, minutecounter covers x 0..216 and secondcounter covers 264..480,
 * both 320 tall.
 */
public static void LS_480x320_1(anywheresoftware.b4a.BA _ba, android.view.View _view, anywheresoftware.b4a.keywords.LayoutValues _values,
Map _props,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
views.get("minutecounter").vw.setTop((int)((0)));
views.get("minutecounter").vw.setHeight((int)((0)+(height)*1.0-(0)));
views.get("minutecounter").vw.setLeft((int)((0)));
views.get("minutecounter").vw.setWidth((int)((0)+(width)*0.45-(0)));
views.get("secondcounter").vw.setTop((int)((0)));
views.get("secondcounter").vw.setHeight((int)((0)+(height)*1.0-(0)));
views.get("secondcounter").vw.setLeft((int)((0)+(width)*0.55));
views.get("secondcounter").vw.setWidth((int)((0)+(width)*1.0-((0)+(width)*0.55)));
views.get("colonimg").vw.setTop((int)((0)));
views.get("colonimg").vw.setHeight((int)((0)+(height)*1.0-(0)));
// The colon overlaps each counter by scale pixels: width 480 and scale 1 give left 216 - 1 = 215
// and width 265 - 215 = 50.
views.get("colonimg").vw.setLeft((int)(((0)+(width)*0.45-(0))-((scale)*1.0)));
views.get("colonimg").vw.setWidth((int)(((0)+(width)*0.55-(0))+((scale)*1.0)-(((0)+(width)*0.45-(0))-((scale)*1.0))));
}

public static void LS_general(anywheresoftware.b4a.BA _ba, android.view.View _view, anywheresoftware.b4a.keywords.LayoutValues _values,
Map _props,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
}}
