/*
 * Sets up dagger.android injection for BoosterSecurityMechanismView, which is the class keyed and
 * injected here despite the module's name. The subcomponent uses BoosterWizardModule, and its
 * builder is bound into the parent's injector factory map.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.booster.wizard.BoosterSecurityMechanismView;
import nl.symevan.homengti.internal.booster.wizard.BoosterWizardModule;

@Module(
    subcomponents = FragmentSubComponentBuilderModule_BoosterPortSecurityView.BoosterSecurityMechanismViewSubcomponent
      .class
)
public abstract class FragmentSubComponentBuilderModule_BoosterPortSecurityView {
  private FragmentSubComponentBuilderModule_BoosterPortSecurityView() {}

  /**
   * The lookup goes by BoosterSecurityMechanismView's class, so only instances of exactly that
   * class are injected through this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(BoosterSecurityMechanismView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BoosterSecurityMechanismViewSubcomponent.Builder builder);

  @Subcomponent(modules = BoosterWizardModule.class)
  public interface BoosterSecurityMechanismViewSubcomponent
      extends AndroidInjector<BoosterSecurityMechanismView> {
    /**
     * The builder's create seeds the view into the graph before build.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BoosterSecurityMechanismView> {}
  }
}
