/*
 * Sizes three digit views to the full height and a third of the width each, then chains them left
 * to right from mdigit0's existing left edge.
 */
package raldadex.minegames.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_mbox 
{

public static void LS_general(BA ba, View parent, LayoutValues lvs, Map changedValues, 
        Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception
{
 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);

int digitHeight = (int)(height*1.0);
views.get("mdigit0").vw.setHeight(digitHeight);
views.get("mdigit1").vw.setHeight(digitHeight);
views.get("mdigit2").vw.setHeight(digitHeight);
// Example: width 300 gives 99 each, so with mdigit0 at 0 the others start at 99 and 198, leaving
// 3px spare.
int digitWidth = (int)(width*0.33);
views.get("mdigit0").vw.setWidth(digitWidth);
views.get("mdigit1").vw.setWidth(digitWidth);
views.get("mdigit2").vw.setWidth(digitWidth);
// the three digits are placed side by side
views.get("mdigit1").vw.setLeft((int)(views.get("mdigit0").vw.getLeft()+views.get("mdigit0").vw.getWidth()));
// mdigit1 must already be placed, because its new left is read here.
views.get("mdigit2").vw.setLeft((int)(views.get("mdigit1").vw.getLeft()+views.get("mdigit1").vw.getWidth()));
}
}
