/*
 * Modal view on BaseModalView that supplies its layout, title string and analytics state, and
 * receives its presenter and coordinator by field injection.
 */
package nl.symevan.homengti.internal.extendingmethod.extendinginformation;

import javax.inject.Inject;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseModalView;

public class ExtendingInformationView extends BaseModalView {

    @Inject
    ExtendingInformationPresenter extendingInformationPresenter;

    @Inject
    ExtendingInformationCoordinator extendingInformationCoordinator;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_extending_information;
    }

    @Override
    protected int getMainTitle() {
        return R.string.extending_information_main_title;
    }

    /**
     * Fixed path string reported as this screen's analytics state.
     */
    @Override
    protected String getAnalyticsState() {
        return "WLANBoxInstallation/UseCase/WhatsTheDifference";
    }
}
