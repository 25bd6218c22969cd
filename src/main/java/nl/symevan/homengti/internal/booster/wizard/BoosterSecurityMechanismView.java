/*
 * Modal screen with two toggles, plugging and unplugging, that switch a picture and an explanation
 * text between two states. onViewCreated starts with plugging marked active and gives each toggle
 * a click handler. A click activates that toggle, deactivates the other, loads the matching
 * drawable and string, and logs an analytics action.
 */
package nl.symevan.homengti.internal.booster.wizard;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import nl.symevan.homengti.R;

import nl.symevan.homengti.internal.BaseModalView;

public class BoosterSecurityMechanismView extends BaseModalView {

    @BindView(R.id.ports_security_plugging)
    View plugging;

    @BindView(R.id.ports_security_unplugging)
    View unplugging;

    @BindView(R.id.placeholder)
    ImageView placeholder;

    @BindView(R.id.booster_port_security_text)
    TextView details;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only the activated flags are set at start. The picture and text therefore show whatever
        // the layout defines until the first click.
        plugging.setActivated(true);
        plugging.setOnClickListener(v -> {
            // Each handler sets itself active and clears the other, so exactly one toggle stays
            // active. Clicking the same toggle again just reloads the same image and text and logs
            // the action once more.
            v.setActivated(true);
            unplugging.setActivated(false);
            placeholder.setImageResource(R.drawable.usb_kabel_einstecken);
            details.setText(R.string.booster_port_security_plugging_details);
            trackAnalyticsAction("Plugging");
        });

        unplugging.setActivated(false);
        unplugging.setOnClickListener(v -> {
            v.setActivated(true);
            plugging.setActivated(false);
            placeholder.setImageResource(R.drawable.usb_kabel_ausstecken);
            details.setText(R.string.booster_port_security_unplugging_details);
            trackAnalyticsAction("Unplugging");
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_booster_port_security_main;
    }

    @Override
    protected int getMainTitle() {
        return R.string.booster_port_security_main_title;
    }

    @Override
    protected String getAnalyticsState() {
        return "InternetBoosterInstallation/AntennaConnection/SecurityMechanism";
    }
}
