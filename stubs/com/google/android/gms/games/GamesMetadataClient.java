// Stand-in for Play Games' GamesMetadataClient (com.google.android.gms.games.GamesMetadataClient): the game's metadata from the in-memory store.
package com.google.android.gms.games;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;

public class GamesMetadataClient {
    private final LocalPlayGames store;
    private final GoogleSignInAccount account;

    GamesMetadataClient(LocalPlayGames store, GoogleSignInAccount account) {
        this.store = store;
        this.account = account;
    }

    public Task<Game> getCurrentGame() {
        // Built from the in-memory store on each call, with no image URIs.
        return store.answer(account, () -> store.game());
    }

    public Task<AnnotatedData<Game>> loadGame() {
        return store.answer(account, () -> new AnnotatedData<Game>(store.game()));
    }
}
