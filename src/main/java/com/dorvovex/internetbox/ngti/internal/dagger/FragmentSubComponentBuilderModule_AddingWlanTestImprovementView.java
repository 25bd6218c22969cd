/*
 * Declares how WlanTestImprovementView is injected. A ViewScope subcomponent installs
 * WlanTestImprovementModule, and its builder is bound as the AndroidInjector factory under the
 * view's class in the multibound map.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.wlantestimprovement.WlanTestImprovementModule;
import com.dorvovex.internetbox.ngti.internal.wlantestimprovement.WlanTestImprovementView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_AddingWlanTestImprovementView.WlanTestImprovementViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingWlanTestImprovementView {
  private FragmentSubComponentBuilderModule_AddingWlanTestImprovementView() {}

  @Binds
  @IntoMap
  @ClassKey(WlanTestImprovementView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WlanTestImprovementViewSubcomponent.Builder builder);

  /**
   * The subcomponent is typed to WlanTestImprovementView, so its inject method only accepts that
   * view. Any binding in WlanTestImprovementModule that carries a scope must use ViewScope to be
   * accepted here.
   */
  @Subcomponent(modules = WlanTestImprovementModule.class)
  @ViewScope
  public interface WlanTestImprovementViewSubcomponent extends AndroidInjector<WlanTestImprovementView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WlanTestImprovementView> {}
  }
}
