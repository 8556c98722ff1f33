package com.dalnenia.gpgservicenew;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentSender;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.IOnActivityResult;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesClientStatusCodes;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.lang.reflect.Field;

/**
 * This class is used to sign into play games services manually, silently and to manage authentication related tasks.
 */
@BA.Author("Example Author")
@BA.Version(1.05f)
@BA.ShortName("GPGSPlayGamesService")

public class SignInManager {
    /**
     * The operation was successful.
     */

    public final static int RESULT_SUCCESS = 0;
    /**
     * An unexpected error occurred in the conversion from C++ to the Java API.
     */
    public final static int RESULT_INTERNAL_ERROR = 8;

    /**
     * The operation was canceled.
     */

    public final static int RESULT_CANCELED = 16;

    /**
     * The operation was canceled because it timed out.
     */

    public final static int RESULT_TIMEOUT = 15;

    /**
     * Something got interrupted while we were processing your request.
     */

    public final static int RESULT_INTERRUPTED = 14;

    /**
     * We had an error that should normally be impossible to get.
     */

    public final static int RESULT_ERROR = 13;

    /**
     * An error in communicating with remote service, i.e. socket error or unmarshalling error.
     */

    public final static int RESULT_REMOTE_EXCEPTION = 19;

    /**
     * The result has been delivered from the cache but RPC was attempted and failed.
     * Any data in your result is likely stale.
     */

    public final static int RESULT_SUCCESS_CACHE = -1;

    /**
     * The operation could not proceed because it requires resolution of an error.
     * The call site should invoke startResolutionForResult when this error is received.
     */

    public final static int RESULT_RESOLUTION_REQUIRED = 6;

    /**
     * The operation is being attempted when the Google API client is not connected.
     */

    public final static int RESULT_API_NOT_CONNECTED = 17;

    /**
     * The operation is being attempted, but the connection to the Google API client is suspended.
     */

    public final static int RESULT_CONNECTION_SUSPENDED_DURING_CALL = 20;

    /**
     * The current attempt to call into the service has timed out. Retry later.
     * This error occurs when the client decides to wait 10 seconds for the service
     * to reconnect before calling back into the service.
     */

    public final static int RESULT_RECONNECTION_TIMED_OUT_DURING_UPDATE = 21;

    /**
     * The Google API client attempted to reconnect but failed.
     * This error occurs when the client has exponentially backed off and waited and
     * waited longer and longer without hearing that the service hase become available again.
     */

    public final static int RESULT_RECONNECTION_TIMED_OUT = 22;


    /**
     * Video: Video was already being captured.
     */

    public final static int RESULT_VIDEO_ALREADY_CAPTURING = 26625;

    /**
     * Video: Video could not be captured because of a permission error.
     */

    public final static int RESULT_VIDEO_PERMISSION_ERROR = 26622;

    /**
     * Video: Error storing the video.
     */

    public final static int RESULT_VIDEO_STORAGE_ERROR = 26623;

    /**
     * Video: An capture was not available or was not made.
     */

    public final static int RESULT_VIDEO_NOT_ACTIVE = 26620;

    /**
     * Video: The video is unsupported.
     */

    public final static int RESULT_VIDEO_UNSUPPORTED = 26621;

    /**
     * Video: The capture ended in error.
     */

    public final static int RESULT_VIDEO_UNEXPECTED_CAPTURE_ERROR = 26624;

    /**
     * Video: The device is out of disk space.
     */

    public final static int RESULT_VIDEO_OUT_OF_DISK_SPACE = 26626;


    /**
     * When performing a snapshot operation, an operation is already in progress for this snapshot name on this device.
     */

    public final static int RESULT_OPERATION_IN_FLIGHT = 26607;


    /**
     * Snapshot: A snapshot could not be loaded from the resolved conflict because it was not found (absent) in the conflict.
     */

    public final static int RESULT_SNAPSHOT_CONFLICT_MISSING = 26576;


    /**
     * Snapshot: Snapshot commit operation attempted failed.
     * A snapshot may have been committed partially or not at all.
     */

