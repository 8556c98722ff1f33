// Stand-in for Play Games' VideosClient (com.google.android.gms.games.VideosClient): what a screen capture could use on this device (camera, microphone, storage, display size); the stand-in records nothing, so no capture is running.
package com.google.android.gms.games;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.DisplayMetrics;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.video.CaptureState;
import com.google.android.gms.games.video.VideoCapabilities;
import com.google.android.gms.tasks.Task;

public class VideosClient {
    /** Capture to a file is possible; streaming needs a service the stand-in has not. */
    static final int CAPTURE_MODE_FILE = 0;
    /** The lines of SD, HD, XHD and full HD; a level is supported when the display has that many lines. */
    static final int[] QUALITY_LINES = {480, 720, 1080, 1080};

    private final Context context;
    private final LocalPlayGames store;
    private final GoogleSignInAccount account;

    VideosClient(Context context, LocalPlayGames store, GoogleSignInAccount account) {
        this.context = context;
        this.store = store;
        this.account = account;
    }

    private VideoCapabilities capabilities() {
        PackageManager pm = context.getPackageManager();
        boolean camera = pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT);
        boolean mic = pm.hasSystemFeature(PackageManager.FEATURE_MICROPHONE);
        boolean storage = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int lines = Math.min(dm.widthPixels, dm.heightPixels);
        boolean[] qualities = new boolean[QUALITY_LINES.length];
        for (int i = 0; i < qualities.length; i++)
            qualities[i] = lines >= QUALITY_LINES[i];
        boolean[] modes = {true, false};
        return new VideoCapabilities(camera, mic, storage, modes, qualities);
    }

    public Task<VideoCapabilities> getCaptureCapabilities() {
        return store.answer(account, this::capabilities);
    }

    public Task<CaptureState> getCaptureState() {
        return store.answer(account, () -> new CaptureState(false, -1, -1, false, false));
    }

    public Task<Boolean> isCaptureSupported() {
        return store.answer(account, () -> capabilities().supportsCaptureMode(CAPTURE_MODE_FILE));
    }

    /** Available when the mode is supported and no capture is running. */
    public Task<Boolean> isCaptureAvailable(int captureMode) {
        return store.answer(account, () -> capabilities().supportsCaptureMode(captureMode));
    }
}
