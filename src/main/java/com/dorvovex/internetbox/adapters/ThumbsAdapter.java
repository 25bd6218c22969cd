/*
 * Adapter for a square thumbnail grid of DirEntry items. The constructor derives the column count
 * and cell size from screen width and resources. getView inflates or reuses cells through
 * ViewHolder, forces them square, picks a fallback icon by media type, and hands loading to
 * Utils.downloadThumb with the URL and priority from SimpleMediaListAdapter. Entries sort by
 * modification time instead of alphabetically.
 */
package com.dorvovex.internetbox.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.interfaces.SectionViewHolder;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.presenter.SimpleEntryListPresenter;
import com.dorvovex.internetbox.utils.Utils;

public abstract class ThumbsAdapter extends SimpleMediaListAdapter {

    /**
     * Extends SectionViewHolder so the section helpers accept it; ButterKnife.bind fills thumbnail
     * through the generated binding.
     */
    protected class ViewHolder extends SectionViewHolder {

        @BindView(R.id.thumb)
        protected ImageView thumbnail;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    protected int columnsNum;
    protected int thumbSize;

    public ThumbsAdapter(SimpleEntryListPresenter presenter, Context context, int layout_id) {
        super(presenter, layout_id);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int column_space = getContext().getResources().getDimensionPixelSize(R.dimen.column_space);
        columnsNum = getContext().getResources().getInteger(R.integer.thumbs_column_count);
        // Cell side in pixels is the width left after the gaps, split evenly: width 1080 with 3
        // columns and 12 px spacing gives (1080 − 24) / 3 = 352.
        thumbSize = Math.round(((float) (screenWidth - (columnsNum - 1) * column_space)) / columnsNum);
    }

    private View prepareView(ViewGroup parent) {
        View view = layoutInflater.inflate(R.layout.thumb_item, parent, false);

        ThumbsAdapter.ViewHolder holder = new ThumbsAdapter.ViewHolder(view);
        view.setTag(holder);

        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Out-of-range positions give null instead of a view.
        if (position < 0 || position >= list.size())
            return null;

        View view;
        if (convertView == null) {
            view = prepareView(parent);
        } else {
            view = convertView;
        }

        ViewHolder holder = (ViewHolder) view.getTag();

        // Replaces the inflated layout params so every cell is exactly thumbSize square.
        view.setLayoutParams(new AbsListView.LayoutParams(thumbSize, thumbSize));

        DirEntry entry = list.get(position);

        int defaultIco = getDefaultIcon();
        // Type icons override the subclass default, checked in the order image, music, video.
        if (entry.isImageType())
            defaultIco = R.drawable.preview_pic_thumbnail;
        else if (entry.isMusicType())
            defaultIco = R.drawable.list_music;
        else if (entry.isVideoType())
            defaultIco = R.drawable.list_video;

        Utils.downloadThumb(entry, getThumbUrl(entry), holder.thumbnail, thumbSize, defaultIco, InternetBoxApplication.getPicassoManager(), getThumbPriority(entry));
        return view;

    }

    @Override
    public int compare(DirEntry lhs, DirEntry rhs) {
        // Ascending modification time; equal times compare as 0.
        return lhs.getMtime() < rhs.getMtime() ? -1 : lhs.getMtime() == rhs.getMtime() ? 0 : 1;
    }

    @Override
    public int getThumbSize() {
        return thumbSize;
    }

    public int getColumnsNum() {
        return columnsNum;
    }
}
