/*
 * LS_480x320_1 divides the container into a minute counter on the left, a second counter on the
 * right and a colon image between them, each taking the full height. LS_general only scales every
 * view at rate 0.3.
 */
package raldadex.minegamespro.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_tbox_light {

    public static void LS_480x320_1(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
            int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.3);
        views.get("minutecounter").vw.setTop((int)(0f));
        views.get("minutecounter").vw.setHeight((int)(height*1d-0f));
        views.get("minutecounter").vw.setLeft((int)(0f));
        // The minutes take the left 45% of the width, and the seconds run from 55% to the right
        // edge; with width 200, each is 90 wide, at 0 and 110.
        views.get("minutecounter").vw.setWidth((int)(width*0.45-0f));
        views.get("secondcounter").vw.setTop((int)(0f));
        views.get("secondcounter").vw.setHeight((int)(height*1d-0f));
        views.get("secondcounter").vw.setLeft((int)(width*0.55));
        views.get("secondcounter").vw.setWidth((int)(width*1d-width*0.55));
        views.get("colonimg").vw.setTop((int)(0f));
        views.get("colonimg").vw.setHeight((int)(height*1d-0f));
        // The colon covers the middle 10% plus 1 × scale on each side, so it overlaps both
        // counters; with width 200 and scale 2, it sits at 88 and is 24 wide.
        views.get("colonimg").vw.setLeft((int)(width*0.45-1*scale));
        views.get("colonimg").vw.setWidth((int)((width*0.55+1*scale)-(width*0.45-1*scale)));
    }

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
            int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);
            }
}
