// Stand-in for Play Games' SnapshotsClient (com.google.android.gms.games.SnapshotsClient): the signed-in player's saved games kept in the in-memory store (open, commit, discard, delete, load); one device, so never a conflict.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataBuffer;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.tasks.Task;

public class SnapshotsClient {
    static final String ACTION_SELECT_SNAPSHOT = "com.google.android.gms.games.SHOW_SELECT_SNAPSHOT";

    private final LocalPlayGames store;
    private final GoogleSignInAccount account;

    SnapshotsClient(LocalPlayGames store, GoogleSignInAccount account) {
        this.store = store;
        this.account = account;
    }

    /** The opened data, or a conflict between two versions (which one device never has). */
    public static class DataOrConflict<T> {
        private final T data;
        private final SnapshotConflict conflict;

        DataOrConflict(T data, SnapshotConflict conflict) {
            this.data = data;
            this.conflict = conflict;
        }

        public boolean isConflict() {
            return conflict != null;
        }

        public SnapshotConflict getConflict() {
            return conflict;
        }

        public T getData() {
            return data;
        }
    }

    public static class SnapshotConflict {
        private final Snapshot conflictingSnapshot;
        private final String conflictId;

        SnapshotConflict(Snapshot conflictingSnapshot, String conflictId) {
            this.conflictingSnapshot = conflictingSnapshot;
            this.conflictId = conflictId;
        }

        public Snapshot getConflictingSnapshot() {
            return conflictingSnapshot;
        }

        public String getConflictId() {
            return conflictId;
        }
    }

    /** Raised when a saved game's contents cannot be read; the in-memory store always can. */
    public static class SnapshotContentUnavailableApiException extends ApiException {
        public SnapshotContentUnavailableApiException(Status status) {
            super(status);
        }
    }

    public Task<DataOrConflict<Snapshot>> open(String fileName, boolean createIfNotFound) {
        // Always gives data with a null conflict, while Play Games can return a conflict when two
        // versions differ.
        return store.answer(account, () -> new DataOrConflict<Snapshot>(store.open(fileName, createIfNotFound), null));
    }

    /** With no conflicts the policy changes nothing. */
    public Task<DataOrConflict<Snapshot>> open(String fileName, boolean createIfNotFound, int conflictPolicy) {
        return open(fileName, createIfNotFound);
    }

    public Task<DataOrConflict<Snapshot>> open(SnapshotMetadata metadata) {
        return open(metadata.getUniqueName(), false);
    }

    public Task<DataOrConflict<Snapshot>> open(SnapshotMetadata metadata, int conflictPolicy) {
        return open(metadata.getUniqueName(), false);
    }

    public Task<SnapshotMetadata> commitAndClose(Snapshot snapshot, SnapshotMetadataChange metadataChange) {
        return store.answer(account, () -> store.commit(snapshot, metadataChange));
    }

    public Task<Void> discardAndClose(Snapshot snapshot) {
        return store.answer(account, () -> {
            store.discard(snapshot);
            return null;
        });
    }

    public Task<String> delete(SnapshotMetadata metadata) {
        return store.answer(account, () -> store.delete(metadata));
    }

    /**
     * forceReload is ignored; the metadata of every stored snapshot is returned at once.
     */
    public Task<AnnotatedData<SnapshotMetadataBuffer>> load(boolean forceReload) {
        return store.answer(account, () -> new AnnotatedData<SnapshotMetadataBuffer>(new SnapshotMetadataBuffer(store.snapshots())));
    }

    /**
     * This and the cover image limit are fixed store constants, not limits reported by Play Games
     * servers.
     */
    public Task<Integer> getMaxDataSize() {
        return store.answer(account, () -> LocalPlayGames.MAX_DATA_SIZE);
    }

    public Task<Integer> getMaxCoverImageSize() {
        return store.answer(account, () -> LocalPlayGames.MAX_COVER_IMAGE_SIZE);
    }

    public Task<Intent> getSelectSnapshotIntent(String title, boolean allowAddButton, boolean allowDelete, int maxSnapshots) {
        return store.answer(account, () -> new Intent(ACTION_SELECT_SNAPSHOT).putExtra("com.google.android.gms.games.TITLE", title)
                .putExtra("com.google.android.gms.games.ALLOW_CREATE_SNAPSHOT", allowAddButton)
                .putExtra("com.google.android.gms.games.ALLOW_DELETE_SNAPSHOT", allowDelete)
                .putExtra("com.google.android.gms.games.MAX_SNAPSHOTS", maxSnapshots));
    }

    /** No conflict is ever reported, so no conflict id is known. */
    public Task<DataOrConflict<Snapshot>> resolveConflict(String conflictId, Snapshot snapshot) {
        return store.answer(account, () -> {
            throw LocalPlayGames.apiException(LocalPlayGames.SNAPSHOT_CONFLICT_MISSING);
        });
    }

    public Task<DataOrConflict<Snapshot>> resolveConflict(String conflictId, String snapshotId, SnapshotMetadataChange metadataChange,
            SnapshotContents snapshotContents) {
        // All arguments are ignored, so this fails just like the overload above.
        return resolveConflict(conflictId, (Snapshot) null);
    }
}