    public final static int RESULT_SNAPSHOT_COMMIT_FAILED = 26573;


    /**
     * Snapshot: A snapshot could not be opened because it has safely contents unavailable.
     */

    public final static int RESULT_SNAPSHOT_CONTENTS_UNAVAILABLE = 26572;


    /**
     * Snapshot: A snapshot could not be created.
     */

    public final static int RESULT_SNAPSHOT_CREATION_FAILED = 26571;


    /**
     * Snapshot: A Snapshot could not be found.
     */

    public final static int RESULT_SNAPSHOT_NOT_FOUND = 26570;


    /**
     * Snapshot: Snapshot folder asset is unavailable. This may be transient.
     */

    public final static int RESULT_SNAPSHOT_FOLDER_UNAVAILABLE = 26575;


    /**
     * Achievement: Ignored future unlock attempt because the achievement is hidden. This is only returned for incremental achievements.
     */

    public final static int RESULT_ACHIEVEMENT_UNKNOWN = 26561;


    /**
     * Achievement: Achievement unlock failed.
     */

    public final static int RESULT_ACHIEVEMENT_UNLOCK_FAILURE = 26560;


    /**
     * Achievement: Operation not allowed on non-incremental achievements.
     */

    public final static int RESULT_ACHIEVEMENT_NOT_INCREMENTAL = 26562;


    /**
     * Achievement: Achievement unlocked successfully.
     */

    public final static int RESULT_ACHIEVEMENT_UNLOCKED = 26563;


    /**
     * Consent Requirements not yet met.
     */

    public final static int RESULT_CONSENT_REQUIRED = 26703;


    /**
     * The operation could not proceed because the application was misconfigured in the Google Play Console or is misconfigured on the device.
     */

    public final static int RESULT_APP_MISCONFIGURED = 26508;


    /**
     * The game could not be found in the Google Play Console.
     */

    public final static int RESULT_GAME_NOT_FOUND = 26509;


    /**
     * LICENSE: LICENSE_CHECK did not succeed.
     */

    public final static int RESULT_LICENSE_CHECK_FAILED = 26507;


    /**
     * Communication with the Google Play Services server failed. No data is available.
     */

    public final static int RESULT_NETWORK_ERROR_NO_DATA = 26504;


    /**
     * Communication with the Google Play Services server is in flux. This operation has already succeeded optimistically and updates will be pushed when available.
     */

    public final static int RESULT_NETWORK_ERROR_OPERATION_FAILED = 26506;


    /**
     * There was a network error. Use ConnectivityManager.
     */

    public final static int RESULT_NETWORK_ERROR = 7;


    /**
     * The operation could not be performed because an Achievement, Leaderboard, Invitation or Request is unknown.
     */

    public final static int RESULT_DEVELOPER_ERROR = 10;


    /**
     * The client attempted to connect to the service but the user is not signed in. Show the Sign-In flow to the user.
     */

    public final static int RESULT_SIGN_IN_REQUIRED = 4;

    /**
     * This application has already reconnected. You must recreate the GoogleApiClient and call connect to use it again.
     */

    public final static int RESULT_RECONNECT_REQUIRED = 10001;

    /**
     * The account that the API client is connected to is not valid. If the error has no resolution (RuntimeException on reconnect), this usually means the user tried to change to an account with a different game ability. At this point, ask the user to change to an account that has the appropriate ability.
     * If the error has a resolution, this means the actual account name that you passed into
     * the API client was not valid and you should ask the user to choose a new valid account.
     */

    public final static int RESULT_INVALID_ACCOUNT = 5;

    /**
     * Status of the last failed silent sign-in, used to start its resolution.
     */

    private static Status signInStatus;

    /**
     * The user's GoogleSignInAccount. Non-null if user has successfully signed in to play games.
     */
    protected static GoogleSignInAccount signedInAccount;

    /**
     * The GoogleSignInClient which is responsible for signing in to manage the state of Play Games SDK.
     */

