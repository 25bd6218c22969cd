/*
 * Screen with tips for when the booster is offline. Its header offers a back action through the
 * wizard coordinator and an OK button that restarts installation. The restart is not done here: it
 * is handed to the fragment that opened this screen, which must be a BoosterLoadingView. Each OK
 * press is logged under the action name set on the builder.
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
import nl.symevan.homengti.internal.booster.main.BoosterLoadingView;

public class BoosterOfflineTipsView extends BaseView {

  @Inject
  BoosterWizardCoordinator wizardCoordinator;

  /**
   * Declared here rather than overridden. It supplies the header title in initHeaderFooter.
   */
  protected int getMainTitle() {
    return R.string.booster_offline_main_title;
  }

  @Override
  protected String getAnalyticsState() {
    return "InternetBoosterStatus/OfflineTips";
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_booster_offline_tips, container, false);
  }

  @Override
  protected HeaderFooter initHeaderFooter() {
    return new HeaderFooter.Builder(getString(getMainTitle()))
        .setOkButtonTitle(getString(R.string.booster_offline_button))
        .setOkAction("RestartInstallation")
        .setOkClickListener(v -> {
          // Requires that whoever opened this screen set a BoosterLoadingView as its target
          // fragment. Without a target, the next line throws NullPointerException, and a target of
          // another type throws ClassCastException on this line.
          BoosterLoadingView targetFragment = (BoosterLoadingView) getTargetFragment();
          targetFragment.restartWizard();
        })
        .setLeftClickListener(v -> wizardCoordinator.back(getFragmentManager())).build();
  }

}
