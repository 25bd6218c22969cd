/*
 * Inflates a subclass-supplied layout into this frame, then runs initView and updateView(null).
 * The view is refreshed again on resume once inflated and when requirements are fulfilled, and it
 * is paused when they are not.
 */
package com.weldenor.commonutilityandroid.view.tabs;

import android.content.Context;

public abstract class AbstractContentViewSingleChildLayout extends AbstractViewSingleChildLayout {

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void updateView(String newWindowsSlug);

    public AbstractContentViewSingleChildLayout(Context context) {
        super(context);
    }

    public AbstractContentViewSingleChildLayout() {
    }

    @Override
    protected void inflateYourself() {
        layoutInflater.inflate(getLayoutId(), this, true);
    }

    @Override
    public void onCreateView() {
        super.onCreateView();

        initView();
        updateView(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume can arrive before the first attach has inflated the layout and run initView, so
        // updating is skipped until then.
        if (inflated) {
            updateView(null);
        }
    }

    @Override
    public void onRequirementsFulfill() {
        super.onRequirementsFulfill();
        updateView(null);
    }

    @Override
    public void onRequirementsNotFulfill() {
        super.onRequirementsNotFulfill();
        onPause();
    }
}
