/*
 * Immutable value holding a tile's size in grid columns and rows. It is compared by value through
 * equals and hashCode, so equal sizes work as map keys. A shared 1×1 instance is handed out as the
 * default.
 */
package com.weldenor.commonutilityandroid.tiles;

/**
 * Size of a tile in grid cells: width in columns, height in rows.
 */
public class TileSize {
    private static final TileSize DEFAULT = new TileSize(1, 1);

    private final int width;
    private final int height;

    public TileSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static TileSize getDefault() {
        return DEFAULT;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TileSize)) return false;
        TileSize other = (TileSize) o;
        return width == other.width && height == other.height;
    }

    @Override
    public int hashCode() {
        // Example: 2×1 hashes to 31*2+1 = 63 and 1×2 hashes to 33, so swapped sizes differ. Equal
        // sizes give equal hashes because equals compares the same two fields.
        return 31 * width + height;
    }
}
