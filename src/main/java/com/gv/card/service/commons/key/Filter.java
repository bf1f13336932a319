package com.gv.card.service.commons.key;

/**
 * The first part of a key's name, shared by all keys of a feature.
 */
public interface Filter {
    String filterName();
}
