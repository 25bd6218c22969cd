/*
 * Provides the Dagger Android injector for BoosterErrorServiceUnavailableView by declaring a
 * subcomponent over BoosterErrorModule and contributing its builder to the factory map under the
 * view's class.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorModule;
import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorServiceUnavailableView;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSubComponentBuilderModule_BoosterErrorServiceUnavailableView.BoosterErrorServiceUnavailableViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterErrorServiceUnavailableView {
  private FragmentSubComponentBuilderModule_BoosterErrorServiceUnavailableView() {
  }

  /**
   * The bound builder acts as the factory: create(view) seeds the instance and builds the
   * subcomponent, and that subcomponent is then the object that injects the view.
   */
  @Binds
  @IntoMap
  @ClassKey(BoosterErrorServiceUnavailableView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BoosterErrorServiceUnavailableViewSubcomponent.Builder builder);

  /**
   * This subcomponent is unscoped, so each injection creates new objects from BoosterErrorModule
   * and none of them is cached.
   */
  @Subcomponent(modules = BoosterErrorModule.class)
  public interface BoosterErrorServiceUnavailableViewSubcomponent extends AndroidInjector<BoosterErrorServiceUnavailableView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BoosterErrorServiceUnavailableView> {
    }
  }
}
