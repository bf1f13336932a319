/*
 * Keeps one dashboard status entry that sums up a set of input or output status keys. init takes
 * ownership of the dashboard info and value keys and publishes a placeholder status. It then
 * registers interest in the watched keys plus the dashboard info key. Each change for that
 * interest unit reaches updated, which reduces the watched string values to OK, ERROR or DISABLED.
 * updateDashboard then rewrites the first status entry only when it changed. The isOutput flag
 * picks the key, unit names and message texts.
 */
package com.gv.card.service.features.iodashboard;

import com.gv.card.service.behaviour.api.UiMetadataProvider;
import com.gv.card.service.commons.key.Key;
import com.gv.card.service.commons.key.KeyUtils;
import com.gv.card.service.commons.message.RuntimeMessage;
import com.gv.card.service.features.common.AbstractFeature;
import com.gv.card.service.features.iodashboard.common.IODashboardConstants;
import com.gv.card.service.features.iodashboard.common.IODashboardConstants.IODashboardStates;
import com.gv.card.service.tracker.api.state.StateChangeEvent;
import com.gv.card.service.tracker.api.state.UnitOfWork;
import com.gv.card.service.tracker.api.state.client.StateHandler;
import com.gv.card.service.tracker.api.state.client.StateObserver;
import com.miranda.icontrol.service.MTParameter;
import com.miranda.icontrol.service.MTStatus;
import com.miranda.icontrol.service.MTStatusInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Aggregates output or input statuses and combine them into a dashboard key
 */
public class IODashboardFeature extends AbstractFeature {
    // Store here the key for dashboard
    private final Key DASHBOARD_KEY;
    /**
     * Completed in the constructor with a direction suffix, giving "Dadshboard-Output" or
     * "Dadshboard-Input"; updated accepts only event ids that start with this text.
     */
    private String DASHBOARD_UNIT = "Dadshboard";

    // UI Metadata
    private UiMetadataProvider uiMetadataProvider;

    // Internals
    private Key[] ioStatusKeys; // outputs or inputs to be aggregated
    private boolean isOutput;
    /**
     * One-entry placeholder published by takeOwnerships; updateDashboard later replaces the entry
     * at STATUS_VALUE_INDEX, so the array must keep at least one slot.
     */
    private final MTStatus[] STATUSES = {new MTStatus("", "", "", -1)};
    private final int STATUS_VALUE_INDEX = 0;
    /**
     * Defaults overwritten by the constructor; updated compares each watched value to these by
     * exact, case-sensitive string equality.
     */
    private String OK_STATUS_VALUE = "Ok";
    private String NOT_ACTIVE_VALUE = "Input not active";

    public IODashboardFeature(Function<StateObserver, StateHandler> stateHandler,
                              UiMetadataProvider uiMetadataProvider, boolean isOutput, Key[] ioStatusKeys,
                              String okStatusValue, String notActiveStatusValue) {
        super(stateHandler);
        this.uiMetadataProvider = uiMetadataProvider;
        this.isOutput = isOutput;
        this.ioStatusKeys = ioStatusKeys;
        this.OK_STATUS_VALUE = okStatusValue;
        this.NOT_ACTIVE_VALUE = notActiveStatusValue;
        DASHBOARD_UNIT += getIoPostfix();
        DASHBOARD_KEY = IODashboardConstants.getDashboardKey(isOutput);
    }

    private String getIoPostfix() {
        return isOutput ? "-Output" : "-Input";
    }

    /**
     * Takes ownership and publishes the placeholder dashboard info before registering interests,
     * which include that same info key.
     */
    public void init() {
        takeOwnerships();
        addInterests();
    }

