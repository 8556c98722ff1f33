/*
 * Sizes the text of Android labels and buttons so it fits inside each view's bounds. It works on
 * one view at a time, on every TextView found recursively under a panel, or on a list of views
 * that is then brought to a common size. Per-view sizing either binary-searches with checksize or
 * checksizebutton, which set a candidate size and compare the wrapped text height with the view
 * height, or computes a size directly from the width, the line count and the longest line. Every
 * path except the AndroidX auto-size ones ends in checkmintextsize, which shrinks a single word
 * that wraps and then raises the size to at least _mintextsize. _mintextsize and _singlewordcheck
 * are shared static state; they hold 0 and false until _process_globals sets them to 8 and true.
 */
package raldadex.minegames;

import anywheresoftware.b4a.BA;

public class labelsextra {
	private static labelsextra mostCurrent = new labelsextra();
	public static Object getObject() {
		// Always throws, so callers reach this module only through its static members.
		throw new RuntimeException("Code module does not support this method.");
	}
	/**
	 * Floor applied last by checkmintextsize; a text size below it is raised to it. While it is 0
	 * the floor never applies.
	 */
	public static int _mintextsize = 0;
/**
 * When true, text without a space is searched as multiline in autosizetext and autosizetextbutton,
 * checkinappropriatemultiline can report a wrapped word, and autosizetext2 and autosizetext3 send
 * such text to their per-line branch.
 */
public static boolean _singlewordcheck = false;
public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.dateutils _dateutils = null;
public raldadex.minegames.main _main = null;
public raldadex.minegames.dbutils _dbutils = null;
public raldadex.minegames.adocumentation _adocumentation = null;
public raldadex.minegames.stringhelper _stringhelper = null;
public raldadex.minegames.b4ximageviewhelper _b4ximageviewhelper = null;
public raldadex.minegames.changelog _changelog = null;
public raldadex.minegames.colorsextra _colorsextra = null;
public raldadex.minegames.comparisonhelper _comparisonhelper = null;
public raldadex.minegames.datetimehelper _datetimehelper = null;
public raldadex.minegames.dbutils2 _dbutils2 = null;
public raldadex.minegames.globalvars _globalvars = null;
public raldadex.minegames.imagemodule _imagemodule = null;
public raldadex.minegames.kvs_helper _kvs_helper = null;
public raldadex.minegames.layeredgridresponsehelper _layeredgridresponsehelper = null;
public raldadex.minegames.listhelper _listhelper = null;
public raldadex.minegames.misc _misc = null;
public raldadex.minegames.panelhelper _panelhelper = null;
public raldadex.minegames.scoringmodule _scoringmodule = null;
public raldadex.minegames.scrollviewhelper _scrollviewhelper = null;
public raldadex.minegames.starter _starter = null;
public raldadex.minegames.b4xpages _b4xpages = null;
public raldadex.minegames.b4xcollections _b4xcollections = null;
public raldadex.minegames.httputils2service _httputils2service = null;
public raldadex.minegames.xuiviewsutils _xuiviewsutils = null;
/**
 * Turns on AndroidX uniform auto-sizing for each view in the list, in list order; an empty list
 * gives a limit of -1 and does nothing.
 */
public static String  _autofitlistcompatible(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _sources) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _v = null;
int _i = 0;
_v = new anywheresoftware.b4a.objects.B4XViewWrapper();
{
final int step3 = 1;
final int limit3 = (int) (_sources.getSize()-1);
_i = (int) (0) ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
_v = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _sources.Get(_i));
try {
// A failure for one view is caught here, so the remaining views are still processed.
_autosizetextcompatible(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_v.getObject())));
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
// Records and logs the failure, then moves on to the next index.
anywheresoftware.b4a.keywords.Common.LogImpl("318612229",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
 }
};
return "";
}
/**
 * Divides the view width evenly among the characters, as if each glyph were as wide as the text
 * size.
 */
