/*
 * Lays out a list cell with a square image on the left and two labels stacked to its right. The
 * image's side length is chosen first. The labels are then sized around the image, and the image
 * is centred vertically last, once its height is known.
 */
package raldadex.minegamespro.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_imgcellitem {

    public static void LS_320x480_1(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
            int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.3);
        // The side starts as 20% of the width but is capped at height - 20 × scale, which leaves
        // 10 units above and below; with width 500, height 80 and scale 2, the result is min(100,
        // 40) = 40.
        double diff = width*0.2;
		String diffS = BA.NumberToString(diff);
        if (height*1d-20d*scale < Double.parseDouble(diffS)) {
            diff = height*1d-20d*scale;
        }
        diffS = BA.NumberToString(diff);
        views.get("imageview1").vw.setWidth((int)Double.parseDouble(diffS));
        views.get("imageview1").vw.setHeight((int)Double.parseDouble(diffS));
        // label1 runs from its existing top to the middle of the cell, and label2 runs from there
        // down to 8 scaled units above the bottom.
        views.get("label1").vw.setHeight((int)(height*0.5-views.get("label1").vw.getTop()));
        views.get("label2").vw.setTop(views.get("label1").vw.getTop()+views.get("label1").vw.getHeight());
        views.get("label2").vw.setHeight((int)(height*1d-8d*scale-(views.get("label1").vw.getTop()+views.get("label1").vw.getHeight())));
        // Both labels start 5 scaled units to the right of the image and stop 10 scaled units
        // short of the right edge, so the image's left and width must be settled first.
        views.get("label1").vw.setLeft((int)(views.get("imageview1").vw.getLeft()+views.get("imageview1").vw.getWidth()+5d*scale));
        views.get("label1").vw.setWidth((int)(width*1d-10d*scale-(views.get("imageview1").vw.getLeft()+views.get("imageview1").vw.getWidth()+5d*scale)));
        views.get("label2").vw.setLeft((int)(views.get("imageview1").vw.getLeft()+views.get("imageview1").vw.getWidth()+5d*scale));
        views.get("label2").vw.setWidth((int)(width*1d-10d*scale-(views.get("imageview1").vw.getLeft()+views.get("imageview1").vw.getWidth()+5d*scale)));
        // The cell height is halved as a double, but the image height is halved with integer
        // division before the whole value is truncated.
        views.get("imageview1").vw.setTop((int)(height*0.5-views.get("imageview1").vw.getHeight()/2));
    }
}
