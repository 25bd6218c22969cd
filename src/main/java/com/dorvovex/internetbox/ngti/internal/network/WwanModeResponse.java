/*
 * Exposes the box's WWAN mode as one of three enum values.
 */
package com.dorvovex.internetbox.ngti.internal.network;

public interface WwanModeResponse {

    enum NHWWANMode {NHWWANModeUnknown, NHWWANModeDisabled, NHWWANModeMPTCP}

    NHWWANMode getMode();
}
