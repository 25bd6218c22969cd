/*
 * Declares the Dagger Android subcomponent for BoosterInstallationCompleteView, built from
 * BoosterWizardModule, and enters its builder into the factory map under the view's class for
 * lookup by a dispatching injector.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterInstallationCompleteView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWizardModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSubComponentBuilderModule_BoosterInstallationCompleteView.BoosterInstallationCompleteViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterInstallationCompleteView {
  private FragmentSubComponentBuilderModule_BoosterInstallationCompleteView() {
  }

  /**
   * Dagger reports an error at compile time if this class key is bound twice in one map, for
   * example when two installed modules both target this view.
   */
  @Binds
  @IntoMap
  @ClassKey(BoosterInstallationCompleteView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BoosterInstallationCompleteViewSubcomponent.Builder builder);

  /**
   * This subcomponent is unscoped, and because each injection builds its own instance, objects are
   * not shared with the other wizard views that also use BoosterWizardModule.
   */
  @Subcomponent(modules = BoosterWizardModule.class)
  public interface BoosterInstallationCompleteViewSubcomponent extends AndroidInjector<BoosterInstallationCompleteView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BoosterInstallationCompleteView> {
    }
  }
}
