/*
 * Wires BoosterOutsidePositioningView into dagger.android injection. The view gets its own
 * subcomponent backed by BoosterWizardModule, and that subcomponent's builder is published under
 * the view's class key in the parent's injector factory map.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.booster.wizard.BoosterOutsidePositioningView;
import nl.symevan.homengti.internal.booster.wizard.BoosterWizardModule;

@Module(
    subcomponents = FragmentSubComponentBuilderModule_BoosterOutsidePositioningView.BoosterOutsidePositioningViewSubcomponent
      .class
)
public abstract class FragmentSubComponentBuilderModule_BoosterOutsidePositioningView {
  /**
   * The private constructor blocks instantiation, and Dagger only inspects the declarations.
   */
  private FragmentSubComponentBuilderModule_BoosterOutsidePositioningView() {}

  /**
   * Because the builder is an AndroidInjector.Factory, it can be bound as one without any adapter
   * code.
   */
  @Binds
  @IntoMap
  @ClassKey(BoosterOutsidePositioningView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BoosterOutsidePositioningViewSubcomponent.Builder builder);

  /**
   * Each injection creates a new instance of this subcomponent, so no state carries over from one
   * view object to the next.
   */
  @Subcomponent(modules = BoosterWizardModule.class)
  public interface BoosterOutsidePositioningViewSubcomponent
      extends AndroidInjector<BoosterOutsidePositioningView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BoosterOutsidePositioningView> {}
  }
}
