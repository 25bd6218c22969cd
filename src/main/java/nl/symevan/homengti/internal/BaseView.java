/*
 * Base fragment for screens that share a toolbar with optional left and right buttons, a bottom
 * bar with OK and Cancel buttons, and a scrolling content area. onCreate injects Analytics.
 * onViewCreated binds the view fields, makes the toolbar the support action bar, and then applies
 * the HeaderFooter that the subclass returns from initHeaderFooter. Every button click goes
 * through doAction, which reports an analytics action under getAnalyticsState before it runs the
 * listener. onResume reports the screen state and, once layout is done, shows the separator above
 * the bottom bar only when the content is taller than the scroll view.
 */
package nl.symevan.homengti.internal;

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

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleableRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

import nl.symevan.homengti.internal.analytics.Analytics;
import nl.symevan.homengti.internal.dialog.DialogConfirmationView;
import nl.symevan.homengti.internal.dialog.OnDialogClickListener;

public abstract class BaseView extends Fragment implements WlanActivity.Backable, OnDialogClickListener {

    /**
     * Set by the injection in onCreate, so trackAnalytics and trackAnalyticsAction must not be
     * called before onCreate has run.
     */
    @Inject
    Analytics analytics;

    /**
     * This and the other bound views stay null until ButterKnife.bind runs in onViewCreated, so
     * subclasses must not touch them earlier.
     */
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    protected TextView toolbarTitle;

    @BindView(R.id.button_left_toolbar)
    protected Button leftToolbarButton;

    @BindView(R.id.button_right_toolbar)
    protected Button rightToolbarButton;

    @BindView(R.id.bottom_bar_container)
    protected View bottomBarContainer;

    @BindView(R.id.bottom_bar_ok_button)
    protected Button okButton;

    @BindView(R.id.bottom_bar_cancel_button)
    protected Button cancelButton;

    @BindView(R.id.scroll_container)
    protected ScrollView scrollContainer;

    @BindView(R.id.bottom_bar_separator)
    protected View bottomBarSeparator;

    @BindView(R.id.bottom_bar)
    protected View bottomBar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before onResume, which reports analytics through the injected field.
        AndroidSupportInjection.inject(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fields are looked up in the activity's view hierarchy rather than the fragment's
        // view, so every bound id must exist in the activity's layout.
        ButterKnife.bind(this, getActivity());
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        // This has to run after binding and after setSupportActionBar, because it writes to the
        // bound views and reads the support action bar.
        processHeaderAndFooter();
    }

    @NonNull
    protected abstract HeaderFooter initHeaderFooter();

    /**
     * Sets the right attribute to be picked up while reporting analytics
     *
     * @param state the current state reached by the screen
     */
    protected void trackAnalytics(String state) {
        analytics.reportAnalyticsState(state);
    }

    /**
     * Sets the right attribute to be picked up while reporting analytics
     *
     * @param action the actual action performed on the screen indicated by {@link #getAnalyticsState()}
     */
    protected void trackAnalyticsAction(String action) {
        analytics.reportAnalyticsAction(getAnalyticsState(), action);
    }

    /**
     * Gets the string representing the screen that contains all the actions done by the user under the scope of this screen
     *
     * @return the string to be used either on {@link #trackAnalytics(String)} or {@link #trackAnalyticsAction(String)}
     */
    protected abstract String getAnalyticsState();

