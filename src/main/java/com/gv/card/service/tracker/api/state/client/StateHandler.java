package com.gv.card.service.tracker.api.state.client;

import com.gv.card.service.commons.message.RuntimeMessage;
import com.gv.card.service.tracker.api.state.UnitOfWork;

import java.util.Set;

/**
 * The client API of the state tracker.
 */
public interface StateHandler {
    enum PushStrategyType {
        // Every set of an owned key is pushed, even with an equal value
        FORCE_SET
    }

    void requestOwnership(Set<UnitOfWork> units, PushStrategyType pushStrategy);

    void addInterests(Set<UnitOfWork> units);

    void set(RuntimeMessage message);

    Object get(String key);
}
