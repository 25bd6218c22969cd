/*
 * Routes navigation for the improvement screen. start shows a new improvement fragment for the
 * given item in the parent container, through the render helper passed to the base coordinator.
 * Each run method passes the same fragment manager and item on to the suggestions coordinator
 * method of the same topic. The only state the coordinator holds is that shared suggestions
 * coordinator.
 */
package nl.symevan.homengti.internal.wlantestimprovement;

import androidx.fragment.app.FragmentManager;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.MainCoordinator;
import nl.symevan.homengti.internal.render.PopRender;
import nl.symevan.homengti.internal.wlantestsuggestions.WlanTestSuggestionsCoordinator;

public class WlanTestImprovementCoordinator extends MainCoordinator {
  private final WlanTestSuggestionsCoordinator suggestionsCoordinator;

  public WlanTestImprovementCoordinator(PopRender render, WlanTestSuggestionsCoordinator suggestionsCoordinator) {
    super(render);

    this.suggestionsCoordinator = suggestionsCoordinator;
  }

  /**
   * A new fragment instance is built on each call, so calling start twice shows the screen twice
   * instead of reusing one.
   */
  public void start(FragmentManager fm, WlanTestImprovementItem improvementItem) {
    WlanTestImprovementView view = WlanTestImprovementView.newInstance(improvementItem);
    getRender().showFragment(view, fm, R.id.parent, null);
  }

  /**
   * These hand-offs are package-private, so only code in this package can trigger them.
   */
  void runIbStatus(FragmentManager fm, WlanTestImprovementItem improvementItem) {
    suggestionsCoordinator.startIbStatus(fm, improvementItem);
  }

  void runWlanRange(FragmentManager fm, WlanTestImprovementItem improvementItem) {
    suggestionsCoordinator.startWlanRange(fm, improvementItem);
  }

  void runIbPosition(FragmentManager fm, WlanTestImprovementItem improvementItem) {
    suggestionsCoordinator.startIbPosition(fm, improvementItem);
  }

  void runWlanPosition(FragmentManager fm, WlanTestImprovementItem improvementItem) {
    suggestionsCoordinator.startWlanPosition(fm, improvementItem);
  }

  void runCableConnection(FragmentManager fm, WlanTestImprovementItem improvementItem) {
    suggestionsCoordinator.startCableConnection(fm, improvementItem);
  }
}