    private void takeOwnerships() {
        RuntimeMessage message = new RuntimeMessage();

        // Creates the last state info with more info than the value
        message.addParameter(DASHBOARD_KEY.info(),
                new MTParameter(new MTStatusInfo(uiMetadataProvider.getLabel(DASHBOARD_KEY.name()), STATUSES),
                        23, true, 1));

        // Take ownerships of the info and value keys
        List<String> infoKeys = new ArrayList<>(message.getAllParameters().keySet());
        // Both lists are collected before the value key is added below, so each holds one key: the
        // info key, or the value key derived from it.
        List<String> valueKeys = message.getAllParameters().keySet().stream()
                .map(infoKey -> KeyUtils.getKeyFromInfo(infoKey)).collect(Collectors.toList());

        // Infos and values are claimed as two separate units, both pushed with FORCE_SET.
        getStateHandler().requestOwnership(
                Collections.singleton(new UnitOfWork("Dadshboard Owned Infos" + getIoPostfix(), infoKeys)),
                StateHandler.PushStrategyType.FORCE_SET);
        getStateHandler().requestOwnership(
                Collections.singleton(new UnitOfWork("Dadshboard Owned Values" + getIoPostfix(), valueKeys)),
                StateHandler.PushStrategyType.FORCE_SET);

        // The value key starts at 0 and goes out in the same set call as the placeholder info.
        message.addParameter(DASHBOARD_KEY.name(), 0);
        getStateHandler().set(message);
    }

    private void addInterests() {
        Set<UnitOfWork> interests = new HashSet<>();
        if (ioStatusKeys != null) {
            List<String> keys = new ArrayList<>();
            keys.add(DASHBOARD_KEY.info());
            for (int i = 0; i < ioStatusKeys.length; i++) {
                keys.add(ioStatusKeys[i].name());
            }
            interests.add(new UnitOfWork(DASHBOARD_UNIT, keys));

            getStateHandler().addInterests(interests);
        }
    }

    public void updated(StateChangeEvent workEvent) {
        String id = workEvent.getId();
        RuntimeMessage state = workEvent.getState();

        if (id.startsWith(DASHBOARD_UNIT)) {
            // Put back dashboard status
            boolean allDisabled = true;
            boolean noError = true;
            // Example: values "Ok" and "Input not active" give allDisabled false and noError true,
            // so OK. A missing value fails both equals checks and gives ERROR. An empty key array
            // leaves allDisabled true, so DISABLED.
            for (int i = 0; i < ioStatusKeys.length; i++) {
                allDisabled &= NOT_ACTIVE_VALUE.equals(state.getStringParameter(ioStatusKeys[i].name()));
                noError &= NOT_ACTIVE_VALUE.equals(state.getStringParameter(ioStatusKeys[i].name()))
                        || OK_STATUS_VALUE.equals(state.getStringParameter(ioStatusKeys[i].name()));
            }
            IODashboardStates dashboardState = allDisabled ? IODashboardStates.DISABLED
                    : (noError ? IODashboardStates.OK : IODashboardStates.ERROR);
            updateDashboard(dashboardState);
        } else {
            throw new IllegalArgumentException("Unknown unit of work: " + id);
        }
    }

    private void updateDashboard(IODashboardStates dashboardState) {
        String text = IODashboardConstants.getMessage(dashboardState, isOutput);
        String friendlyText = uiMetadataProvider.getValue(DASHBOARD_KEY.name(), text);
        int status = getDashboardStatus(dashboardState);

        // Works on the info currently held by the state handler; if it is not an MTParameter
        // wrapping an MTStatusInfo, nothing is published.
        Object obj = getStateHandler().get(DASHBOARD_KEY.info());
        if (obj instanceof MTParameter) {
            MTParameter param = (MTParameter) obj;
            Object value = param.getValue();
            if (value instanceof MTStatusInfo) {
                MTStatusInfo info = (MTStatusInfo) value;
                // Publishes only when the status code or message text differs, so repeated
                // identical evaluations send nothing.
                if (info.status[STATUS_VALUE_INDEX].status != status
                        || !info.status[STATUS_VALUE_INDEX].message.equals(text)) {
                    RuntimeMessage message = new RuntimeMessage();
                    // The entry is replaced inside the existing info and the same parameter object
                    // is set again, keeping the label it carries.
                    info.status[STATUS_VALUE_INDEX] = new MTStatus(text, status, friendlyText);
                    message.addParameter(DASHBOARD_KEY.info(), param);
                    getStateHandler().set(message);
                }
            }
        }
    }

    /**
     * Maps OK to 1, ERROR to 3 and DISABLED to 0; the default returns the same as OK.
     */
    private int getDashboardStatus(IODashboardStates dashboardState) {
        switch (dashboardState) {
        case OK:
            return 1;
        case ERROR:
            return 3;
        case DISABLED:
            return 0;
        default:
            return 1;
        }
    }

    @Override
    public String getInfo() {
        return "ioDashboardFeature";
    }

    @Override
    public String toString() {
        return "Input Output Dashboard Feature";
    }

}
