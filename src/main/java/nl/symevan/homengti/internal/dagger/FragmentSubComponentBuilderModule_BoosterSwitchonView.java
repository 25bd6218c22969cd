/*
 * Provides dagger.android member injection for BoosterSwitchonView. Its subcomponent installs
 * BoosterWizardModule, and its builder is contributed under the view's class to the parent's
 * injector factory map, so injecting the view builds a fresh subcomponent.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.booster.wizard.BoosterSwitchonView;
import nl.symevan.homengti.internal.booster.wizard.BoosterWizardModule;

@Module(
    subcomponents = FragmentSubComponentBuilderModule_BoosterSwitchonView.BoosterSwitchonViewSubcomponent
      .class
)
public abstract class FragmentSubComponentBuilderModule_BoosterSwitchonView {
  private FragmentSubComponentBuilderModule_BoosterSwitchonView() {}

  /**
   * Installing this module in a component is what puts the entry into that component's dispatching
   * map.
   */
  @Binds
  @IntoMap
  @ClassKey(BoosterSwitchonView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BoosterSwitchonViewSubcomponent.Builder builder);

  @Subcomponent(modules = BoosterWizardModule.class)
  public interface BoosterSwitchonViewSubcomponent extends AndroidInjector<BoosterSwitchonView> {
    /**
     * The builder gains seedInstance and build by inheritance, and Dagger generates its concrete
     * subclass.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BoosterSwitchonView> {}
  }
}
