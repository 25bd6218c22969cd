/*
 * Kinds of controller a tile can be assigned through TileContent.setControllerType.
 */
package com.dorvovex.internetbox.views.tiles;

public enum TileControllerType {
    NAS,
    VOIP,
    SETTINGS,
    MYSTROM,
    QBEE
}
