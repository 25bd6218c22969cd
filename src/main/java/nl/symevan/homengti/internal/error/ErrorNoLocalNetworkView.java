/*
 * Specialises the shared error screen with the error_other title and description. It uses the same
 * retry and open-settings buttons and analytics names as the no-internet screen: retry pops the
 * current back-stack entry and the second button opens the system settings. The header title and
 * left button remain for a subclass to supply.
 */
package nl.symevan.homengti.internal.error;

import android.view.View;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.network.NetworkUtils;

public abstract class ErrorNoLocalNetworkView extends BaseErrorView {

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
        return R.string.error_other_title;
    }

    @Override
    protected int geDescriptionId() {
        return R.string.error_other_desc;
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
