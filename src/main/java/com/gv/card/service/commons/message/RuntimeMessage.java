package com.gv.card.service.commons.message;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Values by key name, in the order added.
 */
public class RuntimeMessage {
    private final Map<String, Object> parameters = new LinkedHashMap<>();

    public void addParameter(String key, Object value) {
        parameters.put(key, value);
    }

    public Map<String, Object> getAllParameters() {
        return parameters;
    }

    /**
     * The value as text, null when the key is missing.
     */
    public String getStringParameter(String key) {
        Object value = parameters.get(key);
        return value == null ? null : value.toString();
    }
}