public static String  _autosizefixedwidthfontbywidth(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _n,String _value) throws Exception{
// For example, a view 300 wide showing "ABCDE" gets size 300 / 5 = 60. The size is set before the
// text, and afterwards only checkmintextsize can change it.
_n.setTextSize((float) (_n.getWidth()/(double)_value.length()));
_n.setText(BA.ObjectToCharSequence(_value));
_checkmintextsize(_ba,_n);
return "";
}
/**
 * Finds by search the largest size whose wrapped height still fits the label height. checksize
 * leaves the label at each size it tries, and the final setTextSize replaces whatever size was
 * tried last.
 */
public static String  _autosizetext(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _n,String _value) throws Exception{
float _low = 0f;
float _high = 0f;
String _average = "";
boolean _ismultiline = false;
_n.setText(BA.ObjectToCharSequence(_value));
_ismultiline = false;
// Text counts as multiline when it has a CRLF, or when it has no space and _singlewordcheck is on;
// checksize uses the flag only to decide whether a measuring error counts as overflow.
if (_n.getText().contains(anywheresoftware.b4a.keywords.Common.CRLF) || (anywheresoftware.b4a.keywords.Common.Not(_n.getText().trim().contains(" ")) && _singlewordcheck)) { 
_ismultiline = anywheresoftware.b4a.keywords.Common.True;};
// low starts at a size assumed to fit and high at the first candidate; checksize returns true when
// the text overflows.
_low = (float) (1);
_high = (float) (2);
// raise the upper bound until the text no longer fits
while (anywheresoftware.b4a.keywords.Common.Not(_checksize(_ba,_n,_high,_ismultiline))) {
// Each step moves low up to the last fitting high, so for example fitting at 2 and overflowing at
// 102 leaves low 2 and high 102.
_low = _high;
_high = (float) (_high+100);
 }
;
// The midpoint is kept as a string and parsed back with Double.parseDouble on each use.
_average = BA.NumberToString(((_high+_low)/(double)2));
// binary search between the bounds
while (Double.parseDouble(_average)-_low>2 || _high-Double.parseDouble(_average)>2) {
// An overflowing midpoint becomes the new high and a fitting one the new low, so low stays a size
// known to fit. From 2 and 102 the first midpoint is 52, and the search stops once the midpoint is
// within 2 of both bounds.
if (_checksize(_ba,_n,(float) Double.parseDouble(_average),_ismultiline)) { 
_high = (float) Double.parseDouble(_average);
 }else {
_low = (float) Double.parseDouble(_average);
 };
_average = BA.NumberToString(((_high+_low)/(double)2));
 }
;
// At exit the midpoint minus low is at most 2, so midpoint - 2 is at or below the largest size
// known to fit.
_n.setTextSize((float) (Double.parseDouble(_average)-2));
_checkmintextsize(_ba,(anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_n.getObject())));
// Requests a redraw with the new size.
_n.Invalidate();
return "";
}
/**
 * Computes a size directly instead of searching.
 */
