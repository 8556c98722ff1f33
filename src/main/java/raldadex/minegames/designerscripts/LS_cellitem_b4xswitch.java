/*
 * Stacks two labels the same way as the plain cell item and also centres b4xswitch1 vertically.
 * The label steps must stay in this order because label2 reads label1's new height.
 */
package raldadex.minegames.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_cellitem_b4xswitch {

	public static void LS_320x480_1(BA ba, View view, LayoutValues LV,
		  Map Props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> layouts, int width, int height, float scale) throws Exception {
      LayoutBuilder.setScaleRate(0.3);
layouts.get("label1").vw.setHeight((int) (height*0.5 - layouts.get("label1").vw.getTop()) );
layouts.get("label2").vw.setTop((int) (layouts.get("label1").vw.getTop() + layouts.get("label1").vw.getHeight()) );
layouts.get("label2").vw.setHeight((int) (height*1.0 - 8.0*scale - (layouts.get("label1").vw.getTop() + layouts.get("label1").vw.getHeight())) );
// getHeight()/2 is integer division; e.g. height 100 and a 31-pixel switch give top 50-15=35, and
// the switch's own height is left unchanged.
layouts.get("b4xswitch1").vw.setTop((int) (height*0.5 - layouts.get("b4xswitch1").vw.getHeight()/2));

	}

	public static void LS_general(BA ba, View view, LayoutValues LV,
		  Map Props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> layouts, int width, int height, float scale) throws Exception {
      LayoutBuilder.setScaleRate(0.3);
      LayoutBuilder.scaleAll(layouts);
	}

}
