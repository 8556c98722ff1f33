/*
 * Makes label1 of a header cell fill the height between equal top and bottom margins; LS_general
 * scales all views at rate 0.3.
 */
package raldadex.minegames.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_cellitem_header {

	public static void LS_320x480_1(BA ba, View view, LayoutValues LV,
		  Map Props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> layouts, int width, int height, float scale) throws Exception {
      LayoutBuilder.setScaleRate(0.3);
// The top offset is reused as the bottom margin: height 60 and top 8 give height 44, so the label
// ends at 52.
layouts.get("label1").vw.setHeight((int) (height*1.0 - layouts.get("label1").vw.getTop() * 2.0 ));

	}

	public static void LS_general(BA ba, View view, LayoutValues LV,
		  Map Props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> layouts, int width, int height, float scale) throws Exception {
      LayoutBuilder.setScaleRate(0.3);
      LayoutBuilder.scaleAll(layouts);
	}

}
