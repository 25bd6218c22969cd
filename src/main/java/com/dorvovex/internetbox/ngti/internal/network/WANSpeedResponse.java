/*
 * Reports the fiber bit rate and the upstream and downstream DSL bit rates.
 */
package com.dorvovex.internetbox.ngti.internal.network;

public interface WANSpeedResponse {

    int getFiberBitRate();

    int getUpstreamDSLBitRate();

    int getDownstreamDSLBitRate();
}
