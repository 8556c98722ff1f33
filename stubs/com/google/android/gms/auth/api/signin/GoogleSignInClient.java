// Stand-in for Play services' GoogleSignInClient (com.google.android.gms.auth.api.signin.GoogleSignInClient): the local player signs in through the sign-in screen's Intent, silently again until they sign out, and out again.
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

    /** Succeeds with the account signed in on this device when it holds the requested scopes; a player never signed in, signed out, or asked for new scopes needs the sign-in screen. */
    public Task<GoogleSignInAccount> silentSignIn() {
        GoogleSignInAccount account = LocalPlayGames.of(context).getSignedInAccount();
        if (!GoogleSignIn.hasPermissions(account, options.getScopeArray()))
            return LocalPlayGames.failure(CommonStatusCodes.SIGN_IN_REQUIRED);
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
