/*
 * Provides dagger.android member injection for BoosterOfflineTipsView. A subcomponent using
 * BoosterWizardModule is declared, and its builder is bound into the parent's class-keyed factory
 * map. The dispatching injector then builds one subcomponent per injected view.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.booster.wizard.BoosterOfflineTipsView;
import nl.symevan.homengti.internal.booster.wizard.BoosterWizardModule;

/**
 * Naming the subcomponent here makes it a child of whatever component installs this module, so it
 * inherits that component's bindings.
 */
@Module(
    subcomponents = FragmentSubComponentBuilderModule_BoosterOfflineTips.BoosterOfflineTipsViewSubcomponent
      .class
)
public abstract class FragmentSubComponentBuilderModule_BoosterOfflineTips {
  private FragmentSubComponentBuilderModule_BoosterOfflineTips() {}

  /**
   * A missing entry for this class makes injection of the view fail at runtime instead of at
   * compile time.
   */
  @Binds
  @IntoMap
  @ClassKey(BoosterOfflineTipsView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BoosterOfflineTipsViewSubcomponent.Builder builder);

  @Subcomponent(modules = BoosterWizardModule.class)
  public interface BoosterOfflineTipsViewSubcomponent
      extends AndroidInjector<BoosterOfflineTipsView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BoosterOfflineTipsView> {}
  }
}
