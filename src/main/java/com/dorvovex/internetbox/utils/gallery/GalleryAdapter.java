/*
 * Backs the gallery GridView with a list of GalleryItem entries, showing each as a FrameLayout
 * cell that holds one ImageView sized from a dp constant. Selection state lives on the items
 * themselves: addAll replaces the list, and selectAll, changeSelection and the getters read or
 * flip isSelected. getView paints a translucent overlay over selected cells only while multiple
 * pick is on. Photos are decoded at reduced size from their file path on every bind, while a video
 * thumbnail is made once and cached on its item.
 */
package com.dorvovex.internetbox.utils.gallery;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.weldenor.commonutilityandroid.app.AppHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The cells of the gallery grid: a square thumbnail of each photo or video, dimmed when it is
 * selected in multiple-pick mode.
 */
public class GalleryAdapter extends BaseAdapter {

    private static final int THUMBNAIL_SIZE_DP = 120;
    /**
     * Overlay laid over a selected cell, at alpha 128 out of 255, so the photo stays half visible.
     */
    private static final int SELECTED_OVERLAY_COLOR = Color.argb(128, 30, 111, 217);

    private final List<GalleryItem> items = new ArrayList<>();
    /**
     * Read in getView only, so a change shows on cells bound after it.
     */
    private boolean multiplePick;

    public void setMultiplePick(boolean multiplePick) {
        this.multiplePick = multiplePick;
    }

    public void addAll(List<GalleryItem> files) {
        // The previous list is dropped, so selection carries over only when the caller passes the
        // same GalleryItem objects again.
        items.clear();
        items.addAll(files);
        notifyDataSetChanged();
    }

    public void selectAll(boolean selection) {
        for (GalleryItem item : items) {
            item.isSelected = selection;
        }
        notifyDataSetChanged();
    }

    public boolean isAllSelected() {
        for (GalleryItem item : items) {
            if (!item.isSelected) {
                return false;
            }
        }
        // With no items the loop finds nothing unselected, and this returns false instead of true.
        return !items.isEmpty();
    }

    public boolean isAnySelected() {
        for (GalleryItem item : items) {
            if (item.isSelected) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a new list in grid order on each call; changing that list leaves the adapter's own
     * list alone, although the items themselves are shared.
     */
    public ArrayList<GalleryItem> getSelected() {
        ArrayList<GalleryItem> selected = new ArrayList<>();
        for (GalleryItem item : items) {
            if (item.isSelected) {
                selected.add(item);
            }
        }
        return selected;
    }

    /**
     * Toggles the item at the position and shows it on its cell; returns whether it is selected now.
     */
    public boolean changeSelection(View cell, int position) {
        GalleryItem item = items.get(position);
        item.isSelected = !item.isSelected;
        // Only this cell's foreground is updated, with no full refresh, so the other visible cells
        // keep what they show.
        cell.setForeground(item.isSelected ? new android.graphics.drawable.ColorDrawable(SELECTED_OVERLAY_COLOR) : null);
        return item.isSelected;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public GalleryItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever addAll replaces the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Cell height in pixels is 120 dp times the screen density, which gives 360 px at density
        // 3.0.
        int size = Math.round(THUMBNAIL_SIZE_DP * AppHolder.getResources().getDisplayMetrics().density);
        FrameLayout cell = (FrameLayout) convertView;
        ImageView imageView;
        if (cell == null) {
            cell = new FrameLayout(parent.getContext());
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            imageView = new ImageView(parent.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            // A recycled cell already holds its ImageView as child 0, so only the bitmap and the
            // overlay are reset.
            imageView = (ImageView) cell.getChildAt(0);
        }
        GalleryItem item = items.get(position);
        imageView.setImageBitmap(getThumbnail(item, size));
        // The foreground is set on every bind, so a recycled cell never keeps the overlay of the
        // item it showed before.
        cell.setForeground(multiplePick && item.isSelected ? new android.graphics.drawable.ColorDrawable(SELECTED_OVERLAY_COLOR) : null);
        return cell;
    }

    private Bitmap getThumbnail(GalleryItem item, int size) {
        if (!item.isImage) {
            if (!item.videoThumbnailGenerated) {
                // The flag is set even when no thumbnail comes back, so a null result is cached
                // and the same video is not tried again.
                item.videoThumbnail = ThumbnailUtils.createVideoThumbnail(item.sdcardPath, MediaStore.Images.Thumbnails.MINI_KIND);
                item.videoThumbnailGenerated = true;
            }
            return item.videoThumbnail;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // This first pass only reads the image's width and height into bounds; no pixels are
        // decoded.
        BitmapFactory.decodeFile(item.sdcardPath, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The sample size is the shorter side divided by the cell size, with a minimum of 1. For
        // example, a 4000x3000 photo with 360 px cells gives 3000/360 = 8, so the bitmap is
        // decoded at about an eighth of its size on each side.
        options.inSampleSize = Math.max(1, Math.min(bounds.outWidth, bounds.outHeight) / size);
        return BitmapFactory.decodeFile(item.sdcardPath, options);
    }
}
