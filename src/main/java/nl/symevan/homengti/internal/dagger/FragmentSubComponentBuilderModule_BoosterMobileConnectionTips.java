/*
 * Registers BoosterMobileConnectionTipsView with dagger.android. Its AndroidInjector subcomponent
 * is declared here, with bindings from BoosterWizardModule, and its builder is added to the
 * parent's injector factory map under the view's class. Injecting the view then builds that
 * subcomponent and fills the view's fields.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.booster.wizard.BoosterMobileConnectionTipsView;
import nl.symevan.homengti.internal.booster.wizard.BoosterWizardModule;

@Module(
    subcomponents = FragmentSubComponentBuilderModule_BoosterMobileConnectionTips.BoosterMobileConnectionTipsViewSubcomponent
      .class
)
public abstract class FragmentSubComponentBuilderModule_BoosterMobileConnectionTips {
  private FragmentSubComponentBuilderModule_BoosterMobileConnectionTips() {}

  /**
   * The wildcard factory type matches the value type of the map that dagger.android's dispatching
   * injector consumes.
   */
  @Binds
  @IntoMap
  @ClassKey(BoosterMobileConnectionTipsView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BoosterMobileConnectionTipsViewSubcomponent.Builder builder);

  @Subcomponent(modules = BoosterWizardModule.class)
  public interface BoosterMobileConnectionTipsViewSubcomponent
      extends AndroidInjector<BoosterMobileConnectionTipsView> {
    /**
     * No abstract methods are added, so the inherited seedInstance and build are all Dagger
     * implements.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BoosterMobileConnectionTipsView> {}
  }
}
