package com.dorvovex.internetbox.model;

import java.util.Objects;

/**
 * One step of a path through the NAS or DLNA folders: the path the server knows it by and the
 * folder name shown for it, with the list position to return to.
 */
public class Location {

    private final String path;
    private final String dir;
    private int scrollIndex;

    public Location(String path, String dir) {
        this.path = path;
        this.dir = dir;
    }

    public Location(Location other) {
        this(other.path, other.dir);
        this.scrollIndex = other.scrollIndex;
    }

    public String getPath() {
        return path;
    }

    public String getDir() {
        return dir;
    }

    public int getScrollIndex() {
        return scrollIndex;
    }

    public void setScrollIndex(int scrollIndex) {
        this.scrollIndex = scrollIndex;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Location)) {
            return false;
        }
        Location other = (Location) o;
        return Objects.equals(path, other.path) && Objects.equals(dir, other.dir);
    }

    @Override
    public int hashCode() {
        return Objects.hash(path, dir);
    }
}
