/*
 * Requirement state for the NAS area whose check rests on a single DeviceInfo call,
 * isPairedWithStarlink(). Its layout is inflated into the root container with the root bound as
 * data context.
 */
package com.dorvovex.internetbox.tabs.newdesign.base;

import android.view.View;

import com.dorvovex.internetbox.databinding.ViewRequirementNasStarliteOrStargateConnectedBinding;
import com.dorvovex.internetbox.model.DeviceInfo;

import java.util.Observer;

public class RequirementNASStarliteOrStargateConnected extends RequirementNASBaseState implements Observer {
  public RequirementNASStarliteOrStargateConnected(RequiredViewInterface root) {
    super(root);
  }

  @Override
  protected boolean checkRequirement() {
    return DeviceInfo.isPairedWithStarlink();
  }

  @Override
  protected View inflateYourself() {
    // Inflating with attachToParent set to true adds the view to root.self() at once.
    final ViewRequirementNasStarliteOrStargateConnectedBinding binding = ViewRequirementNasStarliteOrStargateConnectedBinding.inflate(layoutInflater, root.self(), true);
    binding.setDataContext(root);
    return binding.getRoot();
  }

}
