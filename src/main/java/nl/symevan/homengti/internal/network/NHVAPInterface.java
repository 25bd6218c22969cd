/*
 * Holds one access-point interface read from a parsed map node: its key, operating frequency band
 * and channel. All three are fixed when the object is built and are read back through
 * package-private getters and toString.
 */
package nl.symevan.homengti.internal.network;

import java.io.Serializable;

public class NHVAPInterface implements Serializable {
    private final String key;
    private final String operatingFrequencyBand;
    private final int channel;

    NHVAPInterface(MapNodeWithParent node) {
        this.key = node.getValueString("Key");
        this.operatingFrequencyBand = node.getSafeString("OperatingFrequencyBand");
        // Channel is -1 when the node has no "Channel" key, so callers must treat -1 as "absent"
        // and not as a real channel; the containsKey check stops getValueInt from being called for
        // a missing key.
        this.channel = node.containsKey("Channel") ? node.getValueInt("Channel") : -1;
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
