package com.dorvovex.internetbox.ngti.internal.network;

public class WANSpeedResponseImpl extends HashMapResponse implements WANSpeedResponse {

    @Override
    public int getFiberBitRate() {
        // Integer.MAX_VALUE is returned when the fibre rate is absent.
        return getValueInt(this, Integer.MAX_VALUE, "status", "eth", "eth0", "CurrentBitRate");
    }

    @Override
    public int getUpstreamDSLBitRate() {
        // Integer.MAX_VALUE marks a missing value, which triggers the fallback below.
        int upstreamDslSpeed = getValueInt(this, Integer.MAX_VALUE, "status", "dsl", "dsl0", "UpstreamCurrRate");
        // No rate on dsl0: fall back to the SFP DSL interface
        if (upstreamDslSpeed == Integer.MAX_VALUE) {
            upstreamDslSpeed = getValueInt(this, Integer.MAX_VALUE, "status", "dsl", "dsl_sfp", "UpstreamCurrRate");
        }
        // Still Integer.MAX_VALUE when neither dsl0 nor dsl_sfp reports a rate.
        return upstreamDslSpeed;
    }

    @Override
    public int getDownstreamDSLBitRate() {
        int downstreamDslSpeed = getValueInt(this, Integer.MAX_VALUE, "status", "dsl", "dsl0", "DownstreamCurrRate");
        // No rate on dsl0: fall back to the SFP DSL interface
        if (downstreamDslSpeed == Integer.MAX_VALUE) {
            downstreamDslSpeed = getValueInt(this, Integer.MAX_VALUE, "status", "dsl", "dsl_sfp", "DownstreamCurrRate");
        }
        // Still Integer.MAX_VALUE when neither dsl0 nor dsl_sfp reports a rate.
        return downstreamDslSpeed;
    }
}
