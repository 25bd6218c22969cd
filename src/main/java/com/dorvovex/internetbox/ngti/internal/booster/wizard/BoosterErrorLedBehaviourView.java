/*
 * Modal screen that explains the booster LED states. The modal base takes its title, layout and
 * analytics state from the overridden getters. The eight text rows are assigned by the generated
 * view binding, and onViewCreated fills four LTE rows and four WLAN rows with HTML string
 * resources.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseModalView;
import com.dorvovex.internetbox.ngti.internal.Settings;
import com.dorvovex.internetbox.views.widgets.HTMLTextView;

import javax.inject.Inject;

public class BoosterErrorLedBehaviourView extends BaseModalView {

    /**
     * Only rows 2 to 5 of each list have fields; every listed id must exist in the layout, or the
     * required-view lookup in the binding fails.
     */
    @BindView(R.id.text_4g_item2)
    protected HTMLTextView item24g;
    @BindView(R.id.text_4g_item3)
    protected HTMLTextView item34g;
    @BindView(R.id.text_4g_item4)
    protected HTMLTextView item44g;
    @BindView(R.id.text_4g_item5)
    protected HTMLTextView item54g;
    @BindView(R.id.text_wlan_item2)
    protected HTMLTextView item2wlan;
    @BindView(R.id.text_wlan_item3)
    protected HTMLTextView item3wlan;
    @BindView(R.id.text_wlan_item4)
    protected HTMLTextView item4wlan;
    @BindView(R.id.text_wlan_item5)
    protected HTMLTextView item5wlan;

    @Inject
    Settings settings;

    @Override
    protected int getMainTitle() {
        return R.string.boosterLEDBehaviourVCTitle;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_booster_led_behaviour;
    }

    @Override
    protected String getAnalyticsState() {
        return "BoosterLEDBehaviour";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each row gets a fixed resource, the _LTE strings for the 4g fields and the _WLAN strings
        // for the wlan fields, so the text does not change with any setting.
        item24g.setHtml(R.string.boosterLEDBehaviourState2_LTE);
        item34g.setHtml(R.string.boosterLEDBehaviourState3_LTE);
        item44g.setHtml(R.string.boosterLEDBehaviourState4_LTE);
        item54g.setHtml(R.string.boosterLEDBehaviourState5_LTE);
        item2wlan.setHtml(R.string.boosterLEDBehaviourState2_WLAN);
        item3wlan.setHtml(R.string.boosterLEDBehaviourState3_WLAN);
        item4wlan.setHtml(R.string.boosterLEDBehaviourState4_WLAN);
        item5wlan.setHtml(R.string.boosterLEDBehaviourState5_WLAN);
    }
}
