// Stand-in for Play Games' AchievementsClient (com.google.android.gms.games.AchievementsClient): unlocks, reveals and steps the signed-in player's achievements in the in-memory store; the achievements screen is an Intent the caller starts.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.tasks.Task;

public class AchievementsClient {
    static final String ACTION_VIEW_ACHIEVEMENTS = "com.google.android.gms.games.VIEW_ACHIEVEMENTS";

    private final LocalPlayGames store;
    private final GoogleSignInAccount account;

    AchievementsClient(LocalPlayGames store, GoogleSignInAccount account) {
        this.store = store;
        this.account = account;
    }

    public Task<Intent> getAchievementsIntent() {
        return store.answer(account, () -> new Intent(ACTION_VIEW_ACHIEVEMENTS).putExtra("com.google.android.gms.games.PLAYER_ID", store.playerId()));
    }

    /**
     * forceReload is ignored in this stub and the list always comes fresh from the in-memory
     * store, whereas Play Games may answer from its cache when it is false.
     */
    public Task<AnnotatedData<AchievementBuffer>> load(boolean forceReload) {
        return store.answer(account, () -> new AnnotatedData<AchievementBuffer>(new AchievementBuffer(store.achievements())));
    }

    public Task<Boolean> incrementImmediate(String id, int numSteps) {
        return store.answer(account, () -> store.setSteps(id, numSteps, true));
    }

    public Task<Boolean> setStepsImmediate(String id, int numSteps) {
        return store.answer(account, () -> store.setSteps(id, numSteps, false));
    }

    public Task<Void> revealImmediate(String id) {
        return store.answer(account, () -> {
            store.reveal(id);
            return null;
        });
    }

    public Task<Void> unlockImmediate(String id) {
        return store.answer(account, () -> {
            store.unlock(id);
            return null;
        });
    }

    /** The fire-and-forget forms: the same change, with no result. */
    public void increment(String id, int numSteps) {
        incrementImmediate(id, numSteps);
    }

    public void setSteps(String id, int numSteps) {
        setStepsImmediate(id, numSteps);
    }

    public void reveal(String id) {
        revealImmediate(id);
    }

    public void unlock(String id) {
        unlockImmediate(id);
    }
}
