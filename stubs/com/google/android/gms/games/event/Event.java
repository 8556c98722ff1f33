// Stand-in for Play Games' Event (com.google.android.gms.games.event.Event): one event of the game and the signed-in player's count for it; no icon.
package com.google.android.gms.games.event;

import android.net.Uri;

import com.google.android.gms.games.Player;

public class Event {
    private final String eventId;
    private final String name;
    private final String description;
    private final long value;
    private final String formattedValue;
    private final boolean visible;
    private final Player player;

    public Event(String eventId, String name, String description, long value, String formattedValue, boolean visible,
            Player player) {
        this.eventId = eventId;
        this.name = name;
        this.description = description;
        this.value = value;
        this.formattedValue = formattedValue;
        this.visible = visible;
        this.player = player;
    }

    public String getDescription() {
        return description;
    }

    public String getEventId() {
        return eventId;
    }

    public String getFormattedValue() {
        return formattedValue;
    }

    public String getName() {
        return name;
    }

    public Player getPlayer() {
        return player;
    }

    public long getValue() {
        return value;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Always null in this stub; in Play Games this gives the Uri of the event's icon.
     */
    public Uri getIconImageUri() {
        return null;
    }
}
