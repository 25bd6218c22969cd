/*
 * Supplies Dagger with the dependencies of the full device list screen. It provides a loading
 * interactor built from InternetBoxApi and NHClient, and a new FileInteractor for list items. It
 * also provides the presenter that takes both of these plus NHClient. The presenter is obtained
 * through ViewModelUtils.provider, keyed by the view, rather than being constructed directly.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.FileInteractor;
import com.dorvovex.internetbox.ngti.internal.fulldeviceloading.FullDeviceLoadingInteractor;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Provides;

@dagger.Module
public class FullDeviceListModule {
  @Provides
  static FullDeviceLoadingInteractor provideFullDeviceLoadingInteractor(InternetBoxApi internetBoxApi, NHClient nhClient) {
    return new FullDeviceLoadingInteractor(internetBoxApi, nhClient);
  }

  @Provides
  static FileInteractor<FullDeviceListViewItem> provideFileInteractor() {
    return new FileInteractor<>();
  }

  @Provides
  static FullDeviceListPresenter provideFullDeviceListPresenter(FullDeviceListView view,
      FullDeviceLoadingInteractor deviceLoadingInteractor, FileInteractor<FullDeviceListViewItem> fileInteractor, NHClient nhClient) {
    // view.getFullDeviceListViewItem() is read inside the lambda, so it is read only when the
    // provider invokes that factory.
    return ViewModelUtils.provider(view,
        () -> new FullDeviceListPresenter(deviceLoadingInteractor, fileInteractor, view.getFullDeviceListViewItem(), nhClient))
        .get(FullDeviceListPresenter.class);
  }
}
