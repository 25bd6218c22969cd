/*
 * Contract for reading the WAN IP address and link type from a status reply.
 */
package com.dorvovex.internetbox.ngti.internal.network;

public interface NHWANStatusResponse {
    String getIpAddress();

    NHWanLinkType getWanLinkType();
}
