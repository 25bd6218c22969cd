/*
 * A PreviewView that supplies its own layout and a DownloadPresenter, and on setup puts that
 * presenter's download fragment into its container. The inherited presenter field is cast to
 * DownloadPresenter in setup and isDone, which holds only because createPresenter returns that
 * type.
 */
package com.dorvovex.internetbox.views;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import androidx.fragment.app.FragmentActivity;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.presenter.DownloadPresenter;
import com.dorvovex.internetbox.presenter.PreviewPresenter;

/**
 * Preview of a file that is only downloaded: it shows the download fragment of its presenter.
 */
public class DownloadView extends PreviewView {

    public DownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DownloadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_download;
    }

    @Override
    protected PreviewPresenter createPresenter() {
        return new DownloadPresenter();
    }

    @Override
    public void setup(Bundle bundle) {
        // The context must be a FragmentActivity. The new fragment replaces whatever is in
        // download_fragment_container, and commit schedules the change rather than applying it at
        // once.
        super.setup(bundle);
        ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction()
                .replace(R.id.download_fragment_container, ((DownloadPresenter) presenter).createDownloadFileFragment())
                .commit();
    }

    public boolean isDone() {
        // Asks the presenter every time; the view keeps no download state of its own.
        return ((DownloadPresenter) presenter).isDone();
    }
}
