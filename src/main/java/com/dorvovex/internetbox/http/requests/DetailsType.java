package com.dorvovex.internetbox.http.requests;

/**
 * Which interface's MIBs getWifiDetails reads: the home LAN or the guest network.
 */
public enum DetailsType {
    LAN,
    GUEST
}
