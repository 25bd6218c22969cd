package com.dorvovex.internetbox.views.welcome;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovex.internetbox.R;

/**
 * Installation step shown while the new box starts: return the old box.
 */
public class DeinstallationView extends WelcomeScreenView {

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
    public int getAnalyticsPath() {
        return R.string.analytics_IBInstallStep_DeinstallationOldIB;
    }

    @Override
    int getWelcomeCustomTitleId() {
        return R.id.welcome_title;
    }

    public DeinstallationView(Context context) {
        super(context);
        init();
    }

    public DeinstallationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DeinstallationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Layout must be inflated before its views are set.
        inflate(getContext(), R.layout.view_welcome_installation_step, this);

        ((WelcomeCustomTitle) findViewById(getWelcomeCustomTitleId())).setText(R.string.IBInstallationDeinstallationTitle);
        ((TextView) findViewById(R.id.description)).setText(R.string.IBInstallationDeinstallationDescription);
        ((ImageView) findViewById(R.id.image_view)).setImageResource(R.drawable.ib_installation_deinstallation);
    }
}
