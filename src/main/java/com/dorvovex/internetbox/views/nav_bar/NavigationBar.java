/*
 * Inflates the nav bar layout into itself from any constructor, binds the name text and close icon
 * with ButterKnife, and finishes whichever activity AppHolder reports as current when the icon is
 * tapped.
 */
package com.dorvovex.internetbox.views.nav_bar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;

/**
 * Bar with a title and a close button that finishes the current activity.
 */
public class NavigationBar extends ConstraintLayout {
    @BindView(R.id.nav_bar_name)
    TextView navBarName;
    @BindView(R.id.view_device_nav_bar_close)
    ImageView close;

    public NavigationBar(Context context) {
        super(context);
        // All three constructors end in init, so the layout exists whether the view is created in
        // code or from XML.
        init();
    }

    public NavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflation must come before bind; otherwise the bound views would not exist yet.
        AppHolder.getLayoutInflater().inflate(R.layout.view_navigation_bar, this, true);
        ButterKnife.bind(this);
    }

    public void setLabel(String label) {
        navBarName.setText(label);
    }

    @OnClick(R.id.view_device_nav_bar_close)
    void closeClicked() {
        // Finishes the activity that is current at tap time, which need not be the one that
        // created this bar.
        AppHolder.getCurrentActivity().finish();
    }
}
