package com.gv.card.service.features.common;

import com.gv.card.service.tracker.api.state.client.StateHandler;
import com.gv.card.service.tracker.api.state.client.StateObserver;

import java.util.function.Function;

/**
 * Base class of features: the feature observes the state tracker through its own handler.
 */
public abstract class AbstractFeature implements StateObserver {
    private final StateHandler stateHandler;

    public AbstractFeature(Function<StateObserver, StateHandler> stateHandler) {
        this.stateHandler = stateHandler.apply(this);
    }

    protected StateHandler getStateHandler() {
        return stateHandler;
    }

    public abstract String getInfo();
}
