/*
 * Registers a dagger.android injector for BoosterIndoorPositioningView, so that an instance of
 * that class can receive its injected members from a subcomponent built on BoosterWizardModule.
 * The parent graph reaches that subcomponent through a class-keyed map of injector factories.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.booster.wizard.BoosterIndoorPositioningView;
import nl.symevan.homengti.internal.booster.wizard.BoosterWizardModule;

@Module(
    subcomponents = FragmentSubComponentBuilderModule_BoosterIndoorPositioningView.BoosterIndoorPositioningViewSubcomponent
      .class
)
public abstract class FragmentSubComponentBuilderModule_BoosterIndoorPositioningView {
  private FragmentSubComponentBuilderModule_BoosterIndoorPositioningView() {}

  /**
   * The dispatching injector looks factories up by the view's exact runtime class. A subclass
   * would not match this key, and a second entry with the same key in one component is a
   * compile-time error.
   */
  @Binds
  @IntoMap
  @ClassKey(BoosterIndoorPositioningView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BoosterIndoorPositioningViewSubcomponent.Builder builder);

  @Subcomponent(modules = BoosterWizardModule.class)
  public interface BoosterIndoorPositioningViewSubcomponent
      extends AndroidInjector<BoosterIndoorPositioningView> {
    /**
     * The builder is used as the factory: create seeds the view and then builds a fresh
     * subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BoosterIndoorPositioningView> {}
  }
}
