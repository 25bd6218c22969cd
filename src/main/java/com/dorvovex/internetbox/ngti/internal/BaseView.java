/*
 * Abstract fragment base for screens shown in an activity layout that holds a toolbar, a scroll
 * container and a bottom bar with ok and cancel buttons. When the view is created, it binds those
 * views from the host activity and installs the toolbar as the support action bar. It then asks
 * the subclass for a HeaderFooter, whose titles, listeners and analytics actions decide which
 * buttons show and what they do. Every button click goes through doAction, which reports an
 * analytics action against the subclass's state before running the listener. On resume it reports
 * that state and, after layout, shows the bar separator only when the content overflows.
 */
package com.dorvovex.internetbox.ngti.internal;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;
import com.dorvovex.internetbox.ngti.internal.dialog.OnDialogClickListener;
import com.dorvovex.internetbox.ngti.internal.dialog.WarningDialogFragment;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public abstract class BaseView extends Fragment implements WlanActivity.Backable, OnDialogClickListener {

    /**
     * Injected in onCreate, so it is null before then; every tracking call uses it.
     */
    @Inject Analytics analytics;

    /**
     * Bound in onViewCreated from the host activity's view tree, not from this fragment's own
     * view, so the activity layout must contain all these ids.
     */
    @BindView(R.id.toolbar) protected Toolbar toolbar;
    @BindView(R.id.toolbar_title) protected TextView toolbarTitle;
    @BindView(R.id.scroll_container) protected ScrollView scrollContainer;
    @BindView(R.id.bottom_bar) protected View bottomBar;
    @BindView(R.id.bottom_bar_separator) protected View bottomBarSeparator;
    @BindView(R.id.bottom_bar_container) protected View bottomBarContainer;
    @BindView(R.id.bottom_bar_ok_button) protected Button okButton;
    @BindView(R.id.bottom_bar_cancel_button) protected Button cancelButton;
    @BindView(R.id.button_left_toolbar) protected Button leftToolbarButton;
    @BindView(R.id.button_right_toolbar) protected Button rightToolbarButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede any analytics use in onViewCreated and onResume.
        AndroidSupportInjection.inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds against the activity, then sets the support action bar. The order matters because
        // enableHomeInActionBar, reached through processHeaderAndFooter, reads getSupportActionBar
        // and does nothing when it is null.
        ButterKnife.bind(this, getActivity());
        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
        processHeaderAndFooter();
    }

    protected void trackAnalytics(String state) {
        analytics.reportAnalyticsState(state);
    }

    protected void trackAnalyticsAction(String action) {
        analytics.reportAnalyticsAction(getAnalyticsState(), action);
    }

    /**
     * Tag handed to the confirmation dialog so click callbacks can tell it apart from other
     * dialogs; override to use another value.
     */
    protected int getConfirmationDialogTag() {
        return 1;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    protected void processHeaderAndFooter() {

        // The left side has three outcomes: a titled text button; the toolbar navigation (up) icon
        // when there is a listener but no title; or nothing when there is no listener.
        HeaderFooter headerFooter = initHeaderFooter();

        // Title
        toolbarTitle.setText(headerFooter.title);

        // Left action
        if (headerFooter.leftClickListener != null) {

            // Left button
            if (headerFooter.leftButtonTitle != null) {
                leftToolbarButton.setText(headerFooter.leftButtonTitle);
                leftToolbarButton.setOnClickListener(view -> doAction(view, headerFooter.leftAction, headerFooter.leftClickListener));
                leftToolbarButton.setVisibility(View.VISIBLE);
                enableHomeInActionBar(false);
            }

            // Left home as up indicator
            else {
                enableHomeInActionBar(true);
                toolbar.setNavigationOnClickListener(view -> doAction(view, headerFooter.leftAction, headerFooter.leftClickListener));
                leftToolbarButton.setVisibility(View.GONE);
            }
        }
        else {
            enableHomeInActionBar(false);
            leftToolbarButton.setVisibility(View.GONE);
        }

        // Right button
        rightToolbarButton.setText(headerFooter.rightButtonTitle);
        // Wired unconditionally, so a clickable right button needs a non-null rightClickListener.
        rightToolbarButton.setOnClickListener(view -> doAction(view, headerFooter.rightAction, headerFooter.rightClickListener));

        // Footer background
        if(headerFooter.hasFooterBackground()) {
            bottomBarContainer.setBackgroundColor(headerFooter.footerBackground);
        }

        // ok button
        okButton.setEnabled(true);
        okButton.setText(headerFooter.okButtonTitle);
        okButton.setBackgroundResource(headerFooter.okButtonBackgroundSelector);
        okButton.setTextColor(getColorStateList(headerFooter.okButtonTextColorRes));
        okButton.setOnClickListener(view -> doAction(view, headerFooter.okAction, headerFooter.okClickListener));

        // Visibility follows the title alone. A null okButtonTitle hides the button even though
        // its text, style and listener were set above.
        okButton.setVisibility(headerFooter.okButtonTitle == null ? View.GONE : View.VISIBLE);

        // cancel button
        cancelButton.setEnabled(true);
        cancelButton.setText(headerFooter.cancelButtonTitle);
        cancelButton.setBackgroundResource(headerFooter.cancelButtonBackgroundSelector);
        cancelButton.setTextColor(getColorStateList(headerFooter.cancelButtonTextColorRes));
        cancelButton.setOnClickListener(view -> doAction(view, headerFooter.cancelAction, headerFooter.cancelClickListener));
        cancelButton.setVisibility(headerFooter.cancelButtonTitle == null ? View.GONE : View.VISIBLE);

        // bottom bar
        if (headerFooter.okButtonTitle == null && headerFooter.cancelButtonTitle == null) {
            // The whole bar hides only when both titles are null.
            bottomBar.setVisibility(View.GONE);
        } else {
            bottomBar.setVisibility(View.VISIBLE);
        }
    }

    protected abstract HeaderFooter initHeaderFooter();

    @Override
    public void onResume() {
        super.onResume();
        // The separator check and the state report run on every resume, not only the first, so
        // returning to a screen reports its state again.
        setSeparatorVisibility();
        trackAnalytics(getAnalyticsState());
    }

    private void doAction(View view, String action, View.OnClickListener onClickListener) {
        // Analytics is reported before the listener runs, so the action is tracked even if the
        // listener closes the screen. The listener must be non-null.
        trackAnalyticsAction(action);
        onClickListener.onClick(view);
    }

    private void enableHomeInActionBar(boolean showHome) {
        // Requires the host to be an AppCompatActivity; the cast throws otherwise.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        ActionBar actionBar = activity.getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(showHome);
            setDisplayHomeAsUpEnabled(actionBar, showHome);
        }
    }

    private void setDisplayHomeAsUpEnabled(ActionBar actionBar, boolean showHome) {
        // Up display is turned on in both cases. When showHome is false, the indicator becomes a
        // transparent drawable, so the slot shows nothing.
        actionBar.setDisplayHomeAsUpEnabled(true);

        if (showHome) {
            Drawable arrow;
            // Below API 21 the arrow is read from the AppCompat ActionBar style; from 21 on it
            // comes from the platform theme attribute.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                arrow = getSupportDrawableFromAttrIndex(15);
            } else {
                arrow = getDrawableFromAttr(android.R.attr.homeAsUpIndicator);
            }
            actionBar.setHomeAsUpIndicator(arrow);
        }
        else {
            actionBar.setHomeAsUpIndicator(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private Drawable getSupportDrawableFromAttrIndex(int index) {

        // Resolves the ActionBar styleable through the theme's actionBarStyle. A resource id of 0
        // means the attribute is unset, and the method returns null.
        TypedArray a = getActivity().obtainStyledAttributes(null, androidx.appcompat.R.styleable.ActionBar, R.attr.actionBarStyle, 0);
        Drawable result = null;

        int resId = a.getResourceId(index, 0);
        if (resId != 0) {
            result = AppCompatResources.getDrawable(getActivity(), resId);
        }

        // Recycled only after the drawable has been loaded from it.
        a.recycle();
        return result;
    }

    /**
     * Wraps the single attribute in an array so it sits at index 0 of the TypedArray.
     */
    protected Drawable getDrawableFromAttr(int resId) {
        int[] resAttr = new int[] { resId };
        TypedArray a = getActivity().obtainStyledAttributes(resAttr);

        Drawable drawable = a.getDrawable(0);

        a.recycle();

        return drawable;
    }

    private boolean canScroll() {
        // Compares the viewport with the first child's height plus vertical padding. For example,
        // viewport 500, padding 10 and 10, and child 490 give 500 < 510, so the content can
        // scroll. A missing child means no scroll.
        View child = scrollContainer.getChildAt(0);
        if (child != null) {
            int childHeight = child.getHeight();
            return scrollContainer.getHeight() < childHeight + scrollContainer.getPaddingTop() + scrollContainer.getPaddingBottom();
        }
        return false;
    }

    private void setSeparatorVisibility() {
        // Posted so the check runs after layout, when heights are measured; calling it directly in
        // onResume could see zero heights.
        getView().post(() -> {
            if(canScroll()) {
                bottomBarSeparator.setVisibility(View.VISIBLE);
            }
            else {
                bottomBarSeparator.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fires an ACTION_VIEW intent; if no app can handle the URI, startActivity throws.
     */
    protected void openURL(String url) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    protected void enableOkButton(boolean enable) {
        okButton.setEnabled(enable);
    }

    protected void enableCancelButton(boolean enable) {
        cancelButton.setEnabled(enable);
    }

    protected void setOkButtonText(String text) {
        okButton.setText(text);
    }

    protected void setOkButtonBackgroundResource(int resId) {
        okButton.setBackgroundResource(resId);
    }

    protected void setCancelButtonBackgroundResource(int resId) {
        cancelButton.setBackgroundResource(resId);
    }

    protected void setOkButtonTextColorRes(int colorRes) {
        okButton.setTextColor(getColorStateList(colorRes));
    }

    protected void setCancelButtonTextColorRes(int colorRes) {
        cancelButton.setTextColor(getColorStateList(colorRes));
    }

    protected void hideCancelButton(boolean hide) {
        if(hide){
            cancelButton.setVisibility(View.GONE);
        }
        else{
            cancelButton.setVisibility(View.VISIBLE);
        }
    }

    protected int getColor(int id) {
        // Uses the theme-aware lookup from API 23 and the older overload below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(id, getContext().getTheme());
        } else {
            return getResources().getColor(id);
        }
    }

    protected ColorStateList getColorStateList(int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColorStateList(id, getContext().getTheme());
        } else {
            return getResources().getColorStateList(id);
        }
    }

    public void close() {
        getActivity().finish();
    }

    /**
     * Shows the stop/continue dialog with no fragment tag and this fragment as its listener.
     * Clicks come back through the callbacks below, keyed by getConfirmationDialogTag.
     */
    protected void showConfirmation(String analyticsState) {
        WarningDialogFragment dialogConfirmationView = newDialogConfirmation(analyticsState);
        dialogConfirmationView.show(getFragmentManager(), null);
    }

    private WarningDialogFragment newDialogConfirmation(String analyticsState) {
        return new WarningDialogFragment.Builder()
                .setDialogTag(getConfirmationDialogTag())
                .setDialogTitle(getString(R.string.txtConfirmationStopTitle))
                .setDialogDescription(getString(R.string.txtConfirmationQuestion))
                .setButtonOkText(getString(R.string.txtConfirmationStopTitle))
                .setAnalyticsOkAction("Stop")
                .setButtonCancelText(getString(R.string.txtConfirmationContinueTitle))
                .setAnalyticsCancelAction("Continue")
                .setAnalyticsState(analyticsState)
                .setOnClickListener(this)
                .build();
    }

    /**
     * Used both for the state reported in onResume and as the state for every button action
     * report.
     */
    protected abstract String getAnalyticsState();

    /**
     * Default no-op dialog callbacks; subclasses override the ones they need.
     */
    @Override
    public void onOkButtonClicked(int dialogTag) {}

    @Override
    public void onSecondaryButtonClicked(int dialogTag) {}

    @Override
    public void onCancelButtonClicked(int dialogTag) {}

    @Override
    public void onDismiss(int tag) {}

}
