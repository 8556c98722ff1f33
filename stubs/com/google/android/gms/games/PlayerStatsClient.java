// Stand-in for Play Games' PlayerStatsClient (com.google.android.gms.games.PlayerStatsClient): the signed-in player's stats from the in-memory store.
package com.google.android.gms.games;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.stats.PlayerStats;
import com.google.android.gms.tasks.Task;

public class PlayerStatsClient {
    private final LocalPlayGames store;
    private final GoogleSignInAccount account;

    PlayerStatsClient(LocalPlayGames store, GoogleSignInAccount account) {
        this.store = store;
        this.account = account;
    }

    /**
     * forceReload is ignored here; Play Games skips its cache when true.
     */
    public Task<AnnotatedData<PlayerStats>> loadPlayerStats(boolean forceReload) {
        return store.answer(account, () -> new AnnotatedData<PlayerStats>(store.stats()));
    }
}
