package com.dorvovex.internetbox.model;

/**
 * A ringtone: the string resource of its name and the raw resource file it plays.
 */
public class Ringtone {

    private final int nameId;
    private final String fileName;

    public Ringtone(int nameId, String fileName) {
        this.nameId = nameId;
        this.fileName = fileName;
    }

    public int getNameId() {
        return nameId;
    }

    public String getFileName() {
        return fileName;
    }
}
