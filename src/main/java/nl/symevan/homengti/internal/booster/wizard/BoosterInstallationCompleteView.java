/*
 * Final screen of the booster installation wizard. Once the view exists, a click on the bound link
 * view logs an analytics action and opens the LED behaviour screen through the coordinator. The
 * header's OK button, titled Done, ends the wizard through the coordinator's cancel. The
 * getHeaderFooterBuilder override supplies the completion title, and initHeaderFooter extends that
 * builder.
 */
package nl.symevan.homengti.internal.booster.wizard;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.dorvovex.internetbox.R;

import javax.inject.Inject;

import nl.symevan.homengti.internal.HeaderFooter;

public class BoosterInstallationCompleteView extends BaseBoosterWizardView {
  @BindView(R.id.albumThumbnail)
  View linkBehaviour;
  /**
   * Filled by this class's members injector, separately from the coordinator field the wizard base
   * view declares.
   */
  @Inject
  BoosterWizardCoordinator wizardCoordinator;

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    linkBehaviour.setOnClickListener(v -> {
      trackAnalyticsAction("LedBehaviour");
      wizardCoordinator.startLedBehaviour(getActivity());
    });
  }

  @Override
  protected int getLayoutId() {
    return nl.symevan.homengti.R.layout.fragment_booster_installation_complete;
  }

  @Override
  protected HeaderFooter initHeaderFooter() {
    // Starts from the overridden builder below, so the header title comes from that method and not
    // from a main-title resource.
    return getHeaderFooterBuilder()
        .setOkButtonTitle(getString(nl.symevan.homengti.R.string.done))
        .setOkAction("Done")
        .setOkClickListener(v -> wizardCoordinator.cancel(getFragmentManager()))
        .build();
  }

  @Override
  protected HeaderFooter.Builder getHeaderFooterBuilder() {
    return new HeaderFooter.Builder(getString(nl.symevan.homengti.R.string.booster_complete_main_title));
  }

  @Override
  protected String getAnalyticsState() {
    return "InternetBoosterInstallation/InstallationComplete";
  }

  /**
   * Returns true on every call, reporting each back press to the caller as handled.
   */
  @Override
  public boolean onBackPressed() {
    return true;
  }
}
