/*
 * Holds the dashboard states and the message text for each state and direction. It also builds the
 * two dashboard keys, one from the outputs filter and one from the inputs filter, both with the
 * Dashboard token.
 */
package com.gv.card.service.features.iodashboard.common;

import com.gv.card.service.commons.key.Key;
import com.gv.card.service.commons.key.KeyWorker;

public class IODashboardConstants {
    public enum IODashboardStates {
        OK, ERROR, DISABLED
    }

    public static final String ALL_INPUTS_VALID = "All inputs detected and valid";
    public static final String ALL_OUTPUTS_VALID = "All outputs detected and valid";
    public static final String INPUTS_ERROR = "At least one input in error";
    public static final String OUTPUTS_ERROR = "At least one output in error";

    public static final String ALL_INPUTS_DISABLED = "All inputs are disabled";
    public static final String ALL_OUTPUTS_DISABLED = "All outputs are disabled";

    public static final Key OUTPUTS_DASHBOARD_KEY = KeyWorker.filter(IODashboardFilters.OUTPUTS, null)
            .token(IODashboardTokens.DASHBOARD);

    public static final Key INPUTS_DASHBOARD_KEY = KeyWorker.filter(IODashboardFilters.INPUTS, null).token(IODashboardTokens.DASHBOARD);

    /**
     * true selects the outputs key, false the inputs key.
     */
    public static Key getDashboardKey(boolean forOutput){
        return forOutput ? OUTPUTS_DASHBOARD_KEY : INPUTS_DASHBOARD_KEY;
    }

    /**
     * Picks the text by state, then by direction; for example ERROR with isOutput true gives "At
     * least one output in error". The default branch returns the same text as OK.
     */
    public static String getMessage(IODashboardStates state, boolean isOutput) {
        switch (state) {
        case OK:
            return isOutput ? ALL_OUTPUTS_VALID : ALL_INPUTS_VALID;
        case ERROR:
            return isOutput ? OUTPUTS_ERROR : INPUTS_ERROR;
        case DISABLED:
            return isOutput ? ALL_OUTPUTS_DISABLED : ALL_INPUTS_DISABLED;
        default:
            return isOutput ? ALL_OUTPUTS_VALID : ALL_INPUTS_VALID;
        }
    }

}
