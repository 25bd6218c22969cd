/*
 * Enables Dagger Android injection of BoosterIndoorPositioningView: the nested subcomponent draws
 * on BoosterWizardModule, and its builder is bound into the factory map keyed by the view's class.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterIndoorPositioningView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWizardModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSubComponentBuilderModule_BoosterIndoorPositioningView.BoosterIndoorPositioningViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterIndoorPositioningView {
  private FragmentSubComponentBuilderModule_BoosterIndoorPositioningView() {
  }

  /**
   * Binding the builder means a new subcomponent is created on each injection, not just once.
   */
  @Binds
  @IntoMap
  @ClassKey(BoosterIndoorPositioningView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BoosterIndoorPositioningViewSubcomponent.Builder builder);

  /**
   * No scope is declared, so a scoped binding in BoosterWizardModule would make this subcomponent
   * fail to compile, and any object the module provides is created anew for each request.
   */
  @Subcomponent(modules = BoosterWizardModule.class)
  public interface BoosterIndoorPositioningViewSubcomponent extends AndroidInjector<BoosterIndoorPositioningView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BoosterIndoorPositioningView> {
    }
  }
}
