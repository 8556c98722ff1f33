// Stand-in for Play Games' LeaderboardScoreBuffer (com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer): the scores (one page of a leaderboard) of one load.
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.common.data.AbstractDataBuffer;

import java.util.ArrayList;
import java.util.List;

public final class LeaderboardScoreBuffer extends AbstractDataBuffer<LeaderboardScore> {
    private final ArrayList<LeaderboardScore> items;

    public LeaderboardScoreBuffer(List<LeaderboardScore> items) {
        super(null);
        this.items = new ArrayList<LeaderboardScore>(items);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public LeaderboardScore get(int index) {
        return items.get(index);
    }

    @Override
    public void release() {
        items.clear();
    }
}
