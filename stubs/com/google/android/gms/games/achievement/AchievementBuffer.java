// Stand-in for Play Games' AchievementBuffer (com.google.android.gms.games.achievement.AchievementBuffer): the achievements of one load.
package com.google.android.gms.games.achievement;

import com.google.android.gms.common.data.AbstractDataBuffer;

import java.util.ArrayList;
import java.util.List;

public final class AchievementBuffer extends AbstractDataBuffer<Achievement> {
    private final ArrayList<Achievement> items;

    public AchievementBuffer(List<Achievement> items) {
        // Items come from a copied list, not from a DataHolder as in Play Games.
        super(null);
        this.items = new ArrayList<Achievement>(items);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Achievement get(int index) {
        return items.get(index);
    }

    @Override
    public void release() {
        items.clear();
    }
}
