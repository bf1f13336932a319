package com.gv.card.service.commons.key;

/**
 * Builds keys as filter, optional index and token, e.g. "InputOutputDashboardFeature-Outputs-Dashboard".
 */
public class KeyWorker {
    private final String prefix;

    private KeyWorker(String prefix) {
        this.prefix = prefix;
    }

    /**
     * The index is for filters that repeat; null leaves it out of the name.
     */
    public static KeyWorker filter(Filter filter, Integer index) {
        return new KeyWorker(index == null ? filter.filterName() : filter.filterName() + "-" + index);
    }

    public Key token(Token token) {
        return new Key(prefix + "-" + token.tokenName());
    }
}