    protected static GoogleSignInClient signInClient;
    /**
     * Holds the listener for the most recent activity result. Each ManualSignIn or
     * StartResolutionForResult call replaces it. The account, client and status above are static,
     * so every instance shares them.
     */
    private IOnActivityResult iOnActivityResult;
    /**
     * Set on every sign-in call and read only within that call to decide whether the snapshot
     * scope is requested.
     */
    private boolean using_snapshop_api;
    /**
     * Static so SnapshotMetadataWrapper can raise events under the same prefix. The most recent
     * Initialize on any instance decides it.
     */
    protected static String _eventName;
    private BA _ba;

    /**
     * Initializes the SignInManager with Context
     *
     * @param ba        The current BA Object
     * @param eventName The name of event that will be raised on this class
     */
    public void Initialize(BA ba, String eventName) {
        _ba = ba;
        // Event names are built by appending lowercase suffixes such as "_connected", so the
        // prefix is lowercased to match.
        _eventName = eventName.toLowerCase(BA.cul);
        GoogleApiAvailability googleAPIAvailability = GoogleApiAvailability.getInstance();
        int play_services_status = googleAPIAvailability.isGooglePlayServicesAvailable(_ba.context);

        // No event is raised when Play services are available. Otherwise the single argument tells
        // whether the user can fix the problem, which is the condition
        // ShowServiceUnavailableDialog checks again.
        if (play_services_status != ConnectionResult.SUCCESS)
            _ba.raiseEvent(this, _eventName + "_serviceunavailable", googleAPIAvailability.isUserResolvableError(play_services_status));

    }

    /**
     * This method shows a dialog showing the message that the client should install the latest google play services.
     * Only call this if Initialize method once raised "GamesClient_ServiceUnavailable" event and if that parameter
     * is set as True
     */
    public void ShowServiceUnavailableDialog() {
        GoogleApiAvailability googleAPIAvailability = GoogleApiAvailability.getInstance();
        int play_services_status = googleAPIAvailability.isGooglePlayServicesAvailable(_ba.context);

        if (play_services_status != ConnectionResult.SUCCESS) {
            if (googleAPIAvailability.isUserResolvableError(play_services_status)) {
                // 9000 is the request code the dialog's resolution activity reports back with.
                // This class registers no listener for that code.
                Dialog dialog = googleAPIAvailability.getErrorDialog(_ba.activity, play_services_status, 9000);
                // A null dialog is skipped silently, so nothing is shown and no event is raised.
                if (dialog != null) dialog.show();
            }
        }
    }

    /**
     * Attempts to sign the user in to play games silently, typically when the game starts.
     *
     * @param accountName            The name of the Google account to use when signing in.
     *                               Pass an empty string to not set a specific account.
     * @param use_snapshot_extension Whether to request additional permission to access snapshot data.
     */
    public void SilentSignIn(String accountName, boolean use_snapshot_extension) {
        using_snapshop_api = use_snapshot_extension;
        // Games and games-lite scopes are always requested. The snapshot scope is added only on
        // request, so a previous account granted without it fails the hasPermissions check below
        // and goes through sign-in again.
        GoogleSignInOptions.Builder gsob = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
                .requestScopes(Games.SCOPE_GAMES)
                .requestScopes(Games.SCOPE_GAMES_LITE);
        if (using_snapshop_api) gsob.requestScopes(Games.SCOPE_GAMES_SNAPSHOTS);
        // An empty string leaves the account unset. A null accountName throws NullPointerException
        // here.
        if (accountName.length() > 0) gsob.setAccountName(accountName);
        GoogleSignInOptions gso = gsob.build();
        final GoogleSignInAccount prevAccount = GoogleSignIn.getLastSignedInAccount(_ba.context);
        signInClient = GoogleSignIn.getClient(_ba.context, gso);

        // When the cached account already holds every requested scope, "connected" is raised
        // directly on the calling thread.
        if (GoogleSignIn.hasPermissions(prevAccount, gso.getScopeArray())) {
            signedInAccount = prevAccount;
            _ba.raiseEvent(this, _eventName + "_connected");
        } else {
            // Silent sign-in completes asynchronously. The listener runs later, so the results are
            // raised with raiseEventFromDifferentThread rather than raiseEvent.
            signInClient.silentSignIn().addOnCompleteListener(new OnCompleteListener<GoogleSignInAccount>() {
                @Override
                public void onComplete(Task<GoogleSignInAccount> task) {
                    if (task.isSuccessful()) {
                        signedInAccount = task.getResult();
                        // The sender here is the anonymous listener, not this SignInManager.
                        _ba.raiseEventFromDifferentThread(this, null, 0,
                                _eventName + "_connected", false, null);
                    } else {
                        // The failure is treated as an ApiException. Its Status is kept so
                        // HasResolution and StartResolutionForResult can act on it. Only silent
                        // sign-in records this status.
                        ApiException ex = (ApiException) task.getException();
                        signInStatus = ex.getStatus();
                        _ba.raiseEventFromDifferentThread(this, null, 0,
                                _eventName + "_signinfailed", false, new Object[]{ex.getStatusCode(), GetStatusCodeString(ex.getStatusCode())});
                    }
                }
            });
        }

    }


