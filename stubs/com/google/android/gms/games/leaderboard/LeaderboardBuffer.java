// Stand-in for Play Games' LeaderboardBuffer (com.google.android.gms.games.leaderboard.LeaderboardBuffer): the leaderboards (metadata) of one load.
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.common.data.AbstractDataBuffer;

import java.util.ArrayList;
import java.util.List;

public final class LeaderboardBuffer extends AbstractDataBuffer<Leaderboard> {
    private final ArrayList<Leaderboard> items;

    public LeaderboardBuffer(List<Leaderboard> items) {
        // Items come from a copied list, not from a DataHolder as in Play Games.
        super(null);
        this.items = new ArrayList<Leaderboard>(items);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Leaderboard get(int index) {
        return items.get(index);
    }

    @Override
    public void release() {
        items.clear();
    }
}
