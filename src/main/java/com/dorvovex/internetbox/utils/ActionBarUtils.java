/*
 * Configures an ActionBar to show a custom layout with a title and a left and a right button, and
 * sets the buttons' text, visibility and click handlers. The two-button method and its wrappers
 * first call setActionBar, which installs that layout, then fill each button through
 * setActionBarButton or setActionBarBackButton, and finally equalise the widths in
 * setupActionBarSizes. setRightActionBarButton, setLeftActionBarButton and setActionBarBackButton
 * skip setActionBar, so the custom layout must already be installed or getCustomView yields
 * nothing to search.
 */
package com.dorvovex.internetbox.utils;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.BaseTextUtils;

public class ActionBarUtils extends BaseTextUtils {

    /**
     * The right button is set before the left. With leftAsBack the left slot gets the back arrow
     * and leftButtonText is ignored.
     */
    public static void setActionBarWithTwoButtons(final ActionBar actionBar, String actionBarTitle,
                                                  @Nullable final String leftButtonText, @Nullable final String rightButtonText,
                                                  @Nullable final View.OnClickListener leftListener, @Nullable final View.OnClickListener rightListener, boolean leftAsBack) {
        setActionBar(actionBar, actionBarTitle);

        setActionBarButton(actionBar, R.id.action_button_right, rightButtonText, rightListener);
        if (leftAsBack) {
            // The back button is shown even when leftListener is null, unlike a text button.
            setActionBarBackButton(actionBar, leftListener);
        } else {
            setActionBarButton(actionBar, R.id.action_button_left, leftButtonText, leftListener);
        }
        // Sizing runs last so that it sees both buttons after they are filled.
        setupActionBarSizes(actionBar);
    }

    public static void setActionBarWithTwoButtons(final ActionBar actionBar, String actionBarTitle,
                                                  @Nullable final String leftButtonText, @Nullable final String rightButtonText,
                                                  @Nullable final View.OnClickListener leftListener, @Nullable final View.OnClickListener rightListener) {

        // Overload without leftAsBack, so the left slot is always a text button.
        setActionBarWithTwoButtons(actionBar, actionBarTitle, leftButtonText, rightButtonText, leftListener, rightListener, false);
    }

    public static void setActionBarWithLefButton(final ActionBar actionBar, String actionBarTitle,
                                                 final String leftButtonText, final View.OnClickListener leftListener) {
        // The right slot gets null text and a null listener, so it ends up INVISIBLE.
        setActionBarWithTwoButtons(actionBar, actionBarTitle, leftButtonText, null, leftListener, null, false);
    }

    public static void setActionBarWithRightButton(final ActionBar actionBar, String actionBarTitle,
                                                   final String rightButtonText, final View.OnClickListener rightListener) {
        // The left slot gets null text and a null listener, so it is INVISIBLE but still takes its
        // space in the layout.
        setActionBarWithTwoButtons(actionBar, actionBarTitle, null, rightButtonText, null, rightListener);
    }

    public static void setActionBarWithRightButtonAndBackButton(final ActionBar actionBar, String actionBarTitle,
                                                                final String rightButtonText, final View.OnClickListener rightListener, final View.OnClickListener leftListener) {
        // leftListener drives the back arrow; a null listener still shows the arrow, just without
        // a click handler.
        setActionBarWithTwoButtons(actionBar, actionBarTitle, null, rightButtonText, leftListener, rightListener, true);
    }

    public static void setActionBar(final ActionBar actionBar, String actionBarTitle) {
        // Passing only DISPLAY_SHOW_CUSTOM clears the other display options, so the default title
        // and home icon give way to the custom layout.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(R.layout.custom_action_bar_buttons);
        actionBar.setHomeButtonEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);

        // The title is looked up in the freshly installed custom view, so the layout must contain
        // action_bar_title.
        final TextView actionBarTitleView = actionBar.getCustomView().findViewById(R.id.action_bar_title);
        actionBarTitleView.setText(actionBarTitle);
    }

    /**
     * Changes only the right button of an action bar already set up by setActionBar, then
     * re-equalises the button widths.
     */
    public static void setRightActionBarButton(ActionBar actionBar, String buttonText, View.OnClickListener listener) {
        setActionBarButton(actionBar, R.id.action_button_right, buttonText, listener);
        setupActionBarSizes(actionBar);
    }

    /**
     * Same as the right-button variant, but for the left slot.
     */
    public static void setLeftActionBarButton(ActionBar actionBar, String buttonText, View.OnClickListener listener) {
        setActionBarButton(actionBar, R.id.action_button_left, buttonText, listener);
        setupActionBarSizes(actionBar);
    }

    private static void setActionBarButton(final ActionBar actionBar, int viewID, String buttonText, View.OnClickListener listener) {
        final Button button = actionBar.getCustomView().findViewById(viewID);
        button.setText(buttonText);
        // Visible only with non-empty text and a listener. For example, the text "Save" with a
        // null listener stays INVISIBLE, which keeps its space in the layout.
        button.setVisibility(!android.text.TextUtils.isEmpty(buttonText) && listener != null ? View.VISIBLE : View.INVISIBLE);
        // A null listener clears any earlier handler on the button.
        button.setOnClickListener(listener);
    }

    /**
     * Reuses the left button slot and puts the tinted arrow as its left compound drawable; any
     * text already on the button stays.
     */
    public static void setActionBarBackButton(final ActionBar actionBar, View.OnClickListener listener) {
        Button leftBackButton = actionBar.getCustomView().findViewById(R.id.action_button_left);
        // The back-arrow drawable, tinted with the main blue colour.
        Drawable backArrow = ContextCompat.getDrawable(actionBar.getCustomView().getContext(), R.drawable.md_nav_back);
        // SRC_ATOP keeps the arrow's shape and paints it in the given colour.
        backArrow.setColorFilter(AppHolder.getColor(R.color.main_blue_color), PorterDuff.Mode.SRC_ATOP);
        leftBackButton.setCompoundDrawablesWithIntrinsicBounds(backArrow, null, null, null);
        leftBackButton.setVisibility(View.VISIBLE);
        leftBackButton.setOnClickListener(listener);
    }

    /**
     * Gives both buttons the larger of their two layout widths; for example, widths of 80 and 120
     * both become 120. WRAP_CONTENT (-2) and MATCH_PARENT (-1) are negative, so a fixed width on
     * either button wins, and two wrap_content buttons stay unchanged.
     */
    private static void setupActionBarSizes(ActionBar actionBar) {
        Button leftButton = actionBar.getCustomView().findViewById(R.id.action_button_left);
        Button rightButton = actionBar.getCustomView().findViewById(R.id.action_button_right);

        int minimumWidth = leftButton.getLayoutParams().width;
        int maximumWidth = rightButton.getLayoutParams().width;

        final int width = minimumWidth < maximumWidth ? maximumWidth : minimumWidth;

        leftButton.getLayoutParams().width = width;
        rightButton.getLayoutParams().width = width;
    }
}
