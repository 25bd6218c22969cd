/*
 * Lets BoosterInstallationCompleteView be member-injected through dagger.android. The nested
 * subcomponent is declared here, and its builder is contributed to the parent's class-keyed
 * injector factory map. The subcomponent's bindings come from BoosterWizardModule.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.booster.wizard.BoosterInstallationCompleteView;
import nl.symevan.homengti.internal.booster.wizard.BoosterWizardModule;

/**
 * The subcomponent must be listed here for the parent to be able to create its Builder, which the
 * binding below takes as its argument.
 */
@Module(
    subcomponents = FragmentSubComponentBuilderModule_BoosterInstallationCompleteView.BoosterInstallationCompleteViewSubcomponent
      .class
)
public abstract class FragmentSubComponentBuilderModule_BoosterInstallationCompleteView {
  private FragmentSubComponentBuilderModule_BoosterInstallationCompleteView() {}

  @Binds
  @IntoMap
  @ClassKey(BoosterInstallationCompleteView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BoosterInstallationCompleteViewSubcomponent.Builder builder);

  @Subcomponent(modules = BoosterWizardModule.class)
  public interface BoosterInstallationCompleteViewSubcomponent
      extends AndroidInjector<BoosterInstallationCompleteView> {
    /**
     * Inheriting AndroidInjector.Builder supplies seedInstance and build, so the injected view
     * itself becomes a binding inside the subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BoosterInstallationCompleteView> {}
  }
}
