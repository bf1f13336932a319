/*
 * Names the dashboard key filters, each prefixed, so OUTPUTS, for example, reports
 * "InputOutputDashboardFeature-Outputs" from filterName.
 */
package com.gv.card.service.features.iodashboard.common;

import com.gv.card.service.commons.key.Filter;

public enum IODashboardFilters implements Filter{
    INPUTS("Inputs"),
    OUTPUTS("Outputs"),
    ALARM("Alarm");
    
    public final static String PREFIX = "InputOutputDashboardFeature-";
    
    private String filter;
    
    private IODashboardFilters(String filter) {
        this.filter = filter;
    }

    @Override
    public String filterName() {
        return PREFIX + filter;
    }
}
