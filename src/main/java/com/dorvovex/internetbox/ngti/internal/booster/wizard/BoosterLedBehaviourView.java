/*
 * Shows a modal page of the booster wizard that explains the booster's LED states in two lists,
 * one for 4G and one for WLAN. The overrides supply the layout, title and analytics state name.
 * Once the view exists, onViewCreated fills eight HTML text views, items 2 to 5 of each list, from
 * string resources.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.Settings;
import com.dorvovex.internetbox.views.widgets.HTMLTextView;

import javax.inject.Inject;

public class BoosterLedBehaviourView extends BaseBoosterModalView {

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

        // Items are numbered from 2 in both lists, and each 4G field gets its own LTE string while
        // each WLAN field gets its WLAN string. Adding a state therefore needs a new layout id, a
        // field, a binding line and a call here.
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
