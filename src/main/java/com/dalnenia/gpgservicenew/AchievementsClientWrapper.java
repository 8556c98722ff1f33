/*
 * Wraps a Play Games AchievementsClient for B4A. The plain methods call the client and report
 * nothing back. The Immediate variants, the intent request and Load report through events named
 * with SignInManager's prefix. The last event argument is a status code: 0 on success, the
 * ApiException's code on an API failure, or CommonStatusCodes.INTERNAL_ERROR for any other
 * exception, whose message is also logged. Load keeps the returned buffer in this instance, so the
 * buffer getters read results after "_achievementsloaded".
 */
package com.dalnenia.gpgservicenew;

import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

@BA.ShortName("GPGSAchievementsClient")
public class AchievementsClientWrapper {
    /**
     * Each instance holds its own client and buffer.
     */
    private AchievementsClient _acs = null;
    /**
     * Set only when a Load succeeds, and null until then.
     */
    private AbstractDataBufferWrapper _buffer = null;

    public AchievementsClientWrapper(AchievementsClient acs) {
        _acs = acs;
    }

    public AchievementsClientWrapper() {
        _acs = null;
    }

    /**
     * True only when a client was passed to the constructor; every client method needs one.
     */
    public boolean IsInitialized() {
        if ( _acs != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Raises "<prefix>_receivedachievementsintent" with an IntentWrapper and 0, or with null and a
     * status code on failure.
     */
    public void GetAchievementsIntent(final BA ba) {
        _acs.getAchievementsIntent()
                .addOnSuccessListener(new OnSuccessListener<Intent>() {
                    @Override
                    public void onSuccess(Intent intent) {
                        IntentWrapper intWrapper = new IntentWrapper();
                        intWrapper.setObject(intent);
                        ba.raiseEvent(this, SignInManager._eventName + "_receivedachievementsintent", intWrapper, 0);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // Starts from INTERNAL_ERROR, so a failure that is not an ApiException
                        // still carries a nonzero code; the same steps repeat in each failure
                        // listener below.
                        int x = CommonStatusCodes.INTERNAL_ERROR;
                        if (e instanceof ApiException) {
                            x = ((ApiException) e).getStatusCode();
                        } else {
                            // Only errors that are not ApiExceptions are logged, because for those
                            // the status code alone tells little.
                            BA.Log(e.getMessage());
                        }
                        ba.raiseEvent(this, SignInManager._eventName + "_receivedachievementsintent", null, x);
                    }
                });
    }

    /**
     * Sends the increment without waiting, and no event follows; use IncrementImmediate to learn
     * the result.
     */
    public void Increment(String achievementId, int numSteps) {
        _acs.increment(achievementId, numSteps);
    }

    /**
     * Raises "<prefix>_achievementincrementcompleted" with the ID, the task's Boolean and 0, or
     * with the ID, false and a status code on failure.
     */
    public void IncrementImmediate(final BA ba, final String achievementId, int numSteps) {
        _acs.incrementImmediate(achievementId, numSteps)
                .addOnSuccessListener(new OnSuccessListener<Boolean>() {
                    @Override
                    public void onSuccess(Boolean b) {
                        ba.raiseEvent(this, SignInManager._eventName + "_achievementincrementcompleted", achievementId, b, 0);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        int x = CommonStatusCodes.INTERNAL_ERROR;
                        if (e instanceof ApiException) {
                            x = ((ApiException) e).getStatusCode();
                        } else {
                            BA.Log(e.getMessage());
                        }
                        ba.raiseEvent(this, SignInManager._eventName + "_achievementincrementcompleted", achievementId, false, x);
                    }
                });
    }

    /**
     * forceReload is passed to the client as given. On success the event carries the buffer's
     * count and 0; on failure it carries 0 and the status code.
     */
    public void Load(final BA ba, boolean forceReload) {
        _acs.load(forceReload)
                .addOnSuccessListener(new OnSuccessListener<AnnotatedData<AchievementBuffer>>() {
                    @Override
                    public void onSuccess(AnnotatedData<AchievementBuffer> data) {
                        // Replaces any buffer an earlier Load stored, so indexes from before this
                        // point refer to the new data.
                        _buffer = new AbstractDataBufferWrapper(data.get());
                        ba.raiseEvent(this, SignInManager._eventName + "_achievementsloaded", _buffer.GetCount(), 0);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        int x = CommonStatusCodes.INTERNAL_ERROR;
                        if (e instanceof ApiException) {
                            x = ((ApiException) e).getStatusCode();
                        } else {
                            BA.Log(e.getMessage());
                        }
                        // A failed Load leaves _buffer unchanged, so the buffer getters still
                        // return the results of the last successful Load.
                        ba.raiseEvent(this, SignInManager._eventName + "_achievementsloaded", 0, x);
                    }
                });
    }

    /**
     * Returns null before any successful Load. The index is passed on unchecked, and each call
     * wraps the buffer entry in a new AchievementWrapper.
     */
    public AchievementWrapper GetAchievementFromBuffer(int index) {
        if (_buffer != null) {
            return new AchievementWrapper((Achievement) _buffer.Get(index));
        } else {
            return null;
        }
    }

    public AbstractDataBufferWrapper GetAchievementsBuffer() {
        if (_buffer != null)
            return _buffer;
        else
            return null;
    }

    /**
     * Sends the reveal without waiting, and no event follows.
     */
    public void Reveal(String achievementId) {
        _acs.reveal(achievementId);
    }

    /**
     * Raises "<prefix>_achievementrevealed" with the ID and 0, or with the ID and a status code on
     * failure.
     */
    public void RevealImmediate(final BA ba, final String achievementId) {
        _acs.revealImmediate(achievementId)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        ba.raiseEvent(this, SignInManager._eventName + "_achievementrevealed", achievementId, 0);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        int x = CommonStatusCodes.INTERNAL_ERROR;
                        if (e instanceof ApiException) {
                            x = ((ApiException) e).getStatusCode();
                        } else {
                            BA.Log(e.getMessage());
                        }
                        ba.raiseEvent(this, SignInManager._eventName + "_achievementrevealed", achievementId, x);
                    }
                });
    }

    /**
     * Sends the step count without waiting, and no event follows.
     */
    public void SetSteps(String achievementId, int numSteps) {
        _acs.setSteps(achievementId, numSteps);
    }

    /**
     * Raises "<prefix>_achievementstepschanged" with the ID, the task's Boolean and 0, or with the
     * ID, false and a status code on failure.
     */
    public void SetStepsImmediate(final BA ba, final String achievementId, int numSteps) {
        _acs.setStepsImmediate(achievementId, numSteps)
                .addOnSuccessListener(new OnSuccessListener<Boolean>() {
                    @Override
                    public void onSuccess(Boolean b) {
                        ba.raiseEvent(this, SignInManager._eventName + "_achievementstepschanged", achievementId, b, 0);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        int x = CommonStatusCodes.INTERNAL_ERROR;
                        if (e instanceof ApiException) {
                            x = ((ApiException) e).getStatusCode();
                        } else {
                            BA.Log(e.getMessage());
                        }
                        ba.raiseEvent(this, SignInManager._eventName + "_achievementstepschanged", achievementId, false, x);
                    }
                });
    }

    /**
     * Sends the unlock without waiting, and no event follows.
     */
    public void Unlock(String achievementId) {
        _acs.unlock(achievementId);
    }

    /**
     * Raises "<prefix>_achievementunlocked" with the ID and 0, or with the ID and a status code on
     * failure.
     */
    public void UnlockImmediate(final BA ba, final String achievementId) {
        _acs.unlockImmediate(achievementId)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        ba.raiseEvent(this, SignInManager._eventName + "_achievementunlocked", achievementId, 0);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        int x = CommonStatusCodes.INTERNAL_ERROR;
                        if (e instanceof ApiException) {
                            x = ((ApiException) e).getStatusCode();
                        } else {
                            BA.Log(e.getMessage());
                        }
                        ba.raiseEvent(this, SignInManager._eventName + "_achievementunlocked", achievementId, x);
                    }
                });
    }
}
