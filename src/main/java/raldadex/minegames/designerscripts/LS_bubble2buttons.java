/*
 * Places button1 and button2 side by side. Each fills half the width less 7.5 scaled units, with
 * 5-unit margins at the outer edges and between the buttons.
 */
package raldadex.minegames.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_bubble2buttons {

	public static void LS_general(BA ba, View view, LayoutValues LV,
		  Map Props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> layouts, int width, int height, float scale) throws Exception {
      LayoutBuilder.setScaleRate(0.3);

layouts.get("button1").vw.setWidth((int) (width * 0.5 - 7.5 * scale));
    
layouts.get("button2").vw.setWidth((int) (width * 0.5 - 7.5 * scale));
    
layouts.get("button1").vw.setLeft((int) (5.0 * scale));
    
// Reads button2's width set above, so that line must run first; e.g. width 400, scale 2: width
// 185, left 400-10-185=205, leaving a 10-pixel gap after button1.
layouts.get("button2").vw.setLeft((int) (width * 1.0 - 5.0 * scale - layouts.get("button2").vw.getWidth()));

layouts.get("button1").vw.setTop((int) (5.0 * scale));
    
layouts.get("button1").vw.setHeight((int)(height*1.0 - 10.0*scale));
    
layouts.get("button2").vw.setTop((int) (5.0 * scale));
    
layouts.get("button2").vw.setHeight((int)(height*1.0 - 10.0*scale));

	}

}
