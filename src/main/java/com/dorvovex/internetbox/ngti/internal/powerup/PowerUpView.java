/*
 * Fragment for the power-up step. It inflates its layout, fills the bound text and image from
 * PowerUpPresenter and builds a header/footer whose buttons route through PowerUpCoordinator. The
 * footer ok button goes to pairing, the footer cancel button opens the LED-info popup, and the
 * left header button goes back. The right header button calls showConfirmation, and
 * onOkButtonClicked cancels the whole flow. Presenter and coordinator must be injected before
 * onViewCreated or initHeaderFooter run, because both read them without null checks.
 */
package com.dorvovex.internetbox.ngti.internal.powerup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView;
import com.dorvovex.internetbox.ngti.internal.HeaderFooter;

import javax.inject.Inject;

public class PowerUpView extends BaseView {
    @BindView(R.id.power_up_text)
    TextView poweringUpText;

    @BindView(R.id.power_up_image)
    ImageView poweringUpImageView;

    @Inject
    PowerUpPresenter powerUpPresenter;

    @Inject
    PowerUpCoordinator powerUpCoordinator;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to container
        // itself; passing true would attach it twice.
        return inflater.inflate(R.layout.fragment_power_up, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setText and setImageResource take resource ids, so the presenter's int values are
        // resolved against the app's resources rather than shown as numbers.
        poweringUpText.setText(powerUpPresenter.getPoweringUpTextResourceId());
        poweringUpImageView.setImageResource(powerUpPresenter.getPoweringUpImageResourceId());
    }

    @Override
    protected HeaderFooter initHeaderFooter() {
        // The footer buttons carry the presenter's action tags, LedIsNotOK for cancel and LedIsOK
        // for ok, while the right header button is tagged Cancel and opens a confirmation keyed
        // WLANBoxInstall/ConfirmCancel.
        return new HeaderFooter.Builder(getString(R.string.wlanPluginTipsVCTitle))
                .setRightButtonTitle(getString(R.string.Cancel))
                .setRightClickListener(v -> showConfirmation("WLANBoxInstall/ConfirmCancel"))
                .setRightAction("Cancel")
                .setLeftClickListener(v -> powerUpCoordinator.back(getFragmentManager()))
                .setCancelButtonTitle(getString(powerUpPresenter.getCancelButtonResourceId()))
                .setCancelClickListener(v -> powerUpCoordinator.runPowerUpLedInfoView(getActivity()))
                .setCancelAction(powerUpPresenter.getCancelAction())
                .setOkButtonTitle(getString(powerUpPresenter.getOkButtonResourceId()))
                .setOkClickListener(v -> powerUpCoordinator.runPairingView(getFragmentManager()))
                .setOkAction(powerUpPresenter.getOkAction())
                .build();
    }

    @Override
    public void onOkButtonClicked(int id) {
        // A dialog ok here ends the flow through cancel instead of stepping back one screen as the
        // left header button does.
        powerUpCoordinator.cancel(getFragmentManager());
    }

    @Override
    protected String getAnalyticsState() {
        return "WLANBoxInstall/SwitchOn";
    }
}
