/*
 * Connects BoosterReceptionCheckView to dagger.android. The view's subcomponent uses
 * BoosterWizardModule, and its builder is added to the parent's injector factory map under the
 * view's class, so injecting the view builds that subcomponent and sets the view's members.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.booster.wizard.BoosterReceptionCheckView;
import nl.symevan.homengti.internal.booster.wizard.BoosterWizardModule;

@Module(
    subcomponents = FragmentSubComponentBuilderModule_BoosterReceptionCheckView.BoosterReceptionCheckViewSubcomponent
      .class
)
public abstract class FragmentSubComponentBuilderModule_BoosterReceptionCheckView {
  private FragmentSubComponentBuilderModule_BoosterReceptionCheckView() {}

  /**
   * The injector resolves the entry from the view's runtime class, and a missing entry surfaces as
   * an error only when the view is injected.
   */
  @Binds
  @IntoMap
  @ClassKey(BoosterReceptionCheckView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BoosterReceptionCheckViewSubcomponent.Builder builder);

  @Subcomponent(modules = BoosterWizardModule.class)
  public interface BoosterReceptionCheckViewSubcomponent
      extends AndroidInjector<BoosterReceptionCheckView> {
    /**
     * The inherited seedInstance runs before build, making the view available as a binding.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BoosterReceptionCheckView> {}
  }
}
