/*
 * Lays out the win screen: two buttons centered in the left and right halves, a stack of
 * equal-height text rows under labelcongrats, and an image filling the space between the last row
 * and the play-again button. Later lines read tops and heights set earlier, so statement order
 * matters.
 */
package raldadex.minegames.designerscripts;

import java.util.Map;

public class LS_win {

public static void LS_general(anywheresoftware.b4a.BA _ba, android.view.View _view, anywheresoftware.b4a.keywords.LayoutValues _values,
Map _props,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
views.get("buttonplayagain").vw.setWidth((int)((width)*0.4));
// The button is centered on the quarter mark: at width 400 the 160-wide button starts at 100 - 80
// = 20, and buttonscores starts at 300 - 80 = 220.
views.get("buttonplayagain").vw.setLeft((int)((width)*0.25-(views.get("buttonplayagain").vw.getWidth())/2));
views.get("buttonscores").vw.setWidth((int)((width)*0.4));
views.get("buttonscores").vw.setLeft((int)((width)*0.75-(views.get("buttonscores").vw.getWidth())/2));
// The row height is 30% of the layout height split over four rows, so height 400 gives 30.
String _vi = anywheresoftware.b4a.BA.NumberToString(Double.parseDouble(anywheresoftware.b4a.BA.NumberToString((height)*0.3))/4.0);
views.get("labelcongrats").vw.setHeight((int)(Double.parseDouble(_vi)));
views.get("labelwin").vw.setHeight((int)(Double.parseDouble(_vi)));
views.get("labelwin").vw.setTop((int)((views.get("labelcongrats").vw.getTop())+(views.get("labelcongrats").vw.getHeight())));
views.get("labelscore").vw.setHeight((int)(Double.parseDouble(_vi)));
views.get("labelscore").vw.setTop((int)((views.get("labelwin").vw.getTop())+(views.get("labelwin").vw.getHeight())));
views.get("labelscoreval").vw.setHeight((int)(Double.parseDouble(_vi)));
// labelscoreval shares labelscore's row, and both sit directly under labelwin.
views.get("labelscoreval").vw.setTop((int)((views.get("labelwin").vw.getTop())+(views.get("labelwin").vw.getHeight())));
views.get("labelmessage").vw.setHeight((int)(Double.parseDouble(_vi)));
views.get("labelmessage").vw.setTop((int)((views.get("labelscore").vw.getTop())+(views.get("labelscore").vw.getHeight())));
views.get("labelscore").vw.setWidth((int)((width)*0.5));
views.get("labelscoreval").vw.setWidth((int)((width)*0.5));
views.get("labelscoreval").vw.setLeft((int)((width)*0.5+5.0*(scale)));
views.get("imageview1").vw.setTop((int)(((views.get("labelmessage").vw.getTop())+(views.get("labelmessage").vw.getHeight()))+10.0*(scale)));
// The image fills from 10*scale below labelmessage down to 20*scale above the play-again button's
// top.
views.get("imageview1").vw.setHeight((int)(((views.get("buttonplayagain").vw.getTop())-((views.get("labelmessage").vw.getTop())+(views.get("labelmessage").vw.getHeight())))-(scale)*20.0));
}}
