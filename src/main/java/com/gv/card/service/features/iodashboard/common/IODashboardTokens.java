/*
 * Supplies the single Dashboard token used in both dashboard keys; equalsName matches its name
 * exactly and case-sensitively, so "dashboard" does not match.
 */
package com.gv.card.service.features.iodashboard.common;

import com.gv.card.service.commons.key.Token;

public enum IODashboardTokens implements Token {
    DASHBOARD("Dashboard");
        
    private String token;
    
    private IODashboardTokens(String token) {
        this.token = token;
    }

    @Override
    public String tokenName() {
        return token;
    }

    @Override
    public boolean equalsName(String otherName) {
        return token.equals(otherName);
    }
}