    /**
     * Prompts for user authentication for the Play Games account. The result of the
     * authentication attempt is delivered through the connected or signinfailed event.
     *
     * @param accountName            The name of the Google account to use when signing in.
     *                               Pass an empty string to not set a specific account.
     * @param use_snapshot_extension Whether to request additional permission to access snapshot data.
     */
    public void ManualSignIn(String accountName, boolean use_snapshot_extension) {

        using_snapshop_api = use_snapshot_extension;
        GoogleSignInOptions.Builder gsob = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
                .requestScopes(Games.SCOPE_GAMES)
                .requestScopes(Games.SCOPE_GAMES_LITE);
        if (using_snapshop_api) gsob.requestScopes(Games.SCOPE_GAMES_SNAPSHOTS);
        if (accountName.length() > 0) gsob.setAccountName(accountName);
        GoogleSignInOptions gso = gsob.build();
        final GoogleSignInAccount prevAccount = GoogleSignIn.getLastSignedInAccount(_ba.context);
        signInClient = GoogleSignIn.getClient(_ba.context, gso);

        if (GoogleSignIn.hasPermissions(prevAccount, gso.getScopeArray())) {
            signedInAccount = prevAccount;
            _ba.raiseEvent(this, _eventName + "_connected");
        } else {
            // The interactive sign-in activity reports back through iOnActivityResult, which is
            // registered below.
            Intent intent = signInClient.getSignInIntent();
            iOnActivityResult = new IOnActivityResult() {
                @Override
                public void ResultArrived(int resultCode, Intent data) {
                    GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                    // A failed manual sign-in raises "signinfailed" but leaves signInStatus
                    // unchanged.
                    if (result.isSuccess()) {
                        signedInAccount = result.getSignInAccount();
                        _ba.raiseEventFromDifferentThread(this, null, 0,
                                _eventName + "_connected", false, null);
                    } else {
                        _ba.raiseEventFromDifferentThread(this, null, 0,
                                _eventName + "_signinfailed", false, new Object[]{result.getStatus().getStatusCode(), GetStatusCodeString(result.getStatus().getStatusCode())});
                    }
                }

            };

            // Uses the process-level BA when there is one, otherwise _ba itself.
            BA processBA = _ba.processBA == null ? _ba : _ba.processBA;
            try {
                // If this throws NullPointerException, the message is only logged, and neither
                // "connected" nor "signinfailed" is raised.
                processBA.startActivityForResult(iOnActivityResult, intent);
            } catch (final NullPointerException npe) {
                BA.Log(npe.getMessage());
            }
        }

    }

    /**
     * Returns whether this status has a resolution or not
     *
     * @return True if it has a resolution, false otherwise
     */
    public boolean HasResolution() {
        // False before any silent sign-in has failed, and again after a resolution result has
        // arrived.
        if (signInStatus != null) {
            return signInStatus.hasResolution();
        } else return false;
    }

