// Stand-in for Play Games' Games (com.google.android.gms.games.Games, v1 API): the scopes and the clients, each bound to the signed-in account and answering from the in-memory LocalPlayGames store.
package com.google.android.gms.games;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

public final class Games {
    public static final Scope SCOPE_GAMES = new Scope("https://www.googleapis.com/auth/games");
    public static final Scope SCOPE_GAMES_LITE = new Scope("https://www.googleapis.com/auth/games_lite");
    public static final Scope SCOPE_GAMES_SNAPSHOTS = new Scope("https://www.googleapis.com/auth/drive.appdata");

    /** Whether the service shows its "connecting" popup, and where; the stand-in shows none, so nothing is kept. */
    public static final class GamesOptions {
        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            /**
             * Both arguments are ignored here, while Play Games uses them to show a connecting
             * popup at that gravity.
             */
            public Builder setShowConnectingPopup(boolean show, int gravity) {
                return this;
            }

            public GamesOptions build() {
                return new GamesOptions();
            }
        }
    }

    /**
     * Each call makes a new client over the application's single in-memory store, instead of a
     * client that talks to the Play Games service.
     */
    public static AchievementsClient getAchievementsClient(Context context, GoogleSignInAccount account) {
        return new AchievementsClient(LocalPlayGames.of(context), account);
    }

    public static AchievementsClient getAchievementsClient(Context context, GoogleSignInAccount account, GamesOptions options) {
        return getAchievementsClient(context, account);
    }

    public static EventsClient getEventsClient(Context context, GoogleSignInAccount account) {
        return new EventsClient(LocalPlayGames.of(context), account);
    }

    public static EventsClient getEventsClient(Context context, GoogleSignInAccount account, GamesOptions options) {
        return getEventsClient(context, account);
    }

    public static GamesClient getGamesClient(Context context, GoogleSignInAccount account) {
        return new GamesClient(LocalPlayGames.of(context), account);
    }

    public static GamesClient getGamesClient(Context context, GoogleSignInAccount account, GamesOptions options) {
        return getGamesClient(context, account);
    }

    public static GamesMetadataClient getGamesMetadataClient(Context context, GoogleSignInAccount account) {
        return new GamesMetadataClient(LocalPlayGames.of(context), account);
    }

    public static GamesMetadataClient getGamesMetadataClient(Context context, GoogleSignInAccount account, GamesOptions options) {
        return getGamesMetadataClient(context, account);
    }

    public static LeaderboardsClient getLeaderboardsClient(Context context, GoogleSignInAccount account) {
        return new LeaderboardsClient(LocalPlayGames.of(context), account);
    }

    public static LeaderboardsClient getLeaderboardsClient(Context context, GoogleSignInAccount account, GamesOptions options) {
        return getLeaderboardsClient(context, account);
    }

    public static PlayerStatsClient getPlayerStatsClient(Context context, GoogleSignInAccount account) {
        return new PlayerStatsClient(LocalPlayGames.of(context), account);
    }

    public static PlayerStatsClient getPlayerStatsClient(Context context, GoogleSignInAccount account, GamesOptions options) {
        return getPlayerStatsClient(context, account);
    }

    public static PlayersClient getPlayersClient(Context context, GoogleSignInAccount account) {
        return new PlayersClient(LocalPlayGames.of(context), account);
    }

    public static PlayersClient getPlayersClient(Context context, GoogleSignInAccount account, GamesOptions options) {
        return getPlayersClient(context, account);
    }

    public static SnapshotsClient getSnapshotsClient(Context context, GoogleSignInAccount account) {
        return new SnapshotsClient(LocalPlayGames.of(context), account);
    }

    public static SnapshotsClient getSnapshotsClient(Context context, GoogleSignInAccount account, GamesOptions options) {
        return getSnapshotsClient(context, account);
    }

    public static VideosClient getVideosClient(Context context, GoogleSignInAccount account) {
        return new VideosClient(context, LocalPlayGames.of(context), account);
    }

    public static VideosClient getVideosClient(Context context, GoogleSignInAccount account, GamesOptions options) {
        return getVideosClient(context, account);
    }
}
