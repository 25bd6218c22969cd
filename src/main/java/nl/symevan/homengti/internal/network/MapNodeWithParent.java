/*
 * Wraps one map from a device topology response as a HashMapResponse and adds its nesting depth,
 * the map node that encloses it, and a shared VAP interface list. A traversal callback can then
 * look upward, and at the interfaces, from any node.
 */
package nl.symevan.homengti.internal.network;

import java.util.List;
import java.util.Map;

/**
 * Object defining the properties of a node used during the traversal of a device topology
 */
class MapNodeWithParent extends HashMapResponse {

    private final int depth;
    private MapNodeWithParent parent;
    private List<NHVAPInterface> vapInterfaceList;

    public MapNodeWithParent(final Map map, final int depth, final List<NHVAPInterface> vapInterfaceList) {
        super(map);
        this.depth = depth;
        this.vapInterfaceList = vapInterfaceList;
    }

    public int getDepth() {
        return this.depth;
    }

    public MapNodeWithParent getParent() {
        return this.parent;
    }

    public void setParent(final MapNodeWithParent parentNode) {
        this.parent = parentNode;
    }

    public List<NHVAPInterface> getVapInterfaceList() {
        return this.vapInterfaceList;
    }
}
