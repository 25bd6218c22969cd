/*
 * Specialises the shared error screen for a missing internet connection by supplying its title and
 * description and two buttons. The retry button pops the current back-stack entry and the second
 * button opens the system settings, and each is tagged with its analytics action name. The header
 * title and left button stay abstract for a further subclass.
 */
package nl.symevan.homengti.internal.error;

import android.view.View;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.network.NetworkUtils;

public abstract class ErrorNoInternetView extends BaseErrorView {

    @Override
    protected int getOkButtonTextId() {
        return R.string.error_conn_ok_button;
    }

    @Override
    protected String getOkAnalyticsAction() {
        return "Retry";
    }

    @Override
    protected int getTitleId() {
        return R.string.error_nointernet_title;
    }

    @Override
    protected int geDescriptionId() {
        return R.string.error_nointernet_desc;
    }

    @Override
    protected String getCancelButtonTextId() {
        return getString(R.string.error_conn_cancel_button);
    }

    @Override
    protected String getCancelAnalyticsAction() {
        return "OpenSystemSettings";
    }
    @Override
    protected View.OnClickListener getOkButtonListener(){
        return v -> {
            getFragmentManager().popBackStack();
        };
    }

    @Override
    protected View.OnClickListener getCancelButtonListener() {
        return v ->  NetworkUtils.openSettings(getActivity());
    }
}
