/*
 * Names the two list layouts; toFullDeviceListGrouping maps a stored name back to a constant,
 * falling back to GroupByConnectionType whenever valueOf throws, including for null.
 */
package nl.symevan.homengti.internal.fulldevicelist;

public enum FullDeviceListGrouping {
    GroupByConnectionType,
    GroupByNetworkType;

    public static FullDeviceListGrouping toFullDeviceListGrouping(String groupingName) {
        try {
            return valueOf(groupingName);
        } catch (Exception e) {
            return GroupByConnectionType; //Default for missing or unknown values
        }
    }
}
