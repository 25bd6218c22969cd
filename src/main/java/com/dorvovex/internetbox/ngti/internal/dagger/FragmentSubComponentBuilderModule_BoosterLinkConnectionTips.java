/*
 * Makes BoosterLinkConnectionTipsView injectable through Dagger Android by declaring a
 * subcomponent that uses BoosterWizardModule and binding that subcomponent's builder into the
 * factory map keyed by the view's class.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterLinkConnectionTipsView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWizardModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSubComponentBuilderModule_BoosterLinkConnectionTips.BoosterLinkConnectionTipsViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterLinkConnectionTips {
  private FragmentSubComponentBuilderModule_BoosterLinkConnectionTips() {
  }

  /**
   * When a view is injected, its class selects this builder, and create(view) then seeds the view,
   * builds the subcomponent and returns the injector that fills the view's members.
   */
  @Binds
  @IntoMap
  @ClassKey(BoosterLinkConnectionTipsView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BoosterLinkConnectionTipsViewSubcomponent.Builder builder);

  /**
   * No scope is declared, so a scoped binding added to BoosterWizardModule would not compile in
   * this subcomponent.
   */
  @Subcomponent(modules = BoosterWizardModule.class)
  public interface BoosterLinkConnectionTipsViewSubcomponent extends AndroidInjector<BoosterLinkConnectionTipsView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BoosterLinkConnectionTipsView> {
    }
  }
}
