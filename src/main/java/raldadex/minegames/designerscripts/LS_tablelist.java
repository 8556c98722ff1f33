/*
 * Scales every view, then centres lblb4a horizontally. Because the centring reads the label width
 * after scaling, it uses the scaled size.
 */
package raldadex.minegames.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_tablelist 
{

public static void LS_general(BA ba, View parent, LayoutValues lvs, Map changedValues, 
        Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception
{
 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
 anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);

// centre the label horizontally
views.get("lblb4a").vw.setLeft((int)(50*width/100d-views.get("lblb4a").vw.getWidth()/2));
}
}
