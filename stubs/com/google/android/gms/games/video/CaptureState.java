// Stand-in for Play Games' CaptureState (com.google.android.gms.games.video.CaptureState): whether a screen capture runs, in which mode and quality.
package com.google.android.gms.games.video;

/**
 * This stub has no fromBundle, unlike the library's CaptureState, so a state can only come from
 * the constructor.
 */
public class CaptureState {
    private final boolean capturing;
    private final int captureMode;
    private final int captureQuality;
    private final boolean overlayVisible;
    private final boolean paused;

    public CaptureState(boolean capturing, int captureMode, int captureQuality, boolean overlayVisible, boolean paused) {
        this.capturing = capturing;
        this.captureMode = captureMode;
        this.captureQuality = captureQuality;
        this.overlayVisible = overlayVisible;
        this.paused = paused;
    }

    public int getCaptureMode() {
        return captureMode;
    }

    public int getCaptureQuality() {
        return captureQuality;
    }

    public boolean isCapturing() {
        return capturing;
    }

    public boolean isOverlayVisible() {
        return overlayVisible;
    }

    public boolean isPaused() {
        return paused;
    }

    @Override
    public String toString() {
        return "CaptureState[capturing=" + capturing + ", captureMode=" + captureMode + ", captureQuality="
                + captureQuality + ", overlayVisible=" + overlayVisible + ", paused=" + paused + "]";
    }
}
