/*
 * Row with a label, an optional description and an on/off switch, inflated from
 * widget_device_on_off and bound with ButterKnife. User toggles of the switch reach the registered
 * listener through handleSwitchStateChanged. setIsOn changes the switch from code with forwarding
 * and the switch's analytics turned off, so an update made by code is not passed on as a user
 * action.
 */
package com.dorvovex.internetbox.views.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.dorvovex.internetbox.dev.R;
import com.weldenor.commonutilityandroid.view.extended.ExSwitch;

public class WidgetDeviceOnOff extends LinearLayout {

    @BindView(com.dorvovex.internetbox.R.id.tv_label)
    protected TextView tvLabel;

    @BindView(com.dorvovex.internetbox.R.id.tv_description)
    protected TextView tvDescription;

    @BindView(R.id.sw_on_off)
    protected ExSwitch swOnOff;

    private CompoundButton.OnCheckedChangeListener onDeviceOnOffStateChanged;
    /**
     * Starts false, so no change is forwarded until setIsOn has run once.
     */
    private boolean canUpdateListener;

    public WidgetDeviceOnOff(Context context) {
        super(context);
        init();
    }

    public WidgetDeviceOnOff(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WidgetDeviceOnOff(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public WidgetDeviceOnOff(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        View view = inflate(getContext(), com.dorvovex.internetbox.R.layout.widget_device_on_off, this);
        ButterKnife.bind(this, view);
    }

    @OnCheckedChanged(R.id.sw_on_off)
    protected void handleSwitchStateChanged(boolean state) {
        // The flag filters out changes made by setIsOn, and the null check covers a row with no
        // listener set.
        if (canUpdateListener && onDeviceOnOffStateChanged != null) {
            onDeviceOnOffStateChanged.onCheckedChanged(swOnOff, state);
        }
    }

    public void setLabel(String label) {
        tvLabel.setText(TextUtils.isEmpty(label) ? "" : label);
    }

    public void setDescription(String description) {
        boolean visible = !TextUtils.isEmpty(description);
        if (visible) {
            tvDescription.setText(description);
        }
        // An empty or null description hides the view and leaves its old text in place.
        tvDescription.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setIsOn(boolean isOn) {
        canUpdateListener = false;
        swOnOff.setReadyToSendAnalytics(false);
        // setChecked fires the checked-change callback synchronously while the flag is false, so
        // the listener is skipped; the flag and analytics are turned back on only afterwards.
        swOnOff.setChecked(isOn);
        canUpdateListener = true;
        swOnOff.setReadyToSendAnalytics(true);
    }

    public void setSwitchAnalyticsInfo(String analytics) {
        swOnOff.setContentDescription(analytics);
    }

    public void setOnDeviceOnOffStateChanged(CompoundButton.OnCheckedChangeListener onDeviceOnOffStateChanged) {
        this.onDeviceOnOffStateChanged = onDeviceOnOffStateChanged;
    }
}
