/*
 * Wraps a Play Games GamesMetadataClient. GetCurrentGame and LoadGame both fetch the current
 * game's metadata as a task. Both report through the same currentgamemetadataloaded event with
 * three arguments. The first is a GameWrapper or null. The second is a flag naming the caller:
 * true for GetCurrentGame, false for LoadGame. The third is a status code, where 0 means success.
 * LoadGame first unwraps its result from AnnotatedData.
 */
package com.dalnenia.gpgservicenew;

import anywheresoftware.b4a.BA;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.Game;
import com.google.android.gms.games.GamesMetadataClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Each instance holds the client given to its own constructor.
 */
@BA.ShortName("GPGSGamesMetadataClient")
public class GamesMetadataClientWrapper {
    /**
     * Null only when the no-argument constructor was used; never reassigned.
     */
    private GamesMetadataClient _gmc;

    public GamesMetadataClientWrapper(GamesMetadataClient gmc){
        _gmc = gmc;
    }

    public GamesMetadataClientWrapper(){
        _gmc = null;
    }

    public boolean IsInitialized(){
        if (_gmc != null){
            return true;
        }
        else {
            return false;
        }
    }

    public void GetCurrentGame(final BA ba){
        _gmc.getCurrentGame().addOnSuccessListener(new OnSuccessListener<Game>() {
            @Override
            public void onSuccess(Game game) {
                // A null game still reports code 0, so handlers must check the first argument as
                // well as the code.
                if (game != null){
                    ba.raiseEvent(this, SignInManager._eventName + "_currentgamemetadataloaded", new GameWrapper(game), true, 0);
                }
                else {
                    ba.raiseEvent(this, SignInManager._eventName + "_currentgamemetadataloaded", null, true, 0);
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
                // Failure keeps the true flag, so the handler can still tell which call failed.
                ba.raiseEvent(this, SignInManager._eventName + "_currentgamemetadataloaded", null, true, code);
            }
        });
    }

    public void LoadGame(final BA ba){
        _gmc.loadGame().addOnSuccessListener(new OnSuccessListener<AnnotatedData<Game>>() {
            @Override
            public void onSuccess(AnnotatedData<Game> gameAnnotatedData) {
                // AnnotatedData.get() yields the Game; a null result is handled in the branch
                // below.
                Game game = gameAnnotatedData.get();
                if (game != null){
                    ba.raiseEvent(this, SignInManager._eventName + "_currentgamemetadataloaded", new GameWrapper(game), false, 0);
                }
                else {
                    ba.raiseEvent(this, SignInManager._eventName + "_currentgamemetadataloaded", null, false, 0);
                }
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
                // Same shape as the GetCurrentGame failure, but with false. For example, a
                // non-ApiException gives (null, false, CommonStatusCodes.ERROR) after its message
                // is logged.
                ba.raiseEvent(this, SignInManager._eventName + "_currentgamemetadataloaded", null, false, code);
            }
        });
    }
}
