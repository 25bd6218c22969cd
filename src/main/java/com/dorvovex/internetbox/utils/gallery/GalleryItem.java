/*
 * Holds one media entry with its path, date taken, kind, duration text, selection and thumbnail
 * state.
 */
package com.dorvovex.internetbox.utils.gallery;

import android.graphics.Bitmap;

public class GalleryItem implements Comparable<GalleryItem> {

    protected String sdcardPath;
    protected boolean isSelected;
    protected boolean isImage;
    protected String duration;
    protected Long date;
    protected Bitmap videoThumbnail;
    protected boolean videoThumbnailGenerated;

    GalleryItem(String _sdcardPath, long _date, boolean isImage) {
        sdcardPath = _sdcardPath;
        date = _date;
        this.isImage = isImage;
    }

    @Override
    public int compareTo(GalleryItem another) {
        // Compares the other date against this one, reversing natural order: a date of 200 sorts
        // before 100.
        return another.date.compareTo(date);
    }

}
