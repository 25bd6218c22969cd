/*
 * Fills PairingInfoView's injected fields. injectMembers first sets the analytics field declared
 * in the base view through BaseView_MembersInjector, then the presenter, and each call reads both
 * providers once. Both fields must be set before getLayoutId runs, because that method reads the
 * presenter.
 */
package com.dorvovex.internetbox.ngti.internal.pairing.pairinginfo;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PairingInfoView_MembersInjector implements MembersInjector<PairingInfoView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<PairingInfoPresenter> pairingInfoPresenterProvider;

  public PairingInfoView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<PairingInfoPresenter> pairingInfoPresenterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.pairingInfoPresenterProvider = pairingInfoPresenterProvider;
  }

  public static MembersInjector<PairingInfoView> create(Provider<Analytics> analyticsProvider,
      Provider<PairingInfoPresenter> pairingInfoPresenterProvider) {
    return new PairingInfoView_MembersInjector(analyticsProvider, pairingInfoPresenterProvider);
  }

  @Override
  public void injectMembers(PairingInfoView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectPairingInfoPresenter(instance, pairingInfoPresenterProvider.get());
  }

  /**
   * Static setter that can inject the presenter alone; it writes the package-private field
   * directly, which is why this class must stay in the view's package.
   */
  public static void injectPairingInfoPresenter(PairingInfoView instance,
      PairingInfoPresenter pairingInfoPresenter) {
    instance.pairingInfoPresenter = pairingInfoPresenter;
  }
}
