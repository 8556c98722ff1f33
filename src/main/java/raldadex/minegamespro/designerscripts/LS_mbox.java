/*
 * Splits the container into three digit views, each taking the full height and 33% of the width,
 * placed in a row from left to right.
 */
package raldadex.minegamespro.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_mbox {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
            int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.3);
        views.get("mdigit0").vw.setHeight((int)(height*1d));
        views.get("mdigit1").vw.setHeight((int)(height*1d));
        views.get("mdigit2").vw.setHeight((int)(height*1d));
        // Each width is 33% of the container, truncated, so the three together fall short of the
        // full width; for example, width 100 gives 33 each, for 99 in total.
        views.get("mdigit0").vw.setWidth((int)(width*0.33));
        views.get("mdigit1").vw.setWidth((int)(width*0.33));
        views.get("mdigit2").vw.setWidth((int)(width*0.33));
        // mdigit0 keeps its current left; each following digit starts at the right edge of the one
        // before it, so the widths must already be set.
        views.get("mdigit1").vw.setLeft(views.get("mdigit0").vw.getLeft()+views.get("mdigit0").vw.getWidth());
        views.get("mdigit2").vw.setLeft(views.get("mdigit1").vw.getLeft()+views.get("mdigit1").vw.getWidth());
    }
}
