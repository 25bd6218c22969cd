/*
 * Makes BoosterErrorNoInternetView injectable with Dagger Android: its subcomponent takes its
 * bindings from BoosterErrorModule, and the subcomponent's builder is placed in the factory map
 * under the view's class.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorModule;
import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorNoInternetView;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSubComponentBuilderModule_BoosterErrorNoInternetView.BoosterErrorNoInternetViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterErrorNoInternetView {
  private FragmentSubComponentBuilderModule_BoosterErrorNoInternetView() {
  }

  /**
   * The parent component only has to install this module for the binding to be added to its map;
   * no other registration step is needed.
   */
  @Binds
  @IntoMap
  @ClassKey(BoosterErrorNoInternetView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BoosterErrorNoInternetViewSubcomponent.Builder builder);

  /**
   * BoosterErrorModule is shared with other error-view subcomponents, yet each subcomponent
   * instance builds its own objects from it.
   */
  @Subcomponent(modules = BoosterErrorModule.class)
  public interface BoosterErrorNoInternetViewSubcomponent extends AndroidInjector<BoosterErrorNoInternetView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BoosterErrorNoInternetView> {
    }
  }
}
