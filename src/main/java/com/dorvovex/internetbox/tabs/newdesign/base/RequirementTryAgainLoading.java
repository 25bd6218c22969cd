/*
 * Brief loading requirement whose check holds after setShow(true). Once inflated or made visible,
 * it starts the preloader animation and schedules a task that later hides it and asks the root to
 * retry. Hiding clears the show flag, so that retry finds the requirement no longer met.
 */
package com.dorvovex.internetbox.tabs.newdesign.base;

import android.view.View;

import com.dorvovex.internetbox.databinding.ViewRequirementTryAgainLoadingBinding;
import com.dorvovex.internetbox.utils.AnimationUtils;
import com.weldenor.commonutilityandroid.tasks.KillableRunnableOnUI;

import pl.droidsonroids.gif.GifImageView;

public class RequirementTryAgainLoading extends AbstractRequirementView {
  /**
   * One task per instance, reused by every show() through resetAndRun.
   */
  private HideViewTask hideViewTask = new HideViewTask();
  protected boolean show;
  protected GifImageView preloader;

  public RequirementTryAgainLoading(RequiredViewInterface root) {
    super(root);
  }

  @Override
  protected boolean checkRequirement() {
    return show;
  }

  @Override
  protected View inflateYourself() {
    final ViewRequirementTryAgainLoadingBinding binding = ViewRequirementTryAgainLoadingBinding.inflate(layoutInflater, root.self(), true);
    binding.setDataContext(root);
    preloader = binding.preloader;
    // Inflation starts the timed cycle itself, without waiting for setVisibility.
    show();
    return binding.getRoot();
  }

  private void setLoadingView(boolean visible) {
    if (visible) {
      AnimationUtils.setAnimation(preloader, true);
    } else {
      AnimationUtils.setAnimation(preloader, false);
    }
  }

  private void show() {
    setLoadingView(true);
    hideViewTask.resetAndRun(HideViewTask.DELAY);
  }

  private void hide() {
    show = false;
    setLoadingView(false);
  }

  @Override
  protected void setVisibility(boolean visible) {
    super.setVisibility(visible);

    if (visible) {
      show();
    } else {
      hide();
    }
  }

  class HideViewTask extends KillableRunnableOnUI {
    private static final int DELAY = 1000;

    @Override
    protected void doWork() {
      // Order matters: setVisibility(false) runs hide(), which clears show, so the retry that
      // follows finds checkRequirement false.
      RequirementTryAgainLoading.this.setVisibility(false);
      RequirementTryAgainLoading.this.root.retry();
    }
  }

  public void setShow(boolean show) {
    this.show = show;
  }

  @Override
  public boolean isMainViewRequirement() {
    return false;
  }
}
