/*
 * Dagger factory for BoosterWizardPresenter. create returns one shared, field-free factory
 * instance. get delegates to the module, so each call builds a new presenter.
 */
package nl.symevan.homengti.internal.booster.wizard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BoosterWizardModule_ProvideBoosterWizardPresenterFactory implements Factory<BoosterWizardPresenter> {
  private static final BoosterWizardModule_ProvideBoosterWizardPresenterFactory INSTANCE = new BoosterWizardModule_ProvideBoosterWizardPresenterFactory();

  @Override
  public BoosterWizardPresenter get() {
    return proxyProvideBoosterWizardPresenter();
  }

  public static BoosterWizardModule_ProvideBoosterWizardPresenterFactory create() {
    return INSTANCE;
  }

  public static BoosterWizardPresenter proxyProvideBoosterWizardPresenter() {
    // A null from the module method throws with this message rather than being injected.
    return Preconditions.checkNotNull(BoosterWizardModule.provideBoosterWizardPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
