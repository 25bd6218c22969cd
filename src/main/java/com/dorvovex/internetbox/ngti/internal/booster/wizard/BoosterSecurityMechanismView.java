/*
 * Modal wizard screen that explains the port security mechanism with two toggle buttons, plugging
 * and unplugging. After the base view is set up, plugging starts out active. Clicking either
 * button activates it and deactivates the other. The click also swaps the image and the
 * explanatory text to match and records an analytics action named after the choice.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvovex.internetbox.R;

public class BoosterSecurityMechanismView extends BaseBoosterModalView {
	@BindView(R.id.ports_security_plugging)
	View plugging;

	@BindView(R.id.ports_security_unplugging)
	View unplugging;

	@BindView(R.id.placeholder)
	ImageView placeholder;

	@BindView(R.id.booster_port_security_text)
	TextView details;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// super runs first. The initial image and text are not set here; they come from the layout
		// until a button is clicked.
		super.onViewCreated(view, savedInstanceState);
		plugging.setActivated(true);
		plugging.setOnClickListener(v -> {
			v.setActivated(true);
			unplugging.setActivated(false);
			placeholder.setImageResource(R.drawable.usb_kabel_einstecken);
			details.setText(R.string.boosterSecurityMechanismPluggingDetails);
			trackAnalyticsAction("Plugging");
		});
		unplugging.setActivated(false);
		unplugging.setOnClickListener(v -> {
			v.setActivated(true);
			plugging.setActivated(false);
			placeholder.setImageResource(R.drawable.usb_kabel_ausstecken);
			details.setText(R.string.boosterSecurityMechanismUnpluggingDetails);
			trackAnalyticsAction("Unplugging");
		});
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_booster_port_security_main;
	}

	@Override
	protected int getMainTitle() {
		return R.string.boosterSecurityMechanismVCTitle;
	}

	@Override
	protected String getAnalyticsState() {
		return "BoosterInstall/AntennaConnection/SecurityMechanism";
	}
}
