package com.gv.card.service.commons.key;

/**
 * A key of the card's state: name() holds the value, info() holds its status info.
 */
public class Key {
    static final String INFO_SUFFIX = "-Info";

    private final String name;

    public Key(String name) {
        this.name = name;
    }

    public String name() {
        return name;
    }

    public String info() {
        return name + INFO_SUFFIX;
    }
}
