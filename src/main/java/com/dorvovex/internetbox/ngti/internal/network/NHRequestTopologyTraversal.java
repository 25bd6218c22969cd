/*
 * Walks a parsed topology response, a tree of nested maps and lists, depth-first and collects what
 * a caller's criteria accept, turned into results by a caller's converter. Each map is wrapped in
 * a MapNodeWithParent that carries its depth, its enclosing map node and the shared VAP interface
 * list, so criteria can test position as well as content. The match methods serve as criteria:
 * each needs a Name key, optionally an active flag, and then one field that matches a tag, a key,
 * an IPv4 address or an IPv4 range.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import com.dorvovex.internetbox.ngti.internal.util.Function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"unchecked", "ConstantConditions"})
class NHRequestTopologyTraversal {
    // Starts a walk at depth 0 and gives the root wrapper a null parent.
    static <R> List<R> walkTopology(Object node,
                                    Function<MapNodeWithParent, Boolean> criteria,
                                    Function<MapNodeWithParent, R> converter,
                                    List<NHVAPInterface> vapInterfaceList) {
        return walkTopology(node, criteria, converter, vapInterfaceList, null, 0);
    }

    static <R> List<R> walkTopology(Object node,
                                    Function<MapNodeWithParent, Boolean> criteria,
                                    Function<MapNodeWithParent, R> converter,
                                    List<NHVAPInterface> vapInterfaceList,
                                    MapNodeWithParent parent,
                                    int depth) {
        List<R> results = new ArrayList<>();
        // A map is tested before its children, so results come out in pre-order, with each node
        // ahead of its descendants. Values that are neither maps nor lists, such as strings or
        // numbers, end the recursion with an empty list.
        if (node instanceof Map) {
            MapNodeWithParent mapNode = new MapNodeWithParent((Map) node, depth, vapInterfaceList);
            mapNode.setParent(parent);

            if (criteria.apply(mapNode)) {
                results.add(converter.apply(mapNode));
            }

            // Every value of the map is visited, not only one child list, so a nested map under
            // any key counts one level deeper. Example: a root map at depth 0 holding a list of
            // maps gives each of those maps depth 1.
            for (Object child : mapNode.values()) {
                List<R> intermediateResults = walkTopology(child, criteria, converter, vapInterfaceList, mapNode, depth + 1);
                results.addAll(intermediateResults);
            }
        } else if (node instanceof List) {
            // List entries stay on the same depth and share the parent of the list
            for (Object child : (List) node) {
                List<R> intermediateResults = walkTopology(child, criteria, converter, vapInterfaceList, parent, depth);
                results.addAll(intermediateResults);
            }
        }
        return results;
    }

    static NHTopologyNode convertToNhTopologyNode(MapNodeWithParent matchNode) {
        return new NHTopologyNode(matchNode);
    }

    static NHVAPInterface convertToNHVAPInterface(MapNodeWithParent matchNode) {
        return new NHVAPInterface(matchNode);
    }

    // Checks for a Name key, then the Active flag when asked, then that Tags is a string holding
    // deviceTag as a whole space-separated word.
    static boolean matchDeviceWithTag(HashMapResponse node, String deviceTag, boolean filterActiveDevices) {
        boolean foundDevice = false;
        if (!node.containsKey("Name")) { return foundDevice; }

        if (filterActiveDevices) {
            if (!node.getValueBoolean(node, "Active")) { return foundDevice; }
        }

        if (!node.containsKey("Tags")) { return foundDevice; }
        // Tags must be a string here because hasDeviceTag splits its text form; any other type
        // fails the match.
        if (!(node.get("Tags") instanceof String)) { return foundDevice; }
        foundDevice = hasDeviceTag(node, deviceTag);
        return foundDevice;
    }

    // Same guards as matchDeviceWithTag, then an exact, case-sensitive comparison of the Key
    // string with deviceKey; a null deviceKey never matches.
    static boolean matchDeviceWithKey(HashMapResponse node, String deviceKey, boolean filterActiveDevices) {
        boolean foundDevice = false;
        if (!node.containsKey("Name")) { return foundDevice; }

        if (filterActiveDevices) {
            if (!node.getValueBoolean(node, "Active")) { return foundDevice; }
        }

        if (!node.containsKey("Key")) { return foundDevice; }
        if (!(node.get("Key") instanceof String)) { return foundDevice; }
        foundDevice = node.get("Key").equals(deviceKey);
        return foundDevice;
    }

    // True if any map in the IPv4Address list has Address equal to ipAddress and Status exactly
    // "reachable"; the loop stops at the first such entry. Entries that are not maps are skipped,
    // and a listed address that is not reachable does not count.
    static boolean matchDeviceWithIp4(HashMapResponse node, String ipAddress, boolean filterActiveDevices) {
        boolean found = false;
        if (!node.containsKey("Name")) { return found; }

        if (filterActiveDevices) {
            if (!node.getValueBoolean(node, "Active")) { return found; }
        }

        if (!node.containsKey("IPv4Address")) { return found; }
        if (!(node.get("IPv4Address") instanceof List)) { return found; }
        List addressArray = (List) node.get("IPv4Address");
        for (Object address : addressArray) {
            if (!(address instanceof Map)) { continue; }
            HashMapResponse addressMap = new HashMapResponse((Map) address);
            String ipAddressString = addressMap.getSafeString("Address");
            String statusString = addressMap.getSafeString("Status");
            if (ipAddressString.equals(ipAddress) && statusString.equals("reachable")) {
                found = true;
                break;
            }
        }
        return found;
    }

    // Like matchDeviceWithIp4, but the address only has to fall in the range as judged by
    // NetworkUtils.isIpv4AddressBetweenRange; one reachable address in range is enough.
    static boolean matchDevicesWithIPv4Range(HashMapResponse node, String ipv4RangeStart, String ipv4RangeEnd, boolean filterActiveDevices) {
        boolean found = false;
        if (!node.containsKey("Name")) { return found; }

        if (filterActiveDevices) {
            if (!node.getValueBoolean(node, "Active")) { return found; }
        }

        if (!node.containsKey("IPv4Address")) { return found; }
        if (!(node.get("IPv4Address") instanceof List)) { return found; }
        List addressArray = (List) node.get("IPv4Address");
        for (Object address : addressArray) {
            if (!(address instanceof Map)) { continue; }
            HashMapResponse addressMap = new HashMapResponse((Map) address);
            String ipAddressString = addressMap.getSafeString("Address");
            String statusString = addressMap.getSafeString("Status");
            if (NetworkUtils.isIpv4AddressBetweenRange(ipAddressString, ipv4RangeStart, ipv4RangeEnd) && statusString.equals("reachable")) {
                found = true;
                break;
            }
        }
        return found;
    }

    //region Private methods
    private static boolean hasDeviceTag(Map node, String deviceTag) {
        boolean result = false;
        if (!node.containsKey("Tags")) { return result; }
        // Splits on single spaces, so only whole words match: with Tags "lan ipv4 edev", "ipv4" is
        // found at index 1, while "ip" is not found.
        List<String> tags = Arrays.asList(node.get("Tags").toString().split(" "));
        int index = tags.indexOf(deviceTag);
        if (index >= 0) {
            result = true;
        }
        return result;
    }
    //endregion
}
