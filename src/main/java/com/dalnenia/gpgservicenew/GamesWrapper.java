/*
 * Builds each kind of Play Games client wrapper from SignInManager.signedInAccount. Every kind
 * comes in a plain form and a form whose GamesOptions set the connecting popup's visibility and
 * gravity. StartActivityForResult hands a Games UI intent to the host to launch. When the result
 * comes back, it first starts a sign-out through SignInManager.signInClient if the result code
 * calls for one. It then raises ongpgsactivityresult with the request code, the result code and
 * the returned intent.
 */
package com.dalnenia.gpgservicenew;

import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.IOnActivityResult;
import anywheresoftware.b4a.objects.IntentWrapper;

import com.google.android.gms.games.Games;

/**
 * Static factory for the client wrappers. Every client is built for whatever
 * SignInManager.signedInAccount holds at call time. Each call creates a new wrapper with its own
 * client.
 */
@BA.ShortName("GPGSGames")
public class GamesWrapper {
    /**
     * Each StartActivityForResult call replaces this with that call's own callback.
     */
    private static IOnActivityResult iOnActivityResult;

    public static AchievementsClientWrapper GetAchievementsClient(BA ba) {
        return new AchievementsClientWrapper(Games.getAchievementsClient(ba.context, SignInManager.signedInAccount));
    }

    /**
     * showPopup and Gravity go into GamesOptions through setShowConnectingPopup. Every
     * WithConnectionPopup factory builds its options the same way and passes them as the third
     * argument.
     */
    public static AchievementsClientWrapper GetAchievementsClientWithConnectionPopup(BA ba, boolean showPopup, int Gravity) {
        Games.GamesOptions gamesOptions = Games.GamesOptions.builder().setShowConnectingPopup(showPopup, Gravity).build();
        return new AchievementsClientWrapper(Games.getAchievementsClient(ba.context, SignInManager.signedInAccount, gamesOptions));
    }

    /**
     * A fresh wrapper each time means each caller gets its own stored events buffer.
     */
    public static EventsClientWrapper GetEventsClient(BA ba) {
        return new EventsClientWrapper(Games.getEventsClient(ba.context, SignInManager.signedInAccount));
    }

    public static EventsClientWrapper GetEventsClientWithConnectionPopup(BA ba, boolean showPopup, int Gravity) {
        Games.GamesOptions gamesOptions = Games.GamesOptions.builder().setShowConnectingPopup(showPopup, Gravity).build();
        return new EventsClientWrapper(Games.getEventsClient(ba.context, SignInManager.signedInAccount, gamesOptions));
    }

    public static GamesClientWrapper GetGamesClient(BA ba) {
        return new GamesClientWrapper(Games.getGamesClient(ba.context, SignInManager.signedInAccount));
    }

    public static GamesClientWrapper GetGamesClientWithConnectionPopup(BA ba, boolean showPopup, int Gravity) {
        Games.GamesOptions gamesOptions = Games.GamesOptions.builder().setShowConnectingPopup(showPopup, Gravity).build();
        return new GamesClientWrapper(Games.getGamesClient(ba.context, SignInManager.signedInAccount, gamesOptions));
    }

    public static GamesMetadataClientWrapper GetGamesMetadataClient(BA ba) {
        return new GamesMetadataClientWrapper(Games.getGamesMetadataClient(ba.context, SignInManager.signedInAccount));
    }

    public static GamesMetadataClientWrapper GetGamesMetadataClientWithConnectionPopup(BA ba, boolean showPopup, int Gravity) {
        Games.GamesOptions gamesOptions = Games.GamesOptions.builder().setShowConnectingPopup(showPopup, Gravity).build();
        return new GamesMetadataClientWrapper(Games.getGamesMetadataClient(ba.context, SignInManager.signedInAccount, gamesOptions));
    }

    public static LeaderboardsClientWrapper GetLeaderboardsClient(BA ba) {
        return new LeaderboardsClientWrapper(Games.getLeaderboardsClient(ba.context, SignInManager.signedInAccount));
    }