    /**
     * If this Status has a resolution, this launches the PendingIntent to resolve the error.
     */
    public void StartResolutionForResult() {
        // Does nothing unless a failed silent sign-in left a status behind.
        if (signInStatus != null) {
            iOnActivityResult = new IOnActivityResult() {
                @Override
                public void ResultArrived(int resultCode, Intent data) {
                    // Cleared on every result, so a second call does nothing until another silent
                    // sign-in fails.
                    signInStatus = null;
                    // The result code is reported as one of three strings: "OK", "CANCELED" or
                    // "OTHER".
                    if (resultCode == Activity.RESULT_OK) {
                        _ba.raiseEventFromDifferentThread(this, null, 0,
                                _eventName + "_resolutionresult", false, new Object[]{"OK"});
                    } else if (resultCode == Activity.RESULT_CANCELED) {
                        _ba.raiseEventFromDifferentThread(this, null, 0,
                                _eventName + "_resolutionresult", false, new Object[]{"CANCELED"});
                    } else {
                        _ba.raiseEventFromDifferentThread(this, null, 0,
                                _eventName + "_resolutionresult", false, new Object[]{"OTHER"});
                    }
                }
            };
            BA processBA = _ba.processBA == null ? _ba : _ba.processBA;
            try {
                // Called with a null intent, so it only registers the listener under a new request
                // code. A NullPointerException is printed and ignored, and the steps below still
                // run.
                processBA.startActivityForResult(iOnActivityResult, null);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

            // Recover the request code that was just registered for the result listener
            Field field;
            int ResultCode;
            try {
                // Reads a private field of BA.SharedProcessBA by name. If that field is renamed or
                // removed, this method throws RuntimeException.
                field = BA.SharedProcessBA.class.getDeclaredField("onActivityResultCode");
                field.setAccessible(true);
                BA.SharedProcessBA shbA = processBA.sharedProcessBA;
                ResultCode = field.getInt(shbA);
                // The counter is taken to be one past the code just assigned to the listener. For
                // example, a counter of 5 gives request code 4.
                ResultCode -= 1;
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
            try {
                // Starting the resolution with that request code routes its result to the listener
                // registered above. A SendIntentException is only printed, and no
                // "resolutionresult" event follows.
                signInStatus.startResolutionForResult(_ba.activity, ResultCode);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns a human readable string representing the given status code
     *
     * @param StatusCode The status code of type SUCCESS, AUTH_SUCCESS etc.
     * @return A human readable string
     */
    public String GetStatusCodeString(int StatusCode) {
        return GamesClientStatusCodes.getStatusCodeString(StatusCode);
    }


    /**
     * Clears the established association between the calling app(WITHOUT revoking permissions)
     * and the account currently selected in this API client instance.
     * Call this the next time you want the user to sign in.
     * To revoke permissions, call DisconnectFromPlayGames method.
     */
    public void SignOut() {
        // Requires signInClient, which every sign-in call sets.
        // The callback is bound to the activity. The account is cleared and "signoutcomplete"
        // raised whether or not the task succeeded.
        signInClient.signOut().addOnCompleteListener(_ba.activity, new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                signedInAccount = null;
                _ba.raiseEventFromDifferentThread(this, null, 0,
                        _eventName + "_signoutcomplete", false, null);
            }
        });
    }

    /**
     * A Helper method that checks whether the user is signed in using services or not.
     *
     * @return True if signed in, false otherwise.
     */
    public boolean IsSignedIn() {
        // Reflects the static account shared by all instances. A cached account adopted by
        // SilentSignIn or ManualSignIn also counts.
        return (signedInAccount != null);
    }

    /**
     * Returns the currently signed in account, or null if not signed in
     *
     * @return The signed in account, or null
     */
    public GoogleSignInAccountWrapper GetLastSignedInAccount() {
        if (signedInAccount != null) {
            // Returns a new wrapper on every call.
            return new GoogleSignInAccountWrapper(signedInAccount);
        } else return null;
    }


}
