/*
 * Video list view that reuses SimpleMediaListView, supplying a VideoListPresenter and the video
 * list layout.
 */
package com.dorvovex.internetbox.views;

import android.content.Context;
import android.util.AttributeSet;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.presenter.SimpleEntryListPresenter;
import com.dorvovex.internetbox.presenter.VideoListPresenter;

public class VideoListView extends SimpleMediaListView {

    public VideoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected SimpleEntryListPresenter createPresenter() {
        return new VideoListPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_video_list;
    }
}
