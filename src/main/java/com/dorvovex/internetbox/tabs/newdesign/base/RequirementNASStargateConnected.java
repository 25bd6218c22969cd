/*
 * Requirement state for the NAS area whose check holds while the app is paired and DeviceInfo
 * reports the pairing is not of the Stargate type. It inflates its layout straight into the root
 * container and binds the root as data context.
 */
package com.dorvovex.internetbox.tabs.newdesign.base;

import android.view.View;

import com.dorvovex.internetbox.databinding.ViewRequirementNasStargateConnectedBinding;
import com.dorvovex.internetbox.model.DeviceInfo;
import com.dorvovex.internetbox.utils.IBAppHolder;

import java.util.Observer;

public class RequirementNASStargateConnected extends RequirementNASBaseState implements Observer {
  public RequirementNASStargateConnected(RequiredViewInterface root) {
    super(root);
  }

  @Override
  protected boolean checkRequirement() {
    return IBAppHolder.getApp().isPaired() && !DeviceInfo.isPairedWithStargateType();
  }

  @Override
  protected View inflateYourself() {
    final ViewRequirementNasStargateConnectedBinding binding = ViewRequirementNasStargateConnectedBinding.inflate(layoutInflater, root.self(), true);
    binding.setDataContext(root);
    return binding.getRoot();
  }

}
