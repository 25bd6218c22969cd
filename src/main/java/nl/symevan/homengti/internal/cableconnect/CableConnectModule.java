/*
 * Dagger module that obtains the CableConnectPresenter through ViewModelUtils.viewModel for the
 * given CableConnectView, rather than constructing it directly.
 */
package nl.symevan.homengti.internal.cableconnect;

import dagger.Module;
import dagger.Provides;

import nl.symevan.homengti.internal.util.ViewModelUtils;

@Module
public abstract class CableConnectModule {

  @Provides
  static CableConnectPresenter provideCableConnectPresenter(CableConnectView view) {
    return ViewModelUtils.viewModel(view, CableConnectPresenter.class);
  }
}
