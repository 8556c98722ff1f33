/*
 * Scales all views at rate 0.3, then sets the toolbar height according to the screen size that
 * LayoutBuilder reports.
 */
package raldadex.minegamespro.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_header {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
            int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);
        // These heights are set after scaleAll, so they replace the scaled value: a screen size
        // above 6.5 gets 64 × scale, and any other gets 56 × scale, so 6.5 itself gets 56.
        if (LayoutBuilder.getScreenSize() > 6.5) {
            views.get("actoolbarlight1").vw.setHeight((int)(64d*scale));
        } else {
            views.get("actoolbarlight1").vw.setHeight((int)(56d*scale));
        }
    }
}
