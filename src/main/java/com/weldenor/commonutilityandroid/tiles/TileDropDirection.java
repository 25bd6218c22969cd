package com.weldenor.commonutilityandroid.tiles;

/**
 * Describing the position of a tile to which the current one should be dropped.
 */
public enum TileDropDirection {
    /**
     * The direction of implantation is not specified.
     */
    UNDEFINDED,
    /**
     * The specified direction points to where the current tile should be transplanted.
     */
    HIGHER,
    /**
     * The specified direction is a tile over which the current tile should be implanted.
     */
    LOWER
}
