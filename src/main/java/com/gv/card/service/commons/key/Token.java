package com.gv.card.service.commons.key;

/**
 * The last part of a key's name.
 */
public interface Token {
    String tokenName();

    boolean equalsName(String otherName);
}
