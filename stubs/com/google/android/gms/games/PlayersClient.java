// Stand-in for Play Games' PlayersClient (com.google.android.gms.games.PlayersClient): the signed-in player and the (empty) friends list from the in-memory store; the profile and search screens are Intents the caller starts.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;

public class PlayersClient {
    static final String ACTION_VIEW_PROFILE = "com.google.android.gms.games.VIEW_PROFILE";
    static final String ACTION_SEARCH_PLAYERS = "com.google.android.gms.games.SEARCH_PLAYERS";
    static final String EXTRA_PLAYER_ID = "com.google.android.gms.games.PLAYER_ID";

    private final LocalPlayGames store;
    private final GoogleSignInAccount account;

    PlayersClient(LocalPlayGames store, GoogleSignInAccount account) {
        this.store = store;
        this.account = account;
    }

    public Task<Intent> getCompareProfileIntent(String otherPlayerId) {
        return store.answer(account, () -> new Intent(ACTION_VIEW_PROFILE).putExtra(EXTRA_PLAYER_ID, otherPlayerId));
    }

    public Task<Intent> getCompareProfileIntent(Player player) {
        return getCompareProfileIntent(player.getPlayerId());
    }

    public Task<Intent> getCompareProfileIntentWithAlternativeNameHints(String otherPlayerId, String otherPlayerInGameName,
            String currentPlayerInGameName) {
        return store.answer(account, () -> new Intent(ACTION_VIEW_PROFILE).putExtra(EXTRA_PLAYER_ID, otherPlayerId)
                .putExtra("com.google.android.gms.games.OTHER_PLAYER_IN_GAME_NAME", otherPlayerInGameName)
                .putExtra("com.google.android.gms.games.CURRENT_PLAYER_IN_GAME_NAME", currentPlayerInGameName));
    }

    public Task<Intent> getPlayerSearchIntent() {
        return store.answer(account, () -> new Intent(ACTION_SEARCH_PLAYERS));
    }

    /**
     * Here and in loadPlayer, forceReload is ignored, while Play Games would skip its cache when
     * it is true.
     */
    public Task<AnnotatedData<Player>> getCurrentPlayer(boolean forceReload) {
        return store.answer(account, () -> new AnnotatedData<Player>(store.currentPlayer()));
    }

    public Task<String> getCurrentPlayerId() {
        return store.answer(account, () -> store.playerId());
    }

    public Task<AnnotatedData<Player>> loadPlayer(String playerId, boolean forceReload) {
        return store.answer(account, () -> new AnnotatedData<Player>(store.player(playerId)));
    }

    /**
     * pageSize and forceReload are ignored: every friend comes back in one buffer, where Play
     * Games pages the list.
     */
    public Task<AnnotatedData<PlayerBuffer>> loadFriends(int pageSize, boolean forceReload) {
        return store.answer(account, () -> new AnnotatedData<PlayerBuffer>(new PlayerBuffer(store.friends())));
    }

    /** All friends come with the first page, so there are no more. */
    public Task<AnnotatedData<PlayerBuffer>> loadMoreFriends(int pageSize) {
        return store.answer(account, () -> new AnnotatedData<PlayerBuffer>(new PlayerBuffer(new java.util.ArrayList<Player>())));
    }
}
