/*
 * LS_320x480_1 places a splash image and a label over it in one of two ways. Which way depends on
 * whether the container is narrower than it is tall. Both branches use a margin of diff = 10 ×
 * scale and centre the label on the middle of the container. LS_general only scales every view at
 * rate 0.3.
 */
package raldadex.minegamespro.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_splash {

    public static void LS_320x480_1(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
            int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.3);
        double diff = 10d*scale;
		// diff is turned into text and parsed back at each use, and every int cast truncates the
		// result.
		String diffS = BA.NumberToString(diff);
        // Portrait branch: it runs only when the width is strictly less than the height, so a
        // square container takes the else branch.
        if (width*1d < height*1d) {
            views.get("splashimageview").vw.setLeft((int)Double.parseDouble(diffS));
            views.get("splashimageview").vw.setWidth((int)(width*1d-Double.parseDouble(diffS)-Double.parseDouble(diffS)));
            // The image is a square whose side is the width minus two margins, and it is centred
            // vertically; with width 320 and scale 1, it is 300 × 300 at left 10.
            views.get("splashimageview").vw.setHeight((int)(width*1d-(2*Double.parseDouble(diffS))));
            views.get("splashimageview").vw.setTop((int)(height*0.5-views.get("splashimageview").vw.getHeight()/2));
            views.get("splashlabel").vw.setLeft((int)(views.get("splashimageview").vw.getLeft()+3*Double.parseDouble(diffS)));
            // The label is inset 3 × diff inside each side of the image, so its width is the image
            // width minus 6 × diff; in the example it sits at left 40 and is 240 wide.
            views.get("splashlabel").vw.setWidth((int)(views.get("splashimageview").vw.getLeft()+views.get("splashimageview").vw.getWidth()-3*Double.parseDouble(diffS)-(views.get("splashimageview").vw.getLeft()+3*Double.parseDouble(diffS))));
            // The label height is 20% of the width, and the label is then centred vertically using
            // that height.
            views.get("splashlabel").vw.setHeight((int)(width*0.2));
            views.get("splashlabel").vw.setTop((int)(height*0.5-views.get("splashlabel").vw.getHeight()/2));
        }
        else {
            views.get("splashimageview").vw.setTop((int)Double.parseDouble(diffS));
            // The image height is the full height minus two margins, while its width is set to the
            // full height, so the image is wider than it is tall, and it is centred horizontally.
            views.get("splashimageview").vw.setHeight((int)(height*1d-Double.parseDouble(diffS)-Double.parseDouble(diffS)));
            views.get("splashimageview").vw.setWidth((int)(height*1d));
            views.get("splashimageview").vw.setLeft((int)(width*0.5-views.get("splashimageview").vw.getWidth()/2));
            views.get("splashlabel").vw.setLeft((int)(views.get("splashimageview").vw.getLeft()+3*Double.parseDouble(diffS)));
            views.get("splashlabel").vw.setWidth((int)(views.get("splashimageview").vw.getLeft()+views.get("splashimageview").vw.getWidth()-3*Double.parseDouble(diffS)-(views.get("splashimageview").vw.getLeft()+3*Double.parseDouble(diffS))));
            // In this branch the label height is 20% of the height instead of the width.
            views.get("splashlabel").vw.setHeight((int)(height*0.2));
            // The left is recomputed to centre the label across the container by its own width,
            // replacing the left taken from the image.
            views.get("splashlabel").vw.setLeft((int)(width*0.5-views.get("splashlabel").vw.getWidth()/2));
            views.get("splashlabel").vw.setTop((int)(height*0.5-views.get("splashlabel").vw.getHeight()/2));
        }
    }

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
            int width, int height, float scale) {
        // This entry point only scales all views at rate 0.3.
        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);
            }
}
