/*
 * Shows the add-a-box screen inside a parent DeviceLoadingView fragment. Its header has a back
 * button that closes the screen, an add button that reports to the parent, and a discover button
 * that opens a help page whose address comes from a string resource.
 */
package com.dorvovex.internetbox.ngti.internal.addbox;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView;
import com.dorvovex.internetbox.ngti.internal.HeaderFooter;
import com.dorvovex.internetbox.ngti.internal.deviceloading.DeviceLoadingView;

import javax.inject.Inject;

public class AddBoxView extends BaseView {

    @Inject
    AddBoxPresenter addBoxPresenter;

    @Inject
    AddBoxCoordinator addBoxCoordinator;

    public AddBoxView() {
        // Required by the framework
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_box, container, false);
    }

    @Override
    public boolean onBackPressed() {
        // Closes this screen and returns true, so the back press counts as handled and goes no
        // further.
        close();
        return true;
    }

    @Override
    protected HeaderFooter initHeaderFooter() {
        return new HeaderFooter.Builder(getString(R.string.wlanBoxSetupVCTitle))
                .setLeftClickListener(v -> close())
                .setOkButtonTitle(getString(R.string.wlanBoxSetupBtnAdd))
                .setOkClickListener(v -> {
                    // The parent fragment must be a DeviceLoadingView; any other parent, or none,
                    // makes the add button throw an exception on the next line.
                    trackAnalyticsAction("AddWB");
                    ((DeviceLoadingView) getParentFragment()).onAddWlanBoxClicked();
                })
                .setCancelButtonTitle(getString(R.string.wlanBoxSetupBtnDiscover))
                .setCancelClickListener(v -> openURL(getString(R.string.learnMoreAboutWLANBoxURLString)))
                .setCancelAction("Discover")
                .build();
    }

    @Override
    protected String getAnalyticsState() {
        return "WLANBoxInstall";
    }
}
