/*
 * Lays out a list cell with a square image on the left and two stacked labels to its right, using
 * the cell's width, height and the dip scale factor. The image side is computed first. label1 then
 * fills down to the vertical middle, and label2 fills from there to 8dip above the bottom. Both
 * labels start 5dip after the image. The image is centred vertically last, once its height is
 * final.
 */
package raldadex.minegames.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_imgcellitem_ad 
{

public static void LS_320x480_1(BA ba, View parent, LayoutValues lvs, Map changedValues, 
        Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception
{
 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);

// square image side: 20% of the width, but no more than the height minus 20dip
String s = BA.NumberToString(0.2*width);
// Example: width 300, height 60 and scale 1 give 0.2*300=60 and maxSize=40, so the side is 40.
double maxSize = height - 20.0*scale;
if (maxSize < Double.parseDouble(s))
 s = BA.NumberToString(maxSize);
views.get("imageview1").vw.setWidth((int)(Double.parseDouble(s))); 
views.get("imageview1").vw.setHeight((int)(Double.parseDouble(s))); 
// label1 keeps its existing top and ends at half the height, e.g. height 60 and top 5 give 25.
views.get("label1").vw.setHeight((int)(50*height/100d-views.get("label1").vw.getTop()));
views.get("label2").vw.setTop((int)(views.get("label1").vw.getTop()+views.get("label1").vw.getHeight()));
views.get("label2").vw.setHeight((int)(height-8.0*scale-(views.get("label1").vw.getTop()+views.get("label1").vw.getHeight())));
// labels sit 5dip to the right of the image and end 10dip before the right edge
views.get("label1").vw.setLeft((int)(views.get("imageview1").vw.getLeft()+views.get("imageview1").vw.getWidth()+5.0*scale));
views.get("label1").vw.setWidth((int)(width-10.0*scale-(views.get("imageview1").vw.getLeft()+views.get("imageview1").vw.getWidth()+5.0*scale)));
views.get("label2").vw.setLeft((int)(views.get("imageview1").vw.getLeft()+views.get("imageview1").vw.getWidth()+5.0*scale));
views.get("label2").vw.setWidth((int)(width-10.0*scale-(views.get("imageview1").vw.getLeft()+views.get("imageview1").vw.getWidth()+5.0*scale)));
// Uses the image height set above, with integer halving, e.g. 30-40/2=10.
views.get("imageview1").vw.setTop((int)((50*height/100d)-(views.get("imageview1").vw.getHeight()/2)));
}
}
