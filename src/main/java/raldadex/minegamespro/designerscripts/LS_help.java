/*
 * Scales all views at rate 0.3, centres imageview1 horizontally, and stretches label4 down to the
 * bottom of the container.
 */
package raldadex.minegamespro.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_help {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
            int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);
        // Half of the image's width is taken with integer division, so with width 321 and an image
        // 100 wide, the left is 160.5 - 50, which truncates to 110.
        views.get("imageview1").vw.setLeft((int)(width*0.5-views.get("imageview1").vw.getWidth()/2));
        // label4 keeps its top and grows to reach the container's bottom edge.
        views.get("label4").vw.setHeight((int)(height*1d-views.get("label4").vw.getTop()));
    }
}
