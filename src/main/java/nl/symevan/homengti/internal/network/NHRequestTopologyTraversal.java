/*
 * Searches a parsed topology tree of nested maps and lists for nodes that pass a caller-given
 * test, and converts each hit to a result. walkTopology wraps every map it meets in a
 * MapNodeWithParent that records depth, parent and the shared VAP list, then applies criteria and,
 * on a match, converter. The match* methods are ready-made tests on device fields, and the
 * convertTo* methods are ready-made converters. Results come back in pre-order, with a node ahead
 * of anything nested inside it.
 */
package nl.symevan.homengti.internal.network;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import nl.symevan.homengti.internal.util.Function;

class NHRequestTopologyTraversal {

    /**
     * Entry point: the root gets no parent and depth 0.
     */
    static <R> List<R> walkTopology(final Object rootNode,
                             final Function<MapNodeWithParent, Boolean> criteria,
                             final Function<MapNodeWithParent, R> converter,
                             final List<NHVAPInterface> vapInterfaceList
    ) {
        return walkTopology(rootNode, criteria, converter, vapInterfaceList, null, 0);
    }

    static <R> List<R> walkTopology(final Object rootNode,
                                     final Function<MapNodeWithParent, Boolean> criteria,
                                     final Function<MapNodeWithParent, R> converter,
                                     final List<NHVAPInterface> vapInterfaceList,
                                     final MapNodeWithParent parent,
                                     final int depth
    ) {

        final List<R> nodes = new ArrayList<>();

        // Maps become nodes and lists are walked through; strings, numbers, booleans and null add
        // nothing and end that branch.
        if (rootNode instanceof Map) {
                final MapNodeWithParent map = new MapNodeWithParent((Map) rootNode, depth, vapInterfaceList);
            // The parent link is set before criteria runs, so a test or converter can already walk
            // upward.
            map.setParent(parent);

            if (criteria.apply(map)) {
                // converter runs only on matches, and its result is added before any results from
                // the node's children.
                nodes.add(converter.apply(map));
            }

            // Each value of the map is visited one level deeper with this map as parent, so a map
            // directly inside the root has depth 1.
            for (final Object value : map.values()) {
                nodes.addAll(walkTopology(value, criteria, converter, vapInterfaceList, map, depth + 1));
            }
        } else if (rootNode instanceof List) {
            for (final Object listNode : (List) rootNode) {
                // A list adds no level: its elements keep the list owner's parent and depth, so a
                // map inside a list held by the root also has depth 1 and the root as parent.
                nodes.addAll(walkTopology(listNode, criteria, converter, vapInterfaceList, parent, depth));
            }
        }

        return nodes;
    }

    @NonNull
    static NHTopologyNode convertToNhTopologyNode(final MapNodeWithParent matchNode) {
        return new NHTopologyNode(matchNode);
    }

    @NonNull
    static NHVAPInterface convertToNHVAPInterface(final MapNodeWithParent matchNode) {
        return new NHVAPInterface(matchNode);
    }

    /**
     * A node qualifies only if it has a Name key, passes the optional Active filter, and carries
     * Tags as a String that contains the whole tag.
     */
    static boolean matchDeviceWithTag(final HashMapResponse node, final String deviceTag, final boolean filterActiveDevices) {
        final boolean containsKey = node.containsKey("Name");

        if (!containsKey) {
            return false;
        } else {
            // With filterActiveDevices off, the Active value is never read; with it on, a node
            // whose Active reads false is rejected.
            if (filterActiveDevices && !node.getValueBoolean(node, "Active")) {
                return false;
            } else {
                final boolean containsTagsKey = node.containsKey("Tags");

                if (!containsTagsKey) {
                    return false;
                } else {
                    if (!(node.get("Tags") instanceof String)) {
                        return false;
                    } else {
                        return hasDeviceTag(node, deviceTag);
                    }
                }
            }
        }
    }

