/*
 * Registers BoosterPositioningView with dagger.android member injection. Its subcomponent draws on
 * BoosterWizardModule, and the builder is contributed to the parent's injector factory map, keyed
 * by the view class, for the dispatching injector to find.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.booster.wizard.BoosterPositioningView;
import nl.symevan.homengti.internal.booster.wizard.BoosterWizardModule;

@Module(
    subcomponents = FragmentSubComponentBuilderModule_BoosterPositioningView.BoosterPositioningViewSubcomponent
      .class
)
public abstract class FragmentSubComponentBuilderModule_BoosterPositioningView {
  private FragmentSubComponentBuilderModule_BoosterPositioningView() {}

  /**
   * Without this multibinding entry, the subcomponent declared below would never be reachable from
   * the dispatching injector.
   */
  @Binds
  @IntoMap
  @ClassKey(BoosterPositioningView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BoosterPositioningViewSubcomponent.Builder builder);

  @Subcomponent(modules = BoosterWizardModule.class)
  public interface BoosterPositioningViewSubcomponent
      extends AndroidInjector<BoosterPositioningView> {
    /**
     * The seeded view is also injectable inside the subcomponent, so wizard bindings can depend on
     * it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BoosterPositioningView> {}
  }
}
