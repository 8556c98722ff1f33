/*
 * Sets the scale rate to 0.3 and then scales all views of the table layout. The rate has to be set
 * first for scaleAll to apply it.
 */
package raldadex.minegames.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_table 
{

public static void LS_general(BA ba, View parent, LayoutValues lvs, Map changedValues, 
        Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception
{
 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
 anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);

}
}
