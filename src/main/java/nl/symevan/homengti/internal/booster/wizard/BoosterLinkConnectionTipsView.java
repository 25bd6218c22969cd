/*
 * Tips screen for the booster's WLAN connection quality. It inflates its own layout in
 * onCreateView. Its header carries only a title and a back action, which asks the injected wizard
 * coordinator to step back using this fragment's manager.
 */
package nl.symevan.homengti.internal.booster.wizard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import javax.inject.Inject;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView;
import nl.symevan.homengti.internal.HeaderFooter;

public class BoosterLinkConnectionTipsView extends BaseView {

  @Inject
  BoosterWizardCoordinator wizardCoordinator;

  /**
   * Declared here rather than overridden. initHeaderFooter passes it to getString to title the
   * header.
   */
  protected int getMainTitle() {
    return R.string.internet_box_quality_main_title;
  }

  @Override
  protected String getAnalyticsState() {
    return "InternetBoosterStatus/WLANConnectionQuality";
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // attachToRoot is false because the fragment framework adds the returned view to the container
    // itself.
    return inflater.inflate(R.layout.fragment_booster_link_connection_tips, container, false);
  }

  @Override
  protected HeaderFooter initHeaderFooter() {
    return new HeaderFooter.Builder(getString(getMainTitle()))
        .setLeftClickListener(v -> wizardCoordinator.back(getFragmentManager())).build();
  }

}
