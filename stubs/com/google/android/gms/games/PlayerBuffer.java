// Stand-in for Play Games' PlayerBuffer (com.google.android.gms.games.PlayerBuffer): the players of one load.
package com.google.android.gms.games;

import com.google.android.gms.common.data.AbstractDataBuffer;

import java.util.ArrayList;
import java.util.List;

public final class PlayerBuffer extends AbstractDataBuffer<Player> {
    private final ArrayList<Player> items;

    public PlayerBuffer(List<Player> items) {
        // Backed by a copied list, unlike Play Games' DataHolder-backed buffer.
        super(null);
        this.items = new ArrayList<Player>(items);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Player get(int index) {
        return items.get(index);
    }

    @Override
    public void release() {
        items.clear();
    }
}
