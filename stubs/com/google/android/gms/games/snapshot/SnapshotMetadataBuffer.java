// Stand-in for Play Games' SnapshotMetadataBuffer (com.google.android.gms.games.snapshot.SnapshotMetadataBuffer): the saved games' metadata of one load.
package com.google.android.gms.games.snapshot;

import com.google.android.gms.common.data.AbstractDataBuffer;

import java.util.ArrayList;
import java.util.List;

public final class SnapshotMetadataBuffer extends AbstractDataBuffer<SnapshotMetadata> {
    private final ArrayList<SnapshotMetadata> items;

    public SnapshotMetadataBuffer(List<SnapshotMetadata> items) {
        // Items come from a copied list, not from a DataHolder as in Play Games.
        super(null);
        this.items = new ArrayList<SnapshotMetadata>(items);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public SnapshotMetadata get(int index) {
        return items.get(index);
    }

    @Override
    public void release() {
        items.clear();
    }
}
