/*
 * Provides static bitmap helpers for image views, with one method that builds a coloured bitmap
 * with a circular hole, plus two process-level flags. The _circle_generate_inverse method paints a
 * full-size filled rectangle, draws a filled circle on a second bitmap of the same size as a mask,
 * and combines the two through bitmapcreatoreffects' outside-mask drawing.
 */
package raldadex.minegames;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import b4a.example.bitmapcreator;
import b4a.example.dateutils;

public class b4ximageviewhelper {
	private static b4ximageviewhelper mostCurrent = new b4ximageviewhelper();

	public static boolean _parentscrolling = false;
	public static boolean _parentisscrollview = false;
	public Common __c = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public dbutils _dbutils = null;
	public adocumentation _adocumentation = null;
	public stringhelper _stringhelper = null;
	public labelsextra _labelsextra = null;
	public changelog _changelog = null;
	public colorsextra _colorsextra = null;
	public comparisonhelper _comparisonhelper = null;
	public datetimehelper _datetimehelper = null;
	public dbutils2 _dbutils2 = null;
	public globalvars _globalvars = null;
	public imagemodule _imagemodule = null;
	public kvs_helper _kvs_helper = null;
	public layeredgridresponsehelper _layeredgridresponsehelper = null;
	public listhelper _listhelper = null;
	public misc _misc = null;
	public panelhelper _panelhelper = null;
	public scoringmodule _scoringmodule = null;
	public scrollviewhelper _scrollviewhelper = null;
	public starter _starter = null;
	public b4xpages _b4xpages = null;
	public b4xcollections _b4xcollections = null;
	public httputils2service _httputils2service = null;
	public xuiviewsutils _xuiviewsutils = null;

	/**
	 * Always throws, so this module is used only through its static methods and never as an
	 * object.
	 */
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}

	// Fills a bitmap with the given color and leaves a transparent circle in its center.
	public static B4XViewWrapper.B4XBitmapWrapper _circle_generate_inverse(BA ba, int _width, int _height, int _color) throws Exception{
		bitmapcreator _bc = null;
		B4XCanvas.B4XRect _r = null;
		bitmapcreator _mask = null;
		bitmapcreatoreffects _bce = null;

		_bc = new bitmapcreator();
		new B4XViewWrapper.XUI();
		// Uses the process-level BA when one exists and otherwise the given ba; the mask below
		// makes the same choice.
		_bc._initialize(ba.processBA == null ? ba : ba.processBA,_width,_height);
		_r = new B4XCanvas.B4XRect();
		_r.Initialize((float) (0),(float) (0),_width,_height);
		_bc._drawrect(_r,_color,true,Common.DipToCurrent(1));
		_mask = new bitmapcreator();
		_mask._initialize(ba.processBA != null ? ba.processBA : ba,_width,_height);
		// The radius is half the width whatever the height, so the circle fits exactly only in a
		// square bitmap; for 100x60 the centre is (50,30) with radius 50, and the circle is cut
		// off at the top and bottom.
		_mask._drawcircle((float) (_width/(double)2),(float) (_height/(double)2),(float) (_width/(double)2),-1,true,Common.DipToCurrent(1));
		_bce = new bitmapcreatoreffects();
		// Both bitmaps share width and height, so the mask lines up pixel for pixel with the
		// filled rectangle.
		return _bce._drawoutsidemask(_bc._getbitmap(),_mask._getbitmap());
	}
	/**
	 * Resets both static flags to false; the returned empty string carries no data.
	 */
	public static String  _process_globals() throws Exception{
		_parentscrolling = false;
		_parentisscrollview = false;
		return "";
	}
}
