/*
 * Base FrameLayout that inflates itself lazily: the first attach to a window calls the subclass's
 * inflateYourself, then onCreateView, which binds ButterKnife fields. The other lifecycle
 * callbacks are no-ops for subclasses to override, and the analytics path defaults to the title,
 * which is null unless overridden.
 */
package com.weldenor.commonutilityandroid.view.tabs;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.weldenor.commonutilityandroid.app.AppHolder;

public abstract class AbstractViewSingleChildLayout extends FrameLayout implements AbstractViewSingleChildInterface {

    protected LayoutInflater layoutInflater = AppHolder.getLayoutInflater();

    protected abstract void inflateYourself();

    /**
     * Set before inflateYourself runs, so a retry made during inflation or onCreateView does not
     * inflate a second time.
     */
    protected boolean inflated;

    public AbstractViewSingleChildLayout() {
        super(AppHolder.getCurrentActivity());
    }

    public AbstractViewSingleChildLayout(Context context) {
        super(context);
    }

    public AbstractViewSingleChildLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractViewSingleChildLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Runs on every attach, but only the first one inflates because inflated stays true
        // afterwards.
        retry();
    }

    public void onCreateView() {
        // doInflate calls this after inflateYourself, so the views exist when binding; subclasses
        // should call super before using bound fields.
        ButterKnife.bind(this);
    }

    // State of parent fragment
    public void onResume() {
    }

    public void onPause() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    // State is for currently visible tab (or for first tab if no tab was seen)
    public void onPageSelected() {
    }

    public void onPageUnselected() {
    }

    @Nullable
    public String getAnalyticsPath() {
        return getTitle();
    }

    @Nullable
    protected String getTitle() {
        return null;
    }

    public void retry() {
        if (!inflated) {
            doInflate();
        }
    }

    public void onInternetConnectionChanged() {
    }

    public void onRequirementsFulfill() {
    }

    public void onRequirementsNotFulfill() {
    }

    protected void doInflate() {
        inflated = true;

        inflateYourself();
        onCreateView();
    }

}
