/*
 * Exposes the device's video recording capabilities to B4A code as GPGSVideoCapabilities, with
 * each method passing straight to the wrapped VideoCapabilities. The CAPTURE_MODE_* and
 * QUALITY_LEVEL_* constants are the int arguments that IsFullySupported, SupportsCaptureMode and
 * SupportsQualityLevel take.
 */
package com.dalnenia.gpgservicenew;

import anywheresoftware.b4a.BA;

import com.google.android.gms.games.video.VideoCapabilities;

@BA.ShortName("GPGSVideoCapabilities")
public class VideoCapabilitiesWrapper {
    /**
     * Held per instance, so each wrapper keeps the value given to its own constructor. The getters
     * throw NullPointerException while it is null.
     */
    private VideoCapabilities _vcp;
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
    public VideoCapabilitiesWrapper(VideoCapabilities src) {
            _vcp = src;
        }
    public VideoCapabilitiesWrapper() {
        _vcp = null;
        }
    public boolean IsInitialized() {
            return (_vcp != null);

    }
    public boolean Equals(Object arg0) {
        return _vcp.equals(arg0);
    }
    /**
     * The array is indexed by capture mode: entry 1, CAPTURE_MODE_STREAM, says whether streaming
     * is supported.
     */
    public boolean[]  GetSupportedCaptureModes() {
        return _vcp.getSupportedCaptureModes();
    }
    /**
     * Indexed by quality level: entry 3 is QUALITY_LEVEL_FULLHD and entry 0 is QUALITY_LEVEL_SD.
     */
    public boolean[] GetSupportedQualityLevels() {
        return _vcp.getSupportedQualityLevels();
    }
    public boolean IsCameraSupported() {
        return _vcp.isCameraSupported();
    }
    /**
     * True only when the given capture mode and quality level are supported together.
     */
    public boolean IsFullySupported(int captureMode, int qualityLevel) {
        return _vcp.isFullySupported(captureMode, qualityLevel);
    }
    public boolean IsMicSupported() {
        return _vcp.isMicSupported();
    }
    public boolean  IsWriteStorageSupported() {
        return _vcp.isWriteStorageSupported();
    }
    public boolean SupportsCaptureMode(int captureMode) {
        return _vcp.supportsCaptureMode(captureMode);
    }
    public boolean SupportsQualityLevel(int qualityLevel) {
        return _vcp.supportsQualityLevel(qualityLevel);
    }
}