    /**
     * This tag is passed to the confirmation dialog and returned in the OnDialogClickListener
     * callbacks; override it when a screen needs to tell its dialogs apart.
     */
    protected int getConfirmationDialogTag() {
        return 1;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Being protected, this can be called again to re-apply a new HeaderFooter; each pass resets
     * the texts, listeners, visibility and enabled state it covers.
     */
    protected void processHeaderAndFooter() {
        HeaderFooter headerFooter = initHeaderFooter();
        toolbarTitle.setText(headerFooter.title);
        // There are three left-side cases: a listener with a title shows the text button and hides
        // the home icon; a listener without a title uses the toolbar navigation icon instead; no
        // listener shows neither.
        if (headerFooter.leftClickListener != null) {
            if (headerFooter.leftButtonTitle != null) {
                leftToolbarButton.setText(headerFooter.leftButtonTitle);
                leftToolbarButton.setOnClickListener(v -> doAction(v, headerFooter.leftAction, headerFooter.leftClickListener));
                leftToolbarButton.setVisibility(View.VISIBLE);
                enableHomeInActionBar(false);
            } else {
                enableHomeInActionBar(true);
                toolbar.setNavigationOnClickListener(v -> doAction(v, headerFooter.leftAction, headerFooter.leftClickListener));
                leftToolbarButton.setVisibility(View.GONE);
            }
        } else {
            enableHomeInActionBar(false);
            leftToolbarButton.setVisibility(View.GONE);
        }

        // Right button
        rightToolbarButton.setText(headerFooter.rightButtonTitle);
        rightToolbarButton.setOnClickListener(v -> doAction(v, headerFooter.rightAction, headerFooter.rightClickListener));

        // Bottom bar
        if (headerFooter.hasFooterBackground()) {
            bottomBarContainer.setBackgroundColor(headerFooter.footerBackground);
        }

        // Ok button
        okButton.setEnabled(true);
        okButton.setText(headerFooter.okButtonTitle);
        okButton.setBackgroundResource(headerFooter.okButtonBackgroundSelector);
        okButton.setTextColor(getColorStateList(headerFooter.okButtonTextColorRes));
        okButton.setOnClickListener(v -> doAction(v, headerFooter.okAction, headerFooter.okClickListener));
        // A null title hides the button, e.g. okButtonTitle null gives GONE while "Next" gives
        // VISIBLE.
        okButton.setVisibility(headerFooter.okButtonTitle == null ? View.GONE : View.VISIBLE);

        // Cancel button
        cancelButton.setEnabled(true);
        cancelButton.setText(headerFooter.cancelButtonTitle);
        cancelButton.setBackgroundResource(headerFooter.cancelButtonBackgroundSelector);
        cancelButton.setTextColor(getColorStateList(headerFooter.cancelButtonTextColorRes));
        cancelButton.setOnClickListener(v -> doAction(v, headerFooter.cancelAction, headerFooter.cancelClickListener));
        cancelButton.setVisibility(headerFooter.cancelButtonTitle == null ? View.GONE : View.VISIBLE);

        // The whole bottom bar is hidden only when both the OK and Cancel titles are null; one
        // title is enough to show it.
        if (headerFooter.okButtonTitle == null && headerFooter.cancelButtonTitle == null) {
            bottomBar.setVisibility(View.GONE);
        } else {
            bottomBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setSeparatorVisibility();
        // Runs on every resume, so coming back to the screen reports the state again.
        trackAnalytics(getAnalyticsState());
    }

    /**
     * The action is recorded before the listener runs, so it is reported even if the listener
     * throws.
     */
    private void doAction(View v, String analyticsAction, View.OnClickListener clickListener) {
        trackAnalyticsAction(analyticsAction);
        clickListener.onClick(v);
    }

    private void enableHomeInActionBar(boolean enabled) {
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(enabled);
            setDisplayHomeAsUpEnabled(actionBar, enabled);
        }
    }

    /**
     * Home-as-up display is always switched on; the flag only picks the indicator. True uses the
     * theme's up arrow, and false uses a transparent drawable so no icon is visible.
     */
    private void setDisplayHomeAsUpEnabled(ActionBar actionBar, boolean enabled) {
        actionBar.setDisplayHomeAsUpEnabled(true);
        if (enabled) {
            Drawable drawable;
            // Before Lollipop the indicator is read through the AppCompat ActionBar styleable from
            // actionBarStyle; later versions read the platform homeAsUpIndicator attribute.
            if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                drawable = getSupportDrawableFromAttrIndex(androidx.appcompat.R.styleable.ActionBar_homeAsUpIndicator);
            } else {
                drawable = getDrawableFromAttr(android.R.attr.homeAsUpIndicator);
            }
            actionBar.setHomeAsUpIndicator(drawable);
        } else {
            actionBar.setHomeAsUpIndicator(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Returns null when the style has no resource for the index (id 0). The TypedArray is recycled
     * on both paths.
     */
    private Drawable getSupportDrawableFromAttrIndex(@StyleableRes int attrIndex) {
        TypedArray ta = getActivity().obtainStyledAttributes(null, androidx.appcompat.R.styleable.ActionBar,
                androidx.appcompat.R.attr.actionBarStyle, 0);
        int resourceId = ta.getResourceId(attrIndex, 0);
        Drawable drawable = null;
        if (resourceId != 0) {
            drawable = AppCompatResources.getDrawable(getActivity(), resourceId);
        }
        ta.recycle();
        return drawable;
    }

    /**
     * Index 0 works because the array holds only the one requested attribute; the result is null
     * when the theme does not define it.
     */
    protected Drawable getDrawableFromAttr(int attr) {
        int[] attrs = new int[] { attr };
        TypedArray ta = getActivity().obtainStyledAttributes(attrs);
        Drawable drawable = ta.getDrawable(0);
        ta.recycle();
        return drawable;
    }

    /**
     * Compares the viewport with the first child plus vertical padding, e.g. a height of 800 with
     * a child of 760 and padding 20+30 gives 800 < 810, so true. Returns false when there is no
     * child. Heights are 0 before layout.
     */
    private boolean canScroll() {
        boolean canScroll = false;
        View child = scrollContainer.getChildAt(0);
        if (child != null) {
            int childHeight = child.getHeight();
            canScroll = scrollContainer.getHeight() < childHeight + scrollContainer.getPaddingTop() + scrollContainer
                    .getPaddingBottom();
        }

        return canScroll;
    }

    private void setSeparatorVisibility() {
        // Posted so the check runs after the view has been measured and laid out; run directly in
        // onResume, the heights could still be 0.
        getView().post(() -> {
            if (canScroll()) {
                bottomBarSeparator.setVisibility(View.VISIBLE);
            } else {
                bottomBarSeparator.setVisibility(View.GONE);
            }
        });
    }

    /**
     * startActivity throws ActivityNotFoundException when no installed app handles ACTION_VIEW for
     * the parsed URI.
     */
    protected void openURL(String url) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    protected void enableOkButton(boolean enabled) {
        okButton.setEnabled(enabled);
    }

    protected void enableCancelButton(boolean enabled) {
        cancelButton.setEnabled(enabled);
    }

    protected void setOkButtonText(String text) {
        okButton.setText(text);
    }

    protected void setOkButtonBackgroundResource(@DrawableRes int resid) {
        okButton.setBackgroundResource(resid);
    }

    protected void setCancelButtonBackgroundResource(@DrawableRes int resid) {
        cancelButton.setBackgroundResource(resid);
    }

    protected void setOkButtonTextColorRes(int id) {
        okButton.setTextColor(getColorStateList(id));
    }

    protected void setCancelButtonTextColorRes(int id) {
        cancelButton.setTextColor(getColorStateList(id));
    }

    protected void hideCancelButton(boolean hide) {
        if (hide) {
            cancelButton.setVisibility(View.GONE);
        } else {
            cancelButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * On M and later the color is resolved against the current theme; older versions use the
     * theme-less overload.
     */
    @SuppressWarnings("deprecation")
    protected int getColor(@ColorRes int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(id, getContext().getTheme());
        } else {
            return getResources().getColor(id);
        }
    }

    @SuppressWarnings("deprecation")
    protected ColorStateList getColorStateList(@ColorRes int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColorStateList(id, getContext().getTheme());
        } else {
            return getResources().getColorStateList(id);
        }
    }

    /**
     * Finishes the whole host activity, not just this fragment.
     */
    public void close() {
        getActivity().finish();
    }

    /**
     * Shows the generic dialog that asks the user for confirmation and triggers the appropriate callbacks. Override {@link #getConfirmationDialogTag}
     * in order to specify a different dialog tag
     *
     * @param analyticsState the analytics state
     */
    protected void showConfirmation(String analyticsState) {
        DialogConfirmationView dialogConfirmationView = newDialogConfirmation(analyticsState);
        // Shown with a null fragment tag, so it cannot be found later through findFragmentByTag;
        // it is identified only by the int dialog tag.
        dialogConfirmationView.show(getFragmentManager(), null);
    }

    /**
     * Button 1 (Continue) and button 2 (Stop) report "Continue" and "Stop" under the given
     * analytics state; clicks come back to this fragment through the OnDialogClickListener methods
     * below.
     */
    private DialogConfirmationView newDialogConfirmation(String analyticsState) {
        return new DialogConfirmationView.Builder<>().setDialogTag(getConfirmationDialogTag())
                .setDialogDescription(getString(nl.symevan.homengti.R.string.confirmation_text))
                .setButton1Text(getString(nl.symevan.homengti.R.string.confirmation_continue))
                .setAnalyticsOkAction("Continue")
                .setButton2Text(getString(nl.symevan.homengti.R.string.confirmation_stop))
                .setAnalyticsCancelAction("Stop")
                .setAnalyticsState(analyticsState)
                .setOnClickListener(this)
                .build();
    }

    /**
     * Empty on purpose: subclasses override only the callbacks they need, checking dialogTag
     * against getConfirmationDialogTag.
     */
    @Override
    public void onOkButtonClicked(int dialogTag) {}

    @Override
    public void onAction2ButtonClicked(int dialogTag) {}

    @Override
    public void onCancelButtonClicked(int dialogTag) {}

    @Override
    public void onDismiss(int dialogTag) {}
}
