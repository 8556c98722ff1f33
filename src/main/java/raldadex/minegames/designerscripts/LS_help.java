/*
 * Scales all help views, then centres imageview1 horizontally and stretches label4 down to the
 * bottom edge.
 */
package raldadex.minegames.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_help {

	public static void LS_general(BA ba, View view, LayoutValues LV,
		  Map Props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> layouts, int width, int height, float scale) throws Exception {
      LayoutBuilder.setScaleRate(0.3);
      LayoutBuilder.scaleAll(layouts);

// Uses the width produced by scaleAll; width 400 and a 101-pixel image give left 200-50=150 by
// integer division.
layouts.get("imageview1").vw.setLeft((int) (width*0.5 - layouts.get("imageview1").vw.getWidth() / 2) );
layouts.get("label4").vw.setHeight((int) (height*1.0 - layouts.get("label4").vw.getTop() ) );
	}

}
