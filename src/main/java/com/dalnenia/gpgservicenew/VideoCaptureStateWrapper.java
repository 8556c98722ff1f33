/*
 * Exposes a video capture state to B4A code as GPGSVideoCaptureState, with each getter reading
 * through to the wrapped CaptureState. GetCaptureMode and GetCaptureQuality return the
 * CAPTURE_MODE_* and QUALITY_LEVEL_* values defined here.
 */
package com.dalnenia.gpgservicenew;

import anywheresoftware.b4a.BA;

import com.google.android.gms.games.video.CaptureState;

@BA.ShortName("GPGSVideoCaptureState")
public class VideoCaptureStateWrapper {
    /**
     * Held by each instance. The getters throw NullPointerException while it is null.
     */
    private CaptureState _cs;
    public  static final int CAPTURE_MODE_FILE =
            0;
    public  static final int CAPTURE_MODE_STREAM =
            1;
    public  static final int QUALITY_LEVEL_FULLHD =
            3;
    public  static final int QUALITY_LEVEL_HD =
            1;
    public  static final int QUALITY_LEVEL_SD =
            0;
    public  static final int QUALITY_LEVEL_XHD =
            2;
    /**
     * Returned when the state has no known mode or quality; -1 lies outside the 0-based ranges
     * above, so compare with these constants before using the value as an index.
     */
    public  static final int CAPTURE_MODE_UNKNOWN =
            -1;
    public  static final int QUALITY_LEVEL_UNKNOWN =
            -1;
    public VideoCaptureStateWrapper(CaptureState src) {
        _cs = src;
    }
   public VideoCaptureStateWrapper() {
            _cs = null;
    }

    public boolean IsInitialized() {
        return (_cs != null);
    }
   public int GetCaptureMode() {
        return _cs.getCaptureMode();
    }
    public int GetCaptureQuality() {
        return _cs.getCaptureQuality();
    }
    public boolean IsCapturing() {
        return _cs.isCapturing();
    }
    public boolean IsOverlayVisible() {
        return _cs.isOverlayVisible();
    }
    public boolean IsPaused() {
        return _cs.isPaused();
    }
    /**
     * Returns the wrapped state's own string form.
     */
    public String ToString() {
            return _cs.toString();
        }
 }
