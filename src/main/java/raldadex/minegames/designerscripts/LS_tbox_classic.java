/*
 * Lays out a minutes:seconds display. The general variant scales every view. LS_480x320_1 gives
 * each part the full height and splits the width into a minute region, a colon region and a second
 * region.
 */
package raldadex.minegames.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_tbox_classic 
{

public static void LS_480x320_1(BA ba, View parent, LayoutValues lvs, Map changedValues, 
        Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception
{
 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);

// minutes take the left 45%, seconds start at 55%, the colon fills the gap plus 1dip on each side
views.get("minutecounter").vw.setTop((int)(0));views.get("minutecounter").vw.setHeight((int)(height*1.0 - 0.0));
views.get("minutecounter").vw.setLeft((int)(0));views.get("minutecounter").vw.setWidth((int)(width*0.45 - 0.0));
views.get("secondcounter").vw.setTop((int)(0));views.get("secondcounter").vw.setHeight((int)(height*1.0 - 0.0));
// Seconds run from 55% of the width to the right edge, leaving a 10% gap in the middle.
views.get("secondcounter").vw.setLeft((int)(width*0.55));views.get("secondcounter").vw.setWidth((int)(width*1.0 - width*0.55));
views.get("colonimg").vw.setTop((int)(0));views.get("colonimg").vw.setHeight((int)(height*1.0 - 0.0));
// The colon reaches 1dip into each counter. Example: width 400 at scale 1 puts minutes at 0 to
// 180, seconds at 220 to 400, and the colon at left 179 with width 42.
views.get("colonimg").vw.setLeft((int)(width*0.45 - scale*1.0));views.get("colonimg").vw.setWidth((int)((width*0.55 + scale*1.0) - (width*0.45 - scale*1.0)));
}
public static void LS_general(BA ba, View parent, LayoutValues lvs, Map changedValues, 
        Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception
{
 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
 anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);

}
}
