/*
 * Provides the injector for WlanTestSuggestionIBStatusView. A ViewScope subcomponent uses
 * WlanTestSuggestionModule, and its builder is bound into the multibound factory map under the
 * view's class.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.WlanTestSuggestionIBStatusView;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.WlanTestSuggestionModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_AddingWlanTestSuggestionIBStatusView.WlanTestSuggestionIBStatusViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingWlanTestSuggestionIBStatusView {
  private FragmentSubComponentBuilderModule_AddingWlanTestSuggestionIBStatusView() {}

  @Binds
  @IntoMap
  @ClassKey(WlanTestSuggestionIBStatusView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WlanTestSuggestionIBStatusViewSubcomponent.Builder builder);

  /**
   * ViewScope confines scoped bindings to one subcomponent instance, so the status view's objects
   * are created per injection and are not shared with the other suggestion views using the same
   * module.
   */
  @Subcomponent(modules = WlanTestSuggestionModule.class)
  @ViewScope
  public interface WlanTestSuggestionIBStatusViewSubcomponent extends AndroidInjector<WlanTestSuggestionIBStatusView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WlanTestSuggestionIBStatusView> {}
  }
}
