/*
 * Modal screen listing LED states. Once the views exist it fills three or four text lines from the
 * presenter, and it supplies its layout and main title through the BaseModalView hooks. The
 * presenter must be injected before onViewCreated runs, and the text fields are set by view
 * binding.
 */
package nl.symevan.homengti.internal.powerup.powerupledinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.dorvovex.internetbox.R;

import javax.inject.Inject;

import nl.symevan.homengti.internal.BaseModalView;

public class PowerUpLedInfoView extends BaseModalView {

    @Inject
    PowerUpLedInfoPresenter powerUpLedInfoPresenter;

    @Inject
    PowerUpLedInfoCoordinator powerUpLedInfoCoordinator;

    @BindView(R.id.dialog_desc)
    TextView powerUpLedItem1;

    @BindView(R.id.dialog_edit_text)
    TextView powerUpLedItem2;

    @BindView(R.id.dialog_edit_text_description)
    TextView powerUpLedItem3;

    @BindView(R.id.dialog_confirm_desc)
    TextView powerUpLedBottom;

    @Override
    protected int getLayoutId() {
        return nl.symevan.homengti.R.layout.fragment_power_up_led;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        powerUpLedItem1.setText(powerUpLedInfoPresenter.getPowerUpLedInfoItem1ResourceId());
        powerUpLedItem2.setText(powerUpLedInfoPresenter.getPowerUpLedInfoItem2ResourceId());

        // With a cable connection item3Resource is the eth string id, so the line is filled and
        // shown. For any other type it is 0, so the line is set to GONE and takes no space.
        int item3Resource = powerUpLedInfoPresenter.getPowerUpLedInfoItem3ResourceId();
        if (item3Resource != 0) {
            powerUpLedItem3.setText(item3Resource);
            // Visibility is set in both branches, so the outcome does not depend on what the
            // layout declares.
            powerUpLedItem3.setVisibility(View.VISIBLE);
        } else {
            powerUpLedItem3.setVisibility(View.GONE);
        }

        powerUpLedBottom.setText(powerUpLedInfoPresenter.getPowerUpLedInfoBottomResourceId());
    }

    @Override
    protected int getMainTitle() {
        return nl.symevan.homengti.R.string.powering_up_led_main_title;
    }

    @Override
    protected String getAnalyticsState() {
        return "WLANBoxInstallation/SwitchOn/LedIsNotOK";
    }

}
