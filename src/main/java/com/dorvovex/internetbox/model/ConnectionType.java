package com.dorvovex.internetbox.model;

/**
 * Types of connection
 */
public enum ConnectionType {
    /**
     * IBox is connected with wifi to the WAN
     */
    wifi,

    /**
     * IBox is connected with ethernet cable to the WAN
     */
    ethernet
}
