/*
 * Wires BoosterLoadingView into Dagger Android: its subcomponent draws its bindings from
 * BoosterLoadingModule, and the subcomponent's builder is bound into the factory map under the
 * view's class.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.main.BoosterLoadingModule;
import com.dorvovex.internetbox.ngti.internal.booster.main.BoosterLoadingView;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSubComponentBuilderModule_BoosterLoadingView.BoosterLoadingViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterLoadingView {
  private FragmentSubComponentBuilderModule_BoosterLoadingView() {
  }

  /**
   * Lookup uses the exact runtime class, so a subclass of BoosterLoadingView would find no factory
   * here.
   */
  @Binds
  @IntoMap
  @ClassKey(BoosterLoadingView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BoosterLoadingViewSubcomponent.Builder builder);

  /**
   * Because it is unscoped, this subcomponent creates new objects from BoosterLoadingModule on
   * each request and caches nothing between injections.
   */
  @Subcomponent(modules = BoosterLoadingModule.class)
  public interface BoosterLoadingViewSubcomponent extends AndroidInjector<BoosterLoadingView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BoosterLoadingView> {
    }
  }
}
