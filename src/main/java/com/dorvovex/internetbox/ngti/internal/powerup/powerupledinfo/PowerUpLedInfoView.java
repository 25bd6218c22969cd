/*
 * Modal screen listing what the LED should show while powering up. It gives BaseModalView its
 * layout, title and analytics state, and once the view exists it fills four list items and a
 * bottom text from PowerUpLedInfoPresenter. Items three and four are shown or hidden according to
 * whether the presenter returns a resource id or 0.
 */
package com.dorvovex.internetbox.ngti.internal.powerup.powerupledinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseModalView;

import javax.inject.Inject;

public class PowerUpLedInfoView extends BaseModalView {
    @BindView(R.id.power_up_led_item1)
    TextView powerUpLedItem1;

    @BindView(R.id.power_up_led_item2)
    TextView powerUpLedItem2;

    @BindView(R.id.power_up_led_item3)
    TextView powerUpLedItem3;

    @BindView(R.id.power_up_led_item4)
    TextView powerUpLedItem4;

    @BindView(R.id.power_up_led_bottom)
    TextView powerUpLedBottom;


    @Inject
    PowerUpLedInfoPresenter powerUpLedInfoPresenter;
    @Inject
    PowerUpLedInfoCoordinator powerUpLedInfoCoordinator;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_power_up_led;
    }

    @Override
    protected int getMainTitle() {
        return R.string.TroubleLedTroubleshootingTitle;
    }

    @Override
    protected String getAnalyticsState() {
        return "WLANBoxInstall/SwitchOn/LedIsNotOK";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        powerUpLedItem1.setText(powerUpLedInfoPresenter.getPowerUpLedInfoItem1ResourceId());
        powerUpLedItem2.setText(powerUpLedInfoPresenter.getPowerUpLedInfoItem2ResourceId());
        int item3ResourceId = powerUpLedInfoPresenter.getPowerUpLedInfoItem3ResourceId();
        // 0 is never a valid resource id, so it serves as the marker for no item. Both branches
        // set visibility explicitly, so the result does not depend on the layout's default.
        if (item3ResourceId != 0) {
            powerUpLedItem3.setText(item3ResourceId);
            powerUpLedItem3.setVisibility(View.VISIBLE);
        } else {
            powerUpLedItem3.setVisibility(View.GONE);
        }
        int item4ResourceId = powerUpLedInfoPresenter.getPowerUpLedInfoItem4ResourceId();
        if (item4ResourceId != 0) {
            powerUpLedItem4.setText(item4ResourceId);
            powerUpLedItem4.setVisibility(View.VISIBLE);
        } else {
            powerUpLedItem4.setVisibility(View.GONE);
        }
        // For a cable connection all five text views end up filled; for any other type only items
        // one and two and the bottom text are visible.
        powerUpLedBottom.setText(powerUpLedInfoPresenter.getPowerUpLedInfoBottomResourceId());
    }
}
