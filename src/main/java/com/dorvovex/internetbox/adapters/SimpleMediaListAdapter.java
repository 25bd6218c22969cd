/*
 * Specializes the base adapter for DirEntry lists. It turns sectioning on, remembers the view type
 * passed with each list, and forwards selection and section-change events to the presenter. The
 * two-argument setList also computes the mean and population standard deviation of positive entry
 * sizes. getThumbPriority uses these so that smaller files load their thumbnails first, and
 * getThumbUrl asks the server for thumbnails sized to the subclass's cell.
 */
package com.dorvovex.internetbox.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.dorvovex.internetbox.dlna.DLNA;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.presenter.SimpleEntryListPresenter;

import java.util.List;

public abstract class SimpleMediaListAdapter extends SimpleListAdapter<DirEntry> {

    protected DLNA.ViewType viewType;


    protected SimpleEntryListPresenter presenter;

    /**
     * Updated only by setList(entries, viewType); both are 0 when no entry has a positive size.
     */
    private double avgSize;
    private double standardDeviationSize;

    public SimpleMediaListAdapter(SimpleEntryListPresenter presenter, int layout_id) {
        super(layout_id);
        this.presenter = presenter;
        createSections = true;
    }

    public synchronized void setList(List<DirEntry> entries, DLNA.ViewType viewType, boolean update_all) {
        // Stored before delegating, so views redrawn after the notify see the new type.
        this.viewType = viewType;
        super.setList(entries, update_all);
    }

    public void setList(List<DirEntry> entries, DLNA.ViewType viewType) {
        setList(entries, viewType, true);
        long sum = 0;
        int amount = 0;
        // Sizes of 0 or less are skipped. Example sizes 100, 300 and 0 give amount 2, mean 200,
        // squared deviations 10000 each, and a deviation of sqrt(20000 / 2) = 100.
        for (DirEntry entry : entries)
            if (entry.getSize() > 0) {
                sum += entry.getSize();
                amount++;
            }
        if (amount > 0) {
            avgSize = (double) sum / amount;
            sum = 0;
            for (DirEntry entry : entries)
                if (entry.getSize() > 0) {
                    // Each running total is truncated to long as it is accumulated.
                    sum = (long) (sum + Math.pow((double) entry.getSize() - avgSize, 2));
                }

            standardDeviationSize = Math.sqrt((double) sum / amount);
        } else {
            avgSize = 0;
            standardDeviationSize = 0;
        }
    }

    protected abstract int getDefaultIcon();

    public abstract int getThumbSize();

    protected abstract String getDescription(DirEntry entry, DLNA.ViewType viewType);

    protected Picasso.Priority getThumbPriority(DirEntry entry) {
        // With mean 200 and deviation 100: size 50 gives HIGH, 250 gives NORMAL, 300 or more gives
        // LOW. A negative size or a zero mean leaves NORMAL.
        Picasso.Priority priority = Picasso.Priority.NORMAL;
        long size = entry.getSize();
        if (size >= 0 && avgSize != 0) {
            if (size < avgSize - standardDeviationSize) {
                priority = Picasso.Priority.HIGH;
            } else if (size < avgSize + standardDeviationSize)
                priority = Picasso.Priority.NORMAL;
            else priority = Picasso.Priority.LOW;
        }

        return priority;
    }

    public boolean showAlbumHeader() {
        return false;
    }

    public boolean showAlbumHeader(DLNA.ViewType viewType) {
        return false;
    }

    @Override
    protected void onSelectEntry() {
        presenter.onSelectEntry();
    }


    // Suppress scroll position handling once a section change has finished
    @Override
    public void onSectionChangeFinish() {
        presenter.setScrollPositionDisabled(true);
    }

    protected String getThumbUrl(DirEntry entry) {
        String thumbUrl = entry.getThumb();
        if (thumbUrl != null) {
            int thumbSize = getThumbSize();

            // The size limits are appended with "&", so the thumb URL is expected to carry a query
            // already; a null thumb stays null.
            thumbUrl += "&wmax=" + thumbSize + "&hmax=" + thumbSize + "&querypath=yes";
        }

        return thumbUrl;
    }

    public abstract View getView(int position, View convertView, ViewGroup parent);
}
