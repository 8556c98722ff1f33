// Stand-in for Play Games' VideoCapabilities (com.google.android.gms.games.video.VideoCapabilities): which capture modes, quality levels and devices (camera, microphone, storage) a screen capture could use.
package com.google.android.gms.games.video;

import java.util.Arrays;

public class VideoCapabilities {
    private final boolean cameraSupported;
    private final boolean micSupported;
    private final boolean writeStorageSupported;
    private final boolean[] captureModes;
    private final boolean[] qualityLevels;

    public VideoCapabilities(boolean cameraSupported, boolean micSupported, boolean writeStorageSupported,
            boolean[] captureModes, boolean[] qualityLevels) {
        this.cameraSupported = cameraSupported;
        this.micSupported = micSupported;
        this.writeStorageSupported = writeStorageSupported;
        this.captureModes = captureModes.clone();
        this.qualityLevels = qualityLevels.clone();
    }

    public boolean[] getSupportedCaptureModes() {
        return captureModes.clone();
    }

    public boolean[] getSupportedQualityLevels() {
        return qualityLevels.clone();
    }

    public boolean isCameraSupported() {
        return cameraSupported;
    }

    public boolean isMicSupported() {
        return micSupported;
    }

    public boolean isWriteStorageSupported() {
        return writeStorageSupported;
    }

    /**
     * An out-of-range mode gives false in this stub, whereas the library checks the mode and
     * throws.
     */
    public boolean supportsCaptureMode(int captureMode) {
        return captureMode >= 0 && captureMode < captureModes.length && captureModes[captureMode];
    }

    /**
     * An out-of-range level gives false in this stub, whereas the library checks the level and
     * throws.
     */
    public boolean supportsQualityLevel(int qualityLevel) {
        return qualityLevel >= 0 && qualityLevel < qualityLevels.length && qualityLevels[qualityLevel];
    }

    /** The mode and level are supported and so are the camera, the microphone and storage. */
    public boolean isFullySupported(int captureMode, int qualityLevel) {
        return cameraSupported && micSupported && writeStorageSupported && supportsCaptureMode(captureMode)
                && supportsQualityLevel(qualityLevel);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof VideoCapabilities))
            return false;
        VideoCapabilities v = (VideoCapabilities) o;
        return v.cameraSupported == cameraSupported && v.micSupported == micSupported
                && v.writeStorageSupported == writeStorageSupported && Arrays.equals(v.captureModes, captureModes)
                && Arrays.equals(v.qualityLevels, qualityLevels);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(captureModes) * 31 + Arrays.hashCode(qualityLevels) + (cameraSupported ? 4 : 0)
                + (micSupported ? 2 : 0) + (writeStorageSupported ? 1 : 0);
    }
}
