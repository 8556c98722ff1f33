/*
 * Scales all header views, then overrides the toolbar height with a fixed value chosen by screen
 * size.
 */
package raldadex.minegames.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_header {

	public static void LS_general(BA ba, View view, LayoutValues LV,
		  Map Props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> layouts, int width, int height, float scale) throws Exception {
      LayoutBuilder.setScaleRate(0.3);
      LayoutBuilder.scaleAll(layouts);

// taller toolbar on large screens
if (LayoutBuilder.getScreenSize() > 6.5) {
// Set after scaleAll so it replaces the scaled height; above 6.5 the toolbar is 64 scaled units,
// e.g. 128 pixels at scale 2, otherwise 56.
layouts.get("actoolbarlight1").vw.setHeight((int)(64.0*scale));
} else {
layouts.get("actoolbarlight1").vw.setHeight((int)(56.0*scale));
}
	}

}
