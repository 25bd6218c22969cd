/*
 * Registers BoosterHelpView with Dagger Android, binding the builder of its
 * BoosterHelpModule-based subcomponent into the factory map under the view's class.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.help.BoosterHelpModule;
import com.dorvovex.internetbox.ngti.internal.booster.help.BoosterHelpView;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSubComponentBuilderModule_BoosterHelpView.BoosterHelpViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterHelpView {
  private FragmentSubComponentBuilderModule_BoosterHelpView() {
  }

  /**
   * The key is the class literal, so the injector is picked by the view's exact runtime type.
   */
  @Binds
  @IntoMap
  @ClassKey(BoosterHelpView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BoosterHelpViewSubcomponent.Builder builder);

  /**
   * Because it is unscoped, this subcomponent can only take unscoped bindings from
   * BoosterHelpModule.
   */
  @Subcomponent(modules = BoosterHelpModule.class)
  public interface BoosterHelpViewSubcomponent extends AndroidInjector<BoosterHelpView> {
    /**
     * Inside this subcomponent, the seeded BoosterHelpView instance is available as a binding.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BoosterHelpView> {
    }
  }
}
