/*
 * Two groupings for the full device list; toFullDeviceListGrouping maps a name back, falling back
 * to GroupByConnectionType for unknown or null names.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

public enum  FullDeviceListGrouping {
    GroupByConnectionType,
    GroupByNetworkType;

    public static FullDeviceListGrouping toFullDeviceListGrouping(String groupingName) {
        try {
            return valueOf(groupingName);
        } catch (Exception e) {
            return GroupByConnectionType;
        }
    }
}