public static String  _autosizetext2(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _n,String _value) throws Exception{
anywheresoftware.b4a.objects.collections.List _words = null;
anywheresoftware.b4a.objects.collections.List _charslist = null;
int _i = 0;
int _fontsize = 0;
_n.setText(BA.ObjectToCharSequence(_value));
// The first branch is taken when there is no CRLF and the text either contains a space or
// _singlewordcheck is off; otherwise each CRLF-separated line is sized separately.
if (anywheresoftware.b4a.keywords.Common.Not(_n.getText().contains(anywheresoftware.b4a.keywords.Common.CRLF)) && (anywheresoftware.b4a.keywords.Common.Not((_n.getText().trim().contains(" ")))==false || _singlewordcheck==false)) { 
// Uses 60% of the width per character: width 500 and 10 characters give 300 / 10 = 30.
_fontsize = (int) ((_n.getWidth()-0.4*_n.getWidth())/(double)_value.length());
// Never larger than the view height.
if (_fontsize>_n.getHeight()) { 
_fontsize = (int) (_n.getHeight());
 };
_n.setTextSize(_fontsize);
 }else {
_words = new anywheresoftware.b4a.objects.collections.List();
_words.Initialize();
// Splits on CRLF, so text without a CRLF yields a single line.
_words.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split(anywheresoftware.b4a.keywords.Common.CRLF,_value)));
_charslist = new anywheresoftware.b4a.objects.collections.List();
_charslist.Initialize();
{
final int step12 = 1;
final int limit12 = (int) (_words.getSize()-1);
_i = (int) (0) ;
for (;(step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12) ;_i = ((int)(0 + _i + step12))  ) {
_charslist.Add((Object)(BA.ObjectToString(_words.Get(_i)).length()));
 }
};
// Sorted ascending, so the last entry is the longest line length.
_charslist.Sort(anywheresoftware.b4a.keywords.Common.True);
// Divides the width, less 30 dip converted to pixels, by the longest line. For example, width 400
// at density 1 with line lengths 5, 12 and 8 gives (400 - 30) / 12 = 30.
_fontsize = (int) ((_n.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)))/(double)(double)(BA.ObjectToNumber(_charslist.Get((int) (_charslist.getSize()-1)))));
// If the lines stacked at that size exceed the height, the height is shared equally among them: 3
// lines at 30 is 90, which is over a height of 80, so the size becomes 80 / 3 = 26.
if (_fontsize*_charslist.getSize()>_n.getHeight()) {
_fontsize = (int) (_n.getHeight()/(double)_charslist.getSize());
 };
_n.setTextSize(_fontsize);
 };
_checkmintextsize(_ba,(anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_n.getObject())));
return "";
}
/**
 * Same as autosizetext2 except that the single-line branch uses the full width rather than 60% of
 * it.
 */
public static String  _autosizetext3(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _n,String _value) throws Exception{
anywheresoftware.b4a.objects.collections.List _words = null;
anywheresoftware.b4a.objects.collections.List _charslist = null;
int _i = 0;
int _fontsize = 0;
_n.setText(BA.ObjectToCharSequence(_value));
if (anywheresoftware.b4a.keywords.Common.Not(_n.getText().contains(anywheresoftware.b4a.keywords.Common.CRLF)) && (anywheresoftware.b4a.keywords.Common.Not((_n.getText().trim().contains(" ")))==false || _singlewordcheck==false)) { 
// Width 500 and 10 characters give 50 here, compared with 30 in autosizetext2.
_fontsize = (int) ((_n.getWidth())/(double)_value.length());
if (_fontsize>_n.getHeight()) { 
_fontsize = (int) (_n.getHeight());
 };
_n.setTextSize(_fontsize);
 }else {
_words = new anywheresoftware.b4a.objects.collections.List();
_words.Initialize();
_words.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split(anywheresoftware.b4a.keywords.Common.CRLF,_value)));
_charslist = new anywheresoftware.b4a.objects.collections.List();
_charslist.Initialize();
{
final int step12 = 1;
final int limit12 = (int) (_words.getSize()-1);
_i = (int) (0) ;
for (;(step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12) ;_i = ((int)(0 + _i + step12))  ) {
_charslist.Add((Object)(BA.ObjectToString(_words.Get(_i)).length()));
 }
};
_charslist.Sort(anywheresoftware.b4a.keywords.Common.True);
_fontsize = (int) ((_n.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)))/(double)(double)(BA.ObjectToNumber(_charslist.Get((int) (_charslist.getSize()-1)))));
if (_fontsize*_charslist.getSize()>_n.getHeight()) {
_fontsize = (int) (_n.getHeight()/(double)_charslist.getSize());
 };
_n.setTextSize(_fontsize);
 };
_checkmintextsize(_ba,(anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_n.getObject())));
return "";
}
/**
 * Button version of autosizetext: it grows the bound in steps of 30, stops the search at a
 * tolerance of 1, and measures with checksizebutton, which has no single-word wrap test and no
 * error catch.
 */
