/*
 * Add-device step that explains what a rule needs and offers two buttons: next hands control to
 * the client, and cancel opens a link string resource in a web browser. build wraps a new instance
 * in a BaseRequiredView. init fills the icon, text and labels from the client's view type, but
 * only one type sets any of them, so for every other type each id stays zero. Analytics uses one
 * fixed screen name and a navigation level one above the base.
 */
package com.dorvovex.internetbox.views.add_device;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;

import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.homeapi.R;

public class AddNewDeviceFromRulesView extends BaseAddDeviceView {

    @BindView(com.dorvovex.internetbox.dev.R.id.text_1) protected TextView text1;
    @BindView(com.dorvovex.internetbox.R.id.icon_view) protected ImageView iconView;
    @BindView(com.dorvovex.internetbox.dev.R.id.next_button) protected AppCompatButton nextButton;
    @BindView(R.id.cancel_button) protected AppCompatButton cancelButton;

    /**
     * Holds a string resource id, not the link itself; it is resolved to text only when cancel is
     * clicked.
     */
    private int cancelBtnLinkId;

    public static BaseRequiredView build(AddDeviceViewClient client) {
        return new BaseRequiredView(new AddNewDeviceFromRulesView(client));
    }

    @Override
    protected int getLayoutId() {
        return com.dorvovex.internetbox.R.layout.view_add_new_device_from_rules;
    }

    public AddNewDeviceFromRulesView(AddDeviceViewClient client) {
        super(client);
    }

    @Override
    public int getAnalyticsNameId() {
        return com.dorvovex.internetbox.R.string.analytics_NoGigasetDevices;
    }

    @Override
    protected int getAnalyticsNavigationLevel() {
        // Example: a base level of 2 becomes 3.
        return super.getAnalyticsNavigationLevel() + 1;
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        trackAnalyticsView();
    }

    private void init() {
        int text1Id = 0;
        int nextBtnTextId = 0;
        int cancelBtnTextId = 0;
        int iconId = 0;

        switch (client.getViewType()) {
            case GIGASET:
                text1Id = com.dorvovex.internetbox.R.string.GigasetAlarmRuleRequirements;
                iconId = com.dorvovex.internetbox.R.drawable.icon_home_gigaset_small;
                nextBtnTextId = com.dorvovex.internetbox.R.string.AddGigaset;
                cancelBtnTextId = com.dorvovex.internetbox.R.string.LearnMore;
                cancelBtnLinkId = com.dorvovex.internetbox.R.string.DiscoverGigasetLink;
                break;
            default:
                break;
        }

        iconView.setImageResource(iconId);
        text1.setText(text1Id);
        nextButton.setText(nextBtnTextId);
        nextButton.setOnClickListener(v -> client.nextButtonClicked());

        cancelButton.setText(cancelBtnTextId);
    }

    @Override
    protected void cancelButtonClicked() {
        NavigationUtils.runLinkInWebBrowser(AppHolder.getString(cancelBtnLinkId));
    }
}
