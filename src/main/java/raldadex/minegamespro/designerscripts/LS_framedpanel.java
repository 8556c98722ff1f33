/*
 * Builds a nine-piece picture frame around a content panel. LS_320x480_1 gives the four corner
 * images a fixed size of diff = 5 × scale and stretches the four edge images to fill the space
 * between the corners. Each piece is placed from the edges and sizes of pieces set before it, so
 * the order of the statements matters. At the end, panelcontent fills the opening bounded by the
 * left, right, top and bottom edge pieces. LS_general only scales every view at rate 0.3.
 */
package raldadex.minegamespro.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_framedpanel {

    public static void LS_320x480_1(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
            int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.3);
        double diff = 5d*scale;
		// diff is turned into text and parsed back each time it is used, so every size comes from
		// that round-tripped value, and each int cast truncates; for example, scale 1.5 gives 7.5,
		// which becomes 7.
		String diffS = BA.NumberToString(diff);
		
        views.get("img_ul").vw.setWidth((int)Double.parseDouble(diffS));
        views.get("img_ul").vw.setHeight((int)Double.parseDouble(diffS));
        // The top row chains from left to right, with each piece starting where the previous one
        // ends, while img_ul keeps its existing left; with width 300 and scale 2, diff is 10 and
        // img_um is 280 wide.
        views.get("img_um").vw.setLeft(views.get("img_ul").vw.getLeft()+views.get("img_ul").vw.getWidth());
        views.get("img_um").vw.setWidth((int)(width*1d-Double.parseDouble(diffS)*2));
        views.get("img_um").vw.setHeight((int)Double.parseDouble(diffS));
        views.get("img_ur").vw.setLeft(views.get("img_um").vw.getLeft()+views.get("img_um").vw.getWidth());
        views.get("img_ur").vw.setWidth((int)Double.parseDouble(diffS));
        views.get("img_ur").vw.setHeight((int)Double.parseDouble(diffS));
        views.get("img_lm").vw.setTop(views.get("img_ul").vw.getTop()+views.get("img_ul").vw.getHeight());
        views.get("img_lm").vw.setWidth((int)Double.parseDouble(diffS));
        views.get("img_lm").vw.setHeight((int)(height*1d-Double.parseDouble(diffS)*2));
        // img_rm copies img_ur's left edge, and its width works out to img_ur's right minus its
        // left, which is img_ur's width.
        views.get("img_rm").vw.setLeft((int)views.get("img_ur").vw.getLeft());
        views.get("img_rm").vw.setWidth(((int)(views.get("img_ur").vw.getLeft()+views.get("img_ur").vw.getWidth()))-((int)views.get("img_ur").vw.getLeft()));
        views.get("img_rm").vw.setTop((int)Double.parseDouble(diffS));
        // The side pieces take the full height minus one corner at the top and one at the bottom;
        // with height 200 and diff 10, they are 180 tall.
        views.get("img_rm").vw.setHeight((int)(height*1d-Double.parseDouble(diffS)-Double.parseDouble(diffS)));
        views.get("img_bl").vw.setTop(views.get("img_lm").vw.getTop()+views.get("img_lm").vw.getHeight());
        views.get("img_bl").vw.setHeight((int)Double.parseDouble(diffS));
        views.get("img_bl").vw.setWidth((int)Double.parseDouble(diffS));
        views.get("img_br").vw.setLeft((int)views.get("img_rm").vw.getLeft());
        views.get("img_br").vw.setWidth(((int)(views.get("img_rm").vw.getLeft()+views.get("img_rm").vw.getWidth()))-((int)views.get("img_rm").vw.getLeft()));
        views.get("img_br").vw.setTop(views.get("img_rm").vw.getTop()+views.get("img_rm").vw.getHeight());
        // The bottom-right corner stretches from the bottom of img_rm to the container's bottom
        // edge, so any leftover from truncation ends up in this corner.
        views.get("img_br").vw.setHeight(height*1-(views.get("img_rm").vw.getTop()+views.get("img_rm").vw.getHeight()));
        
        
        views.get("img_bm").vw.setLeft((int)Double.parseDouble(diffS));
        // The bottom edge runs from x = diff to the left of img_br, shares img_bl's top, and takes
        // img_bl's height, since its bottom minus its top is that height.
        views.get("img_bm").vw.setWidth((int)(views.get("img_br").vw.getLeft()-Double.parseDouble(diffS)));
        views.get("img_bm").vw.setTop(views.get("img_bl").vw.getTop());
        views.get("img_bm").vw.setHeight(views.get("img_bl").vw.getTop()+views.get("img_bl").vw.getHeight()-views.get("img_bl").vw.getTop());
        
        // panelcontent spans from the right edge of img_lm to the left of img_rm, and from the
        // bottom of img_um to the top of img_bm, so all four of these pieces must already be
        // placed.
        views.get("panelcontent").vw.setLeft(views.get("img_lm").vw.getLeft()+views.get("img_lm").vw.getWidth());
        views.get("panelcontent").vw.setWidth(views.get("img_rm").vw.getLeft()-(views.get("img_lm").vw.getLeft()+views.get("img_lm").vw.getWidth()));
        views.get("panelcontent").vw.setTop(views.get("img_um").vw.getTop()+views.get("img_um").vw.getHeight());
        views.get("panelcontent").vw.setHeight(views.get("img_bm").vw.getTop()-(views.get("img_um").vw.getTop()+views.get("img_um").vw.getHeight())); 
     
    }

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
            int width, int height, float scale) {
        // This entry point places nothing by hand; it only scales all views at rate 0.3.
        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);
            }
}
