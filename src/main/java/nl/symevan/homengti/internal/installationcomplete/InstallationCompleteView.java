/*
 * Fragment for the installation-complete screen. onViewCreated wires a help link. When the
 * presenter reports a paired node, it also wires a tappable row that shows the node's name and
 * opens the change-name flow through the coordinator; otherwise that row is hidden. The header's
 * Done button cancels through the coordinator. A left button and normal back handling exist only
 * when the presenter says the expand type allows going back.
 */
package nl.symevan.homengti.internal.installationcomplete;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.dorvovex.internetbox.R;

import javax.inject.Inject;

import nl.symevan.homengti.internal.BaseView;
import nl.symevan.homengti.internal.HeaderFooter;

public class InstallationCompleteView extends BaseView {

    private static final String DIALOG_EDIT_FRAGMENT_TAG = "dialog_edit_fragment_tag";
    private static final String DIALOG_LOADING_FRAGMENT_TAG = "dialog_loading_fragment_tag";
    private static final int DIALOG_EDIT_TAG = 1;
    private static final int DIALOG_ERROR_TAG = 2;

    @BindView(R.id.daily_surf_time_limit)
    protected TextView installationCompleteLink;

    @BindView(R.id.bottomContainer)
    protected TextView deviceName;

    @BindView(com.weldenor.homeapi.R.id.bottomLabel)
    protected TextView deviceNameTitle;

    @BindView(R.id.daily_time_label)
    protected LinearLayout changeNameLayout;

    @Inject
    InstallationCompletePresenter installationCompletePresenter;

    @Inject
    InstallationCompleteCoordinator installationCompleteCoordinator;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(nl.symevan.homengti.R.layout.fragment_installation_complete, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        deviceNameTitle.setText(nl.symevan.homengti.R.string.installation_complete_name);

        installationCompleteLink.setOnClickListener(v -> {
            trackAnalyticsAction("HelpLink");
            openURL(getString(nl.symevan.homengti.R.string.installation_complete_link_url));
        });

        // Visibility is set in both branches, so the row's state does not depend on the layout's
        // default.
        if(installationCompletePresenter.hasPairedNode()) {

            changeNameLayout.setVisibility(View.VISIBLE);

            changeNameLayout.setOnClickListener(v -> {
                trackAnalyticsAction("ChangeName");
                installationCompleteCoordinator.runChangeNameView(getFragmentManager(), installationCompletePresenter.getPairedNode());
            });

            // getPairedNode is non-null here because hasPairedNode just checked it.
            deviceName.setText(installationCompletePresenter.getPairedNode().getNodeName());
        } else {
            changeNameLayout.setVisibility(View.GONE);
        }


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected HeaderFooter initHeaderFooter() {
        HeaderFooter.Builder builder = new HeaderFooter.Builder(getString(nl.symevan.homengti.R.string.installation_complete_main_title))
                .setOkButtonTitle(getString(nl.symevan.homengti.R.string.done))
                .setOkClickListener(v -> installationCompleteCoordinator.cancel(getFragmentManager()))
                .setOkAction("Done");

        // The header gets a left click listener that goes back through the coordinator only when
        // shouldGoBack is true.
        if(installationCompletePresenter.shouldGoBack()) {
            builder.setLeftClickListener(v -> installationCompleteCoordinator.back(getFragmentManager()));
        }

        return builder.build();
    }

    @Override
    public boolean onBackPressed() {
        // When shouldGoBack is false, the expression short-circuits to true and super is not
        // called. With TVBOX_EXPAND, shouldGoBack is true, !true is false, and the result is
        // whatever super.onBackPressed returns.
        return !installationCompletePresenter.shouldGoBack() || super.onBackPressed();
    }

    @Override
    protected String getAnalyticsState() {
        // runChangeNameView builds the child state by appending /ChangeName to this same path.
        return "WLANBoxInstallation/InstallationComplete";
    }
}