    public static LeaderboardsClientWrapper GetLeaderboardsClientWithConnectionPopup(BA ba, boolean showPopup, int Gravity) {
        Games.GamesOptions gamesOptions = Games.GamesOptions.builder().setShowConnectingPopup(showPopup, Gravity).build();
        return new LeaderboardsClientWrapper(Games.getLeaderboardsClient(ba.context, SignInManager.signedInAccount, gamesOptions));
    }

    public static PlayerStatsClientWrapper GetPlayerStatsClient(BA ba) {
        return new PlayerStatsClientWrapper(Games.getPlayerStatsClient(ba.context, SignInManager.signedInAccount));
    }

    public static PlayerStatsClientWrapper GetPlayerStatsClientWithConnectionPopup(BA ba, boolean showPopup, int Gravity) {
        Games.GamesOptions gamesOptions = Games.GamesOptions.builder().setShowConnectingPopup(showPopup, Gravity).build();
        return new PlayerStatsClientWrapper(Games.getPlayerStatsClient(ba.context, SignInManager.signedInAccount, gamesOptions));
    }

    public static PlayersClientWrapper GetPlayersClient(BA ba) {
        return new PlayersClientWrapper(Games.getPlayersClient(ba.context, SignInManager.signedInAccount));
    }

    public static PlayersClientWrapper GetPlayersClientWithConnectionPopup(BA ba, boolean showPopup, int Gravity) {
        Games.GamesOptions gamesOptions = Games.GamesOptions.builder().setShowConnectingPopup(showPopup, Gravity).build();
        return new PlayersClientWrapper(Games.getPlayersClient(ba.context, SignInManager.signedInAccount, gamesOptions));
    }

    public static SnapshotsClientWrapper GetSnapshotsClient(BA ba) {
        return new SnapshotsClientWrapper(Games.getSnapshotsClient(ba.context, SignInManager.signedInAccount));
    }

    public static SnapshotsClientWrapper GetSnapshotsClientWithConnectionPopup(BA ba, boolean showPopup, int Gravity) {
        Games.GamesOptions gamesOptions = Games.GamesOptions.builder().setShowConnectingPopup(showPopup, Gravity).build();
        return new SnapshotsClientWrapper(Games.getSnapshotsClient(ba.context, SignInManager.signedInAccount, gamesOptions));
    }

    public static VideosClientWrapper GetVideosClient(BA ba) {
        return new VideosClientWrapper(Games.getVideosClient(ba.context, SignInManager.signedInAccount));
    }

    public static VideosClientWrapper GetVideosClientWithConnectionPopup(BA ba, boolean showPopup, int Gravity) {
        Games.GamesOptions gamesOptions = Games.GamesOptions.builder().setShowConnectingPopup(showPopup, Gravity).build();
        return new VideosClientWrapper(Games.getVideosClient(ba.context, SignInManager.signedInAccount, gamesOptions));
    }

    /**
     * requestCode is never given to the platform. It is only echoed back in the result event, so
     * callers can use distinct strings to tell several launches apart.
     */
    public static void StartActivityForResult(final BA ba, IntentWrapper intent, final String requestCode){
        ba.startActivityForResult(iOnActivityResult = new IOnActivityResult() {
            @Override
            public void ResultArrived(int resultCode, Intent data) {
                // 10001 signals that the player has been signed out from within the Games UI
                if (resultCode == 10001) {
                    // Sign-out is started before the event is raised, inside the same callback.
                    SignInManager.signInClient.signOut();
                }
                // data may be null when the launched activity returns no intent; it is wrapped as
                // given.
                IntentWrapper IW = new IntentWrapper();
                IW.setObject(data);
                // Raised with raiseEventFromDifferentThread rather than raiseEvent. The arguments
                // are the request code, result code and wrapped intent, in that order. For
                // example, a result of 10001 still reaches the handler after sign-out is started.
                ba.raiseEventFromDifferentThread(this, null, 0, SignInManager._eventName + "_ongpgsactivityresult", false, new Object[]{requestCode, resultCode, IW});
            }
        }, intent.getObject());
    }
}
