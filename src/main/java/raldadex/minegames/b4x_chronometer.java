/*
 * Shows elapsed time as mm:ss in a label it creates and adds to a parent view, updating once per
 * second from a Timer. _initialize builds and styles the label, shows 00:00 and prepares a stopped
 * one-second timer; the caller sets the start instant with _setbasetime and starts or stops
 * ticking with _setenabled. Each tick subtracts the base time from the current time, writes the
 * formatted text and passes the elapsed milliseconds and that text to <event>_tick on the calling
 * module when such a sub exists.
 */
package raldadex.minegames;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class b4x_chronometer extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    public anywheresoftware.b4a.keywords.Common __c = null;
    /**
     * Start instant in DateTime.Now milliseconds from which elapsed time is measured; callers set
     * it with _setbasetime before enabling.
     */
    public long _thebasetime = 0L;
    /**
     * Elapsed milliseconds as of the last tick; _getelapsedrealtime recomputes from the clock
     * instead.
     */
    public long _theelapsedrealtime = 0L;
    public String _minutes = "";
    public String _seconds = "";
    public anywheresoftware.b4a.objects.B4XViewWrapper _timetextlabel = null;
    public anywheresoftware.b4a.objects.ImageViewWrapper _digit1 = null;
    public anywheresoftware.b4a.objects.ImageViewWrapper _digit2 = null;
    public anywheresoftware.b4a.objects.ImageViewWrapper _digit3 = null;
    public anywheresoftware.b4a.objects.ImageViewWrapper _digit4 = null;
    public anywheresoftware.b4a.objects.ImageViewWrapper _colonimg = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper[] _chromenums = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _chromecolon = null;
    /**
     * Event prefix and module that receive <prefix>_tick.
     */
    public String _theeventstring = "";
    public Object _callingmodule = null;
    public anywheresoftware.b4a.objects.Timer _tickingtimer = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
    public b4a.example.dateutils _dateutils = null;
    public raldadex.minegames.main _main = null;
    public raldadex.minegames.dbutils _dbutils = null;
    public raldadex.minegames.adocumentation _adocumentation = null;
    public raldadex.minegames.stringhelper _stringhelper = null;
    public raldadex.minegames.labelsextra _labelsextra = null;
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
     * Creates the BA context once and loads the sub table once per class, then runs class_globals
     * so defaults are set before _initialize fills in the fields.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "raldadex.minegames.b4x_chronometer");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", raldadex.minegames.b4x_chronometer.class).invoke(this, new Object[] {null});
            return;
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public String  _class_globals() throws Exception{
_thebasetime = 0L;
_theelapsedrealtime = 0L;
_minutes = "";
_seconds = "";
_timetextlabel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_digit1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_digit2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_digit3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_digit4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_colonimg = new anywheresoftware.b4a.objects.ImageViewWrapper();
// Each of the ten slots gets an empty wrapper so none is null.
_chromenums = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper[10];
{
int length = _chromenums.length;
for (int i = 0;i < length;i++) {
_chromenums[i] = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
}
}
_chromecolon = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_theeventstring = "";
_callingmodule = new Object();
_tickingtimer = new anywheresoftware.b4a.objects.Timer();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
return "";
}
public long  _getbasetime() throws Exception{
return _thebasetime;
}
public long  _getelapsedrealtime() throws Exception{
// Computed from the clock at call time, so it can be ahead of _theelapsedrealtime by up to one
// tick interval.
return (long) ((anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_thebasetime));
}
public boolean  _getenabled() throws Exception{
return _tickingtimer.getEnabled();
}
public String  _gettext() throws Exception{
return _timetextlabel.getText();
}
public int  _gettextsize() throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _tempview = null;
_tempview = new anywheresoftware.b4a.objects.B4XViewWrapper();
return (int) (_timetextlabel.getTextSize());
}
/**
 * Builds the display label in code: centred, styled with the given text size and colours, added to
 * _parentbase at the given bounds, and showing 00:00 until the first tick.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,String _eventstring,Object _module,anywheresoftware.b4a.objects.B4XViewWrapper _parentbase,int _left,int _top,int _width,int _height,int _timetextlabelTextsize,int _timetextforecolour,int _timetextbackcolour) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.objects.LabelWrapper _theview = null;
anywheresoftware.b4a.objects.B4XViewWrapper _vnewtextlabel = null;
_theeventstring = _eventstring;
_callingmodule = _module;
_theview = new anywheresoftware.b4a.objects.LabelWrapper();
_theview.Initialize(ba,"");
_timetextlabel = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_theview.getObject()));
_vnewtextlabel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_vnewtextlabel = _timetextlabel;
_vnewtextlabel.SetTextAlignment("CENTER","CENTER");
_vnewtextlabel.setTextSize((float) (_timetextlabelTextsize));
_vnewtextlabel.setTextColor(_timetextforecolour);
_vnewtextlabel.setColor(_timetextbackcolour);
_parentbase.AddView((android.view.View)(_timetextlabel.getObject()),_left,_top,_width,_height);
_vnewtextlabel.setText(BA.ObjectToCharSequence("00:00"));
// One tick per second, stopped until enabled
_tickingtimer.Initialize(ba,"TickingTimer",(long) (1000));
_tickingtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _setbasetime(long _tehbasetime) throws Exception{
_thebasetime = _tehbasetime;
return "";
}
public String  _setenabled(boolean _tehenabled) throws Exception{
// Acts only on a real change of state, then ticks once at once: starting shows the current time
// without waiting a second, and stopping refreshes the text with the final value and raises one
// more _tick event.
if (anywheresoftware.b4a.keywords.Common.Not(_tickingtimer.getEnabled()==_tehenabled)) { 
_tickingtimer.setEnabled(_tehenabled);
_tickingtimer_tick();
 };
return "";
}
public String  _settextsize(int _timetextlabelTextsize) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _tempview = null;
_tempview = new anywheresoftware.b4a.objects.B4XViewWrapper();
_timetextlabel.setTextSize((float) (_timetextlabelTextsize));
return "";
}
/**
 * Example: base 0 and now 125000 give 2 minutes 5 seconds, shown as 02:05; minutes are taken
 * modulo 60, so 3725000 ms also shows 02:05.
 */
public String  _tickingtimer_tick() throws Exception{
String _currentnumbers = "";
_theelapsedrealtime = (long) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_thebasetime);
// Show the elapsed time as mm:ss
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("mm:ss");
// Minutes and seconds of the elapsed time itself: formatting it as a time of day would add the time
// zone's offset (30:01 after one second at UTC+5:30).
_currentnumbers = String.format(java.util.Locale.ROOT,"%02d:%02d",(_theelapsedrealtime/60000)%60,(_theelapsedrealtime/1000)%60);
_timetextlabel.setText(BA.ObjectToCharSequence(_currentnumbers));
// The handler must take two parameters: the elapsed milliseconds as a long and the displayed text.
if (anywheresoftware.b4a.objects.B4XViewWrapper.XUI.SubExists(ba,_callingmodule,_theeventstring+"_tick",(int) (2))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_callingmodule,_theeventstring+"_tick",(Object)(_theelapsedrealtime),(Object)(_currentnumbers));
 };
return "";
}
@Override
public Object callSub(String _method, Object _sender, Object[] _args) throws Exception {
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
}
