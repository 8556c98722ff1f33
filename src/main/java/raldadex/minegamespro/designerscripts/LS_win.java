/*
 * Positions the win screen: two buttons centred on the 25% and 75% marks, label rows stacked
 * downward from labelcongrats's existing top, and the image filling the space above the play-again
 * button. Each top is computed from a row placed earlier, so statement order matters.
 */
package raldadex.minegamespro.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_win
{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
  anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.30d);


views.get("buttonplayagain").vw.setWidth((int)(width*0.4));
// Left is the centre mark minus half the width: width 400 gives width 160 and left 100 - 80 = 20.
views.get("buttonplayagain").vw.setLeft((int)(width*0.25-(views.get("buttonplayagain").vw.getWidth()/2)));
views.get("buttonscores").vw.setWidth((int)(width*0.4));
views.get("buttonscores").vw.setLeft((int)(width*0.75-(views.get("buttonscores").vw.getWidth()/2)));

// each label row takes a quarter of 30% of the layout height
String rowHeight=BA.NumberToString(Double.parseDouble(BA.NumberToString(height*0.3))/4);
// The row height is kept as a string and parsed on each use: height 400 gives 120 / 4 = 30 per
// row.
views.get("labelcongrats").vw.setHeight((int)(Double.parseDouble(rowHeight)));
views.get("labelwin").vw.setHeight((int)(Double.parseDouble(rowHeight)));
views.get("labelwin").vw.setTop((int)(views.get("labelcongrats").vw.getTop() + views.get("labelcongrats").vw.getHeight()));

views.get("labelscore").vw.setHeight((int)(Double.parseDouble(rowHeight)));
views.get("labelscore").vw.setTop((int)(views.get("labelwin").vw.getTop() + views.get("labelwin").vw.getHeight()));

views.get("labelscoreval").vw.setHeight((int)(Double.parseDouble(rowHeight)));
// Shares labelscore's top so the two sit on one row, with labelscoreval offset right of the
// midpoint.
views.get("labelscoreval").vw.setTop((int)(views.get("labelwin").vw.getTop() + views.get("labelwin").vw.getHeight()));

views.get("labelmessage").vw.setHeight((int)(Double.parseDouble(rowHeight)));
views.get("labelmessage").vw.setTop((int)(views.get("labelscore").vw.getTop() + views.get("labelscore").vw.getHeight()));

views.get("labelscore").vw.setWidth((int)(width*0.5));
views.get("labelscoreval").vw.setWidth((int)(width*0.5));

views.get("labelscoreval").vw.setLeft((int)(width*0.5+5.0*scale));
views.get("imageview1").vw.setTop((int)(views.get("labelmessage").vw.getTop() + views.get("labelmessage").vw.getHeight()+10.0*scale));
// Uses the play-again button's existing top, which is not set here, and subtracts 20 scaled units
// for a 10-unit margin at each end.
views.get("imageview1").vw.setHeight((int)(views.get("buttonplayagain").vw.getTop()-  (views.get("labelmessage").vw.getTop() + views.get("labelmessage").vw.getHeight())-20.0*scale));

}
}
