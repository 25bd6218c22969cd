/*
 * Dagger MembersInjector for PairingInfoView. injectMembers sets the Analytics field through the
 * BaseView injector and then sets the presenter field. Each provider's get is called once per
 * injection, so every call fetches fresh values.
 */
package nl.symevan.homengti.internal.pairing.pairinginfo;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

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
    // The base-class analytics field is filled first, then the subclass field.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectPairingInfoPresenter(instance, pairingInfoPresenterProvider.get());
  }

  /**
   * Static so other injection code can set the field directly. It writes the package-visible
   * field, which is why this class shares the view's package.
   */
  public static void injectPairingInfoPresenter(PairingInfoView instance,
      PairingInfoPresenter pairingInfoPresenter) {
    instance.pairingInfoPresenter = pairingInfoPresenter;
  }
}
