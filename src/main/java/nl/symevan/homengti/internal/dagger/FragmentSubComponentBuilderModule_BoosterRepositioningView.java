/*
 * Registers BoosterRepositioningView for dagger.android member injection. A subcomponent
 * installing BoosterWizardModule is declared here, and the class-keyed binding exposes its builder
 * as the factory used whenever such a view is injected.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.booster.wizard.BoosterRepositioningView;
import nl.symevan.homengti.internal.booster.wizard.BoosterWizardModule;

@Module(
    subcomponents = FragmentSubComponentBuilderModule_BoosterRepositioningView.BoosterRepositioningViewSubcomponent
      .class
)
public abstract class FragmentSubComponentBuilderModule_BoosterRepositioningView {
  private FragmentSubComponentBuilderModule_BoosterRepositioningView() {}

  /**
   * With the builder bound as the factory, create both seeds the view and builds the subcomponent,
   * with no manual wiring.
   */
  @Binds
  @IntoMap
  @ClassKey(BoosterRepositioningView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BoosterRepositioningViewSubcomponent.Builder builder);

  /**
   * A new subcomponent is built per injected view, so unscoped wizard bindings are not reused
   * between instances.
   */
  @Subcomponent(modules = BoosterWizardModule.class)
  public interface BoosterRepositioningViewSubcomponent
      extends AndroidInjector<BoosterRepositioningView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BoosterRepositioningView> {}
  }
}
