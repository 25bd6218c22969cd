/*
 * Wraps a map as a HashMapResponse tree node that records its fixed depth, a list of
 * NHVAPInterface items, and a parent link.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import java.util.List;
import java.util.Map;

/**
 * Extends HashMapResponse to add the parent node capability
 */
class MapNodeWithParent extends HashMapResponse {
    /**
     * Stays null until setParent is called, because it is not a constructor argument.
     */
    private MapNodeWithParent parent;
    private final int depth;
    private List<NHVAPInterface> vapInterfaceList;

    public MapNodeWithParent(Map map, int depth, List<NHVAPInterface> vapIfList) {
        super(map);
        this.depth = depth;
        this.vapInterfaceList = vapIfList;
    }

    public int getDepth() {
        return depth;
    }

    public MapNodeWithParent getParent() {
        return parent;
    }

    public void setParent(MapNodeWithParent parent) {
        this.parent = parent;
    }

    public List<NHVAPInterface> getVapInterfaceList() {
        return vapInterfaceList;
    }
}
