/*
 * Sets LayoutBuilder's scale rate to 0.3, then has it scale every view in the map; no view is
 * placed individually.
 */
package raldadex.minegames.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_cellitem_checkbox {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
            int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);

    }
}
