/*
 * Lets BoosterPreparationView receive injected members via dagger.android. A subcomponent backed
 * by BoosterWizardModule is declared, and its builder is bound into the parent's class-keyed
 * injector factory map.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.booster.wizard.BoosterPreparationView;
import nl.symevan.homengti.internal.booster.wizard.BoosterWizardModule;

/**
 * The subcomponent inherits every binding visible in the component that installs this module, in
 * addition to BoosterWizardModule.
 */
@Module(
    subcomponents = FragmentSubComponentBuilderModule_BoosterPreparationView.BoosterPreparationViewSubcomponent
      .class
)
public abstract class FragmentSubComponentBuilderModule_BoosterPreparationView {
  private FragmentSubComponentBuilderModule_BoosterPreparationView() {}

  /**
   * Dagger generates the implementation, returning the builder it creates for this subcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(BoosterPreparationView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BoosterPreparationViewSubcomponent.Builder builder);

  @Subcomponent(modules = BoosterWizardModule.class)
  public interface BoosterPreparationViewSubcomponent
      extends AndroidInjector<BoosterPreparationView> {
    /**
     * Each call through this builder produces an independent subcomponent for the given view.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BoosterPreparationView> {}
  }
}