public static String  _autosizetextbutton(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ButtonWrapper _n,String _value) throws Exception{
float _low = 0f;
float _high = 0f;
String _average = "";
boolean _ismultiline = false;
_n.setText(BA.ObjectToCharSequence(_value));
_ismultiline = false;
if (_n.getText().contains(anywheresoftware.b4a.keywords.Common.CRLF) || (anywheresoftware.b4a.keywords.Common.Not(_n.getText().trim().contains(" ")) && _singlewordcheck)) { 
_ismultiline = anywheresoftware.b4a.keywords.Common.True;};
_low = (float) (1);
_high = (float) (2);
// raise the upper bound until the text no longer fits
while (anywheresoftware.b4a.keywords.Common.Not(_checksizebutton(_ba,_n,_high,_ismultiline))) {
_low = _high;
_high = (float) (_high+30);
 }
;
// With a tolerance of 1, the exit midpoint is at most 1 above low.
_average = BA.NumberToString(((_high+_low)/(double)2));
// binary search between the bounds
while (Double.parseDouble(_average)-_low>1 || _high-Double.parseDouble(_average)>1) {
if (_checksizebutton(_ba,_n,(float) Double.parseDouble(_average),_ismultiline)) { 
_high = (float) Double.parseDouble(_average);
 }else {
_low = (float) Double.parseDouble(_average);
 };
_average = BA.NumberToString(((_high+_low)/(double)2));
 }
;
// Subtracts 5 from the midpoint, leaving the size at least 4 below the largest size known to fit.
_n.setTextSize((float) (Double.parseDouble(_average)-1-4));
_checkmintextsize(_ba,(anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_n.getObject())));
_n.Invalidate();
return "";
}
/**
 * Caps the searched size at _xsize. Because checkmintextsize runs after the cap, an _xsize below
 * _mintextsize still ends at _mintextsize; for example, a cap of 6 with a floor of 8 gives 8.
 */
public static String  _autosizetextbuttonwithmax(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ButtonWrapper _n,String _value,int _xsize) throws Exception{
_autosizetextbutton(_ba,_n,_value);
if (_n.getTextSize()>_xsize) { 
_n.setTextSize((float) (_xsize));
 };
_checkmintextsize(_ba,(anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_n.getObject())));
return "";
}
/**
 * Calls the static AndroidX TextViewCompat method through reflection; the argument 1 is that API's
 * uniform auto-size type, so the platform sizes the text from then on.
 */
public static String  _autosizetextcompatible(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
anywheresoftware.b4j.object.JavaObject _p = null;
_p = new anywheresoftware.b4j.object.JavaObject();
_p.InitializeStatic("androidx.core.widget.TextViewCompat");
_p.RunMethod("setAutoSizeTextTypeWithDefaults",new Object[]{(Object)(_v.getObject()),(Object)(1)});
return "";
}
/**
 * Single-line sizing by measuring the text on a canvas bound to the label: first it shrinks until
 * the text width fits, then until the text height fits.
 */
public static String  _autosizetextsingleline(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _n,String _value) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _ln = null;
anywheresoftware.b4a.objects.B4XCanvas _cvs = null;
int _fs = 0;
int _twidth = 0;
int _th = 0;
// Single-line mode is set first so that the measurements match one line of text.
_n.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_ln = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_n.getObject()));
_cvs = new anywheresoftware.b4a.objects.B4XCanvas();
_cvs.Initialize((anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_n.getObject())));
// Starting size is width per character, as in autosizefixedwidthfontbywidth.
_fs = (int) (_n.getWidth()/(double)_value.length());
_n.setTextSize(_fs);
_twidth = (int) (_cvs.MeasureText(_value,_ln.getFont()).getWidth());
// horizontal resize
while (_twidth+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))>_n.getWidth()) {
// Each step lowers the size by 1 and measures again with the label's font, so each measurement
// uses the new size; 20 dip of horizontal margin is kept.
_fs = (int) (_fs-1);
_n.setTextSize(_fs);
_twidth = (int) (_cvs.MeasureText(_value,_ln.getFont()).getWidth());
// smallest size to shrink to
if (_fs<10) { 
// The check follows the decrement, so the loop stops at 9.
if (true) break;};
 }
