/*
 * Holds one access-point interface entry read from a parsed node: its key, frequency band and
 * channel, for package-internal callers.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import java.io.Serializable;

public class NHVAPInterface implements Serializable {
    private final String key;
    private final String operatingFrequencyBand;
    private final int channel;

    NHVAPInterface(MapNodeWithParent node) {
        key = node.getValueString("Key");
        operatingFrequencyBand = node.getSafeString("OperatingFrequencyBand");
        // A missing Channel key leaves -1 as the channel, so callers of getChannel must expect
        // that value.
        if (node.containsKey("Channel")) {
            channel = node.getValueInt("Channel");
        } else {
            channel = -1;
        }
    }

    String getKey() {
        return key;
    }

    String getOperatingFrequencyBand() {
        return operatingFrequencyBand;
    }

    int getChannel() {
        return channel;
    }

    @Override
    public String toString() {
        return "NHVAPInterface{" +
                "key='" + key + '\'' +
                ", operatingFrequencyBand='" + operatingFrequencyBand + '\'' +
                ", channel='" + channel + '\'' +
                '}';
    }
}
