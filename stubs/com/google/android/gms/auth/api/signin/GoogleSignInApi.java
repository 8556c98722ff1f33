// Stand-in for Play services' GoogleSignInApi (com.google.android.gms.auth.api.signin.GoogleSignInApi): reads the sign-in screen's result; the account it hands back is signed in, no account means the player cancelled.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.LocalPlayGames;

public class GoogleSignInApi {
    /** GoogleSignInStatusCodes.SIGN_IN_CANCELLED */
    static final int SIGN_IN_CANCELLED = 12501;

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        GoogleSignInAccount account = data == null ? null : data.getParcelableExtra(GoogleSignInClient.EXTRA_ACCOUNT);
        LocalPlayGames store = LocalPlayGames.current();
        if (account == null)
            return new GoogleSignInResult(null, new Status(SIGN_IN_CANCELLED, "SIGN_IN_CANCELLED"));
        if (store == null)
            return new GoogleSignInResult(null, new Status(CommonStatusCodes.INTERNAL_ERROR));
        store.signIn(account);
        return new GoogleSignInResult(account, Status.RESULT_SUCCESS);
    }
}
