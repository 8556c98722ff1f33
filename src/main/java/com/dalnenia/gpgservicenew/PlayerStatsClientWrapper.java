/*
 * Loads player statistics from a PlayerStatsClient and returns them as a _playerstatsloaded event
 * named from SignInManager._eventName, carrying a PlayerStatsWrapper and status 0 on success, or
 * null and a status code on failure.
 */
package com.dalnenia.gpgservicenew;

import androidx.annotation.NonNull;

import anywheresoftware.b4a.BA;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.PlayerStatsClient;
import com.google.android.gms.games.stats.PlayerStats;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

@BA.ShortName("GPGSPlayerStatsClient")
public class PlayerStatsClientWrapper {
    private PlayerStatsClient _psc = null;

    public PlayerStatsClientWrapper(PlayerStatsClient psc) {
        _psc = psc;
    }

    /**
     * Leaves the wrapper uninitialized, and LoadPlayerStats then throws NullPointerException, so
     * check IsInitialized first.
     */
    public PlayerStatsClientWrapper() {
        _psc = null;
    }

    public boolean IsInitialized() {
        return _psc != null;
    }

    /**
     * forceReload is handed to the client unchanged.
     */
    public void LoadPlayerStats(final BA ba, boolean forceReload) {
        _psc.loadPlayerStats(forceReload)
                .addOnSuccessListener(new OnSuccessListener<AnnotatedData<PlayerStats>>() {
                    @Override
                    public void onSuccess(AnnotatedData<PlayerStats> stats) {
                        ba.raiseEvent(this, SignInManager._eventName + "_playerstatsloaded"
                                , new PlayerStatsWrapper(stats.get()), 0);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // An ApiException supplies its own status code; any other exception has
                        // its message logged and is reported as CommonStatusCodes.ERROR.
                        int statusCode = 0;
                        if (e instanceof ApiException) {
                            statusCode = ((ApiException) e).getStatusCode();
                        } else {
                            BA.Log(e.getMessage());
                            statusCode = CommonStatusCodes.ERROR;
                        }
                        ba.raiseEvent(this, SignInManager._eventName + "_playerstatsloaded"
                                , null, statusCode);
                    }
                });
    }
}
