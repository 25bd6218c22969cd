/*
 * Connects BoosterErrorNotSupportedView to Dagger Android: a child subcomponent that uses
 * BoosterErrorModule is declared, and its builder is keyed into the factory map by the view's
 * class.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorModule;
import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorNotSupportedView;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSubComponentBuilderModule_BoosterErrorNotSupportedView.BoosterErrorNotSupportedViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterErrorNotSupportedView {
  private FragmentSubComponentBuilderModule_BoosterErrorNotSupportedView() {
  }

  /**
   * Only the exact BoosterErrorNotSupportedView class matches this key; if the same key were bound
   * twice in one map, Dagger would reject the graph at compile time.
   */
  @Binds
  @IntoMap
  @ClassKey(BoosterErrorNotSupportedView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BoosterErrorNotSupportedViewSubcomponent.Builder builder);

  /**
   * Without a scope, this subcomponent cannot hold scoped bindings, so everything in
   * BoosterErrorModule that reaches it has to be unscoped.
   */
  @Subcomponent(modules = BoosterErrorModule.class)
  public interface BoosterErrorNotSupportedViewSubcomponent extends AndroidInjector<BoosterErrorNotSupportedView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BoosterErrorNotSupportedView> {
    }
  }
}
