/*
 * Models one file-server entry (a file, directory or drive) filled by Gson from short JSON keys.
 * It also classifies files by extension and builds the size, date and duration text for list rows.
 * After deserialization, reformat must run to fill in the label, extension, thumbnail path and
 * parsed duration. The type checks cache their first answer, so they depend on extension already
 * being set. Equality, hashing and ordering use the raw identity fields, not the derived display
 * fields.
 */
package com.dorvovex.internetbox.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.TextUtils;
import com.dorvovex.internetbox.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;
import java.util.StringTokenizer;

public class DirEntry implements Comparable<DirEntry> {

    /**
     * Values of the serialized "t" field that mark drives and directories; any other value counts
     * as a file in isFile.
     */
    public static final int DRIVE_TYPE = 6;
    public static final int DIRECTORY_TYPE = 4;
    private static final String TAG = "DirEntry";
    private static String[] musicFormats = new String[]{"m4a", "mp3", "wav", "mid", "xmf", "mxmf", "rtttl", "rtx", "imy", "ogg", "wma"};
    private static String[] videoFormats = new String[]{"mp4", "3gp", "3g2", "mov", "avi", "wmv", "flv", "mkv", "m2v", "m4v", "mpg", "mpeg", "vob", "ape"};
    private static String[] imageFormats = new String[]{"bmp", "gif", "jpg", "jpeg", "jps", "jpe", "png", "tif", "tiff", "webp", "mpo"};
    private static String[] documentFormats = new String[]{"txt", "sh", "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx"};
    private static String[] supportedDocumentFormats = new String[]{"txt", "sh"};
    /**
     * The short names are the JSON keys this entry is read from.
     */
    @SerializedName("n")
    private String name;
    @SerializedName("l")
    private String label = "";
    /**
     * -1 means no size is known, and formatSize then returns an empty string.
     */
    @SerializedName("s")
    private long size = -1;
    private int mode;
    @SerializedName("icon")
    private String typeIcon;
    @SerializedName("orig")
    private String path;
    @SerializedName("id")
    private String id;
    @SerializedName("parent_id")
    private String parentId;
    @SerializedName("thumb")
    private String thumb;
    private String extension;
    @SerializedName("artist")
    private String artist;
    @SerializedName("album")
    private String album;
    @SerializedName("duration")
    private String duration;
    private int durationMs;
    @SerializedName("originalTrackNumber")
    private int originalTrackNumber;
    /**
     * Modification time in seconds, with -1 meaning unknown; the date getters multiply it by 1000
     * to get the milliseconds Date expects.
     */
    @SerializedName("mt")
    private long mtime = -1;
    /**
     * Patterns are applied in the device's default locale; each entry owns its own formatter
     * instances.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("dd. MMM yyyy HH:mm");
    private SimpleDateFormat monthFormatter = new SimpleDateFormat("MMMM yyyy");

    private boolean uploading;
    private long uploadedSize;
    private String thumbnailPath;
    private String downloadPath;
    @SerializedName("t")
    private int type;

    /**
     * Null means not yet computed; after the first call of the matching isXxxType method the
     * answer is fixed, even if extension changes later.
     */
    private Boolean isMusicType;
    private Boolean isVideoType;
    private Boolean isImageType;
    private Boolean isDocumentType;
    private Boolean isSupportedDocumentType;

    private boolean hiddenForMoving;

    public DirEntry() {
    }

    /**
     * Builds a local entry whose name, label and extension come from the given file name, for
     * example a photo being uploaded.
     */
    public DirEntry(String photo, boolean uploading) {
        this.name = photo;
        this.label = name;
        this.uploading = uploading;
        extension = getExtensionFromFilename(this.name);
    }

    /**
     * The order matters: extension is set before supportsThumbnails runs, because the image and
     * music checks read it and cache their result.
     */
    public void reformat() {
        if (label.isEmpty()) {
            label = name;
        }
        // The server path is preferred for the extension, because it keeps the real suffix even
        // when the display name lacks one.
        extension = getExtensionFromFilename(path == null ? name : path);
        InternetBoxApplication app = IBAppHolder.getApp();
        // A thumb supplied by the server is rewritten into a full resource path. Without one, only
        // image and music files get a thumbnail path built from the name.
        if (thumb != null) {
            thumb = app.getDLNAReourcePath(id, thumb, parentId);
        } else {
            if (supportsThumbnails()) {
                thumb = app.getNasController().getThumbnailPath(name);
            }
        }

        // Turns the raw duration into display text and milliseconds; a null duration yields "" and
        // -1.
        formatDuration(duration);
    }

