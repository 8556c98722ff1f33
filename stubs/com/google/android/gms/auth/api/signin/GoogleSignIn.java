// Stand-in for Play services' GoogleSignIn (com.google.android.gms.auth.api.signin.GoogleSignIn): the last signed-in account of the device's local player, its scopes, and the sign-in client.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.games.LocalPlayGames;

import java.util.Arrays;

public final class GoogleSignIn {
    /** Null until the player signs in, and again after signing out. */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return LocalPlayGames.of(context).getSignedInAccount();
    }

    public static boolean hasPermissions(GoogleSignInAccount account, Scope... scopes) {
        return account != null && account.getGrantedScopes().containsAll(Arrays.asList(scopes));
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }
}