    static boolean matchDeviceWithKey(final HashMapResponse node, final String deviceKey, final boolean filterActiveDevices) {
        final boolean containsKey = node.containsKey("Name");

        if (!containsKey) {
            return false;
        } else {
            if (filterActiveDevices && !node.getValueBoolean(node, "Active")) {
                return false;
            } else {
                final boolean containsKeyProperty = node.containsKey("Key");

                if (!containsKeyProperty) {
                    return false;
                } else {
                    if (!(node.get("Key") instanceof String)) {
                        return false;
                    } else {
                        // Exact, case-sensitive match of the Key string against deviceKey.
                        return node.get("Key").equals(deviceKey);
                    }
                }
            }
        }
    }

    /**
     * Returns true once any map in the IPv4Address list has an Address equal to ipAddress and a
     * Status of exactly reachable; entries that are not maps are skipped.
     */
    static boolean matchDeviceWithIp4(final HashMapResponse node, final String ipAddress, final boolean filterActiveDevices) {
        final boolean containsKey = node.containsKey("Name");

        if (!containsKey) {
            return false;
        } else {
            if (filterActiveDevices && !node.getValueBoolean(node, "Active")) {
                return false;
            } else {
                final boolean containsIPv4Address = node.containsKey("IPv4Address");

                if (!containsIPv4Address) {
                    return false;
                } else {
                    if (!(node.get("IPv4Address") instanceof List)) {
                        return false;
                    } else {
                        final List addressArray = (List) node.get("IPv4Address");

                        for (Object address : addressArray) {
                            if (address instanceof Map) {

                                final HashMapResponse addressMap = new HashMapResponse((Map) address);
                                final String ipAddressString = addressMap.getSafeString("Address");
                                final String statusString = addressMap.getSafeString("Status");
                                // A matching address with any other status does not count, and the
                                // loop moves on to the next entry.
                                if (ipAddressString.equals(ipAddress) && statusString.equals("reachable")) {
                                    return true;
                                }
                            }
                        }

                        return false;
                    }
                }
            }
        }
    }

    /**
     * Makes the same checks as matchDeviceWithIp4, but an entry matches when its address lies in
     * the given range as judged by NetworkUtils.isIpv4AddressBetweenRange.
     */
    static boolean matchDevicesWithIPv4Range(final HashMapResponse node, final String ipv4RangeStart, final String ipv4RangeEnd, final boolean filterActiveDevices) {
        final boolean containsKey = node.containsKey("Name");

        if (!containsKey) {
            return false;
        } else {
            if (filterActiveDevices && !node.getValueBoolean(node, "Active")) {
                return false;
            } else {
                final boolean containsIPv4Address = node.containsKey("IPv4Address");

                if (!containsIPv4Address) {
                    return false;
                } else {
                    if (!(node.get("IPv4Address") instanceof List)) {
                        return false;
                    } else {
                        final List addressArray = (List) node.get("IPv4Address");
                        for (Object address : addressArray) {
                            if (address instanceof Map) {

                                final HashMapResponse addressMap = new HashMapResponse((Map) address);
                                final String ipAddressString = addressMap.getSafeString("Address");
                                final String statusString = addressMap.getSafeString("Status");

                                if (NetworkUtils.isIpv4AddressBetweenRange(ipAddressString, ipv4RangeStart, ipv4RangeEnd) && statusString.equals("reachable")) {
                                    return true;
                                }
                            }
                        }

                        return false;
                    }
                }
            }
        }
    }

    private static boolean hasDeviceTag(final Map node, final String deviceTag) {
        final boolean containsKey = node.containsKey("Tags");

        if (!containsKey) {
            return false;
        } else {
            // Tags are split on single spaces and must contain deviceTag as a whole element:
            // "phone printer" yields phone and printer, so printer matches but print does not.
            final List<String> tags = Arrays.asList(node.get("Tags").toString().split(" "));
            final int index = tags.indexOf(deviceTag);
            return index >= 0;
        }
    }
}
