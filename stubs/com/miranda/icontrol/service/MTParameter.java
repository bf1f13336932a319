package com.miranda.icontrol.service;

/**
 * Stand-in for the monitoring platform's MTParameter, which no registry serves: a plain data class
 * written from its callers. Only the value is kept: nothing here reads the other arguments.
 */
public class MTParameter {
    private final Object value;

    public MTParameter(Object value, int type, boolean flag, int count) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
