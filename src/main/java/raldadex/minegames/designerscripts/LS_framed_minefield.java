/*
 * Builds a nine-piece image frame around fieldpanelcontent: four borderSize-square corners, four
 * edge strips spanning the gaps between them, and the content panel filling the interior. Each
 * step reads positions set by earlier steps, so the order from upper left through bottom middle to
 * the content panel must be kept. Lefts and tops not set here stay where the designer placed them.
 * LS_general only sets the scale rate and scales every view.
 */
package raldadex.minegames.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_framed_minefield {

	public static void LS_320x480_1(BA ba, View view, LayoutValues LV,
		  Map Props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> layouts, int width, int height, float scale) throws Exception {
      LayoutBuilder.setScaleRate(0.3);
      // Border thickness of 5 scaled units, held as a string and parsed back on each use; the int
      // casts truncate, e.g. scale 1.5 gives 7.
      String borderSize = BA.NumberToString(5.0 * scale);
   // upper left corner
layouts.get("img_ul").vw.setWidth((int) Double.parseDouble(borderSize));
layouts.get("img_ul").vw.setHeight((int) Double.parseDouble(borderSize));
     // upper middle border
layouts.get("img_um").vw.setLeft((int) (layouts.get("img_ul").vw.getLeft() + layouts.get("img_ul").vw.getWidth() ) );
// Spans the width less two corners; e.g. width 300, scale 2: 280 pixels, starting at 10 if img_ul
// sits at 0.
layouts.get("img_um").vw.setWidth((int) (width*1.0 - Double.parseDouble(borderSize) * 2.0 ) );
layouts.get("img_um").vw.setHeight((int) Double.parseDouble(borderSize));    
    // upper right border 
layouts.get("img_ur").vw.setLeft((int) (layouts.get("img_um").vw.getLeft() + layouts.get("img_um").vw.getWidth() ) );
layouts.get("img_ur").vw.setWidth((int) Double.parseDouble(borderSize));
layouts.get("img_ur").vw.setHeight((int) Double.parseDouble(borderSize));    
    // left middle border
layouts.get("img_lm").vw.setTop((int) (layouts.get("img_ul").vw.getTop() + layouts.get("img_ul").vw.getHeight() ) );
layouts.get("img_lm").vw.setWidth((int) Double.parseDouble(borderSize));
layouts.get("img_lm").vw.setHeight((int) (height*1.0 - Double.parseDouble(borderSize) * 2.0 ) );   
    //right middle border
layouts.get("img_rm").vw.setLeft((int) (layouts.get("img_ur").vw.getLeft() ) );
// The left terms cancel, so this is img_ur's width, borderSize.
layouts.get("img_rm").vw.setWidth((int) (layouts.get("img_ur").vw.getLeft() + layouts.get("img_ur").vw.getWidth() - layouts.get("img_ur").vw.getLeft() ) );
layouts.get("img_rm").vw.setTop((int) Double.parseDouble(borderSize));
// Starts at borderSize itself, not below img_ur, and runs to borderSize above the bottom: 380
// pixels for height 400, scale 2.
layouts.get("img_rm").vw.setHeight((int) (height*1.0 - Double.parseDouble(borderSize) - Double.parseDouble(borderSize) ) );   
    //bottom left corner
layouts.get("img_bl").vw.setTop((int) (layouts.get("img_lm").vw.getTop() + layouts.get("img_lm").vw.getHeight() ) );
layouts.get("img_bl").vw.setHeight((int) Double.parseDouble(borderSize));
layouts.get("img_bl").vw.setWidth((int) Double.parseDouble(borderSize));   
    //bottom right corner
layouts.get("img_br").vw.setLeft((int) (layouts.get("img_rm").vw.getLeft() ) );
layouts.get("img_br").vw.setWidth((int) (layouts.get("img_rm").vw.getLeft() + layouts.get("img_rm").vw.getWidth() - layouts.get("img_rm").vw.getLeft() ) );
layouts.get("img_br").vw.setTop((int) (layouts.get("img_rm").vw.getTop() + layouts.get("img_rm").vw.getHeight() ) );
// Takes whatever height remains below img_rm, roughly borderSize given img_rm's top and height as
// set above.
layouts.get("img_br").vw.setHeight((int) (height*1.0 - (layouts.get("img_rm").vw.getTop() + layouts.get("img_rm").vw.getHeight() ) ) );   

    // bottom middle border
layouts.get("img_bm").vw.setLeft((int) Double.parseDouble(borderSize) );
// Ends where img_br starts, so it closes the bottom edge between the two lower corners.
layouts.get("img_bm").vw.setWidth((int) (layouts.get("img_br").vw.getLeft() - Double.parseDouble(borderSize) ) );
layouts.get("img_bm").vw.setTop((int) (layouts.get("img_bl").vw.getTop() ) );
// Terms cancel to img_bl's height.
layouts.get("img_bm").vw.setHeight((int) (layouts.get("img_bl").vw.getTop() + layouts.get("img_bl").vw.getHeight() - layouts.get("img_bl").vw.getTop() ) );

// Content starts at the right edge of img_lm; with the example sizes and img_lm at 0, that is left
// 10.
layouts.get("fieldpanelcontent").vw.setLeft((int) (layouts.get("img_lm").vw.getLeft() + layouts.get("img_lm").vw.getWidth() ) );
layouts.get("fieldpanelcontent").vw.setWidth((int) (layouts.get("img_rm").vw.getLeft() - ( layouts.get("img_lm").vw.getLeft() + layouts.get("img_lm").vw.getWidth() ) ) );
layouts.get("fieldpanelcontent").vw.setTop((int) (layouts.get("img_um").vw.getTop() + layouts.get("img_um").vw.getHeight() ) );
// Height is measured up to img_bm's top, which came from img_bl and img_lm, so the bottom row must
// be laid out first; the example gives 390-10=380.
layouts.get("fieldpanelcontent").vw.setHeight((int) (layouts.get("img_bm").vw.getTop() - (layouts.get("img_um").vw.getTop() + layouts.get("img_um").vw.getHeight() ) ) );


	}

	public static void LS_general(BA ba, View view, LayoutValues LV,
		  Map Props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> layouts, int width, int height, float scale) throws Exception {
      LayoutBuilder.setScaleRate(0.3);
      LayoutBuilder.scaleAll(layouts);
	}

}
