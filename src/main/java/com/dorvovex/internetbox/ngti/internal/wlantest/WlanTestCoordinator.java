/*
 * Shows the WLAN test list screen and forwards to the improvement flow. start builds a
 * WlanTestView carrying the speed-test flag and has the render show it in the R.id.parent
 * container under a fixed tag. runWlanTestImprovement passes the fragment manager and the chosen
 * item straight to the injected improvement coordinator.
 */
package com.dorvovex.internetbox.ngti.internal.wlantest;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.Coordinator;
import com.dorvovex.internetbox.ngti.internal.render.MainRender;
import com.dorvovex.internetbox.ngti.internal.wlantestimprovement.WlanTestImprovementCoordinator;
import com.dorvovex.internetbox.ngti.internal.wlantestimprovement.WlanTestImprovementItem;

public class WlanTestCoordinator extends Coordinator<MainRender> {

  /**
   * Tag given to showFragment, together with the container id, for the list screen.
   */
  private static final String WLAN_TEST_LIST_TAG = "wlan_test_list_tag";
  private final WlanTestImprovementCoordinator wlanTestImprovementCoordinator;

  public WlanTestCoordinator(
      MainRender render,
      WlanTestImprovementCoordinator wlanTestImprovementCoordinator) {
    super(render);
    this.wlanTestImprovementCoordinator = wlanTestImprovementCoordinator;
  }

  public void start(FragmentManager fragmentManager, boolean isLaunchedFromSpeedTest) {
    WlanTestView wlanTestView = new WlanTestView(isLaunchedFromSpeedTest);
    getRender().showFragment(wlanTestView, fragmentManager, R.id.parent, WLAN_TEST_LIST_TAG);
  }

  void runWlanTestImprovement(FragmentManager fragmentManager, WlanTestImprovementItem item) {
    wlanTestImprovementCoordinator.start(fragmentManager, item);
  }
}
