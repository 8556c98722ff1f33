/*
 * Stacks two labels in a cell: label1 keeps its top and ends at mid-height, and label2 starts at
 * label1's new bottom and stops 8 scaled units above the cell's bottom. LS_general only scales all
 * views.
 */
package raldadex.minegames.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_cellitem {

	public static void LS_320x480_1(BA ba, View view, LayoutValues LV,
		  Map Props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> layouts, int width, int height, float scale) throws Exception {
      LayoutBuilder.setScaleRate(0.3);
layouts.get("label1").vw.setHeight((int) (height*0.5 - layouts.get("label1").vw.getTop()) );
layouts.get("label2").vw.setTop((int) (layouts.get("label1").vw.getTop() + layouts.get("label1").vw.getHeight()) );
// e.g. height 100, scale 1, label1 top 10: label1 height 40, label2 top 50 and height 100-8-50=42.
layouts.get("label2").vw.setHeight((int) (height*1.0 - 8.0*scale - (layouts.get("label1").vw.getTop() + layouts.get("label1").vw.getHeight())) );

	}

	public static void LS_general(BA ba, View view, LayoutValues LV,
		  Map Props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> layouts, int width, int height, float scale) throws Exception {
      LayoutBuilder.setScaleRate(0.3);
      LayoutBuilder.scaleAll(layouts);
	}

}