;
// vertical resize
_th = (int) (_cvs.MeasureText(_value,_ln.getFont()).getHeight());
// Keeps shrinking while the text height is more than half the label height; a height of 100 allows
// at most 50.
while (_th+_n.getHeight()/(double)2>_n.getHeight()) {
_fs = (int) (_fs-1);
_n.setTextSize(_fs);
_th = (int) (_cvs.MeasureText(_value,_ln.getFont()).getHeight());
if (_fs<10) { 
if (true) break;};
 }
;
_checkmintextsize(_ba,(anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_n.getObject())));
return "";
}
/**
 * autosizetext, then capped at _xsize, then checkmintextsize again, so the result lies between
 * _mintextsize and _xsize whenever _xsize is at least the floor.
 */
public static String  _autosizetextwithmax(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _n,String _value,int _xsize) throws Exception{
_autosizetext(_ba,_n,_value);
if (_n.getTextSize()>_xsize) { 
_n.setTextSize((float) (_xsize));
 };
_checkmintextsize(_ba,(anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_n.getObject())));
return "";
}
/**
 * Like autosizetextwithmax but based on the arithmetic autosizetext3 instead of the search.
 */
public static String  _autosizetextwithmax2(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _n,String _value,int _xsize) throws Exception{
_autosizetext3(_ba,_n,_value);
if (_n.getTextSize()>_xsize) { 
_n.setTextSize((float) (_xsize));
 };
_checkmintextsize(_ba,(anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_n.getObject())));
return "";
}
/**
 * True only when the label text, measured as wrapped text, is taller than the one-line text "1",
 * contains no space, and _singlewordcheck is on. Both heights are measured even when the flag is
 * off.
 */
public static boolean  _checkinappropriatemultiline(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _n) throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
_su = new anywheresoftware.b4a.objects.StringUtils();
// a single word that wraps onto more than one line
if (_su.MeasureMultilineTextHeight((android.widget.TextView)(_n.getObject()),BA.ObjectToCharSequence(_n.getText()))>_su.MeasureMultilineTextHeight((android.widget.TextView)(_n.getObject()),BA.ObjectToCharSequence((Object)("1"))) && anywheresoftware.b4a.keywords.Common.Not(_n.getText().trim().contains(" ")) && _singlewordcheck) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;}else {
if (true) return anywheresoftware.b4a.keywords.Common.False;};
return false;
}
/**
 * Shrinks by 1 while a single word wraps, at most 20 times, since the counter is checked before
 * each decrement, and then raises the size to _mintextsize.
 */
public static String  _checkmintextsize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _n) throws Exception{
int _counter = 0;
_counter = (int) (0);
// Casts the view to a TextView, so buttons qualify but a view that is not a TextView throws.
while (_checkinappropriatemultiline(_ba,(anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_n.getObject())))) {
if (_counter>=20) { 
if (true) break;};
_counter = (int) (_counter+1);
_n.setTextSize((float) (_n.getTextSize()-1));
 }
;
// The floor is applied after the shrinking, so it can bring back a wrap that the loop removed.
if (_n.getTextSize()<_mintextsize) { 
_n.setTextSize((float) (_mintextsize));
 };
return "";
}
/**
 * Returns true when fontsize overflows the label. As a side effect it leaves the label at
 * fontsize, which callers rely on being overwritten later.
 */
public static boolean  _checksize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _n,float _fontsize,boolean _ismultiline) throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
_n.setTextSize(_fontsize);
_su = new anywheresoftware.b4a.objects.StringUtils();
if (_ismultiline) {
try {
// Compares the wrapped height at the current width with the label height.
if (_su.MeasureMultilineTextHeight((android.widget.TextView)(_n.getObject()),BA.ObjectToCharSequence(_n.getText()))>_n.getHeight()) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;};
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
// On the multiline path a measuring error counts as overflow, which makes the search treat that
// size as too big.
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 }else {
if (_su.MeasureMultilineTextHeight((android.widget.TextView)(_n.getObject()),BA.ObjectToCharSequence(_n.getText()))>_n.getHeight()) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;};
 };
