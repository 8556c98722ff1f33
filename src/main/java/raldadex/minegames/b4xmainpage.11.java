package raldadex.minegames;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public Common __c = null;
    public B4XViewWrapper _root = null;
    public B4XViewWrapper.XUI _xui = null;

    public B4XViewWrapper _miduipanel = null;
    public B4XViewWrapper _toppanel = null;
    public B4XViewWrapper _panelcontent = null;
    public B4XViewWrapper _timebox = null, _minebox = null;
    public B4XViewWrapper _button1 = null, _settingsbutton = null;
    public B4XViewWrapper _minemarkedcount = null, _minecountlabel = null;
    public B4XViewWrapper _digit1 = null, _digit2 = null, _digit3 = null, _digit4 = null, _colonimg = null;
    public B4XViewWrapper _mdigit0 = null, _mdigit1 = null, _mdigit2 = null;
    public B4XViewWrapper.B4XBitmapWrapper[] _chromenums = null;
    public B4XViewWrapper.B4XBitmapWrapper _chromecolon = null;

    public int _totalmines = 0;
    public boolean _timeenabled = false;
    public String _currentthemestring = "";
    public int _w = 0;
    public int _mpleft = 0, _mpwidth = 0, _mpheight = 0, _mptop = 0;
    public boolean _buttondown = false;

    public raldadex.minegames.globalvars _globalvars = null;
    public raldadex.minegames.imagemodule _imagemodule = null;

    // State machine of the resumable Setup_TopUI sub (resumes after Sleep).
    public static class ResumableSub_Setup_TopUI extends BA.ResumableSub {
        /**
         * Locals are kept as fields so their values survive the pause at Sleep.
         */
        public ResumableSub_Setup_TopUI(raldadex.minegames.b4xmainpage parent, B4XViewWrapper _minepanel) {
            this.parent = parent;
            this._minepanel = _minepanel;
        }
        raldadex.minegames.b4xmainpage parent;
        B4XViewWrapper _minepanel;
        int _themeindex = 0;
        anywheresoftware.b4a.objects.LabelWrapper _mmc = null;
        int _neonbordercolor = 0;
        int _borderwidth = 0;
        int _mineboxmaxbottom = 0;
        int _timeboxmaxbottom = 0;
        B4XViewWrapper.B4XBitmapWrapper _hamburger = null;
        anywheresoftware.b4a.objects.LabelWrapper _mcl = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // Cases that end without continue fall through into the next case, so case order is
            // execution order; state -1 ends the sub.
            while (true) {
                switch (state) {
                    case -1: return;
                    case 0: state = 1;
                        continue;
                    case 1:
                        state = 6;
                        if (_minepanel.IsInitialized()) {
                            state = 3;
                        }
                        continue;
                    case 3: state = 6;
                        _minepanel.RemoveAllViews();
                    case 6: state = 7;
                        // A missing key gives index 0. Only index 3 sets "Neon"; any other index
                        // leaves the previous theme string as it was.
                        _themeindex = (int) (BA.ObjectToNumber(parent._globalvars._kvs_global._getdefault(BA.ObjectToString("TheTheme"), (Object)(0))));
                    case 7: state = 12;
                        if (_themeindex == 3) {
                            state = 9;
                        }
                        continue;
                    case 9: state = 12;
                        parent._currentthemestring = "Neon";
                    case 12: state = 13;
                        parent._buttondown = false;
                        parent._check_load_ads();
                        parent._buttondown = false;
                        parent._check_load_ads();
                    case 13: state = 18;
                        // Views from an earlier setup are detached before new ones are created, so
                        // calling this sub again does not stack duplicates.
                        if (parent._minemarkedcount.IsInitialized()) {
                            state = 15;
                        }
                        continue;
                    case 15: state = 18;
                        parent._minemarkedcount.RemoveViewFromParent();
                    case 18: state = 19;
                    case 19: state = 24;
                        if (parent._minecountlabel.IsInitialized()) {
                            state = 21;
                        }
                        continue;
                    case 21: state = 24;
                        parent._minecountlabel.RemoveViewFromParent();
                    case 24: state = 25;
                        _mmc = new anywheresoftware.b4a.objects.LabelWrapper();
                        _mmc.Initialize(ba, "MarkedMines");
                        parent._minemarkedcount = (B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.<B4XViewWrapper>ConvertToWrapper(new B4XViewWrapper(), (Object)(_mmc.getObject())));
                        // These bounds are not passed through DipToCurrent, so they are raw pixels
                        // measured from _w, unlike the dip-based boxes below.
                        _minepanel.AddView((android.view.View)(parent._minemarkedcount.getObject()), (int) (parent._w-80), (int) (25), (int) (55), (int) (55));
                    case 25: state = 30;
                        if (parent._timebox.IsInitialized()) {
                            state = 27;
                        }
                        continue;
                    case 27: state = 30;
                        parent._timebox.RemoveViewFromParent();
                    case 30: state = 31;
                        parent._timebox = parent._xui.CreatePanel(ba, "");
                        // The box top is half the top panel height minus 26 dip, and its height is
                        // 48 dip. With a top panel 100 px tall at density 1, it spans 24 to 72.
                        parent._panelcontent.AddView((android.view.View)(parent._timebox.getObject()), (int) (parent.__c.DipToCurrent(5)), (int) (parent._toppanel.getHeight()/(double)2-parent.__c.DipToCurrent(26)), (int) (parent.__c.DipToCurrent(95)), (int) (parent.__c.DipToCurrent(48)));
                        parent._set_tbox();
                        parent._resizedigits();
                    case 31: state = 36;
                        if (parent._minebox.IsInitialized()) {
                            state = 33;
                        }
                        continue;
                    case 33: state = 36;
                        parent._minebox.RemoveViewFromParent();
                    case 36: state = 37;
                        parent._minebox = parent._xui.CreatePanel(ba, "");
                        // Its left edge is 85 dip from the right of the content panel and it is 80
                        // dip wide, leaving a 5 dip right margin that mirrors the timebox's 5 dip
                        // left margin.
                        parent._panelcontent.AddView((android.view.View)(parent._minebox.getObject()), (int) (parent._panelcontent.getWidth()-parent.__c.DipToCurrent(85)), (int) (parent._toppanel.getHeight()/(double)2-parent.__c.DipToCurrent(26)), (int) (parent.__c.DipToCurrent(80)), (int) (parent.__c.DipToCurrent(48)));
                        parent._minebox.RemoveAllViews();
                        parent._minebox.LoadLayout("mbox", ba);
                        parent._timebox.setColor(parent._imagemodule._themecolor.clockbackground);
                        parent._minebox.setColor(parent._imagemodule._themecolor.minecounterbackground);
                    case 37: state = 50;
                        if (parent._currentthemestring.equals("Neon")) {
                            state = 39;
                        }
                        else
                        {
                            state = 49;
                        }
                        continue;
                    case 39: state = 40;
                        _neonbordercolor = parent._xui.Color_RGB((int) (180), (int) (130), (int) (255));
                        _borderwidth = (int) (parent.__c.DipToCurrent(2));
                        parent._timebox.SetColorAndBorder(parent._imagemodule._themecolor.clockbackground, _borderwidth, _neonbordercolor, (int) (0));
                        parent._minebox.setColor(parent._imagemodule._themecolor.minecounterbackground);
                        // This clamp keeps the box's bottom edge inside the content panel so the
                        // neon border is not clipped. With panel height 100 and border 2 the limit
                        // is 98; a box at top 60 with height 48 ends at 108 and is moved up to top
                        // 50.
                        _mineboxmaxbottom = parent._panelcontent.getHeight()-_borderwidth;
                    case 40: state = 43;
                        if (parent._minebox.getTop()+parent._minebox.getHeight()>_mineboxmaxbottom) {
                            state = 42;
                        }
                        continue;
                    case 42: state = 43;
                        parent._minebox.setTop(_mineboxmaxbottom-parent._minebox.getHeight());
                    case 43: state = 44;
                        _timeboxmaxbottom = parent._panelcontent.getHeight()-_borderwidth;
                    case 44: state = 47;
                        if (parent._timebox.getTop()+parent._timebox.getHeight()>_timeboxmaxbottom) {
                            state = 46;
                        }
                        continue;
                    case 46: state = 47;
                        parent._timebox.setTop(_timeboxmaxbottom-parent._timebox.getHeight());
                    case 47: state = 50;
                        // These steps inset the counter digits by the border width so they sit
                        // inside it. The outer digits each lose one border width on their outside
                        // edge. All three move down by one border and lose two borders of height.
                        parent._mdigit0.setLeft(parent._mdigit0.getLeft()+_borderwidth);
                        parent._mdigit0.setTop(parent._mdigit0.getTop()+_borderwidth);
                        parent._mdigit0.setWidth(parent._mdigit0.getWidth()-_borderwidth);
                        parent._mdigit0.setHeight(parent._mdigit0.getHeight()-_borderwidth*2);
                        parent._mdigit1.setTop(parent._mdigit1.getTop()+_borderwidth);
                        parent._mdigit1.setHeight(parent._mdigit1.getHeight()-_borderwidth*2);
                        parent._mdigit2.setTop(parent._mdigit2.getTop()+_borderwidth);
                        parent._mdigit2.setWidth(parent._mdigit2.getWidth()-_borderwidth);
                        parent._mdigit2.setHeight(parent._mdigit2.getHeight()-_borderwidth*2);
                        parent._minebox.SetColorAndBorder(parent._imagemodule._themecolor.minecounterbackground, _borderwidth, _neonbordercolor, (int) (0));
                        continue;
                    case 49:
                        this.state = 50;
                        // A border width of 0 clears any border left by an earlier neon setup.
                        parent._timebox.SetColorAndBorder(parent._imagemodule._themecolor.clockbackground, (int) (0), (int) (0), (int) (0));
                        parent._minebox.SetColorAndBorder(parent._imagemodule._themecolor.minecounterbackground, (int) (0), (int) (0), (int) (0));
                    case 50:
                        this.state = 51;
                        // Both counters start at zero; this expects _chromenums to have an entry
                        // at index 0.
                        parent._digit1.SetBitmap(parent._chromenums[(int) (0)].getObject());
                        parent._digit2.SetBitmap(parent._chromenums[(int) (0)].getObject());
                        parent._digit3.SetBitmap(parent._chromenums[(int) (0)].getObject());
                        parent._digit4.SetBitmap(parent._chromenums[(int) (0)].getObject());
                        parent._colonimg.SetBitmap(parent._chromecolon.getObject());
                        // The mine digits are resized to their current view sizes, so this must
                        // run after the neon inset. Here aspect ratio is not kept, so each bitmap
                        // fills its view exactly.
                        parent._mdigit0.SetBitmap(parent._chromenums[(int) (0)].Resize(parent._mdigit0.getWidth(),parent._mdigit0.getHeight(),anywheresoftware.b4a.keywords.Common.False).getObject());
                        parent._mdigit1.SetBitmap(parent._chromenums[(int) (0)].Resize(parent._mdigit1.getWidth(),parent._mdigit1.getHeight(),anywheresoftware.b4a.keywords.Common.False).getObject());
                        parent._mdigit2.SetBitmap(parent._chromenums[(int) (0)].Resize(parent._mdigit2.getWidth(),parent._mdigit2.getHeight(),anywheresoftware.b4a.keywords.Common.False).getObject());
                    case 51:
                        this.state = 56;
                        if (parent._miduipanel.IsInitialized()) {
                            this.state = 53;
                        }
                        continue;
                    case 53:
                        this.state = 56;
                        parent._miduipanel.RemoveAllViews();
                    case 56:
                        this.state = 57;
                        parent._miduipanel = parent._xui.CreatePanel(ba,"");
                        // The mid-panel bounds must be computed before AddView, which reads them.
                        parent._setupmidpaneldimensions();
                        parent._panelcontent.AddView((android.view.View)(parent._miduipanel.getObject()), parent._mpleft, parent._mptop, parent._mpwidth, parent._mpheight);
                        parent._miduipanel.LoadLayout("topui",ba);
                    case 57:
                        this.state = 60;
                        // Each key defaults to False when missing, so on a first run with the
                        // timer off the arrow is shown.
                        if (parent.__c.Not((BA.ObjectToBoolean(parent._globalvars._kvs_global._getdefault(BA.ObjectToString("SettingsClicked"),(Object)(parent.__c.False))))) && parent.__c.Not(parent._timeenabled) && parent.__c.Not((BA.ObjectToBoolean(parent._globalvars._kvs_global._getdefault(BA.ObjectToString("AttentionArrowShown"),(Object)(parent.__c.False)))))) {
                            this.state = 59;
                        }
                        continue;
                    case 59:
                        this.state = 60;
                        // Sleep schedules this object to resume after 1000 ms, and return yields
                        // now. The state set next is where execution picks up, so the arrow
                        // appears one second after the rest of the layout.
                        parent.__c.Sleep(ba,this,(int) (1000));
                        this.state = 67;
                        return;
                    case 67:
                        this.state = 60;
                        parent._showattentionarrow();
                        // Storing the flag makes the arrow appear only once; the check in case 57
                        // skips it on every later setup.
                        parent._globalvars._kvs_global._put(BA.ObjectToString("AttentionArrowShown"),(Object)(parent.__c.True));
                    case 60:
                        this.state = 61;
                        // Theme images are loaded for the mid panel's size, so this runs after
                        // that size is set.
                        parent._imagemodule._loadotherthemeimages(ba,parent._currentthemestring,parent._mpwidth,parent._mpheight);
                        // The smiley keeps its aspect ratio within the button.
                        parent._button1.SetBitmap(parent._imagemodule._theme.smiley.Resize(parent._button1.getWidth(),parent._button1.getHeight(),anywheresoftware.b4a.keywords.Common.True).getObject());
                        // This placeholder is replaced in both theme branches below.
                        _hamburger = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
                    case 61:
                        this.state = 66;
                        if (parent._currentthemestring.equals("Neon")) {
                            this.state = 63;
                        } else {
                            this.state = 65;
                        }
                        continue;
                    case 63:
                        this.state = 66;
                        _hamburger = parent._xui.LoadBitmapResize(parent.__c.File.getDirAssets(),"neonhamburger.png",parent._settingsbutton.getWidth(),parent._settingsbutton.getHeight(),anywheresoftware.b4a.keywords.Common.True);
                        continue;
                    case 65:
                        this.state = 66;
                        _hamburger = parent._xui.LoadBitmapResize(parent.__c.File.getDirAssets(),"hamburger.png",parent._settingsbutton.getWidth(),parent._settingsbutton.getHeight(),anywheresoftware.b4a.keywords.Common.True);
                        continue;
                    case 66:
                        this.state = -1;
                        parent._settingsbutton.SetBitmap(_hamburger.getObject());
                        parent._actionbutton_set_icon();
                        parent._minemarkedcount.setTextColor(parent._xui.Color_Yellow);
                        parent._minemarkedcount.SetTextAlignment("CENTER","RIGHT");
                        // The count starts at the total mine count before _update_marked runs; the
                        // label stays hidden until shown elsewhere.
                        parent._minemarkedcount.setText(BA.ObjectToCharSequence(parent._totalmines));
                        parent._update_marked();
                        parent._minemarkedcount.setVisible(parent.__c.False);
                        _mcl = new anywheresoftware.b4a.objects.LabelWrapper();
                        _mcl.Initialize(ba,"MineCountLabel");
                        parent._minecountlabel = (B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.<B4XViewWrapper>ConvertToWrapper(new B4XViewWrapper(), (Object)(_mcl.getObject())));
                        // The label is added to _minepanel, not the content panel, at a pixel
                        // offset from _w.
                        _minepanel.AddView((android.view.View)(parent._minecountlabel.getObject()), parent._w-105, (int) (5), (int) (80), (int) (55));
                        parent._minecountlabel.setText(BA.ObjectToCharSequence("Mines"));
                        parent._minecountlabel.setVisible(parent.__c.False);
                        parent._minecountlabel.setTextColor(parent._xui.Color_Yellow);
                        parent._minecountlabel.SetTextAlignment("CENTER","RIGHT");
                        // The field background is applied to the top panel, the content panel and
                        // the root, so they match the chosen theme.
                        parent._toppanel.setColor(parent._imagemodule._themecolor.fieldbackground);
                        parent._panelcontent.setColor(parent._imagemodule._themecolor.fieldbackground);
                        parent._root.setColor(parent._imagemodule._themecolor.fieldbackground);
                        continue;
                    default:
                        continue;
                }
            }
        }
    }
}
