package com.dalnenia.gpgservicenew;

import android.net.Uri;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

/**
 * Wraps the signed-in GoogleSignInAccount returned by SignInManager.GetLastSignedInAccount.
 * Every getter except IsInitialized dereferences _acc, so check IsInitialized first.
 */
@BA.ShortName("GPGSGoogleSignInAccount")
public class GoogleSignInAccountWrapper {
    private GoogleSignInAccount _acc;

    public GoogleSignInAccountWrapper(GoogleSignInAccount account) {
        _acc = account;
    }

    public GoogleSignInAccountWrapper() {
        _acc = null;
    }

    public boolean IsInitialized() {
        return _acc != null;
    }

    public GoogleSignInAccount getMainObject() {
        return _acc;
    }

    /**
     * The name of the Android account, or an empty string when the account carries none.
     */
    public String GetAccountName() {
        if (_acc.getAccount() != null)
            return _acc.getAccount().name;
        else
            return "";
    }

    public String GetDisplayName() {
        return _acc.getDisplayName();
    }

    public String GetEmail() {
        return _acc.getEmail();
    }

    public String GetFamilyName() {
        return _acc.getFamilyName();
    }

    public String GetGivenName() {
        return _acc.getGivenName();
    }

    public String GetId() {
        return _acc.getId();
    }

    public String GetIdToken() {
        return _acc.getIdToken();
    }

    public String GetServerAuthCode() {
        return _acc.getServerAuthCode();
    }

    /**
     * A missing Uri is returned as an empty string, never null.
     */
    public String GetPhotoUrl() {
        Uri photo = _acc.getPhotoUrl();
        if (photo != null)
            return photo.toString();
        else
            return "";
    }

    /**
     * The granted scopes as a B4A List of scope strings, for example
     * "https://www.googleapis.com/auth/games_lite".
     */
    public List GetGrantedScopes() {
        List retList = new List();
        retList.Initialize();
        for (Scope scope : _acc.getGrantedScopes()) {
            retList.Add(scope.getScopeUri());
        }
        return retList;
    }

    public boolean IsExpired() {
        return _acc.isExpired();
    }
}
