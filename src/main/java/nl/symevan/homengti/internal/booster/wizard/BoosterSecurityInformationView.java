/*
 * Modal information screen of the booster wizard. It supplies only its layout, title string and
 * analytics state to BaseModalView.
 */
package nl.symevan.homengti.internal.booster.wizard;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseModalView;

public class BoosterSecurityInformationView extends BaseModalView {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_booster_security_information;
    }

    @Override
    protected int getMainTitle() {
        return R.string.booster_security_main_title;
    }

    @Override
    protected String getAnalyticsState() {
        return "InternetBoosterInstallation/WindowPreparation/SecurityInformation";
    }
}
