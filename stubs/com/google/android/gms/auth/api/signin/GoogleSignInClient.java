// Stand-in for Play services' GoogleSignInClient (com.google.android.gms.auth.api.signin.GoogleSignInClient): the local player signs in silently (unless they signed out), through the sign-in screen's Intent, and out again.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.games.LocalPlayGames;
import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
    /** The sign-in screen; it carries the account it offers, and hands it back in its result to sign in. */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    public static final String EXTRA_ACCOUNT = "googleSignInAccount";

    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    /** Succeeds with the device's account and the requested scopes; after the player signed out it needs the sign-in screen. */
    public Task<GoogleSignInAccount> silentSignIn() {
        LocalPlayGames store = LocalPlayGames.of(context);
        if (store.isSignedOutByUser())
            return LocalPlayGames.failure(CommonStatusCodes.SIGN_IN_REQUIRED);
        GoogleSignInAccount account = store.newAccount(options.getScopeArray());
        store.signIn(account);
        return LocalPlayGames.result(account);
    }

    public Intent getSignInIntent() {
        LocalPlayGames store = LocalPlayGames.of(context);
        return new Intent(ACTION_SIGN_IN).putExtra(EXTRA_ACCOUNT, store.newAccount(options.getScopeArray()));
    }

    public Task<Void> signOut() {
        LocalPlayGames.of(context).signOut();
        return LocalPlayGames.result(null);
    }
}
