package com.dorvovex.internetbox.model;

/**
 * This class represents the different views types for the voip history listview.
 */
public enum VoipViewType {
    /**
     * The trailing comma is allowed in Java and declares no extra constant.
     */
    ALL_CALLS,
    MISSED_CALLS,
}
