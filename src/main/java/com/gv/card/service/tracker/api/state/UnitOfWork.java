package com.gv.card.service.tracker.api.state;

import java.util.List;

/**
 * Key names that are owned or observed together under one id.
 */
public class UnitOfWork {
    private final String id;
    private final List<String> keys;

    public UnitOfWork(String id, List<String> keys) {
        this.id = id;
        this.keys = keys;
    }

    public String getId() {
        return id;
    }

    public List<String> getKeys() {
        return keys;
    }
}
