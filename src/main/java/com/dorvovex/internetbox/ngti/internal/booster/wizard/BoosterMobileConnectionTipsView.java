/*
 * Shows a static tips screen about mobile connection quality in the booster status area. The
 * header's left button calls the wizard coordinator's back with this fragment's fragment manager.
 * The layout is inflated without being attached to the container.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView;
import com.dorvovex.internetbox.ngti.internal.HeaderFooter;

import javax.inject.Inject;

public class BoosterMobileConnectionTipsView  extends BaseView {
    @Inject
    BoosterWizardCoordinator wizardCoordinator;

    /**
     * Not an override here; within this class it is read only by initHeaderFooter for the header
     * text.
     */
    protected int getMainTitle() {
        return R.string.signalStrengthTipsVCTitle;
    }

    @Override
    protected String getAnalyticsState() {
        return "BoosterStatus/LTEConnectionQuality";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_booster_mobile_connection_tips, container, false);
    }

    @Override
    protected HeaderFooter initHeaderFooter() {
        return new HeaderFooter.Builder(getString(getMainTitle()))
                .setLeftClickListener(v -> wizardCoordinator.back(getFragmentManager()))
                .build();
    }
}
