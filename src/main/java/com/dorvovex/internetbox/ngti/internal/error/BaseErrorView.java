/*
 * Provides a shared error screen fragment. It inflates one fixed layout, fills the bound title and
 * description views from string ids chosen by subclasses, and builds the header/footer bar from
 * the titles, listeners and analytics action names that subclasses supply. The base class only
 * reads these hooks. The two analytics hooks default to null, so a subclass overrides them only
 * when a button should report an action.
 */
package com.dorvovex.internetbox.ngti.internal.error;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvovex.internetbox.dev.R;
import com.dorvovex.internetbox.ngti.internal.BaseView;
import com.dorvovex.internetbox.ngti.internal.HeaderFooter;

public abstract class BaseErrorView extends BaseView {

    @BindView(butterknife.R.id.title)
    TextView title;
    @BindView(R.id.description)
    TextView description;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout parameters and the fragment
        // framework attaches the returned view itself.
        return inflater.inflate(com.dorvovex.internetbox.R.layout.fragment_booster_error, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title and description are set only after the superclass hook has run.
        title.setText(getTitleId());
        description.setText(geDescriptionId());
    }

    protected abstract int getTitleId();

    protected abstract int getMainTitleTextId();

    protected abstract int getOkButtonTextId();

    protected abstract View.OnClickListener getOkButtonListener();

    /**
     * Unlike the other text hooks, this one returns the resolved text rather than a resource id,
     * and the builder receives it without a getString call.
     */
    protected abstract String getCancelButtonTextId();

    protected abstract View.OnClickListener getCancelButtonListener();

    protected abstract View.OnClickListener getLeftButtonListener();

    protected abstract int geDescriptionId();

    @Override
    protected HeaderFooter initHeaderFooter() {
        // The main title and OK title are resolved from resource ids here. The left button gets a
        // listener but no title.
        return new HeaderFooter.Builder(getString(getMainTitleTextId()))
                .setOkButtonTitle(getString(getOkButtonTextId()))
                .setOkClickListener(getOkButtonListener())
                .setOkAction(getOkAnalyticsAction())
                .setCancelButtonTitle(getCancelButtonTextId())
                .setCancelClickListener(getCancelButtonListener())
                .setCancelAction(getCancelAnalyticsAction())
                .setLeftClickListener(getLeftButtonListener()).build();
    }

    protected String getOkAnalyticsAction() {
        return null;
    }

    protected String getCancelAnalyticsAction() {
        return null;
    }
}
