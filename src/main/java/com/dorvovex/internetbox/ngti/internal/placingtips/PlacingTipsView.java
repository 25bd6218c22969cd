/*
 * Placement tips screen: it inflates its layout, fills the tips text from the presenter and wires
 * the header buttons to the coordinator. Next asks the presenter whether the connection is cable
 * and moves on to cable connect or to the connection test. The left button and the system back
 * press both call the coordinator's back. Cancel first shows a confirmation, and that
 * confirmation's OK cancels the flow.
 */
package com.dorvovex.internetbox.ngti.internal.placingtips;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView;
import com.dorvovex.internetbox.ngti.internal.HeaderFooter;

import javax.inject.Inject;

public class PlacingTipsView extends BaseView {

    @Inject
    PlacingTipsPresenter placingTipsPresenter;
    @Inject
    PlacingTipsCoordinator placingTipsCoordinator;

    @BindView(R.id.placing_tips_text)
    TextView placingTipsText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_placing_tips, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs placingTipsText bound and the presenter injected by this point. The text reflects
        // Settings as read here; later changes to Settings do not update it.
        placingTipsText.setText(placingTipsPresenter.getPlacingTextResourceId());
    }

    @Override
    protected HeaderFooter initHeaderFooter() {
        return new HeaderFooter.Builder(getString(R.string.wlanPlacementTipsVCTitle))
                .setRightButtonTitle(getString(R.string.Cancel))
                .setRightClickListener(v -> showConfirmation("WLANBoxInstall/ConfirmCancel"))
                .setRightAction("Cancel")
                .setLeftClickListener(v -> placingTipsCoordinator.back(getFragmentManager()))
                .setOkButtonTitle(getString(R.string.Next))
                .setOkAction("Continue")
                .setOkClickListener(v -> switchScreen())
                .build();
    }

    /**
     * dialogTag is ignored, so OK on any confirmation shown by this view cancels through the
     * coordinator.
     */
    @Override
    public void onOkButtonClicked(int dialogTag) {
        placingTipsCoordinator.cancel(getFragmentManager());
    }

    @Override
    public boolean onBackPressed() {
        placingTipsCoordinator.back(getFragmentManager());
        return true;
    }

    /**
     * isCableConfiguration is read on each click, so the next screen follows Settings as they are
     * at that moment.
     */
    private void switchScreen() {
        if (placingTipsPresenter.isCableConfiguration()) {
            placingTipsCoordinator.runCableConnectView(getFragmentManager());
        } else {
            placingTipsCoordinator.runConnectionTestCoordinator(getFragmentManager());
        }
    }

    @Override
    protected String getAnalyticsState() {
        return "WLANBoxInstall/Placement";
    }
}
