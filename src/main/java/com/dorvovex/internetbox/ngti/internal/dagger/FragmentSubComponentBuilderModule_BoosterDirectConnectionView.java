/*
 * Registers BoosterDirectConnectionView for Dagger Android injection by declaring its
 * subcomponent, backed by BoosterWizardModule, and binding that subcomponent's builder into the
 * factory map under the view's class.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterDirectConnectionView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWizardModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSubComponentBuilderModule_BoosterDirectConnectionView.BoosterDirectConnectionViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterDirectConnectionView {
  private FragmentSubComponentBuilderModule_BoosterDirectConnectionView() {
  }

  /**
   * Lookup proceeds as follows: the view's class selects this builder, create(view) seeds the view
   * and builds the subcomponent, and the subcomponent then injects the view.
   */
  @Binds
  @IntoMap
  @ClassKey(BoosterDirectConnectionView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BoosterDirectConnectionViewSubcomponent.Builder builder);

  /**
   * Because this subcomponent is unscoped, adding a scoped binding to BoosterWizardModule would
   * break compilation here.
   */
  @Subcomponent(modules = BoosterWizardModule.class)
  public interface BoosterDirectConnectionViewSubcomponent extends AndroidInjector<BoosterDirectConnectionView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BoosterDirectConnectionView> {
    }
  }
}
