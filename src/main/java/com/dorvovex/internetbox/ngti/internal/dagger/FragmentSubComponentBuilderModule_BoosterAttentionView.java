/*
 * Gives BoosterAttentionView a Dagger Android injector: the builder of the nested subcomponent is
 * bound into the factory map keyed by the view's class, and that subcomponent draws its bindings
 * from BoosterWizardModule.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterAttentionView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWizardModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSubComponentBuilderModule_BoosterAttentionView.BoosterAttentionViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterAttentionView {
  private FragmentSubComponentBuilderModule_BoosterAttentionView() {
  }

  /**
   * The view class is the lookup key, so only instances of exactly BoosterAttentionView reach this
   * factory.
   */
  @Binds
  @IntoMap
  @ClassKey(BoosterAttentionView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BoosterAttentionViewSubcomponent.Builder builder);

  /**
   * Several subcomponents list BoosterWizardModule, but each one builds its own graph, so nothing
   * created here is shared with another view's injection.
   */
  @Subcomponent(modules = BoosterWizardModule.class)
  public interface BoosterAttentionViewSubcomponent extends AndroidInjector<BoosterAttentionView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BoosterAttentionView> {
    }
  }
}
