/*
 * Makes InstallationPackageView injectable via dagger.android, giving each injected view its own
 * ViewScope subcomponent with InstallationPackageModule installed.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.installationpackage.InstallationPackageModule;
import nl.symevan.homengti.internal.installationpackage.InstallationPackageView;

@dagger.Module(
    subcomponents = {
        FragmentSubComponentBuilderModule_InstallationPackageView.InstallationPackageViewSubcomponent.class
    }
)
public abstract class FragmentSubComponentBuilderModule_InstallationPackageView {
  // The private constructor means the module is used only as a declaration and is never created.
  private FragmentSubComponentBuilderModule_InstallationPackageView() {}

  @Binds
  @IntoMap
  @ClassKey(InstallationPackageView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      InstallationPackageViewSubcomponent.Builder builder);

  // Scoped to ViewScope, so a ViewScope binding from InstallationPackageModule is built once per
  // view and reused for every dependent in that view's graph; a second view gets its own.
  @ViewScope
  @Subcomponent(
      modules = {
          InstallationPackageModule.class
      }
  )
  public interface InstallationPackageViewSubcomponent extends AndroidInjector<InstallationPackageView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<InstallationPackageView> { }
  }
}
