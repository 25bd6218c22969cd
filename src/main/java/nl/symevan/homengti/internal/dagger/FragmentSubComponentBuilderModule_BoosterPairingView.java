/*
 * Registers BoosterPairingView for dagger.android member injection. Its subcomponent builder goes
 * into the parent's class-keyed factory map. The subcomponent installs BoosterPairingModule and
 * carries ViewScope, so scoped bindings live as long as one subcomponent instance.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.booster.wizard.BoosterPairingModule;
import nl.symevan.homengti.internal.booster.wizard.BoosterPairingView;

@Module(
    subcomponents = FragmentSubComponentBuilderModule_BoosterPairingView.BoosterPairingViewSubcomponent
      .class
)
public abstract class FragmentSubComponentBuilderModule_BoosterPairingView {
  private FragmentSubComponentBuilderModule_BoosterPairingView() {}

  @Binds
  @IntoMap
  @ClassKey(BoosterPairingView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BoosterPairingViewSubcomponent.Builder builder);

  /**
   * Any binding in BoosterPairingModule annotated with ViewScope is created once per subcomponent
   * and shared by everything that subcomponent injects into that view. Such bindings would fail to
   * compile without the scope here.
   */
  @Subcomponent(modules = BoosterPairingModule.class)
  @ViewScope
  public interface BoosterPairingViewSubcomponent extends AndroidInjector<BoosterPairingView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BoosterPairingView> {}
  }
}
