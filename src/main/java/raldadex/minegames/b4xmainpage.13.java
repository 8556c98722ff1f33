package raldadex.minegames;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public B4XViewWrapper _root = null;
	public B4XViewWrapper.XUI _xui = null;
	public B4XViewWrapper _toppanel = null;
	public B4XViewWrapper _button1 = null;
	public bubblepopup _smileybubble = null;
	public b4x_chronometer _timeplayed = null;
	public MediaPlayerWrapper _mp = null;
	public _gridproperties _fieldproperties = null;
	//grid array and game metadata
	public String[][] _minefield = null;		//grid array
	public int _totalmines = 0;
	
	public boolean _gameinprogress = false;	//user may not press grid after having lost or won, until game cleared and reset
	public boolean _lastscoresaved = false;	//whether the last score has already been saved
	public boolean _showingfield = false;
	public boolean _timeenabled = false;		//defines whether timer/chronometer control is allowed to run
	public boolean _showingwinpopup = false;	//keeps track of whether win popup is being displayed
	public String _currentthemestring = "";		//current theme
	public float _score3ds = 0.0F;	//scores
	public float _finalscore = 0.0F;
	public int _currentfittype = 0;
	public globalvars _globalvars = null;
	public layeredgridresponsehelper _layeredgridresponsehelper = null;
	public scoringmodule _scoringmodule = null;

    /**
     * Resumable state machine for the win sequence. Each case sets the next state before doing its
     * work, and state -1 ends it. The Sleep in case 10 returns, and the run resumes at case 21.
     */
    public static class ResumableSub_Win extends BA.ResumableSub {
        public ResumableSub_Win(b4xmainpage parent) {
            this.parent = parent;
        }

        b4xmainpage parent;
        String _winimage = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        state = 1;
                        // Count the distinct players in the scores table
                        scoringmodule._playercount = (int)(Double.parseDouble(scoringmodule._sql1.ExecQuerySingleResult(
                                "SELECT COUNT(*) FROM " + "(SELECT DISTINCT NAME FROM SCORES ORDER BY NAME) AS A")));

                        // Default win image, replaced for the Neon theme
                        _winimage = "win.png";
                        continue;

                    case 1:
                        state = 6;
                        // Only an exact "Neon" theme string swaps the image. Any other theme keeps
                        // win.png.
                        if (parent._currentthemestring.equals("Neon")) {
                            state = 3;
                        }
                        continue;

                    case 3:
                        state = 6;
                        _winimage = "neonwin.png";
                        continue;

                    case 6:
                        state = 7;
                        parent._button1.SetBitmap(B4XViewWrapper.XUI.LoadBitmapResize(File.getDirAssets(), _winimage, parent._button1.getWidth(), parent._button1.getHeight(), true).getObject());
                        continue;

                    case 7:
                        state = 10;
                        // Sound plays unless the "Sound" key is stored as false. A missing key
                        // counts as true.
                        if (BA.ObjectToBoolean(parent._globalvars._kvs_global._getdefault("Sound", true))) {
                            state = 9;
                        }
                        continue;

                    case 9:
                        state = 10;
                        // The player is initialized again on every win before the cheer is loaded.
                        parent._mp.Initialize();
                        parent._mp.Load(File.getDirAssets(), "kidscheer.mp3");
                        parent._mp.setLooping(false);
                        parent._mp.Play();
                        continue;

                    case 10:
                        state = 11;
                        // Cleared before the field is revealed, so the board cannot be pressed
                        // during the pause.
                        parent._gameinprogress = false;
                        parent._reveal_field();

                        parent._timeplayed._setenabled(false);
                        parent._timeenabled = false;

                        // Milliseconds are truncated to whole seconds, e.g. 65400 ms gives 65.
                        parent._score3ds = parent._scoringmodule._score3ds(ba, parent._minefield, parent._fieldproperties.rows, parent._fieldproperties.cols, (int) (parent._timeplayed._getelapsedrealtime() / 1000.0)); // elapsed seconds
                        // For example, score3ds 1.2345 rounds to 1235, plus 10 mines * 50 = 500,
                        // for a total of 1735.
                        parent._finalscore = Common.Round(parent._score3ds * 1000) + (parent._totalmines * 5 * 10);

                        parent._scoringmodule._lastscore.Initialize();
                        parent._scoringmodule._lastscore.GameScore = parent._finalscore;
                        parent._scoringmodule._lastscore.ElapsedTime = parent._timeplayed._gettext();
                        parent._scoringmodule._lastscore.Mines = parent._totalmines;
                        // Falls back to "Beginner" when no difficulty string is stored.
                        parent._scoringmodule._lastscore.Level = BA.ObjectToString(parent._globalvars._kvs_global._getdefault("DifficultyStr", "Beginner"));

                        parent._showingfield = true;

                        // Allow short time to see the finished grid before resetting
                        Common.Sleep(ba, this, 600);
                        // Resuming at 21 rather than 11 clears the field and the saved game before
                        // the restart panel or popup appears.
                        this.state = 21;
                        return;

                    case 11:
                        state = 16;
                        // The restart panel is added only for the FitParent grid type.
                        if (parent._currentfittype == parent._layeredgridresponsehelper._gridtypes.FitParent) {
                            state = 13;
                        }
                        continue;

                    case 13:
                        state = 16;
                        parent._addrestartpanel();
                        continue;

                    case 16:
                        state = 17;
                        continue;

                    case 17:
                        state = 20;
                        // No popup for a score of zero or less, and none while one is already
                        // showing.
                        if (parent._finalscore > 0) {
                            if (Common.Not(parent._showingwinpopup)) {
                                state = 19;
                            }
                        }
                        continue;

                    case 19:
                        state = 20;
                        parent._smileybubble._initialize(ba, parent, parent._root, "Win");
                        StringBuilder message = new StringBuilder();
                        parent._smileybubble._showwith2buttons(message.append(parent._t("You won!")).append(Common.CRLF).append(
                                parent._t("Score")).append(": ").append(BA.NumberToString(parent._finalscore)).append(Common.CRLF).append(
                                BA.ObjectToString(parent._lastscoresaved && parent._globalvars._lastsavedplayer.equals(parent._scoringmodule._playername) ? parent._t("Excellent work! Play again?") : parent._t("Save score?") )).toString(),
                                Common.Colors.Black, (int) (parent._root.getWidth() / 2.0),
                                parent._toppanel.getTop() + parent._toppanel.getHeight(),
                                parent._t("Yes"), parent._t("No"));
                        // Set once the popup is shown, so a later win does not stack a second one.
                        parent._showingwinpopup = true;
                        continue;

                    case 20:
                        state = -1;
                        continue;

                    case 21:
                        state = 11;
                        // Reset field data first for another game.
                        parent._clearfielddata();
                        // Then clear the saved game.
                        parent._clearsavedgame(true, "Win");
                        continue;

                    default:
                        continue;
                }
            }
        }
    }
}
