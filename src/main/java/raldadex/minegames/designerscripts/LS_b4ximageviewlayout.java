/*
 * Sets the designer scale rate to 0.3 and applies LayoutBuilder.scaleAll to every entry of the
 * layout map; no view gets its own position or size here.
 */
package raldadex.minegames.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_b4ximageviewlayout {

	public static void LS_general(BA ba, View view, LayoutValues LV,
		  Map Props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> layouts, int width, int height, float scale) throws Exception {
      LayoutBuilder.setScaleRate(0.3);
      LayoutBuilder.scaleAll(layouts);
	}

}
