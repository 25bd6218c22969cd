package com.dorvovex.internetbox.model;

/**
 * The supported modes by UI.
 */
public enum SurfTimeMode {
    /**
     * The time display formats the UI can use.
     */
    MODE_12_H,
    MODE_24_H
}
