/*
 * Builds, once per process, a set of static int colour values for B4X views. There is a
 * sixteen-entry basic palette held in a _basic struct, a long list of standalone named colour
 * fields, and a nested _b4xcodingtype table that maps event categories to colours. Every value
 * starts at zero and is filled only when _process_globals runs. That method creates the structs,
 * computes the palette and named colours with XUI.Color_RGB, and then copies some of those ints
 * into the event table. Code that reads these fields must run after _process_globals, and the
 * class exposes no instance object, as getObject shows.
 */
package raldadex.minegames;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class colorsextra {
	private static colorsextra mostCurrent = new colorsextra();
/**
 * Struct holding the sixteen basic colours as packed int colour values. After Initialize every
 * field is 0 until _process_globals assigns each one, so a copy taken before that point holds 0
 * rather than a colour.
 */
public static class _basic{
public boolean IsInitialized;
public int Black;
public int White;
public int Red;
public int Lime;
public int Blue;
public int Yellow;
public int Cyan;
public int Magenta;
public int Silver;
public int Gray;
public int Maroon;
public int Olive;
public int Green;
public int Purple;
public int Teal;
public int Navy;
/**
 * Marks the struct usable and resets every colour to 0. Calling it again after _process_globals
 * would wipe the palette, and nothing in this class re-runs the assignments afterwards.
 */
public void Initialize() {
IsInitialized = true;
        Black = 0;
        White = 0;
        Red = 0;
        Lime = 0;
        Blue = 0;
        Yellow = 0;
        Cyan = 0;
        Magenta = 0;
        Silver = 0;
        Gray = 0;
        Maroon = 0;
        Olive = 0;
        Green = 0;
        Purple = 0;
        Teal = 0;
        Navy = 0;
}
/**
 * Uses BA.TypeToString for a readable dump of the fields, which helps when logging the struct
 * while debugging.
 */
@Override
            public String toString() {
            return BA.TypeToString(this, false);
            }}
/**
 * Null until _process_globals creates it, so dereferencing it before that call throws a
 * NullPointerException.
 */
public static _basic _basiccolors = null;
public static B4XViewWrapper.XUI  _xui = null;
/**
 * Named colours stored as separate static ints rather than struct members. Each one stays 0 until
 * _process_globals runs. Some share a value with a basic palette entry (_maroon and
 * _basiccolors.Maroon are both built from 128,0,0), but they are independent fields, so changing
 * one does not change the other.
 */
public static int  _maroon = 0;
public static int  _darkred = 0;
public static int  _brown = 0;
public static int  _firebrick = 0;
public static int  _crimson = 0;
public static int  _red = 0;
public static int  _tomato = 0;
public static int  _coral = 0;
public static int  _lightcoral = 0;
public static int  _darksalmon = 0;
public static int  _salmon = 0;
public static int  _lightsalmon = 0;
public static int  _orangered = 0;
public static int  _darkorange = 0;
public static int  _orange = 0;
public static int  _gold = 0;
public static int  _darkgoldenrod = 0;
public static int  _goldenrod = 0;
public static int  _palegoldenrod = 0;
public static int  _darkkhaki = 0;
public static int  _khaki = 0;
public static int  _olive = 0;
public static int  _yellow = 0;
public static int  _yellowgreen = 0;
public static int  _darkolivegreen = 0;
public static int  _olivedrab = 0;
public static int  _lawngreen = 0;
public static int  _chartreuse = 0;
public static int  _greenyellow = 0;
public static int  _darkgreen = 0;
public static int  _green = 0;
public static int  _forestgreen = 0;
public static int  _lime = 0;
public static int  _limegreen = 0;
public static int  _lightgreen = 0;
public static int  _palegreen = 0;
public static int  _darkseagreen = 0;
public static int  _mediumspringgreen = 0;
public static int  _springgreen = 0;
public static int  _seagreen = 0;
public static int  _mediumaquamarine = 0;
public static int  _mediumseagreen = 0;
public static int  _lightseagreen = 0;
public static int  _darkslategray = 0;
public static int  _teal = 0;
public static int  _darkcyan = 0;
public static int  _aqua = 0;
public static int  _cyan = 0;
public static int  _lightcyan = 0;
public static int  _darkturquoise = 0;
public static int  _turquoise = 0;
public static int  _mediumturquoise = 0;
public static int  _paleturquoise = 0;
public static int  _aquamarine = 0;
public static int  _powderblue = 0;
public static int  _cadetblue = 0;
public static int  _steelblue = 0;
public static int  _cornflowerblue = 0;
public static int  _deepskyblue = 0;
public static int  _dodgerblue = 0;
public static int  _lightblue = 0;
public static int  _skyblue = 0;
public static int  _lightskyblue = 0;
public static int  _midnightblue = 0;
public static int  _navy = 0;
public static int  _darkblue = 0;
public static int  _mediumblue = 0;
public static int  _blue = 0;
public static int  _royalblue = 0;
public static int  _blueviolet = 0;
public static int  _indigo = 0;
public static int  _darkslateblue = 0;
public static int  _slateblue = 0;
public static int  _mediumslateblue = 0;
public static int  _mediumpurple = 0;
public static int  _darkmagenta = 0;
public static int  _darkviolet = 0;
public static int  _darkorchid = 0;
public static int  _mediumorchid = 0;
public static int  _purple = 0;
public static int  _thistle = 0;
public static int  _plum = 0;
public static int  _violet = 0;
public static int  _magenta = 0;
public static int  _orchid = 0;
public static int  _mediumvioletred = 0;
public static int  _palevioletred = 0;
public static int  _deeppink = 0;
public static int  _hotpink = 0;
public static int  _lightpink = 0;
public static int  _pink = 0;
public static int  _antiquewhite = 0;
public static int  _beige = 0;
public static int  _bisque = 0;
public static int  _blanchedalmond = 0;
public static int  _wheat = 0;
public static int  _cornsilk = 0;
public static int  _lemonchiffon = 0;
public static int  _lightgoldenrodyellow = 0;
public static int  _lightyellow = 0;
public static int  _saddlebrown = 0;
public static int  _sienna = 0;
public static int  _chocolate = 0;
public static int  _peru = 0;
public static int  _sandybrown = 0;
public static int  _burlywood = 0;
public static int  _tancolor = 0;
public static int  _rosybrown = 0;
public static int  _moccasin = 0;
public static int  _navajowhite = 0;
public static int  _peachpuff = 0;
public static int  _mistyrose = 0;
public static int  _lavenderblush = 0;
public static int  _linen = 0;
public static int  _oldlace = 0;
public static int  _papayawhip = 0;
public static int  _seashell = 0;
public static int  _mintcream = 0;
public static int  _slategray = 0;
public static int  _lightslategray = 0;
public static int  _lightsteelblue = 0;
public static int  _lavender = 0;
public static int  _floralwhite = 0;
public static int  _aliceblue = 0;
public static int  _ghostwhite = 0;
public static int  _honeydew = 0;
public static int  _ivory = 0;
public static int  _azure = 0;
public static int  _snow = 0;
public static int  _black = 0;
public static int  _dimgray = 0;
public static int  _gray = 0;
public static int  _darkgray = 0;
public static int  _silver = 0;
public static int  _lightgray = 0;
public static int  _gainsboro = 0;
public static int  _whitesmoke = 0;
public static int  _white = 0;
/**
 * Root of the event-category colour table, null until _process_globals builds it. Its nested
 * category structs get their values copied from the palette and named colours.
 */
public static _b4xcodingtype _b4xcodingcolors = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.dateutils _dateutils = null;
public raldadex.minegames.main _main = null;
public raldadex.minegames.dbutils _dbutils = null;
public raldadex.minegames.adocumentation _adocumentation = null;
public raldadex.minegames.stringhelper _stringhelper = null;
public raldadex.minegames.labelsextra _labelsextra = null;
public raldadex.minegames.b4ximageviewhelper _b4ximageviewhelper = null;
public raldadex.minegames.changelog _changelog = null;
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
 * A code module has no instance, so asking for one always fails with a RuntimeException instead of
 * returning null.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
/**
 * Fills every colour in a fixed order and returns an empty string. The order matters: the palette
 * and named colours must be computed before the event table, because the event-table lines copy
 * ints that would still be 0 if they ran earlier. The method can be called more than once, but
 * each call replaces _basiccolors and _b4xcodingcolors with new objects.
 */
public static String  _process_globals() throws Exception{
(_basiccolors = new _basic()).Initialize();
// A fresh XUI wrapper is stored for other callers. The colour lines below call Color_RGB through
// the class name, not through this instance.
_xui = new B4XViewWrapper.XUI();
 // Basic palette
_basiccolors.Black = B4XViewWrapper.XUI.Color_RGB((int) (0),(int) (0),(int) (0));
_basiccolors.White = B4XViewWrapper.XUI.Color_RGB((int) (255),(int) (255),(int) (255));
_basiccolors.Red = B4XViewWrapper.XUI.Color_RGB((int) (255),(int) (0),(int) (0));
_basiccolors.Lime = B4XViewWrapper.XUI.Color_RGB((int) (0),(int) (255),(int) (0));
_basiccolors.Blue = B4XViewWrapper.XUI.Color_RGB((int) (0),(int) (0),(int) (255));
_basiccolors.Yellow = B4XViewWrapper.XUI.Color_RGB((int) (255),(int) (255),(int) (0));
_basiccolors.Cyan = B4XViewWrapper.XUI.Color_RGB((int) (0),(int) (255),(int) (255));
_basiccolors.Magenta = B4XViewWrapper.XUI.Color_RGB((int) (255),(int) (0),(int) (255));
// Silver (192,192,192) and Gray (128,128,128) are greys with equal channels. The half-intensity
// colours that follow, such as Maroon at 128,0,0, use 128 for each channel that is switched on.
_basiccolors.Silver = B4XViewWrapper.XUI.Color_RGB((int) (192),(int) (192),(int) (192));
_basiccolors.Gray = B4XViewWrapper.XUI.Color_RGB((int) (128),(int) (128),(int) (128));
_basiccolors.Maroon = B4XViewWrapper.XUI.Color_RGB((int) (128),(int) (0),(int) (0));
_basiccolors.Olive = B4XViewWrapper.XUI.Color_RGB((int) (128),(int) (128),(int) (0));
_basiccolors.Green = B4XViewWrapper.XUI.Color_RGB((int) (0),(int) (128),(int) (0));
_basiccolors.Purple = B4XViewWrapper.XUI.Color_RGB((int) (128),(int) (0),(int) (128));
_basiccolors.Teal = B4XViewWrapper.XUI.Color_RGB((int) (0),(int) (128),(int) (128));
_basiccolors.Navy = B4XViewWrapper.XUI.Color_RGB((int) (0),(int) (0),(int) (128));
 // Named colours
_maroon = B4XViewWrapper.XUI.Color_RGB((int) (128),(int) (0),(int) (0));
_darkred = B4XViewWrapper.XUI.Color_RGB((int) (139),(int) (0),(int) (0));
_brown = B4XViewWrapper.XUI.Color_RGB((int) (165),(int) (42),(int) (42));
_firebrick = B4XViewWrapper.XUI.Color_RGB((int) (178),(int) (34),(int) (34));
_crimson = B4XViewWrapper.XUI.Color_RGB((int) (220),(int) (20),(int) (60));
_red = B4XViewWrapper.XUI.Color_RGB((int) (255),(int) (0),(int) (0));
_tomato = B4XViewWrapper.XUI.Color_RGB((int) (255),(int) (99),(int) (71));
_coral = B4XViewWrapper.XUI.Color_RGB((int) (255),(int) (127),(int) (80));
_lightcoral = B4XViewWrapper.XUI.Color_RGB((int) (240),(int) (128),(int) (128));
_darksalmon = B4XViewWrapper.XUI.Color_RGB((int) (233),(int) (150),(int) (122));
_salmon = B4XViewWrapper.XUI.Color_RGB((int) (250),(int) (128),(int) (114));
_lightsalmon = B4XViewWrapper.XUI.Color_RGB((int) (255),(int) (160),(int) (122));
_orangered = B4XViewWrapper.XUI.Color_RGB((int) (255),(int) (69),(int) (0));
_darkorange = B4XViewWrapper.XUI.Color_RGB((int) (255),(int) (140),(int) (0));
_orange = B4XViewWrapper.XUI.Color_RGB((int) (255),(int) (165),(int) (0));
_gold = B4XViewWrapper.XUI.Color_RGB((int) (255),(int) (215),(int) (0));
_darkgoldenrod = B4XViewWrapper.XUI.Color_RGB((int) (184),(int) (134),(int) (11));
_goldenrod = B4XViewWrapper.XUI.Color_RGB((int) (218),(int) (165),(int) (32));
_palegoldenrod = B4XViewWrapper.XUI.Color_RGB((int) (238),(int) (232),(int) (170));
_darkkhaki = B4XViewWrapper.XUI.Color_RGB((int) (189),(int) (183),(int) (107));
_khaki = B4XViewWrapper.XUI.Color_RGB((int) (240),(int) (230),(int) (140));
_olive = B4XViewWrapper.XUI.Color_RGB((int) (128),(int) (128),(int) (0));
_yellow = B4XViewWrapper.XUI.Color_RGB((int) (255),(int) (255),(int) (0));
_yellowgreen = B4XViewWrapper.XUI.Color_RGB((int) (154),(int) (205),(int) (50));
_darkolivegreen = B4XViewWrapper.XUI.Color_RGB((int) (85),(int) (107),(int) (47));
_olivedrab = B4XViewWrapper.XUI.Color_RGB((int) (107),(int) (142),(int) (35));
_lawngreen = B4XViewWrapper.XUI.Color_RGB((int) (124),(int) (252),(int) (0));
_chartreuse = B4XViewWrapper.XUI.Color_RGB((int) (127),(int) (255),(int) (0));
_greenyellow = B4XViewWrapper.XUI.Color_RGB((int) (173),(int) (255),(int) (47));
_darkgreen = B4XViewWrapper.XUI.Color_RGB((int) (0),(int) (100),(int) (0));
_green = B4XViewWrapper.XUI.Color_RGB((int) (0),(int) (128),(int) (0));
_forestgreen = B4XViewWrapper.XUI.Color_RGB((int) (34),(int) (139),(int) (34));
_lime = B4XViewWrapper.XUI.Color_RGB((int) (0),(int) (255),(int) (0));
_limegreen = B4XViewWrapper.XUI.Color_RGB((int) (50),(int) (205),(int) (50));
_lightgreen = B4XViewWrapper.XUI.Color_RGB((int) (144),(int) (238),(int) (144));
_palegreen = B4XViewWrapper.XUI.Color_RGB((int) (152),(int) (251),(int) (152));
_darkseagreen = B4XViewWrapper.XUI.Color_RGB((int) (143),(int) (188),(int) (143));
_mediumspringgreen = B4XViewWrapper.XUI.Color_RGB((int) (0),(int) (250),(int) (154));
_springgreen = B4XViewWrapper.XUI.Color_RGB((int) (0),(int) (255),(int) (127));
_seagreen = B4XViewWrapper.XUI.Color_RGB((int) (46),(int) (139),(int) (87));
_mediumaquamarine = B4XViewWrapper.XUI.Color_RGB((int) (102),(int) (205),(int) (170));
_mediumseagreen = B4XViewWrapper.XUI.Color_RGB((int) (60),(int) (179),(int) (113));
_lightseagreen = B4XViewWrapper.XUI.Color_RGB((int) (32),(int) (178),(int) (170));
_darkslategray = B4XViewWrapper.XUI.Color_RGB((int) (47),(int) (79),(int) (79));
_teal = B4XViewWrapper.XUI.Color_RGB((int) (0),(int) (128),(int) (128));
_darkcyan = B4XViewWrapper.XUI.Color_RGB((int) (0),(int) (139),(int) (139));
_aqua = B4XViewWrapper.XUI.Color_RGB((int) (0),(int) (255),(int) (255));
// _aqua and _cyan are both built from 0,255,255, so they compare equal as ints. Code that looks up
// a name from a colour value cannot tell the two apart.
_cyan = B4XViewWrapper.XUI.Color_RGB((int) (0),(int) (255),(int) (255));
_lightcyan = B4XViewWrapper.XUI.Color_RGB((int) (224),(int) (255),(int) (255));
_darkturquoise = B4XViewWrapper.XUI.Color_RGB((int) (0),(int) (206),(int) (209));
_turquoise = B4XViewWrapper.XUI.Color_RGB((int) (64),(int) (224),(int) (208));
_mediumturquoise = B4XViewWrapper.XUI.Color_RGB((int) (72),(int) (209),(int) (204));
_paleturquoise = B4XViewWrapper.XUI.Color_RGB((int) (175),(int) (238),(int) (238));
_aquamarine = B4XViewWrapper.XUI.Color_RGB((int) (127),(int) (255),(int) (212));
_powderblue = B4XViewWrapper.XUI.Color_RGB((int) (176),(int) (224),(int) (230));
_cadetblue = B4XViewWrapper.XUI.Color_RGB((int) (95),(int) (158),(int) (160));
_steelblue = B4XViewWrapper.XUI.Color_RGB((int) (70),(int) (130),(int) (180));
_cornflowerblue = B4XViewWrapper.XUI.Color_RGB((int) (100),(int) (149),(int) (237));
_deepskyblue = B4XViewWrapper.XUI.Color_RGB((int) (0),(int) (191),(int) (255));
_dodgerblue = B4XViewWrapper.XUI.Color_RGB((int) (30),(int) (144),(int) (255));
_lightblue = B4XViewWrapper.XUI.Color_RGB((int) (173),(int) (216),(int) (230));
_skyblue = B4XViewWrapper.XUI.Color_RGB((int) (135),(int) (206),(int) (235));
_lightskyblue = B4XViewWrapper.XUI.Color_RGB((int) (135),(int) (206),(int) (250));
_midnightblue = B4XViewWrapper.XUI.Color_RGB((int) (25),(int) (25),(int) (112));
// _navy repeats _basiccolors.Navy (0,0,128). _darkblue (0,0,139) and _mediumblue (0,0,205) differ
// from it only in the blue channel.
_navy = B4XViewWrapper.XUI.Color_RGB((int) (0),(int) (0),(int) (128));
_darkblue = B4XViewWrapper.XUI.Color_RGB((int) (0),(int) (0),(int) (139));
_mediumblue = B4XViewWrapper.XUI.Color_RGB((int) (0),(int) (0),(int) (205));
_blue = B4XViewWrapper.XUI.Color_RGB((int) (0),(int) (0),(int) (255));
_royalblue = B4XViewWrapper.XUI.Color_RGB((int) (65),(int) (105),(int) (225));
_blueviolet = B4XViewWrapper.XUI.Color_RGB((int) (138),(int) (43),(int) (226));
_indigo = B4XViewWrapper.XUI.Color_RGB((int) (75),(int) (0),(int) (130));
_darkslateblue = B4XViewWrapper.XUI.Color_RGB((int) (72),(int) (61),(int) (139));
_slateblue = B4XViewWrapper.XUI.Color_RGB((int) (106),(int) (90),(int) (205));
_mediumslateblue = B4XViewWrapper.XUI.Color_RGB((int) (123),(int) (104),(int) (238));
_mediumpurple = B4XViewWrapper.XUI.Color_RGB((int) (147),(int) (112),(int) (219));
_darkmagenta = B4XViewWrapper.XUI.Color_RGB((int) (139),(int) (0),(int) (139));
_darkviolet = B4XViewWrapper.XUI.Color_RGB((int) (148),(int) (0),(int) (211));
_darkorchid = B4XViewWrapper.XUI.Color_RGB((int) (153),(int) (50),(int) (204));
_mediumorchid = B4XViewWrapper.XUI.Color_RGB((int) (186),(int) (85),(int) (211));
_purple = B4XViewWrapper.XUI.Color_RGB((int) (128),(int) (0),(int) (128));
_thistle = B4XViewWrapper.XUI.Color_RGB((int) (216),(int) (191),(int) (216));
_plum = B4XViewWrapper.XUI.Color_RGB((int) (221),(int) (160),(int) (221));
_violet = B4XViewWrapper.XUI.Color_RGB((int) (238),(int) (130),(int) (238));
_magenta = B4XViewWrapper.XUI.Color_RGB((int) (255),(int) (0),(int) (255));
_orchid = B4XViewWrapper.XUI.Color_RGB((int) (218),(int) (112),(int) (214));
_mediumvioletred = B4XViewWrapper.XUI.Color_RGB((int) (199),(int) (21),(int) (133));
_palevioletred = B4XViewWrapper.XUI.Color_RGB((int) (219),(int) (112),(int) (147));
_deeppink = B4XViewWrapper.XUI.Color_RGB((int) (255),(int) (20),(int) (147));
_hotpink = B4XViewWrapper.XUI.Color_RGB((int) (255),(int) (105),(int) (180));
_lightpink = B4XViewWrapper.XUI.Color_RGB((int) (255),(int) (182),(int) (193));
_pink = B4XViewWrapper.XUI.Color_RGB((int) (255),(int) (192),(int) (203));
_antiquewhite = B4XViewWrapper.XUI.Color_RGB((int) (250),(int) (235),(int) (215));
_beige = B4XViewWrapper.XUI.Color_RGB((int) (245),(int) (245),(int) (220));
_bisque = B4XViewWrapper.XUI.Color_RGB((int) (255),(int) (228),(int) (196));
_blanchedalmond = B4XViewWrapper.XUI.Color_RGB((int) (255),(int) (235),(int) (205));
_wheat = B4XViewWrapper.XUI.Color_RGB((int) (245),(int) (222),(int) (179));
_cornsilk = B4XViewWrapper.XUI.Color_RGB((int) (255),(int) (248),(int) (220));
_lemonchiffon = B4XViewWrapper.XUI.Color_RGB((int) (255),(int) (250),(int) (205));
_lightgoldenrodyellow = B4XViewWrapper.XUI.Color_RGB((int) (250),(int) (250),(int) (210));
_lightyellow = B4XViewWrapper.XUI.Color_RGB((int) (255),(int) (255),(int) (224));
_saddlebrown = B4XViewWrapper.XUI.Color_RGB((int) (139),(int) (69),(int) (19));
_sienna = B4XViewWrapper.XUI.Color_RGB((int) (160),(int) (82),(int) (45));
_chocolate = B4XViewWrapper.XUI.Color_RGB((int) (210),(int) (105),(int) (30));
_peru = B4XViewWrapper.XUI.Color_RGB((int) (205),(int) (133),(int) (63));
_sandybrown = B4XViewWrapper.XUI.Color_RGB((int) (244),(int) (164),(int) (96));
_burlywood = B4XViewWrapper.XUI.Color_RGB((int) (222),(int) (184),(int) (135));
_tancolor = B4XViewWrapper.XUI.Color_RGB((int) (210),(int) (180),(int) (140));
_rosybrown = B4XViewWrapper.XUI.Color_RGB((int) (188),(int) (143),(int) (143));
_moccasin = B4XViewWrapper.XUI.Color_RGB((int) (255),(int) (228),(int) (181));
_navajowhite = B4XViewWrapper.XUI.Color_RGB((int) (255),(int) (222),(int) (173));
_peachpuff = B4XViewWrapper.XUI.Color_RGB((int) (255),(int) (218),(int) (185));
_mistyrose = B4XViewWrapper.XUI.Color_RGB((int) (255),(int) (228),(int) (225));
_lavenderblush = B4XViewWrapper.XUI.Color_RGB((int) (255),(int) (240),(int) (245));
_linen = B4XViewWrapper.XUI.Color_RGB((int) (250),(int) (240),(int) (230));
_oldlace = B4XViewWrapper.XUI.Color_RGB((int) (253),(int) (245),(int) (230));
_papayawhip = B4XViewWrapper.XUI.Color_RGB((int) (255),(int) (239),(int) (213));
_seashell = B4XViewWrapper.XUI.Color_RGB((int) (255),(int) (245),(int) (238));
_mintcream = B4XViewWrapper.XUI.Color_RGB((int) (245),(int) (255),(int) (250));
_slategray = B4XViewWrapper.XUI.Color_RGB((int) (112),(int) (128),(int) (144));
_lightslategray = B4XViewWrapper.XUI.Color_RGB((int) (119),(int) (136),(int) (153));
_lightsteelblue = B4XViewWrapper.XUI.Color_RGB((int) (176),(int) (196),(int) (222));
_lavender = B4XViewWrapper.XUI.Color_RGB((int) (230),(int) (230),(int) (250));
_floralwhite = B4XViewWrapper.XUI.Color_RGB((int) (255),(int) (250),(int) (240));
_aliceblue = B4XViewWrapper.XUI.Color_RGB((int) (240),(int) (248),(int) (255));
_ghostwhite = B4XViewWrapper.XUI.Color_RGB((int) (248),(int) (248),(int) (255));
_honeydew = B4XViewWrapper.XUI.Color_RGB((int) (240),(int) (255),(int) (240));
_ivory = B4XViewWrapper.XUI.Color_RGB((int) (255),(int) (255),(int) (240));
_azure = B4XViewWrapper.XUI.Color_RGB((int) (240),(int) (255),(int) (255));
_snow = B4XViewWrapper.XUI.Color_RGB((int) (255),(int) (250),(int) (250));
// The greys from _black through _white have equal channels and rise from 0 to 255, with _dimgray
// at 105 and _gainsboro at 220 along the way.
_black = B4XViewWrapper.XUI.Color_RGB((int) (0),(int) (0),(int) (0));
_dimgray = B4XViewWrapper.XUI.Color_RGB((int) (105),(int) (105),(int) (105));
_gray = B4XViewWrapper.XUI.Color_RGB((int) (128),(int) (128),(int) (128));
_darkgray = B4XViewWrapper.XUI.Color_RGB((int) (169),(int) (169),(int) (169));
_silver = B4XViewWrapper.XUI.Color_RGB((int) (192),(int) (192),(int) (192));
_lightgray = B4XViewWrapper.XUI.Color_RGB((int) (211),(int) (211),(int) (211));
_gainsboro = B4XViewWrapper.XUI.Color_RGB((int) (220),(int) (220),(int) (220));
_whitesmoke = B4XViewWrapper.XUI.Color_RGB((int) (245),(int) (245),(int) (245));
_white = B4XViewWrapper.XUI.Color_RGB((int) (255),(int) (255),(int) (255));
 // Colours for the event categories
(_b4xcodingcolors = new _b4xcodingtype()).Initialize();
// These six calls set IsInitialized on each category struct and zero its fields. Without them the
// IsInitialized flags would stay false even after the colours are set below.
_b4xcodingcolors.b4i.Initialize();
_b4xcodingcolors.b4a.Initialize();
_b4xcodingcolors.B4XPages.Initialize();
_b4xcodingcolors.b4xPagesCustom.Initialize();
_b4xcodingcolors.AdEvents.Initialize();
_b4xcodingcolors.Events.Initialize();
// The assignments from here on copy int values, not references. If _basiccolors.Red is changed
// later, b4i.Application_Active keeps the value it had at this moment. Every b4i event shares the
// same red, so they cannot be told apart by colour.
_b4xcodingcolors.b4i.Application_Active = _basiccolors.Red;
_b4xcodingcolors.b4i.Application_Background = _basiccolors.Red;
_b4xcodingcolors.b4i.Application_Foreground = _basiccolors.Red;
_b4xcodingcolors.b4i.Application_Start = _basiccolors.Red;
_b4xcodingcolors.b4i.Page_Resize = _basiccolors.Red;
// All four b4a activity events get the basic Maroon (128,0,0). That matches the standalone _maroon
// value but is read from the palette struct.
_b4xcodingcolors.b4a.Activity_Create = _basiccolors.Maroon;
_b4xcodingcolors.b4a.Activity_KeyPress = _basiccolors.Maroon;
_b4xcodingcolors.b4a.Activity_Pause = _basiccolors.Maroon;
_b4xcodingcolors.b4a.Activity_Resume = _basiccolors.Maroon;
// All four standard B4XPages events share the basic Green (0,128,0).
_b4xcodingcolors.B4XPages.B4XPage_Appear = _basiccolors.Green;
_b4xcodingcolors.B4XPages.B4XPage_Create = _basiccolors.Green;
_b4xcodingcolors.B4XPages.B4XPage_Disappear = _basiccolors.Green;
_b4xcodingcolors.B4XPages.B4XPage_Resize = _basiccolors.Green;
// B4XPage_SmallResize alone gets Lime (0,255,0). The other four custom page events share Teal
// (0,128,128), so only this resize event stands apart within its group.
_b4xcodingcolors.b4xPagesCustom.B4XPage_SmallResize = _basiccolors.Lime;
_b4xcodingcolors.b4xPagesCustom.UI_Create = _basiccolors.Teal;
_b4xcodingcolors.b4xPagesCustom.UI_Restore_State = _basiccolors.Teal;
_b4xcodingcolors.b4xPagesCustom.UI_Save_State = _basiccolors.Teal;
_b4xcodingcolors.b4xPagesCustom.Process_Resume = _basiccolors.Teal;
// Ad events draw on the standalone named colours instead of the basic palette. Each value was set
// earlier in this method, for example _gold from 255,215,0.
_b4xcodingcolors.AdEvents.Clicked = _gold;
_b4xcodingcolors.AdEvents.Dismissed = _orangered;
_b4xcodingcolors.AdEvents.FailedToLoad = _darkred;
// Loaded and, two lines below, General both receive _mediumspringgreen (0,250,154). A colour read
// back from either field therefore gives the same int.
_b4xcodingcolors.AdEvents.Loaded = _mediumspringgreen;
_b4xcodingcolors.AdEvents.Rewarded = _goldenrod;
_b4xcodingcolors.AdEvents.General = _mediumspringgreen;
// Other takes _olive (128,128,0). That is the same int as _basiccolors.Olive, but it is read from
// the standalone field.
_b4xcodingcolors.Events.Other = _olive;
_b4xcodingcolors.Events.Timer_Tick = _salmon;
_b4xcodingcolors.Events.Value_Changed = _yellow;
// View_Clicked uses _lightslategray (119,136,153), a blue-grey. It differs from the plain greys
// because its three channels are not equal.
_b4xcodingcolors.Events.View_Clicked = _lightslategray;
// The return value carries no data. The method's effect lies entirely in the static fields it has
// filled.
return "";
}
/**
 * Groups the per-category colour structs under one root. Each reference is null until Initialize
 * runs, and each created sub-struct still needs its own Initialize call, as _process_globals
 * makes.
 */
public static class _b4xcodingtype{
public boolean IsInitialized;
public _b4ionlytype b4i;
public _b4aonlytype b4a;
public _b4xpagestype B4XPages;
public _b4xpagesmwcustomtype b4xPagesCustom;
public _adeventstype AdEvents;
public _eventstype Events;
/**
 * Replaces all six category references with new, uninitialised objects. Calling it on an already
 * populated table discards every colour it held.
 */
public void Initialize() {
IsInitialized = true;
b4i = new _b4ionlytype();
b4a = new _b4aonlytype();
B4XPages = new _b4xpagestype();
b4xPagesCustom = new _b4xpagesmwcustomtype();
AdEvents = new _adeventstype();
Events = new _eventstype();
}
/**
 * Dumps the nested category references through BA.TypeToString for logging.
 */
@Override
            public String toString() {
            return BA.TypeToString(this, false);
            }}
/**
 * Colours for the b4i application and page lifecycle events. In _process_globals all five fields
 * end up as the same basic Red.
 */
public static class _b4ionlytype{
public boolean IsInitialized;
public int Application_Start;
public int Application_Active;
public int Application_Foreground;
public int Application_Background;
public int Page_Resize;
/**
 * Zeroes all five event colours and sets the flag. This runs before _process_globals copies Red
 * into each field.
 */
public void Initialize() {
IsInitialized = true;
        Application_Start = 0;
        Application_Active = 0;
        Application_Foreground = 0;
        Application_Background = 0;
        Page_Resize = 0;
}
@Override
            public String toString() {
            return BA.TypeToString(this, false);
            }}
/**
 * Colours for b4a activity events. _process_globals sets all four to the basic Maroon.
 */
public static class _b4aonlytype{
public boolean IsInitialized;
public int Activity_Create;
public int Activity_Pause;
public int Activity_Resume;
public int Activity_KeyPress;
/**
 * Sets the flag and resets each activity colour to 0, ready for the later assignments.
 */
public void Initialize() {
IsInitialized = true;
        Activity_Create = 0;
        Activity_Pause = 0;
        Activity_Resume = 0;
        Activity_KeyPress = 0;
}
@Override
            public String toString() {
            return BA.TypeToString(this, false);
            }}
/**
 * Colours for the standard B4XPages lifecycle events. Each is assigned the basic Green after
 * Initialize.
 */
public static class _b4xpagestype{
public boolean IsInitialized;
public int B4XPage_Create;
public int B4XPage_Appear;
public int B4XPage_Disappear;
public int B4XPage_Resize;
/**
 * Marks the struct initialised and zeroes the four page-event colours.
 */
public void Initialize() {
IsInitialized = true;
        B4XPage_Create = 0;
        B4XPage_Appear = 0;
        B4XPage_Disappear = 0;
        B4XPage_Resize = 0;
}
@Override
            public String toString() {
            return BA.TypeToString(this, false);
            }}
/**
 * Colours for the custom page and UI-state events. After _process_globals, four fields hold Teal
 * and B4XPage_SmallResize holds Lime.
 */
public static class _b4xpagesmwcustomtype{
public boolean IsInitialized;
public int UI_Create;
public int UI_Restore_State;
public int UI_Save_State;
public int Process_Resume;
public int B4XPage_SmallResize;
/**
 * Zeroes all five fields. Any of them not assigned later would stay 0, though _process_globals
 * sets every one.
 */
public void Initialize() {
IsInitialized = true;
        UI_Create = 0;
        UI_Restore_State = 0;
        UI_Save_State = 0;
        Process_Resume = 0;
        B4XPage_SmallResize = 0;
}
@Override
            public String toString() {
            return BA.TypeToString(this, false);
            }}
/**
 * Colours for ad events, taken from the named colours. Loaded and General hold the same value
 * after _process_globals.
 */
public static class _adeventstype{
public boolean IsInitialized;
public int Loaded;
public int FailedToLoad;
public int Dismissed;
public int Clicked;
public int Rewarded;
public int General;
/**
 * Sets the flag and clears all six ad-event colours to 0.
 */
public void Initialize() {
IsInitialized = true;
        Loaded = 0;
        FailedToLoad = 0;
        Dismissed = 0;
        Clicked = 0;
        Rewarded = 0;
        General = 0;
}
@Override
            public String toString() {
            return BA.TypeToString(this, false);
            }}
/**
 * Colours for general event kinds. Other, Timer_Tick, Value_Changed and View_Clicked each get a
 * distinct named colour in _process_globals.
 */
public static class _eventstype{
public boolean IsInitialized;
public int Timer_Tick;
public int View_Clicked;
public int Value_Changed;
public int Other;
/**
 * Resets the four event colours to 0 and marks the struct initialised. The real values are written
 * only afterwards by _process_globals.
 */
public void Initialize() {
IsInitialized = true;
        Timer_Tick = 0;
        View_Clicked = 0;
        Value_Changed = 0;
        Other = 0;
}
@Override
            public String toString() {
            return BA.TypeToString(this, false);
            }}
}
