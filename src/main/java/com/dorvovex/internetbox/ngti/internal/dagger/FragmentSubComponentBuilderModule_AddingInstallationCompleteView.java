/*
 * Makes InstallationCompleteView injectable. A ViewScope subcomponent installs
 * InstallationCompleteModule, and its builder is bound into the AndroidInjector factory map keyed
 * by the view's class.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.installationcomplete.InstallationCompleteModule;
import com.dorvovex.internetbox.ngti.internal.installationcomplete.InstallationCompleteView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_AddingInstallationCompleteView.InstallationCompleteViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingInstallationCompleteView {
  /**
   * The module holds only an abstract binding and is never instantiated, so the private
   * constructor simply prevents instances and outside subclasses.
   */
  private FragmentSubComponentBuilderModule_AddingInstallationCompleteView() {}

  @Binds
  @IntoMap
  @ClassKey(InstallationCompleteView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      InstallationCompleteViewSubcomponent.Builder builder);

  /**
   * ViewScope keeps scoped bindings from InstallationCompleteModule alive for one subcomponent, so
   * each view injection builds a fresh set.
   */
  @Subcomponent(modules = InstallationCompleteModule.class)
  @ViewScope
  public interface InstallationCompleteViewSubcomponent extends AndroidInjector<InstallationCompleteView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<InstallationCompleteView> {}
  }
}
