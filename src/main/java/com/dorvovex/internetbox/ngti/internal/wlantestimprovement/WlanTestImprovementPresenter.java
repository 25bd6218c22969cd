/*
 * ViewModel that keeps the selected improvement item so the screen can read it back after setting
 * it.
 */
package com.dorvovex.internetbox.ngti.internal.wlantestimprovement;

import androidx.lifecycle.ViewModel;

public class WlanTestImprovementPresenter extends ViewModel {
  /**
   * Null until setImprovementItem is called.
   */
  private WlanTestImprovementItem improvementItem;

  public WlanTestImprovementItem getImprovementItem() {
    return improvementItem;
  }

  public void setImprovementItem(WlanTestImprovementItem improvementItem) {
    this.improvementItem = improvementItem;
  }
}
