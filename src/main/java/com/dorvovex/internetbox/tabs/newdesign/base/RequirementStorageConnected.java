/*
 * Requirement state for NAS storage whose check holds while the app is paired and the NAS
 * controller reports zero disks. Its layout binds to this state, which offers a handler that opens
 * an external page and reports its own analytics path.
 */
package com.dorvovex.internetbox.tabs.newdesign.base;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.databinding.ViewRequirementStorageConnectedBinding;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.weldenor.commonutilityandroid.app.AppHolder;

import java.util.Observer;

public class RequirementStorageConnected extends RequirementNASBaseState implements Observer {
  public RequirementStorageConnected(RequiredViewInterface root) {
    super(root);
  }

  @Override
  protected boolean checkRequirement() {
    return IBAppHolder.getApp().isPaired() && IBAppHolder.getNASController().getDeviceDiskNum() == 0;
  }

  @Override
  protected View inflateYourself() {
    final ViewRequirementStorageConnectedBinding binding = ViewRequirementStorageConnectedBinding.inflate(layoutInflater, root.self(), true);
    binding.setDataContext(this);
    return binding.getRoot();
  }

  public void openDorvovexMyCloud() {
    // Opens the URI from the my_cloud_play_store_uri string with an ACTION_VIEW intent through
    // NavigationUtils.
    NavigationUtils.changeActivity(Intent.ACTION_VIEW, Uri.parse(AppHolder.getString(R.string.my_cloud_play_store_uri)));
  }

  @Override
  protected String getAnalyticsPath() {
    // Taken from the analytics_StorageDeviceNotFound string resource.
    return AppHolder.getString(R.string.analytics_StorageDeviceNotFound);
  }
}
