/*
 * Supplies a shared error screen for subclasses: it inflates one fixed error layout, fills its
 * title and description text from resource ids the subclass returns, and builds the header and
 * footer from the subclass's button texts, click listeners and analytics action names. Subclasses
 * choose every string and handler, and only the two analytics hooks have a default, returning
 * null.
 */
package nl.symevan.homengti.internal.error;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView;
import nl.symevan.homengti.internal.HeaderFooter;

public abstract class BaseErrorView extends BaseView {

    /**
     * These fields are set by BaseErrorView_ViewBinding and set back to null on unbind, so they
     * can only be used while the view is bound.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.description)
    TextView description;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_booster_error, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after super.onViewCreated; title and description are only non-null once
        // BaseErrorView_ViewBinding has assigned them.
        title.setText(getTitleId());
        description.setText(geDescriptionId());
    }

    @Override
    protected HeaderFooter initHeaderFooter() {
        // The OK title is a resource id turned into text here with getString, while the cancel
        // title arrives as text that the subclass has already resolved.
        return new HeaderFooter.Builder(getString(getMainTitleTextId()))
                .setOkButtonTitle(getString(getOkButtonTextId()))
                .setOkClickListener(getOkButtonListener())
                .setOkAction(getOkAnalyticsAction())
                .setCancelButtonTitle(getCancelButtonTextId())
                .setCancelClickListener(getCancelButtonListener())
                .setCancelAction(getCancelAnalyticsAction())
                .setLeftClickListener(getLeftButtonListener())
                .build();
    }

    // Header title
    protected abstract int getMainTitleTextId();

    protected abstract View.OnClickListener getLeftButtonListener();

    // Screen title
    protected abstract int getTitleId();

    // Screen description
    protected abstract int geDescriptionId();

    protected abstract int getOkButtonTextId();

    // Analytics id of the OK button action
    protected String getOkAnalyticsAction() {
        return null;
    }

    protected abstract View.OnClickListener getOkButtonListener();

    /**
     * Returns resolved text rather than a resource id, because initHeaderFooter passes it straight
     * to setCancelButtonTitle.
     */
    protected abstract String getCancelButtonTextId();

    // Analytics id of the Cancel button action
    protected String getCancelAnalyticsAction() {
        return null;
    }

    protected abstract View.OnClickListener getCancelButtonListener();
}
