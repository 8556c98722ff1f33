/*
 * Scales all views at rate 0.3, then fixes imgsquaresize at 150 × scale on each side and centres
 * it in the container.
 */
package raldadex.minegamespro.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_squaresize {

  public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
        int width, int height, float scale) {
    LayoutBuilder.setScaleRate(0.3);
    LayoutBuilder.scaleAll(views);

    // These values are set after scaleAll, so they override the scaled size; with width 400,
    // height 600 and scale 2, the square is 300 wide at left 50 and top 150.
    views.get("imgsquaresize").vw.setWidth((int)(150d*scale));
    views.get("imgsquaresize").vw.setHeight((int)(150d*scale));
    views.get("imgsquaresize").vw.setLeft((int)(width*0.5d-views.get("imgsquaresize").vw.getWidth()/2));
    views.get("imgsquaresize").vw.setTop((int)(height*0.5d-views.get("imgsquaresize").vw.getHeight()/2));

  }
}
