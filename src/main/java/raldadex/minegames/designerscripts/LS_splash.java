/*
 * Offers two layouts for a splash screen. The general variant scales every view. The 320x480
 * variant places an image and a label over its middle, choosing by orientation. A padding of 10dip
 * drives every size. The label is inset three paddings from each side of the image and centred
 * vertically on the screen.
 */
package raldadex.minegames.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_splash 
{

public static void LS_general(BA ba, View parent, LayoutValues lvs, Map changedValues, 
        Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception
{
 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
 anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);

}
public static void LS_320x480_1(BA ba, View parent, LayoutValues lvs, Map changedValues, 
        Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception
{
 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);

// The padding is held as a string and parsed back at each use, e.g. scale 2 gives 20.
String pad = BA.NumberToString(scale*10.0);
// portrait: the image spans the width; otherwise it spans the height
if (width < height) {
// Example: width 320, height 480, scale 1 give an image at left 10 with width and height 300 and
// top 240-150=90. The label gets left 40, width 240, height 64 and top 208.
views.get("splashimageview").vw.setLeft((int)(Double.parseDouble(pad)));
views.get("splashimageview").vw.setWidth((int)(width-Double.parseDouble(pad)-Double.parseDouble(pad)));
views.get("splashimageview").vw.setHeight((int)(width-2*Double.parseDouble(pad)));
views.get("splashimageview").vw.setTop((int)(0.5*height-views.get("splashimageview").vw.getHeight()/2));
views.get("splashlabel").vw.setLeft((int)(views.get("splashimageview").vw.getLeft()+3*Double.parseDouble(pad)));
views.get("splashlabel").vw.setWidth((int)(views.get("splashimageview").vw.getLeft()+views.get("splashimageview").vw.getWidth()-3*Double.parseDouble(pad)-(views.get("splashimageview").vw.getLeft()+3*Double.parseDouble(pad))));
views.get("splashlabel").vw.setHeight((int)(0.2*width));
views.get("splashlabel").vw.setTop((int)(0.5*height-views.get("splashlabel").vw.getHeight()/2));
}else {
// Landscape: the height is two paddings short of the full height, but the width equals the full
// height, e.g. 480x320 gives 300 tall by 320 wide at left 80.
views.get("splashimageview").vw.setTop((int)(Double.parseDouble(pad)));
views.get("splashimageview").vw.setHeight((int)(height-Double.parseDouble(pad)-Double.parseDouble(pad)));
views.get("splashimageview").vw.setWidth((int)(height));
views.get("splashimageview").vw.setLeft((int)(0.5*width-views.get("splashimageview").vw.getWidth()/2));
// This left only feeds the width computed next; the label is re-centred on the screen two lines
// later, e.g. width 320-60=260, left 240-130=110.
views.get("splashlabel").vw.setLeft((int)(views.get("splashimageview").vw.getLeft()+3*Double.parseDouble(pad)));
views.get("splashlabel").vw.setWidth((int)(views.get("splashimageview").vw.getLeft()+views.get("splashimageview").vw.getWidth()-3*Double.parseDouble(pad)-(views.get("splashimageview").vw.getLeft()+3*Double.parseDouble(pad))));
views.get("splashlabel").vw.setHeight((int)(0.2*height));
views.get("splashlabel").vw.setLeft((int)(0.5*width-views.get("splashlabel").vw.getWidth()/2));
views.get("splashlabel").vw.setTop((int)(0.5*height-views.get("splashlabel").vw.getHeight()/2));
}
}
}
