package com.dorvovex.internetbox.views.welcome;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovex.internetbox.R;

/**
 * Installation step showing how to plug in the power adapter.
 */
public class PowerAdapterView extends WelcomeScreenView {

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
        return R.string.analytics_IBInstallStep_PowerAdapter;
    }

    @Override
    int getWelcomeCustomTitleId() {
        return R.id.welcome_title;
    }

    public enum Type {
        OTHER(R.drawable.ib_installation_power_adapter),
        IB_V3(R.drawable.ib_installation_power_adapter_ib_v3);

        int imageRes;

        Type(int imageRes) {
            this.imageRes = imageRes;
        }
    }

    public PowerAdapterView(Context context, Type type) {
        super(context);
        init(type);
    }

    public PowerAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(null);
    }

    public PowerAdapterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(null);
    }

    private void init(Type type) {
        // Layout must be inflated before its views are set.
        inflate(getContext(), R.layout.view_welcome_installation_step, this);

        ((WelcomeCustomTitle) findViewById(getWelcomeCustomTitleId())).setText(R.string.IBInstallationPowerAdapterTitle);
        ((TextView) findViewById(R.id.description)).setText(R.string.IBInstallationPowerAdapterDescription);
        ((ImageView) findViewById(R.id.image_view)).setImageResource((type != null ? type : Type.values()[0]).imageRes);
    }
}
