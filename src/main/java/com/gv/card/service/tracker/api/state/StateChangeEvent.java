package com.gv.card.service.tracker.api.state;

import com.gv.card.service.commons.message.RuntimeMessage;

/**
 * A unit's id and the current values of its keys.
 */
public class StateChangeEvent {
    private final String id;
    private final RuntimeMessage state;

    public StateChangeEvent(String id, RuntimeMessage state) {
        this.id = id;
        this.state = state;
    }

    public String getId() {
        return id;
    }

    public RuntimeMessage getState() {
        return state;
    }
}
