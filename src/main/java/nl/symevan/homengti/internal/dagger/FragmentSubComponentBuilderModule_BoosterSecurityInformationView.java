/*
 * Makes BoosterSecurityInformationView injectable through dagger.android. A subcomponent that uses
 * BoosterWizardModule is declared, and its builder is published in the parent's injector factory
 * map, keyed by the view's class, for the dispatching injector to use.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.booster.wizard.BoosterSecurityInformationView;
import nl.symevan.homengti.internal.booster.wizard.BoosterWizardModule;

@Module(
    subcomponents = FragmentSubComponentBuilderModule_BoosterSecurityInformationView.BoosterSecurityInformationViewSubcomponent
      .class
)
public abstract class FragmentSubComponentBuilderModule_BoosterSecurityInformationView {
  private FragmentSubComponentBuilderModule_BoosterSecurityInformationView() {}

  /**
   * The key is the exact view class, and the same key bound twice in one component is rejected at
   * compile time.
   */
  @Binds
  @IntoMap
  @ClassKey(BoosterSecurityInformationView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BoosterSecurityInformationViewSubcomponent.Builder builder);

  @Subcomponent(modules = BoosterWizardModule.class)
  public interface BoosterSecurityInformationViewSubcomponent
      extends AndroidInjector<BoosterSecurityInformationView> {
    /**
     * Extending AndroidInjector.Builder gives the factory contract, so the binding above can hand
     * this builder over as the factory.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BoosterSecurityInformationView> {}
  }
}
