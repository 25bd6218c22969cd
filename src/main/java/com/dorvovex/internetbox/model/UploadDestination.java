/*
 * Value object pairing a disk with a path, so it can act as a map key or set element. Equality and
 * hash both depend on the two fields.
 */
package com.dorvovex.internetbox.model;

public class UploadDestination {
    private String disk;
    private String path;

    public UploadDestination(String disk, String path) {
        this.disk = disk;
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UploadDestination that = (UploadDestination) o;

        // Both fields on this object must be non-null, or the equals calls throw
        // NullPointerException.
        if (!disk.equals(that.disk)) return false;
        return path.equals(that.path);

    }

    @Override
    public int hashCode() {
        int result = disk.hashCode();
        result = 31 * result + path.hashCode();
        return result;
    }
}
