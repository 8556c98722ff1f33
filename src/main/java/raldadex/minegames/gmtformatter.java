/*
 * Formats epoch-millisecond times as text in GMT, using java.text.SimpleDateFormat reached through
 * JavaObject. _initialize must run before _format. It first calls innerInitialize, which sets up
 * the BA and runs _class_globals to create the empty JavaObject. It then builds the formatter from
 * the pattern with the US locale and a zero-offset time zone. callSub finds no sub for any name.
 */
package raldadex.minegames;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.object.JavaObject;

public class gmtformatter extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static and shared by every instance; filled from the first instance's loadHtSubs, then
     * reused.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	// Runs Class_Globals through reflection in shell mode, otherwise through the event system
	private void innerInitialize(BA _ba) throws Exception {
          // The BA is built only on the first initialize, so later calls reuse it.
          if (ba == null) {
              ba = new BA(_ba, this, htSubs, "raldadex.minegames.gmtformatter");
              if (htSubs == null) {
                  ba.loadHtSubs(this.getClass());
                  htSubs = ba.htSubs;
              }
              
          }
          if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", raldadex.minegames.gmtformatter.class).invoke(this, new Object[] {null});
          else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public Common __c = null;
/**
 * Empty after _class_globals; it holds the formatter once _initialize has run.
 */
public anywheresoftware.b4j.object.JavaObject _simpledateformat = null;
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
public String  _class_globals() throws Exception{
_simpledateformat = new anywheresoftware.b4j.object.JavaObject();
return "";
}
/**
 * t is milliseconds since the epoch, as java.util.Date takes it. With the pattern "yyyy-MM-dd
 * HH:mm", t = 0 gives "1970-01-01 00:00" whatever the device's time zone. Calling this before
 * _initialize fails because the JavaObject wraps nothing.
 */
public String  _format(long _t) throws Exception{
anywheresoftware.b4j.object.JavaObject _date = null;
_date = new anywheresoftware.b4j.object.JavaObject();
_date.InitializeNewInstance("java.util.Date",new Object[]{(Object)(_t)});
return BA.ObjectToString(_simpledateformat.RunMethod("format",new Object[]{_date.getObject()}));
}
/**
 * innerInitialize runs first because _class_globals creates the JavaObject that the next lines
 * fill in. Calling this again builds a new formatter.
 */
public String  _initialize(anywheresoftware.b4a.BA ba,String _pattern) throws Exception{
innerInitialize(ba);
anywheresoftware.b4j.object.JavaObject _locale = null;
anywheresoftware.b4j.object.JavaObject _simpletimezone = null;
_locale = new anywheresoftware.b4j.object.JavaObject();
// Locale.US fixes month and day names to the US locale rather than the device's.
_locale = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _locale.InitializeStatic("java.util.Locale").GetField("US"));
_simpledateformat.InitializeNewInstance("java.text.SimpleDateFormat",new Object[]{(Object)(_pattern),_locale.getObject()});
_simpletimezone = new anywheresoftware.b4j.object.JavaObject();
// Zero offset time zone, so formatted times are in GMT
_simpletimezone.InitializeNewInstance("java.util.SimpleTimeZone",new Object[]{(Object)(0),(Object)("gmt")});
// Without this the formatter would use the device's default time zone.
_simpledateformat.RunMethod("setTimeZone",new Object[]{_simpletimezone.getObject()});
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender, then returns SubNotFound for every sub name, so no event is handled here.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
