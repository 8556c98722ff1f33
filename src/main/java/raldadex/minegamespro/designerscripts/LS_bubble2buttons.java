/*
 * Lays out button1 and button2 side by side so that together they fill the container, leaving a
 * margin of 5 units times scale around and between them.
 */
package raldadex.minegamespro.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_bubble2buttons {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
            int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.3);
        // Both widths are half the container minus 7.5 scaled units, so the two outer margins and
        // the middle gap total 15 units; with width 400 and scale 2, each button is 185 wide.
        views.get("button1").vw.setWidth((int)(width*0.5-7.5*scale));
        views.get("button2").vw.setWidth((int)(width*0.5-7.5*scale));
        views.get("button1").vw.setLeft((int)(5d*scale));
        // This reads back button2's width, so the width must be set first; in the example the left
        // is 400 - 10 - 185 = 205, which leaves a 10-pixel gap after button1 ends at 195.
        views.get("button2").vw.setLeft((int)(width*1d-5d*scale-views.get("button2").vw.getWidth()));
        views.get("button1").vw.setTop((int)(5d*scale));
        views.get("button1").vw.setHeight((int)(height*1d-10d*scale));
        views.get("button2").vw.setTop((int)(5d*scale));
        views.get("button2").vw.setHeight((int)(height*1d-10d*scale));
    }
}
