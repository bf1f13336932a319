/*
 * Tests IODashboardFeature by sharing one StateTracker between the feature and the test. The test
 * writes status values through its own handler and reads the dashboard's info key back. The
 * metadata provider prefixes its inputs, so each assertion can show whether a label or friendly
 * text came from it.
 */
package com.gv.card.service.features.iodashboard;

import static com.gv.card.service.features.iodashboard.common.IODashboardConstants.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.gv.card.service.behaviour.api.UiMetadataProvider;
import com.gv.card.service.commons.key.Key;
import com.gv.card.service.commons.message.RuntimeMessage;
import com.gv.card.service.tracker.StateTracker;
import com.gv.card.service.tracker.api.state.StateChangeEvent;
import com.gv.card.service.tracker.api.state.client.StateHandler;
import com.miranda.icontrol.service.MTParameter;
import com.miranda.icontrol.service.MTStatus;
import com.miranda.icontrol.service.MTStatusInfo;
import org.junit.Test;

public class IODashboardFeatureTest {
    /**
     * JUnit 4 builds a new instance for each test, so every test starts with an empty tracker.
     */
    private final StateTracker tracker = new StateTracker();
    private final StateHandler handler = tracker.handlerFor(event -> { });
    /**
     * statusAfter pairs values with these keys by position, so it takes at most two values.
     */
    private final Key[] keys = {new Key("Status1"), new Key("Status2")};

    private IODashboardFeature start(boolean isOutput, Key[] ioStatusKeys) {
        UiMetadataProvider uiMetadata = new UiMetadataProvider() {
            @Override
            public String getLabel(String key) {
                return "Label " + key;
            }

            @Override
            public String getValue(String key, String value) {
                return "Friendly " + value;
            }
        };
        // Passing tracker::handlerFor lets the feature's base class create a handler whose
        // observer is the feature itself.
        IODashboardFeature feature = new IODashboardFeature(tracker::handlerFor, uiMetadata, isOutput,
                ioStatusKeys, "Ok", "Input not active");
        feature.init();
        return feature;
    }

    private MTStatusInfo info(boolean isOutput) {
        // Throws a NullPointerException when the feature never stored this info key.
        return (MTStatusInfo) ((MTParameter) handler.get(getDashboardKey(isOutput).info())).getValue();
    }

    private MTStatus statusAfter(boolean isOutput, String... values) {
        RuntimeMessage message = new RuntimeMessage();
        for (int i = 0; i < values.length; i++) {
            message.addParameter(keys[i].name(), values[i]);
        }
        // The read right after this relies on the tracker pushing to the feature, and the feature
        // rewriting the dashboard, before set returns.
        handler.set(message);
        return info(isOutput).status[0];
    }

    @Test
    public void initStoresLabelAndValueAndShowsErrorBeforeAnyStatus() {
        start(true, keys);
        assertEquals("Label " + OUTPUTS_DASHBOARD_KEY.name(), info(true).label);
        assertEquals(0, handler.get(OUTPUTS_DASHBOARD_KEY.name()));
        assertEquals(3, info(true).status[0].status);
        assertEquals(OUTPUTS_ERROR, info(true).status[0].message);
    }

    @Test
    public void initWithNullKeysRegistersNothing() {
        // With null keys the status is expected to be -1, unlike an empty array, which gives 0.
        start(true, null);
        assertEquals(-1, info(true).status[0].status);
    }

    @Test
    public void updatedAggregatesOutputStatuses() {
        start(true, keys);
        MTStatus ok = statusAfter(true, "Ok", "Input not active");
        assertEquals(1, ok.status);
        assertEquals(ALL_OUTPUTS_VALID, ok.message);
        assertEquals("Friendly " + ALL_OUTPUTS_VALID, ok.friendlyText);
        assertEquals(3, statusAfter(true, "Ok", "No signal").status);
        MTStatus disabled = statusAfter(true, "Input not active", "Input not active");
        assertEquals(0, disabled.status);
        assertEquals(ALL_OUTPUTS_DISABLED, disabled.message);
    }

    @Test
    public void updatedWithNoKeysGivesDisabled() {
        start(true, new Key[0]);
        assertEquals(0, info(true).status[0].status);
    }

    @Test
    public void inputsDashboardUsesItsOwnKeyAndMessages() {
        // With the inputs flag the feature writes only the inputs key, so the outputs info key
        // stays null.
        start(false, keys);
        assertEquals(ALL_INPUTS_VALID, statusAfter(false, "Ok", "Ok").message);
        assertNull(handler.get(OUTPUTS_DASHBOARD_KEY.info()));
    }

    @Test(expected = IllegalArgumentException.class)
    public void updatedRejectsUnknownUnit() {
        // The feature should reject an event whose unit id it never registered.
        start(true, keys).updated(new StateChangeEvent("Other unit", new RuntimeMessage()));
    }
}
