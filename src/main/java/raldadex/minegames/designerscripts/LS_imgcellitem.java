/*
 * Lays out an image cell: a square imageview1 at the left, centred vertically, with label1 above
 * label2 to its right. Sizes come first, then the label positions read the image's right edge, and
 * the image is centred last using its final height.
 */
package raldadex.minegames.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_imgcellitem {

	public static void LS_320x480_1(BA ba, View view, LayoutValues LV,
		  Map Props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> layouts, int width, int height, float scale) throws Exception {
      LayoutBuilder.setScaleRate(0.3);
// image is a fifth of the width, but no larger than the height minus 20 scaled units
      String imageSize = BA.NumberToString(width * 0.2);
      // e.g. width 320, height 60, scale 1: a fifth of the width is 64, but 60-20=40 is smaller,
      // so the image is 40 pixels square.
      if (height * 1.0 - 20.0 * scale < Double.parseDouble(imageSize)) imageSize = BA.NumberToString(height * 1.0 - 20.0 * scale);
layouts.get("imageview1").vw.setWidth((int) Double.parseDouble(imageSize) );
layouts.get("imageview1").vw.setHeight((int) Double.parseDouble(imageSize) );
layouts.get("label1").vw.setHeight((int) (height*0.5 - layouts.get("label1").vw.getTop()) );
layouts.get("label2").vw.setTop((int) (layouts.get("label1").vw.getTop() + layouts.get("label1").vw.getHeight()) );
layouts.get("label2").vw.setHeight((int) (height*1.0 - 8.0*scale - (layouts.get("label1").vw.getTop() + layouts.get("label1").vw.getHeight())) );

layouts.get("label1").vw.setLeft((int) (layouts.get("imageview1").vw.getLeft() + layouts.get("imageview1").vw.getWidth() + 5.0*scale) );
// Leaves a 10-unit right margin: with the image at left 0, label1 starts at 45 and is
// 320-10-45=265 wide.
layouts.get("label1").vw.setWidth((int) (width*1.0 - 10.0*scale - (layouts.get("imageview1").vw.getLeft() + layouts.get("imageview1").vw.getWidth() + 5.0*scale)) );
layouts.get("label2").vw.setLeft((int) (layouts.get("imageview1").vw.getLeft() + layouts.get("imageview1").vw.getWidth() + 5.0*scale) );
layouts.get("label2").vw.setWidth((int) (width*1.0 - 10.0*scale - (layouts.get("imageview1").vw.getLeft() + layouts.get("imageview1").vw.getWidth() + 5.0*scale)) );

// Uses the square size just set; height 60 and size 40 give top 10.
layouts.get("imageview1").vw.setTop((int) (height*0.5 - layouts.get("imageview1").vw.getHeight()/2) );

	}

}
