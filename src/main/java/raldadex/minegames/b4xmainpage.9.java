package raldadex.minegames;

import android.graphics.Bitmap;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public B4XViewWrapper.XUI _xui = null;
	public B4XViewWrapper _label1 = null;
	public B4XViewWrapper _button1 = null;
	public settingspanel _settingspnl = null;
	public b4xeasydialogs _easydialog = null;
	public layeredgridresponse _responsegrid = null;
	public b4x_chronometer _timeplayed = null;
	/**
	 * Indexed [x][y]; "*" marks a mine.
	 */
	public String[][] _minefield = null;
	public String[][] _buttonstext = null;
	public boolean _gameinprogress = false;
	public boolean _showingfield = false;
	public boolean _timeenabled = false;
	public int _currentfittype = 0;
	public labelsextra _labelsextra = null;
	public globalvars _globalvars = null;
	public imagemodule _imagemodule = null;
	public layeredgridresponsehelper _layeredgridresponsehelper = null;
	public scoringmodule _scoringmodule = null;

	/**
	 * Column and row into _minefield and _buttonstext, used as [x][y]. Initialize resets both to
	 * 0.
	 */
	public static class _indices{
		public boolean IsInitialized;
		public int x;
		public int y;
		
		public void Initialize() {
			IsInitialized = true;
			x = 0;
			y = 0;
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}

	/**
	 * Lose sequence. It shows the frowny face, reveals the field, stops the timer and game, draws
	 * the explosion, then plays sound and vibration as the settings allow.
	 */
	public static class ResumableSub_Lose extends BA.ResumableSub {
		public ResumableSub_Lose(b4xmainpage parent,_indices i) {
			this.parent = parent;
			this.i = i;
		}
		b4xmainpage parent;
		_indices i;
		layeredgriditem gi = null;
		MediaPlayerWrapper sp = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{
			// Each case sets the next state before it runs. The break only leaves the switch, so
			// the loop goes on to that state. A return after Sleep or WaitFor suspends the sub,
			// and resume later re-enters at the state set just before it.
			while (true) {
			switch (state) {
				case -1:
					return;
				case 0:
					this.state = 1;
					parent._button1.SetBitmap(parent._imagemodule._theme.frowny.getObject());
					parent._showingfield = parent.__c.True;
					parent._label1.setVisible(parent.__c.True);
					parent._label1.setText(BA.ObjectToCharSequence(""));
					parent._reveal_field();
					parent._timeenabled = parent.__c.False;
					parent._gameinprogress = parent.__c.False;
					parent._timeplayed._setenabled(parent.__c.False);
					if (true) break;

				case 1:
					// when the losing square is not a mine, show the nearest unmarked mine instead
					this.state = 6;
					if (parent.__c.Not(parent._minefield[i.x][i.y].equals("*"))) { 
						this.state = 3;
					}if (true) break;

				case 3:
					this.state = 6;
					// From here on, i points at the mine that gets the explosion image rather than
					// at the clicked square.
					i = parent._nearestunmarkedmine(i);
					if (true) break;

				case 6:
					this.state = 7;
					gi = parent._responsegrid._getitembyxy(i.x,i.y);
					parent._setbitmapandresize(gi._itemimageview3,parent._imagemodule._theme.explode,parent.__c.False);
					// The minefield lookup and nearest-mine search in the earlier states both run
					// before this call.
					parent._clearfielddata();
					if (true) break;

				case 7:
					this.state = 12;
					// The restart panel is added only for the FitParent grid type.
					if (parent._currentfittype==parent._layeredgridresponsehelper._gridtypes.FitParent) { 
						this.state = 9;
					}if (true) break;

				case 9:
					this.state = 12;
					parent._addrestartpanel();
					if (true) break;

				case 12:
					this.state = 13;
					;
					if (true) break;

				case 13:
					this.state = 16;
					// Sound and Vibrate both default to on when no value is stored.
					if (BA.ObjectToBoolean(parent._globalvars._kvs_global._getdefault("Sound",parent.__c.True))) { 
						this.state = 15;
					}if (true) break;

				case 15:
					this.state = 16;
					sp = new MediaPlayerWrapper();
					sp.Initialize();
					sp.Load(parent.__c.File.getDirAssets(),"bomb.mp3");
					sp.Play();
					if (true) break;

				case 16:
					this.state = 19;
					if (BA.ObjectToBoolean(parent._globalvars._kvs_global._getdefault("Vibrate",parent.__c.True))) { 
						this.state = 18;
					}if (true) break;

				case 18:
					this.state = 19;
					// Vibration pattern: long, pause 200 ms, short, pause 300 ms, short. Each
					// Sleep suspends the sub and resumes in the next state.
					parent._long_vibrate();
					parent.__c.Sleep(ba,this,200);
					this.state = 20;
					return;
				case 20:
					this.state = 19;
					parent._short_vibrate();
					parent.__c.Sleep(ba,this,300);
					this.state = 21;
					return;
				case 21:
					this.state = 19;
					parent._short_vibrate();
					if (true) break;

				case 19:
					this.state = -1;
					;
					if (true) break;
				}
			}
		}
	}

	public static class ResumableSub_Player_click extends BA.ResumableSub {
		public ResumableSub_Player_click(b4xmainpage parent) {
			this.parent = parent;
		}
		b4xmainpage parent;
		boolean _success = false;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{
			while (true) {
			switch (state) {
				case -1:
					parent.__c.ReturnFromResumableSub(this,null);
					return;
				case 0:
					this.state = 1;
					parent.__c.WaitFor("complete", ba, this, parent._showplayerlist());
					this.state = 8;
					return;
				case 8:
					this.state = 1;
					_success = (Boolean) result[0];
					;
					if (true) break;

				case 1:
					this.state = 4;
					// An empty name or the translated placeholder means no player was picked from
					// the list, so a new name is asked for.
					if (parent._scoringmodule._playername.equals("") || parent._scoringmodule._playername.equals(parent._t("Add New Player Name"))) { 
						this.state = 3;
					} else {
						this.state = 4;
					}if (true) break;

				case 3:
					this.state = 4;
					parent.__c.WaitFor("complete", ba, this, parent._addnewuser());
					this.state = 9;
					return;
				case 9:
					this.state = 4;
					_success = (Boolean) result[0];
					;
					if (true) break;

				case 4:
					this.state = 7;
					// The name is stored only when it is not empty, the placeholder or the
					// translated Cancel. The label below is updated in every case.
					if (parent.__c.Not(parent._scoringmodule._playername.equals(""))==true && parent.__c.Not(parent._scoringmodule._playername.equals(parent._t("Add New Player Name")))==true && parent.__c.Not(parent._scoringmodule._playername.equals(parent._t("Cancel")))==true) { 
						this.state = 6;
					}if (true) break;

				case 6:
					this.state = 7;
					parent._globalvars._kvs_global._put("Player",parent._scoringmodule._playername);
					;
					if (true) break;

				case 7:
					this.state = -1;
					parent._settingspnl._getlabel2bysection("Player").setText(BA.ObjectToCharSequence(parent._scoringmodule._playername));
					// Always completes with True, whatever was chosen.
					parent.__c.ReturnFromResumableSub(this,parent.__c.True);
					return;
				}
			}
		}
	}

	public static class ResumableSub_PlayerChoice extends BA.ResumableSub {
		public ResumableSub_PlayerChoice(b4xmainpage parent) {
			this.parent = parent;
		}
		b4xmainpage parent;
		boolean _success = false;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{
			while (true) {
			switch (state) {
				case -1:
					parent.__c.ReturnFromResumableSub(this,null);
					return;
				case 0:
					this.state = 1;
					;
					if (true) break;

				case 1:
					this.state = 11;
					// Nothing is asked when a real player name is already set. The sub then just
					// completes with True.
					if (parent._scoringmodule._playername.equals("") || parent._scoringmodule._playername.equals(parent._t("Cancel")) || parent._scoringmodule._playername.equals(parent._t("Add New Player Name"))) { 
						this.state = 3;
					}if (true) break;

				case 3:
					this.state = 4;
					;
					if (true) break;

				case 4:
					this.state = 7;
					if (parent._scoringmodule._playername.equals("") || parent._scoringmodule._playername.equals(parent._t("Cancel"))) { 
						this.state = 6;
					}if (true) break;

				case 6:
					this.state = 7;
					parent.__c.WaitFor("complete", ba, this, parent._showplayerlist());
					this.state = 12;
					return;
				case 12:
					this.state = 7;
					_success = (Boolean) result[0];
					;
					if (true) break;

				case 7:
					this.state = 10;
					// If the list still left no usable name, the save-scores prompt runs next.
					if (parent._scoringmodule._playername.equals(parent._t("Add New Player Name")) || parent._scoringmodule._playername.equals("")) { 
						this.state = 9;
					}if (true) break;

				case 9:
					this.state = 10;
					parent.__c.WaitFor("complete", ba, this, parent._savescoresprompt());
					this.state = 13;
					return;
				case 13:
					this.state = 10;
					_success = (Boolean) result[0];
					;
					if (true) break;

				case 10:
					this.state = 11;
					parent._settingspnl._getlabel2bysection("Player").setText(BA.ObjectToCharSequence(parent._scoringmodule._playername));
					parent._globalvars._kvs_global._put("Player",parent._scoringmodule._playername);
					if (true) break;

				case 11:
					this.state = -1;
					parent.__c.ReturnFromResumableSub(this,parent.__c.True);
					return;
				}
			}
		}
	}

	public static class ResumableSub_RateAsk extends BA.ResumableSub {
		public ResumableSub_RateAsk(b4xmainpage parent) {
			this.parent = parent;
		}
		b4xmainpage parent;
		String _rated = "";
		long _lastask = 0L;
		Common.ResumableSubWrapper _dialogresultgetter = null;
		b4xeasydialogs._ratingscreeneranddialogresult _dialogresult = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{
			while (true) {
			switch (state) {
				case -1:
					return;
				case 0:
					this.state = 1;
					_rated = BA.ObjectToString(parent._globalvars._kvs_global._getdefault("rated","no"));
					_lastask = BA.ObjectToLongNumber(parent._globalvars._kvs_global._getdefault("lastask",0));
					if (true) break;

				case 1:
					// ask at most once a day, and only until the user has rated or declined
					this.state = 12;
					// 86400000 ms is 24 × 60 × 60 × 1000, one day. Since lastask defaults to 0,
					// the time check always passes on first run.
					if (parent.__c.DateTime.getNow()-_lastask>86400000 && _rated.equals("no")) { 
						this.state = 3;
					}if (true) break;

				case 3:
					this.state = 4;
					// The time is stored before the dialog opens, so a dismissed or interrupted
					// dialog still waits out the full day.
					parent._globalvars._kvs_global._put("lastask",parent.__c.DateTime.getNow());
					_dialogresultgetter = new Common.ResumableSubWrapper();
					_dialogresultgetter = parent._easydialog._askratingquestions_with_screener2(parent._t("How much do you like the app?"),parent._t("Done"),parent._t("Cancel"),parent._t("Will you rate us 5 stars?"),parent._t("Thank you for the feedback!"),parent._t("Rate"),parent._t("Later"),parent._t("Never"));
					parent.__c.WaitFor("complete", ba, this, _dialogresultgetter);
					this.state = 13;
					return;
				case 13:
					this.state = 4;
					_dialogresult = (b4xeasydialogs._ratingscreeneranddialogresult) result[0];
					;
					if (true) break;

				case 4:
					this.state = 11;
					if (_dialogresult.ButtonResponse==parent._xui.DialogResponse_Positive && _dialogresult.ShouldRate) { 
						this.state = 6;
					}else if(_dialogresult.ButtonValue.equals(parent._t("Never"))) { 
						this.state = 8;
					}else if(_dialogresult.ButtonValue.equals(parent._t("Later"))) { 
						this.state = 10;
					}if (true) break;

				case 6:
					this.state = 11;
					parent._globalvars._kvs_global._put("rated","yes");
					parent._rateapp();
					if (true) break;

				case 8:
					this.state = 11;
					// Choosing Never also stores "yes", which stops every later prompt. Any other
					// response leaves the stored value as it was.
					parent._globalvars._kvs_global._put("rated","yes");
					if (true) break;

				case 10:
					this.state = 11;
					parent._globalvars._kvs_global._put("rated","no");
					if (true) break;

				case 11:
					this.state = 12;
					;
					if (true) break;

				case 12:
					this.state = -1;
					;
					if (true) break;
				}
			}
		}
	}

	/**
	 * Sets up one grid cell after creation: clear background, cover or colours, and the item
	 * number as black autosized text.
	 */
	public static class ResumableSub_ResponseGrid_AfterItemCreated extends BA.ResumableSub {
		public ResumableSub_ResponseGrid_AfterItemCreated(b4xmainpage parent,layeredgriditem gi,int itemnumber) {
			this.parent = parent;
			this.gi = gi;
			this.itemnumber = itemnumber;
		}
		b4xmainpage parent;
		layeredgriditem gi;
		int itemnumber;
		_indices i = null;
		List l = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{
			while (true) {
			switch (state) {
				case -1:
					return;
				case 0:
					this.state = 1;
					i = parent._tagtoloc(gi._thetag);
					l = new List();
					// The returned list holds a boolean at index 0 and, when that is true, a
					// Bitmap at index 1.
					l = parent._setbitmapandresize(gi._itemimageview,parent._imagemodule._theme.clearsquare,parent.__c.False);
					if (true) break;

				case 1:
					// keep the resized bitmap when one was returned
					this.state = 6;
					if (BA.ObjectToBoolean(l.Get(0))) { 
						this.state = 3;
					}if (true) break;

				case 3:
					this.state = 6;
					// This replaces the shared theme bitmap, so every later item passes the
					// already resized one.
					parent._imagemodule._theme.clearsquare = (B4XViewWrapper.B4XBitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap)(l.Get(1))));
					if (true) break;

				case 6:
					this.state = 7;
					gi._itemlabel.setVisible(parent.__c.False);
					if (true) break;

				case 7:
					this.state = 18;
					// An empty button text gets the plain grid square. Any other text gets its
					// colours from _set_colors.
					if (parent._buttonstext[i.x][i.y].equals("")) { 
						this.state = 9;
					}else {
						this.state = 17;
					}if (true) break;

				case 9:
					this.state = 10;
					l = new List();
					l = parent._setbitmapandresize(gi._itemimageview3,parent._imagemodule._theme.gridsquare,parent.__c.False);
					if (true) break;

				case 10:
					this.state = 15;
					if (BA.ObjectToBoolean(l.Get(0))) { 
						this.state = 12;
					}if (true) break;

				case 12:
					this.state = 15;
					parent._imagemodule._theme.gridsquare = (B4XViewWrapper.B4XBitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap)(l.Get(1))));
					if (true) break;

				case 15:
					this.state = 18;
					;
					if (true) break;

				case 17:
					this.state = 18;
					parent._set_colors(i.x,i.y);
					;
					if (true) break;

				case 18:
					this.state = -1;
					gi._settext(BA.NumberToString(itemnumber));
					gi._settextcolor(parent._xui.Color_Black);
					parent._labelsextra._autosizetext(ba, (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) gi._itemlabel.getObject()), gi._gettext());
					// Sleep(0) hands control back to the message loop once before the sub ends.
					parent.__c.Sleep(ba,this,0);
					this.state = 19;
					return;
				case 19:
					this.state = -1;
					;
					if (true) break;
				}
			}
		}
	}
}
