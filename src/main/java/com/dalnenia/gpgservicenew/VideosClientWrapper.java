/*
 * Wraps a Play Games VideosClient so B4A code can query video capture without handling Tasks. Each
 * of the four query methods starts one Task and chains a success listener and a failure listener
 * onto it, and each listener raises an event. The event name is SignInManager._eventName plus a
 * fixed suffix, and it is built inside the listener, so the prefix in use is the one set when the
 * result arrives, not when the call was made. Results come only through events; the methods
 * themselves return nothing.
 */
package com.dalnenia.gpgservicenew;

import anywheresoftware.b4a.BA;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.games.VideosClient;
import com.google.android.gms.games.video.CaptureState;
import com.google.android.gms.games.video.VideoCapabilities;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Each instance holds the client given to its own constructor. Every call raises one event whose
 * last argument is a status: 0 on success, the ApiException status code on API failure, or
 * CommonStatusCodes.ERROR for any other exception, whose message is logged.
 */
@BA.ShortName("GPGSVideosClient")
public class VideosClientWrapper {
    /**
     * Stays null when the no-argument constructor is used; every query method calls a method on
     * it, so each would throw NullPointerException until a client is supplied.
     */
    private VideosClient _vc;

    public VideosClientWrapper(VideosClient vc){
        _vc = vc;
    }

    /**
     * Leaves the wrapper uninitialized, so IsInitialized returns false.
     */
    public VideosClientWrapper(){
        _vc = null;
    }

    public boolean IsInitialized(){
        if (_vc != null){
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Raises _videocapabilitiesreceived with (capabilities, code). On failure the capabilities are
     * null.
     */
    public void GetCaptureCapabilities(final BA ba){
        // Inside the anonymous listeners, this is the listener object, so the sender passed to
        // raiseEvent is the listener and not this wrapper.
        _vc.getCaptureCapabilities().addOnSuccessListener(new OnSuccessListener<VideoCapabilities>() {
            @Override
            public void onSuccess(VideoCapabilities capabilities) {
                ba.raiseEvent(this, SignInManager._eventName + "_videocapabilitiesreceived", new VideoCapabilitiesWrapper(capabilities), 0);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Starts as CommonStatusCodes.ERROR so that any exception that is not an
                // ApiException still reports a non-zero code; only those exceptions have their
                // message logged, while API failures report just their status code.
                int code = CommonStatusCodes.ERROR;
                if (e instanceof ApiException) {
                    code = ((ApiException) e).getStatusCode();

                } else {
                    BA.Log(e.getMessage());
                }
                ba.raiseEvent(this, SignInManager._eventName + "_videocapabilitiesreceived", null, code);
            }
        });
    }

    /**
     * Raises _videocapturestatereceived with (state, code). On failure the state is null.
     */
    public void GetCaptureState(final BA ba){
        _vc.getCaptureState().addOnSuccessListener(new OnSuccessListener<CaptureState>() {
            @Override
            public void onSuccess(CaptureState state) {
                ba.raiseEvent(this, SignInManager._eventName + "_videocapturestatereceived", new VideoCaptureStateWrapper(state), 0);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Same failure handling as the capabilities query: an ApiException gives its own
                // status code, and any other exception is logged and gives ERROR.
                int code = CommonStatusCodes.ERROR;
                if (e instanceof ApiException) {
                    code = ((ApiException) e).getStatusCode();

                } else {
                    BA.Log(e.getMessage());
                }
                ba.raiseEvent(this, SignInManager._eventName + "_videocapturestatereceived", null, code);
            }
        });
    }

    /**
     * Raises _videocapturesupported with (supported, code). A failure reports false.
     */
    public void IsCaptureSupported(final BA ba){
        _vc.isCaptureSupported().addOnSuccessListener(new OnSuccessListener<Boolean>() {
            @Override
            public void onSuccess(Boolean supported) {
                // The boxed Boolean from the Task is passed on unchanged as the event's first
                // argument.
                ba.raiseEvent(this, SignInManager._eventName + "_videocapturesupported", supported, 0);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                int code = CommonStatusCodes.ERROR;
                if (e instanceof ApiException) {
                    code = ((ApiException) e).getStatusCode();

                } else {
                    BA.Log(e.getMessage());
                }
                // A failure sends false in the same position as a real answer, so a handler must
                // check the code to tell a genuine false from a failed query.
                ba.raiseEvent(this, SignInManager._eventName + "_videocapturesupported", false, code);
            }
        });
    }

    /**
     * captureMode takes one of the VideoCapabilitiesWrapper CAPTURE_MODE values. Raises
     * _videocaptureavailable with (captureMode, available, code). A failure reports false.
     */
    public void IsCaptureAvailable(final BA ba, final int captureMode){
        // captureMode is final so both listeners can capture it, and it is sent back as the
        // event's first argument, which lets a handler match replies when several modes are
        // queried at once.
        _vc.isCaptureAvailable(captureMode).addOnSuccessListener(new OnSuccessListener<Boolean>() {
            @Override
            public void onSuccess(Boolean available) {
                ba.raiseEvent(this, SignInManager._eventName + "_videocaptureavailable", captureMode, available, 0);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                int code = CommonStatusCodes.ERROR;
                if (e instanceof ApiException) {
                    code = ((ApiException) e).getStatusCode();

                } else {
                    BA.Log(e.getMessage());
                }
                ba.raiseEvent(this, SignInManager._eventName + "_videocaptureavailable", captureMode, false, code);
            }
        });
    }
}
