/*
 * Immutable event with one integer type, which is final and set only in the constructor. Receivers
 * compare it with known values.
 */
package com.fenmero.rice.android.bean.event;

/**
 * App-wide EventBus event; type 1 is posted when the user exits with a double back press.
 */
public class GlobalEvent {
    private final int eventType;

    public GlobalEvent(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
