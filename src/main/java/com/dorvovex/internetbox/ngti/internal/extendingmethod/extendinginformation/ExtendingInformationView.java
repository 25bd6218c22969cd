/*
 * Modal screen of the extending-information flow. It gives BaseModalView its layout, its title
 * string and its analytics state name, and gets its coordinator and presenter through field
 * injection.
 */
package com.dorvovex.internetbox.ngti.internal.extendingmethod.extendinginformation;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseModalView;

import javax.inject.Inject;

public class ExtendingInformationView extends BaseModalView {

    /**
     * Package-private so that the generated members injector in this package can assign it.
     */
    @Inject
    ExtendingInformationCoordinator extendingInformationCoordinator;
    @Inject
    ExtendingInformationPresenter extendingInformationPresenter;

    public ExtendingInformationView() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_extending_information;
    }

    @Override
    protected int getMainTitle() {
        return R.string.wlanUsageInformationVCTitle;
    }

    @Override
    protected String getAnalyticsState() {
        return "WLANBoxInstall/UseCase/WhatsTheDifference";
    }
}
