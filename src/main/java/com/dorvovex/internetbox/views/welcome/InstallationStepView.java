package com.dorvovex.internetbox.views.welcome;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovex.internetbox.R;

/**
 * An installation step of the wizard: the ids its step layouts share; showStep fills the shared step layout
 * (a title, a description and an image).
 */
public abstract class InstallationStepView extends WelcomeScreenView {

    @Override
    protected int getBottomSeparatorId() {
        return R.id.bottom_separator;
    }

    @Override
    protected int getNextBtnId() {
        return R.id.btnBlue;
    }

    @Override
    protected int getGreyBtnId() { return 0; }

    @Override
    protected int getScrollViewId() {
        return R.id.installation_wizard_scrollview;
    }

    @Override
    protected int getScrollContentId() {
        return R.id.scroll_content;
    }

    @Override
    int getWelcomeCustomTitleId() {
        return R.id.welcome_title;
    }

    public InstallationStepView(Context context) {
        super(context);
    }

    public InstallationStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InstallationStepView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected void showStep(int titleRes, int descriptionRes, int imageRes) {
        // Layout must be inflated before its views are set.
        inflate(getContext(), R.layout.view_welcome_installation_step, this);

        ((WelcomeCustomTitle) findViewById(getWelcomeCustomTitleId())).setText(titleRes);
        ((TextView) findViewById(R.id.description)).setText(descriptionRes);
        ((ImageView) findViewById(R.id.image_view)).setImageResource(imageRes);
    }
}
