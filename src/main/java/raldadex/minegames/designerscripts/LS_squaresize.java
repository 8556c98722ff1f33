/*
 * Scales every view, then overrides imgsquaresize to a fixed 150dip square centred in the parent.
 * The override comes after scaleAll, so its sizes are the ones that remain.
 */
package raldadex.minegames.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_squaresize 
{

public static void LS_general(BA ba, View parent, LayoutValues lvs, Map changedValues, 
        Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception
{
 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
 anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);

// 150dip square, centred on the screen
int squareSize = (int)(scale*150.0);
views.get("imgsquaresize").vw.setWidth(squareSize);
views.get("imgsquaresize").vw.setHeight(squareSize);
views.get("imgsquaresize").vw.setLeft((int)(0.50*width-views.get("imgsquaresize").vw.getWidth()/2));
// Example: scale 2 on 480x800 gives side 300, left 90 and top 250.
views.get("imgsquaresize").vw.setTop((int)(0.50*height-views.get("imgsquaresize").vw.getHeight()/2));
}
}
