/*
 * Gives ChangeNameView its own injector: the @Binds entry maps ChangeNameView.class to a builder
 * for a @ViewScope subcomponent that installs ChangeNameModule.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.changename.ChangeNameModule;
import com.dorvovex.internetbox.ngti.internal.changename.ChangeNameView;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSubComponentBuilderModule_AddingChangeNameView.ChangeNameViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingChangeNameView {
  private FragmentSubComponentBuilderModule_AddingChangeNameView() {}

  @Binds
  @IntoMap
  @ClassKey(ChangeNameView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChangeNameViewSubcomponent.Builder builder);

  @ViewScope
  @Subcomponent(
      modules = {
        ChangeNameModule.class,
      }
  )
  public interface ChangeNameViewSubcomponent extends AndroidInjector<ChangeNameView> {
    // AndroidInjector.Builder's create seeds the ChangeNameView before build, so ChangeNameModule
    // can depend on the view itself; each call brings a new subcomponent and new @ViewScope
    // instances.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChangeNameView> {}
  }
}
