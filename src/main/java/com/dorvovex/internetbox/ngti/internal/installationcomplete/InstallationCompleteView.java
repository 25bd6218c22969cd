/*
 * Fragment shown when installation finishes. It inflates its layout, then sets up the header, a
 * help link and, when the presenter has a paired node, a tappable name row that passes the node to
 * the coordinator's rename flow. The presenter decides whether a paired node exists and whether
 * backward navigation is offered. The coordinator handles done, back and rename. The analytics
 * state depends on the paired node's device type.
 */
package com.dorvovex.internetbox.ngti.internal.installationcomplete;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView;
import com.dorvovex.internetbox.ngti.internal.HeaderFooter;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;

import javax.inject.Inject;

public class InstallationCompleteView extends BaseView {
    private static final int DIALOG_EDIT_TAG = 1;
    private static final int DIALOG_ERROR_TAG = 2;

    private static final String DIALOG_EDIT_FRAGMENT_TAG = "dialog_edit_fragment_tag";
    private static final String DIALOG_LOADING_FRAGMENT_TAG = "dialog_loading_fragment_tag";

    @Inject
    InstallationCompletePresenter installationCompletePresenter;

    @Inject
    InstallationCompleteCoordinator installationCompleteCoordinator;

    @BindView(R.id.installation_complete_link)
    protected TextView installationCompleteLink;

    @BindView(R.id.device_details_name_text)
    protected TextView deviceName;

    @BindView(R.id.device_details_name_title)
    protected TextView deviceNameTitle;

    @BindView(R.id.installation_complete_name)
    protected LinearLayout changeNameLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the fragment machinery adds the view to the container, not the
        // inflater.
        return inflater.inflate(R.layout.fragment_installation_complete, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        deviceNameTitle.setText(R.string.Name);

        installationCompleteLink.setOnClickListener(v -> {
            trackAnalyticsAction("HelpLink");
            openURL(getString(R.string.wlanBoxInfoURLString));
        });

        // The row is shown and clickable only when there is a paired node. getPairedNode is
        // non-null here because hasPairedNode has just checked it. In the other case GONE takes
        // the row out of the layout entirely.
        if (installationCompletePresenter.hasPairedNode()) {
            changeNameLayout.setVisibility(View.VISIBLE);
            changeNameLayout.setOnClickListener(v -> {
                trackAnalyticsAction("ChangeName");
                // getFragmentManager is read when the row is tapped, not when the view is created.
                installationCompleteCoordinator.runChangeNameView(getFragmentManager(), installationCompletePresenter.getPairedNode());
            });
            deviceName.setText(installationCompletePresenter.getPairedNode().getNodeName());
        } else {
            changeNameLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected HeaderFooter initHeaderFooter() {
        HeaderFooter.Builder builder = new HeaderFooter.Builder(getString(R.string.wlanInstallationCompleteVCTitle))
                .setOkButtonTitle(getString(R.string.txtDone))
                .setOkClickListener(v -> installationCompleteCoordinator.cancel(getFragmentManager()))
                .setOkAction("Done");

        // The left listener is added only in the TV box expand flow, which matches onBackPressed
        // below; otherwise no left click handler is set.
        if (installationCompletePresenter.shouldGoBack()) {
            builder.setLeftClickListener(v -> installationCompleteCoordinator.back(getFragmentManager()));
        }
        return builder.build();
    }

    @Override
    public boolean onBackPressed() {
        // Outside the TV box expand flow this returns true without asking super, because || stops
        // at the first true. Inside that flow the result is whatever super.onBackPressed returns.
        return !installationCompletePresenter.shouldGoBack() || super.onBackPressed();
    }

    @Override
    protected String getAnalyticsState() {
        // With no paired node, the generic install-complete state is reported.
        if (installationCompletePresenter.hasPairedNode() && installationCompletePresenter.getPairedNode().getNodeDevice() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX_2) {
            return "WLANBoxInstall/WLANBox2InstallComplete";
        }
        return "WLANBoxInstall/WLANBoxInstallComplete";
    }
}
