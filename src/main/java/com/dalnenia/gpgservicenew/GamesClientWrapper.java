/*
 * Wraps a Play Games GamesClient for the host. The two popup setters forward synchronously. The
 * four queries (activation hint, app ID, account name, settings intent) run as tasks. Each query
 * reports through its own event with a result and a status code, where 0 means success. On failure
 * the result slot holds null for object results and an empty string for string results. The code
 * comes from the ApiException when there is one.
 */
package com.dalnenia.gpgservicenew;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Each instance holds the client given to its own constructor.
 */
@BA.ShortName("GPGSGamesClient")
public class GamesClientWrapper {
    /**
     * Null only when the no-argument constructor was used; no method replaces it.
     */
    private GamesClient _gc;

    public GamesClientWrapper(GamesClient gc){
        _gc = gc;
    }

    public GamesClientWrapper(){
        _gc = null;
    }

    public boolean IsInitialized(){
        if (_gc != null){
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Reports activationhintreceived with either the snapshot metadata carried in the returned
     * bundle, or null.
     */
    public void GetActivationHint(final BA ba){
        _gc.getActivationHint().addOnSuccessListener(new OnSuccessListener<Bundle>() {
            @Override
            public void onSuccess(Bundle bundle) {
                // A null bundle and a bundle without the snapshot key both give (null, 0). A null
                // first argument with code 0 therefore means success with no hint, not failure.
                if (bundle != null){
                    if (bundle.containsKey("com.google.android.gms.games.SNAPSHOT_METADATA")){
                        // The parcelable stored under that key is cast to SnapshotMetadata and
                        // wrapped before being passed on.
                        ba.raiseEvent(this, SignInManager._eventName + "_activationhintreceived", new SnapshotMetadataWrapper((SnapshotMetadata) bundle.getParcelable("com.google.android.gms.games.SNAPSHOT_METADATA")), 0);
                    }
                    else {
                        ba.raiseEvent(this, SignInManager._eventName + "_activationhintreceived", null, 0);
                    }
                }
                else {
                    ba.raiseEvent(this, SignInManager._eventName + "_activationhintreceived", null, 0);
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // CommonStatusCodes.ERROR is kept as the code when the failure is not an
                // ApiException. That exception's message is logged instead.
                int code = CommonStatusCodes.ERROR;
                if (e instanceof ApiException) {
                    code = ((ApiException) e).getStatusCode();

                } else {
                    BA.Log(e.getMessage());
                }
                ba.raiseEvent(this, SignInManager._eventName + "_activationhintreceived", null, code);
            }
        });
    }

    public void GetAppId(final BA ba){
        _gc.getAppId().addOnSuccessListener(new OnSuccessListener<String>() {
            @Override
            public void onSuccess(String appId) {
                // The ID is passed as received, together with code 0.
                ba.raiseEvent(this, SignInManager._eventName + "_appidreceived", appId, 0);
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
                // On failure the ID argument is an empty string, so handlers must check the code,
                // not the string.
                ba.raiseEvent(this, SignInManager._eventName + "_appidreceived", "", code);
            }
        });
    }

    public void GetCurrentAccountName(final BA ba){
        _gc.getCurrentAccountName().addOnSuccessListener(new OnSuccessListener<String>() {
            @Override
            public void onSuccess(String accountName) {
                ba.raiseEvent(this, SignInManager._eventName + "_accountnamereceived", accountName, 0);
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
                // As with the app ID, a failure gives an empty name, and only the code marks it as
                // failed.
                ba.raiseEvent(this, SignInManager._eventName + "_accountnamereceived", "", code);
            }
        });
    }

    public void GetSettingsIntent(final BA ba){
        _gc.getSettingsIntent().addOnSuccessListener(new OnSuccessListener<Intent>() {
            @Override
            public void onSuccess(Intent intent) {
                // The raw Intent goes into a new wrapper, which is the type
                // GamesWrapper.StartActivityForResult accepts.
                IntentWrapper IT = new IntentWrapper();
                IT.setObject(intent);
                ba.raiseEvent(this, SignInManager._eventName + "_settingsintentreceived", IT, 0);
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
                ba.raiseEvent(this, SignInManager._eventName + "_settingsintentreceived", null, code);
            }
        });
    }

    /**
     * The Gravity value is forwarded unchanged; no range check is made here.
     */
    public void SetGravityForPopups(int Gravity){
        _gc.setGravityForPopups(Gravity);
    }

    public void SetViewForPopups(ViewGroup group){
        _gc.setViewForPopups(group);
    }
}
