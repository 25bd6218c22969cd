/*
 * Identifiers of the tile types TileContentFactory knows how to build.
 */
package com.dorvovex.internetbox.views.tiles;

public enum TileID {
    QBEE_CAMERA;

    /**
     * Case-sensitive comparison against each constant's name; a null or unknown name returns
     * false.
     */
    public static boolean anyMatch(String name) {
        for (TileID value : values()) {
            if (value.name().equals(name)) {
                return true;
            }
        }
        return false;
    }

}
