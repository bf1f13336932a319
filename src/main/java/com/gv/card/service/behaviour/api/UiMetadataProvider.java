package com.gv.card.service.behaviour.api;

/**
 * UI metadata of the card's keys; the card service hands its implementation in.
 */
public interface UiMetadataProvider {
    String getLabel(String key);

    /**
     * The friendly text of a raw value.
     */
    String getValue(String key, String value);
}
