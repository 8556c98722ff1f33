// Stand-in for Play Games' GamesClient (com.google.android.gms.games.GamesClient): the app id, the account name and the settings screen's Intent; the stand-in shows no popups.
package com.google.android.gms.games;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;

public class GamesClient {
    static final String ACTION_SHOW_SETTINGS = "com.google.android.gms.games.SHOW_SETTINGS";

    private final LocalPlayGames store;
    private final GoogleSignInAccount account;

    GamesClient(LocalPlayGames store, GoogleSignInAccount account) {
        this.store = store;
        this.account = account;
    }

    /** The game was not started from a Play Games notification, so there is no hint. */
    public Task<Bundle> getActivationHint() {
        return store.answer(account, () -> null);
    }

    public Task<String> getAppId() {
        return store.answer(account, () -> store.appId());
    }

    public Task<String> getCurrentAccountName() {
        return store.answer(account, () -> store.accountName());
    }

    public Task<Intent> getSettingsIntent() {
        return store.answer(account, () -> new Intent(ACTION_SHOW_SETTINGS));
    }

    public Task<Void> setGravityForPopups(int gravity) {
        return LocalPlayGames.result(null);
    }

    public Task<Void> setViewForPopups(View view) {
        return LocalPlayGames.result(null);
    }
}