// Text that fits and contains a space is accepted; text without a space also has to pass the
// wrapped-word test.
if (_n.getText().trim().contains(" ")) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
if (true) return _checkinappropriatemultiline(_ba,_n);
 };
return false;
}
/**
 * Button counterpart of checksize: both branches report only whether the wrapped height exceeds
 * the button height.
 */
public static boolean  _checksizebutton(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ButtonWrapper _n,float _fontsize,boolean _ismultiline) throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
_n.setTextSize(_fontsize);
_su = new anywheresoftware.b4a.objects.StringUtils();
if (_ismultiline) {
if (_su.MeasureMultilineTextHeight((android.widget.TextView)(_n.getObject()),BA.ObjectToCharSequence(_n.getText()))>_n.getHeight()) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;}else {
if (true) return anywheresoftware.b4a.keywords.Common.False;};
 }else {
if (_su.MeasureMultilineTextHeight((android.widget.TextView)(_n.getObject()),BA.ObjectToCharSequence(_n.getText()))>_n.getHeight()) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;}else {
if (true) return anywheresoftware.b4a.keywords.Common.False;};
 };
return false;
}
/**
 * Only sets the enabled state.
 */
public static String  _enablelabelcompatible(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl,boolean _enabled) throws Exception{
_lbl.setEnabled(_enabled);
return "";
}
/**
 * Fits every TextView under the panel, buttons included, capping each at the text size it had
 * before the call, so the text can shrink but not grow past that size, except when raised to the
 * floor.
 */
public static String  _fitalltext(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _pnlsource) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.BA.IterableList group1;
int index1;
int groupLen1;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// Collects views at every depth, not only direct children.
group1 = _pnlsource.GetAllViewsRecursive();
index1 = 0;
groupLen1 = group1.getSize();
for (; index1 < groupLen1;index1++){
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(group1.Get(index1)));
try {
if (_v.getObjectOrNull() instanceof android.widget.TextView) {
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_v.getObject()));
// A tag equal to the boxed integer 2 selects the arithmetic autosizetext3 route; any other tag
// uses the binary search.
if (_l.getTag().equals((Object)(2))) { 
_autosizetextwithmax2(_ba,_l,_l.getText(),(int) (_l.getTextSize()));}
else {
_autosizetextwithmax(_ba,_l,_l.getText(),(int) (_l.getTextSize()));};
 };
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);};
 }
;
return "";
}
/**
 * Searches every TextView except those tagged "XUI", then restores the original size if the search
 * would enlarge it.
 */
public static String  _fitalltextonlyforoverflows(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _pnlsource) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.BA.IterableList group1;
int index1;
int groupLen1;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
int _ts = 0;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
group1 = _pnlsource.GetAllViewsRecursive();
index1 = 0;
groupLen1 = group1.getSize();
for (; index1 < groupLen1;index1++){
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(group1.Get(index1)));
try {
if (_v.getObjectOrNull() instanceof android.widget.TextView) {
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_v.getObject()));
// A tag of "XUI" means the view is skipped.
if (_l.getTag().equals((Object)("XUI"))) { 
 if (true) continue;};
// The original size is read before autosizetext changes it.
_ts = (int) (_l.getTextSize());
_autosizetext(_ba,_l,_l.getText());
// This cap runs after autosizetext's floor, so a label that started below _mintextsize keeps its
// smaller size.
if (_l.getTextSize()>_ts) { 
_l.setTextSize((float) (_ts));};
 };
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);};
 }
;
return "";
}
/**
 * Sends every TextView through autosizetextwithmax2, capped at its own current size; nothing here
 * sets single-line mode.
 */
