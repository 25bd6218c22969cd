/*
 * Supplies Dagger with an unscoped BoosterWizardPresenter, which is built new on each request.
 */
package nl.symevan.homengti.internal.booster.wizard;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class BoosterWizardModule {

  @Provides
  static BoosterWizardPresenter provideBoosterWizardPresenter() {
    return new BoosterWizardPresenter();
  }
}
