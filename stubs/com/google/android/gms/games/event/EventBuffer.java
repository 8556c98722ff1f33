// Stand-in for Play Games' EventBuffer (com.google.android.gms.games.event.EventBuffer): the events of one load.
package com.google.android.gms.games.event;

import com.google.android.gms.common.data.AbstractDataBuffer;

import java.util.ArrayList;
import java.util.List;

public final class EventBuffer extends AbstractDataBuffer<Event> {
    private final ArrayList<Event> items;

    public EventBuffer(List<Event> items) {
        // Items come from a copied list, not from a DataHolder as in Play Games.
        super(null);
        this.items = new ArrayList<Event>(items);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Event get(int index) {
        return items.get(index);
    }

    @Override
    public void release() {
        items.clear();
    }
}