public static String  _fitalltextsingleline(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _pnlsource) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.BA.IterableList group1;
int index1;
int groupLen1;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
group1 = _pnlsource.GetAllViewsRecursive();
index1 = 0;
groupLen1 = group1.getSize();
for (; index1 < groupLen1;index1++){
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(group1.Get(index1)));
try {
if (_v.getObjectOrNull() instanceof android.widget.TextView) {
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_v.getObject()));
// Any exception for one view is recorded in the catch below, and the loop continues with the next
// view.
_autosizetextwithmax2(_ba,_l,_l.getText(),(int) (_l.getTextSize()));
 };
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);};
 }
;
return "";
}
/**
 * Same tag-based routing as fitalltext, but every view shares the one cap _xsize.
 */
public static String  _fitallwithmax(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _pnlsource,int _xsize) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.BA.IterableList group1;
int index1;
int groupLen1;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
group1 = _pnlsource.GetAllViewsRecursive();
index1 = 0;
groupLen1 = group1.getSize();
for (; index1 < groupLen1;index1++){
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(group1.Get(index1)));
try {
if (_v.getObjectOrNull() instanceof android.widget.TextView) {
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_v.getObject()));
if (_l.getTag().equals((Object)(2))) { 
_autosizetextwithmax2(_ba,_l,_l.getText(),_xsize);}
else {
_autosizetextwithmax(_ba,_l,_l.getText(),_xsize);};
 };
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);};
 }
;
return "";
}
/**
 * Like fitallwithmax without the tag check: every TextView takes the autosizetext3 route with cap
 * _xsize.
 */
public static String  _fitallwithmax2(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _pnlsource,int _xsize) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.BA.IterableList group1;
int index1;
int groupLen1;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
group1 = _pnlsource.GetAllViewsRecursive();
index1 = 0;
groupLen1 = group1.getSize();
for (; index1 < groupLen1;index1++){
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(group1.Get(index1)));
try {
if (_v.getObjectOrNull() instanceof android.widget.TextView) {
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_v.getObject()));
_autosizetextwithmax2(_ba,_l,_l.getText(),_xsize);
 };
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);};
 }
;
return "";
}
/**
 * Searches a size for each initialized view from its own text, then gives all of them the smallest
 * result so that they match.
 */
public static String  _fittextlistandnormalize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _sources) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _v = null;
int _i = 0;
_v = new anywheresoftware.b4a.objects.B4XViewWrapper();
{
final int step3 = 1;
final int limit3 = (int) (_sources.getSize()-1);
_i = (int) (0) ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
_v = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _sources.Get(_i));
// Entries that are not initialized are left as they are.
if (_v.IsInitialized()) { 
_autosizetext(_ba,(anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_v.getObject())),_v.getText());
 };
 }
};
// Must come after the per-view sizing, because it reads the sizes that sizing produced.
_normalizetext(_ba,_sources);
return "";
}
/**
 * Sets every initialized view to the smallest text size in the list; for example, sizes 20, 14 and
 * 18 all become 14.
 */
public static String  _normalizetext(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _val) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _v = null;
int _xsize = 0;
int _i = 0;
_v = new anywheresoftware.b4a.objects.B4XViewWrapper();
// Index 0 is read without a check, so the list needs at least one entry.
_v = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _val.Get((int) (0)));
// An uninitialized first entry starts the minimum at Integer.MAX_VALUE, so it cannot win; if no
// entry is initialized, no size is set.
_xsize = _v.IsInitialized() ? (int) (_v.getTextSize()) : Integer.MAX_VALUE;
// find the smallest text size
{
final int step5 = 1;
final int limit5 = (int) (_val.getSize()-1);
_i = (int) (1) ;
for (;(step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5) ;_i = ((int)(0 + _i + step5))  ) {
_v = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _val.Get(_i));
if (_v.IsInitialized()) { 
if (_v.getTextSize()<_xsize) { 
_xsize = (int) (_v.getTextSize());
 };
 };
 }
};
{
final anywheresoftware.b4a.BA.IterableList group15 = _val;
final int groupLen15 = group15.getSize()
;int index15 = 0;
;
for (; index15 < groupLen15;index15++){
_v = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), group15.Get(index15));
if (_v.IsInitialized()) { 
_v.setTextSize((float) (_xsize));
// This runs for every initialized entry, after its size is set, so the _mintextsize floor applies to the
// normalized size as well.
_checkmintextsize(_ba,_v);
 };
 }
};
return "";
}
/**
 * Brings text sizes together while treating unusually small sizes on their own: sizes below a
 * cut-off drop to the overall smallest, and sizes above it drop to the cut-off.
 */
