/*
 * Makes WlanTestView injectable through Dagger Android by binding the builder of the subcomponent
 * declared below into the factory map under WlanTestView's class.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.wlantest.WlanTestModule;
import com.dorvovex.internetbox.ngti.internal.wlantest.WlanTestView;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSubComponentBuilderModule_AddingWlanTestView.WlanTestViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingWlanTestView {
  private FragmentSubComponentBuilderModule_AddingWlanTestView() {
  }

  /**
   * The builder acts as the AndroidInjector.Factory: create(instance) seeds the view into the
   * subcomponent and builds it, and the resulting injector's inject call then fills the view's
   * members.
   */
  @Binds
  @IntoMap
  @ClassKey(WlanTestView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WlanTestViewSubcomponent.Builder builder);

  @Subcomponent(modules = WlanTestModule.class)
  @ViewScope
  public interface WlanTestViewSubcomponent extends AndroidInjector<WlanTestView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WlanTestView> {
    }
  }
}
