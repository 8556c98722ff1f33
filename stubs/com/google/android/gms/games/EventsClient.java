// Stand-in for Play Games' EventsClient (com.google.android.gms.games.EventsClient): counts the signed-in player's events in the in-memory store and loads them.
package com.google.android.gms.games;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.event.EventBuffer;
import com.google.android.gms.tasks.Task;

public class EventsClient {
    private final LocalPlayGames store;
    private final GoogleSignInAccount account;

    EventsClient(LocalPlayGames store, GoogleSignInAccount account) {
        this.store = store;
        this.account = account;
    }

    /** Unknown event ids are ignored, as the service does. */
    public void increment(String eventId, int incrementAmount) {
        if (store.isSignedIn(account))
            store.incrementEvent(eventId, incrementAmount);
    }

    public Task<AnnotatedData<EventBuffer>> load(boolean forceReload) {
        return store.answer(account, () -> new AnnotatedData<EventBuffer>(new EventBuffer(store.events(null))));
    }

    public Task<AnnotatedData<EventBuffer>> loadByIds(boolean forceReload, String... eventIds) {
        return store.answer(account, () -> new AnnotatedData<EventBuffer>(new EventBuffer(store.events(eventIds))));
    }
}