public static String  _normalizetext2(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _values,float _outlier_threshold,boolean _checkminsize) throws Exception{
anywheresoftware.b4a.objects.collections.List __values = null;
anywheresoftware.b4a.objects.B4XViewWrapper _v = null;
anywheresoftware.b4a.objects.collections.List _zscores = null;
float _xzscore = 0f;
int _xssize = 0;
int _xbsize = 0;
int _i = 0;
__values = new anywheresoftware.b4a.objects.collections.List();
__values.Initialize();
_v = new anywheresoftware.b4a.objects.B4XViewWrapper();
_i = 0;
{
final int step4 = 1;
final int limit4 = (int) (_values.getSize()-1);
_i = (int) (0) ;
for (;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ;_i = ((int)(0 + _i + step4))  ) {
_v = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _values.Get(_i));
// Only initialized views contribute sizes.
if (_v.IsInitialized()) { 
__values.Add((Object)(_v.getTextSize()));};
 }
};
// Sorted ascending, so the walk below starts at the smallest sizes.
__values.Sort(anywheresoftware.b4a.keywords.Common.True);
_zscores = new anywheresoftware.b4a.objects.collections.List();
// The returned list is read by index in step with the sorted sizes.
_zscores = raldadex.minegames.listhelper._calc_z_scores(_ba,__values);
_xzscore = (float) (0);
_xssize = 0;
_xbsize = 0;
_xzscore = (float) (BA.ObjectToNumber(_zscores.Get((int) (0))));
// Logs the whole list on every call.
anywheresoftware.b4a.keywords.Common.LogImpl("319726347",BA.ObjectToString(_zscores),0);
// skip the low outliers
_i = (int) (1);
// Advances while an entry is below -_outlier_threshold. With entries -2.5, -1.8, 0.3 and threshold
// 1.5, the loop stops with _i = 3, so index 2 is the first entry not below the threshold.
while ((_xzscore<-(_outlier_threshold)) && _i<=_zscores.getSize()-1) {
_xzscore = (float) (BA.ObjectToNumber(_zscores.Get(_i)));
_i = (int) (_i+1);
 }
;
// The smallest size overall, counting any low outliers.
_xssize = (int) (BA.ObjectToNumber(__values.Get((int) (0))));
// The size at the first index that is not an outlier. If entry 0 is not below the threshold the
// loop never runs, and this equals _xssize.
_xbsize = (int) (BA.ObjectToNumber(__values.Get((int) (_i-1))));
{
final anywheresoftware.b4a.BA.IterableList group19 = _values;
final int groupLen19 = group19.getSize()
;int index19 = 0;
;
for (; index19 < groupLen19;index19++){
_v = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), group19.Get(index19));
if (_v.IsInitialized()) { 
// For example, with sorted sizes 10, 12, 20 and 24 and a cut-off of 20, a 12 becomes 10, a 24
// becomes 20, and a 20 is left unchanged.
if (_v.getTextSize()<_xbsize) { 
_v.setTextSize((float) (_xssize));
 };
// A view lowered by the previous check is now at or below _xbsize, so this check changes only
// sizes that started above the cut-off.
if (_v.getTextSize()>_xbsize) { 
_v.setTextSize((float) (_xbsize));
 };
// The wrap check and the floor run regardless of _checkminsize.
_checkmintextsize(_ba,_v);
 };
 }
};
return "";
}
/**
 * Sets the shared defaults. Until it runs, the floor is 0 and the single-word checks are off.
 */
public static String  _process_globals() throws Exception{
_mintextsize = (int) (8);
_singlewordcheck = anywheresoftware.b4a.keywords.Common.True;
return "";
}
}