    /**
     * Static variant that does no empty check; a null extension simply matches nothing.
     */
    private static boolean hasExtensionFromFormats(String[] formats, String extension) {

        for (String type : formats) {
            if (type.equals(extension)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Get extension from file name
     *
     * @param name    file name
     * @return extension
     */
    public static String getExtensionFromFilename(String name) {
        // For example, "Song.MP3" gives "mp3", while "notes." and "README" give "" because the dot
        // is missing or last.
        String ext = "";
        if (name != null) {
            int extPosition = name.lastIndexOf(".");
            if (extPosition != -1 && extPosition != name.length() - 1) {
                ext = name.substring(extPosition + 1).toLowerCase();
            }
        }
        return ext;
    }

    /**
     * Get resource id from file extension
     *
     * @param extension file extension
     * @return resource id
     */
    public static Integer getImageResourceFromExtension(String extension) {
        // Video is checked first, then music, then image. An extension in none of these lists, or
        // a null one, returns null.
        if (extension != null) {
            if (hasExtensionFromFormats(videoFormats, extension)) {
                return R.drawable.list_video;
            } else if (hasExtensionFromFormats(musicFormats, extension)) {
                return R.drawable.list_music;
            } else if (hasExtensionFromFormats(imageFormats, extension)) {
                return R.drawable.list_pic;
            }
        }
        return null;
    }

    public static boolean isImageType(String format) {
        return hasExtensionFromFormats(imageFormats, format);
    }

    public static boolean isVideoType(String format) {
        return hasExtensionFromFormats(videoFormats, format);
    }

    /**
     * For example, mtime 1700000000 becomes Date(1700000000000L). An unknown mtime of -1 formats
     * as one second before the epoch.
     */
    public String getModificationDate() {
        return formatter.format(new Date(mtime * 1000));
    }

    public String getModificationMonth() {
        return monthFormatter.format(new Date(mtime * 1000));
    }

    public String getSongDescription() {
        return artist + " " + album;
    }

    /**
     * Directories show no duration; for files this is the formatted duration text.
     */
    public String getArtistDescription() {
        return isDirectory() ? "" : duration;
    }

    /**
     * For directories such as albums, the artist is shown instead of the duration.
     */
    public String getAlbumDescription() {
        return isDirectory() ? artist : duration;
    }

    public int getOriginalTrackNumber() {
        return originalTrackNumber;
    }

    /**
     * The duration is added only when the time is known and the entry is not a directory. For
     * example, size text plus ", 3:25" when the duration is non-empty, and the size text alone
     * otherwise.
     */
    public String getVideoDescription(Context context) {
        String description = "";
        if (mtime != -1 && type != DIRECTORY_TYPE) {
            description = duration;
        }
        if (!description.isEmpty()) {
            description = ", " + description;
        }
        return formatSize(context) + description;
    }

    /**
     * Same rule as getVideoDescription, but it appends the formatted modification date instead of
     * the duration.
     */
    public String getDescription(Context context) {
        return formatSize(context) + ((mtime != -1 && type != DIRECTORY_TYPE) ? ", " + getModificationDate() : "");
    }

    public int countContent() {
        return 0;
    }

    /**
     * Format duration string
     *
     * @param duration string
     */
    public void formatDuration(String duration) {
        // Expects "H:M:S" with an optional ".ms" part. For example, "1:02:03.5" splits into
        // "1:02:03" and ms 5, then into hours 1, minutes 2, seconds 3. Fewer than three
        // colon-separated fields throw NoSuchElementException, and non-numeric parts throw
        // NumberFormatException.
        if (duration == null) {
            this.duration = "";
            durationMs = -1;
        } else {
            StringTokenizer token = new StringTokenizer(duration, ".");
            String durationStr = token.nextToken();
            int ms = token.hasMoreTokens() ? Integer.parseInt(token.nextToken()) : 0;
            token = new StringTokenizer(durationStr, ":");
            int hours = Integer.parseInt(token.nextToken());
            int minutes = Integer.parseInt(token.nextToken());
            int seconds = Integer.parseInt(token.nextToken());
            this.duration = TextUtils.getTimeStr(hours, minutes, seconds);
            durationMs = TextUtils.getTimestamp(hours, minutes, seconds, ms);
        }
    }

    private String formatSize(Context context) {
        if (size != -1 && type != DIRECTORY_TYPE) {
            return Utils.getSizeWithUnitFromBytes(size);
        } else {
            return "";
        }
    }

    /**
     * Instance variant that compares against this entry's own extension; an empty or null
     * extension matches nothing.
     */
    private boolean hasExtensionFromFormats(String[] formats) {
        if (android.text.TextUtils.isEmpty(extension)) {
            return false;
        }
        for (String type : formats) {
            if (type.equals(extension)) {
                return true;
            }
        }
        return false;
    }

    public String getFileName() {
        // Appends the extension only when the name does not already end with it. For example, name
        // "clip" with extension "mp4" gives "clip.mp4", and "clip.MP4" is returned unchanged.
        if (android.text.TextUtils.isEmpty(extension) || this.name.toLowerCase().endsWith(extension)) {
            return this.name;
        }
        return this.name + '.' + extension;
    }

    public boolean isDirectory() {
        return type == DIRECTORY_TYPE;
    }

    public boolean isDrive() {
        return type == DRIVE_TYPE;
    }

    public boolean isFile() {
        return !isDrive() && !isDirectory();
    }

    public boolean isMusicType() {
        if (isMusicType == null) {
            isMusicType = hasExtensionFromFormats(musicFormats);
        }
        return isMusicType;
    }

    public boolean isVideoType() {
        if (isVideoType == null) {
            isVideoType = hasExtensionFromFormats(videoFormats);
        }
        return isVideoType;
    }

    public boolean isImageType() {
        if (isImageType == null) {
            // Directories are never images, even if their name ends in an image suffix.
            if (isDirectory()) {
                isImageType = false;
            } else {
                isImageType = hasExtensionFromFormats(imageFormats);
            }
        }
        return isImageType;
    }

    public boolean isDocumentType() {
        if (isDocumentType == null) {
            isDocumentType = hasExtensionFromFormats(documentFormats);
        }
        return isDocumentType;
    }

    public boolean isSupportedDocumentType() {
        if (isSupportedDocumentType == null) {
            isSupportedDocumentType = hasExtensionFromFormats(supportedDocumentFormats);
        }
        return isSupportedDocumentType;
    }

    /**
     * Decides in reformat whether a thumbnail path is generated when the server sent none.
     */
    public boolean supportsThumbnails() {
        return isImageType() || isMusicType();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public String getTypeIcon() {
        return typeIcon;
    }

    public void setTypeIcon(String iconPath) {
        this.typeIcon = iconPath;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getArtist() {
        return artist;
    }

    public String getAlbum() {
        return album;
    }

    public String getExtension() {
        return extension;
    }

    public String getDuration() {
        return duration;
    }

    public int getDurationMs() {
        return durationMs;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getPath() {
        return path;
    }

    public String getParentId() {
        return parentId;
    }

    public boolean isUploading() {
        return uploading;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getUploadedSize() {
        return uploadedSize;
    }

    public void setUploadedSize(long uploadedSize) {
        this.uploadedSize = uploadedSize;
    }

    public long getMtime() {
        return mtime;
    }

    public boolean isHiddenForMoving() {
        return hiddenForMoving;
    }

    public void setHiddenForMoving(boolean hiddenForMoving) {
        this.hiddenForMoving = hiddenForMoving;
    }

    /**
     * Orders by raw name with case-sensitive String ordering; a null name on either side throws.
     */
    @Override
    public int compareTo(DirEntry another) {
        return name.compareTo(another.name);
    }

    @Override
    public String toString() {
        return label;
    }

    /**
     * Compares type, size, upload flag, id, name, path and parent id. Label, thumbnail, extension
     * and the media fields are ignored, so two entries differing only in display data are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DirEntry dirEntry = (DirEntry) o;
        if (type != dirEntry.type) return false;
        if (size != dirEntry.size) return false;
        if (uploading != dirEntry.uploading) return false;
        if (!Objects.equals(id, dirEntry.id)) return false;
        if (!Objects.equals(name, dirEntry.name)) return false;
        if (!Objects.equals(path, dirEntry.path)) return false;
        return Objects.equals(parentId, dirEntry.parentId);
    }

    /**
     * Hashes exactly the fields compared in equals, which keeps equal entries in the same hash
     * bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hash(type, size, uploading, id, name, path, parentId);
    }
}
