/*
 * Shows the add-WLAN-box screen and wires its header and footer buttons. The back key and the
 * header's left button both close the screen. The OK button logs an analytics action and hands
 * control to the parent DeviceLoadingView. The cancel button opens the adding URL instead.
 */
package nl.symevan.homengti.internal.addbox;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView;
import nl.symevan.homengti.internal.HeaderFooter;
import nl.symevan.homengti.internal.deviceloading.DeviceLoadingView;

public class AddBoxView extends BaseView {
    @Inject
    AddBoxPresenter addBoxPresenter;
    @Inject
    AddBoxCoordinator addBoxCoordinator;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_box, container, false);
    }

    /**
     * Returning true marks the back press as handled, so it is not passed on after close().
     */
    @Override
    public boolean onBackPressed() {
        close();
        return true;
    }

    @Override
    protected HeaderFooter initHeaderFooter() {
        return new HeaderFooter.Builder(getString(R.string.wlan_box))
                .setLeftClickListener(it -> close())
                .setOkButtonTitle(getString(R.string.add_box))
                .setOkClickListener(v -> {
                    // The cast below requires this view to be shown as a child of a
                    // DeviceLoadingView; any other parent throws ClassCastException, and having no
                    // parent fragment throws NullPointerException.
                    trackAnalyticsAction("AddWlanBox");
                    ((DeviceLoadingView) (getParentFragment())).onAddWlanBoxClicked();
                })
                .setCancelButtonTitle(getString(R.string.discover_box))
                .setCancelClickListener(v -> openURL(getString(R.string.adding_url)))
                .setCancelAction("DiscoverWlanBox")
                .build();
    }

    /**
     * State name reported with this screen's analytics events.
     */
    @Override
    protected String getAnalyticsState() {
        return "WLANBoxInstallation";
    }

}
