/*
 * Fragment for the power-up step. It inflates its layout and fills the text and image from the
 * presenter once the views exist. It also builds a header and footer whose buttons route back, to
 * the LED information popup, to pairing, or to a cancel confirmation. The presenter and
 * coordinator are injected fields, so both must be set before onViewCreated or initHeaderFooter
 * runs. The text and image fields are filled by view binding.
 */
package nl.symevan.homengti.internal.powerup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.dorvovex.internetbox.R;

import javax.inject.Inject;

import nl.symevan.homengti.internal.BaseView;
import nl.symevan.homengti.internal.HeaderFooter;

public class PowerUpView extends BaseView {

    @Inject
    PowerUpCoordinator powerUpCoordinator;

    @Inject
    PowerUpPresenter powerUpPresenter;

    @BindView(R.id.dialog_grouping_button)
    TextView poweringUpText;

    @BindView(R.id.dialog_confirm_button2)
    ImageView poweringUpImageView;

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container does not receive the view here; the fragment
        // framework adds the returned view itself.
        return inflater.inflate(nl.symevan.homengti.R.layout.fragment_power_up, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        poweringUpText.setText(powerUpPresenter.getPoweringUpTextResourceId());
        poweringUpImageView.setImageResource(powerUpPresenter.getPoweringUpImageResourceId());
    }

    @Override
    protected HeaderFooter initHeaderFooter() {
        // Left goes back, the right button asks for cancel confirmation, the cancel button opens
        // the LED popup and OK starts pairing. The presenter's action names travel with the footer
        // buttons.
        return new HeaderFooter.Builder(getString(nl.symevan.homengti.R.string.powering_up))
                .setRightButtonTitle(getString(nl.symevan.homengti.R.string.cancel))
                .setRightClickListener(v -> showConfirmation("WLANBoxInstallation/CancelInstallationConfirmation"))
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
    public void onCancelButtonClicked(int dialogTag) {
        // Every dialog tag leads to the same result: the coordinator cancels the flow.
        powerUpCoordinator.cancel(getFragmentManager());
    }

    @Override
    protected String getAnalyticsState() {
        return "WLANBoxInstallation/SwitchOn";
    }

}
