package com.miranda.icontrol.service;

/**
 * Stand-in for the monitoring platform's MTStatus, which no registry serves: a plain data class
 * written from its callers.
 */
public class MTStatus {
    public String message;
    public int status;
    public String friendlyText;

    /**
     * The name is not kept: nothing here reads it.
     */
    public MTStatus(String name, String message, String friendlyText, int status) {
        this(message, status, friendlyText);
    }

    public MTStatus(String message, int status, String friendlyText) {
        this.message = message;
        this.status = status;
        this.friendlyText = friendlyText;
    }
}
