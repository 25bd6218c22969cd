package com.dorvovex.internetbox.model;

/**
 * A row of the uploads table: the file being uploaded (source), where it goes on the disk (url),
 * who uploads it, its size and how many bytes were sent.
 */
public class UploadedFile {

    private final long id;
    private final String diskName;
    private final String source;
    private final String url;
    private final String user;
    private final long size;
    private final long sent;

    public UploadedFile(long id, String diskName, String source, String url, String user, long size, long sent) {
        this.id = id;
        this.diskName = diskName;
        this.source = source;
        this.url = url;
        this.user = user;
        this.size = size;
        this.sent = sent;
    }

    public long getId() {
        return id;
    }

    public String getDiskName() {
        return diskName;
    }

    public String getSource() {
        return source;
    }

    public String getUrl() {
        return url;
    }

    public String getUser() {
        return user;
    }

    public long getSize() {
        return size;
    }

    public long getSent() {
        return sent;
    }
}
