package com.miranda.icontrol.service;

/**
 * Stand-in for the monitoring platform's MTStatusInfo, which no registry serves: a plain data
 * class written from its callers.
 */
public class MTStatusInfo {
    public String label;
    public MTStatus[] status;

    public MTStatusInfo(String label, MTStatus[] status) {
        this.label = label;
        this.status = status;
    }
}
