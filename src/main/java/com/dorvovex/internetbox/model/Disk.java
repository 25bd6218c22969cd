package com.dorvovex.internetbox.model;

import java.util.Objects;

/**
 * A disk of the NAS: the name its paths start with, the label shown for it and its type icon.
 */
public class Disk {

    private final String name;
    private final String label;
    private final String icon;

    public Disk(String name, String label, String icon) {
        this.name = name;
        this.label = label;
        this.icon = icon;
    }

    public Disk(Disk other) {
        this(other.name, other.label, other.icon);
    }

    public String getName() {
        return name;
    }

    /**
     * The disk that a path listed under this disk lies on: this disk itself, none for the disks' root "/"
     * (the list of the disks, which a disk chosen before leaves in place when back leads there).
     */
    public String getName(String path) {
        return "/".equals(path) ? null : name;
    }

    public String getLabel() {
        return label;
    }

    public String getIcon() {
        return icon;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Disk)) {
            return false;
        }
        Disk other = (Disk) o;
        return Objects.equals(name, other.name) && Objects.equals(label, other.label);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, label);
    }
}
