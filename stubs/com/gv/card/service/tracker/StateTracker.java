/*
 * Registering an interest pushes that unit's current values at once; a later set pushes the unit
 * again when any of its keys gets a new value or is owned with FORCE_SET; keys with no value, or a
 * null one, are left out of each push.
 */
package com.gv.card.service.tracker;

import com.gv.card.service.commons.message.RuntimeMessage;
import com.gv.card.service.tracker.api.state.StateChangeEvent;
import com.gv.card.service.tracker.api.state.UnitOfWork;
import com.gv.card.service.tracker.api.state.client.StateHandler;
import com.gv.card.service.tracker.api.state.client.StateObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Stand-in for the card service's state tracker: one map of key name to value for all observers,
 * each of which gets its own StateHandler. A set pushes every interest unit that holds a changed
 * key to the observer that registered it.
 */
public class StateTracker {
    private final Map<String, Object> values = new HashMap<>();
    private final Map<String, StateHandler.PushStrategyType> pushStrategies = new HashMap<>();
    private final Map<UnitOfWork, StateObserver> interests = new LinkedHashMap<>();

    public StateHandler handlerFor(StateObserver observer) {
        return new StateHandler() {
            @Override
            public void requestOwnership(Set<UnitOfWork> units, PushStrategyType pushStrategy) {
                units.forEach(unit -> unit.getKeys().forEach(key -> pushStrategies.put(key, pushStrategy)));
            }

            @Override
            public void addInterests(Set<UnitOfWork> units) {
                for (UnitOfWork unit : units) {
                    interests.put(unit, observer);
                    push(unit, observer);
                }
            }

            @Override
            public void set(RuntimeMessage message) {
                StateTracker.this.set(message);
            }

            @Override
            public Object get(String key) {
                return values.get(key);
            }
        };
    }

    private void set(RuntimeMessage message) {
        Set<String> changed = new HashSet<>();
        message.getAllParameters().forEach((key, value) -> {
            if (!Objects.equals(values.put(key, value), value)
                    || pushStrategies.get(key) == StateHandler.PushStrategyType.FORCE_SET) {
                changed.add(key);
            }
        });
        // A copy, since an observer may set, and so push, from inside updated()
        for (Map.Entry<UnitOfWork, StateObserver> interest : new ArrayList<>(interests.entrySet())) {
            if (!Collections.disjoint(interest.getKey().getKeys(), changed)) {
                push(interest.getKey(), interest.getValue());
            }
        }
    }

    private void push(UnitOfWork unit, StateObserver observer) {
        RuntimeMessage state = new RuntimeMessage();
        for (String key : unit.getKeys()) {
            Object value = values.get(key);
            if (value != null) {
                state.addParameter(key, value);
            }
        }
        observer.updated(new StateChangeEvent(unit.getId(), state));
    }
}
