package com.gv.card.service.commons.key;

public class KeyUtils {
    /**
     * The value key's name for an info key's name, the inverse of Key.info().
     */
    public static String getKeyFromInfo(String infoKey) {
        return infoKey.substring(0, infoKey.length() - Key.INFO_SUFFIX.length());
    }
}
