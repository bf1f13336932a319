/*
 * Callback through which the tracker hands a unit's current values to an observer.
 */
package com.gv.card.service.tracker.api.state.client;

import com.gv.card.service.tracker.api.state.StateChangeEvent;

public interface StateObserver {
    void updated(StateChangeEvent workEvent);
}
