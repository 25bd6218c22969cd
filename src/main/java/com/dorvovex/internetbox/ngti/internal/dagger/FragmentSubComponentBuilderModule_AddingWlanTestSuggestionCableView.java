/*
 * Registers the injector for WlanTestSuggestionCableView. A ViewScope subcomponent is built from
 * WlanTestSuggestionModule, and its builder is placed in dagger.android's factory map keyed by
 * that view class.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.WlanTestSuggestionCableView;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.WlanTestSuggestionModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_AddingWlanTestSuggestionCableView.WlanTestSuggestionCableViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingWlanTestSuggestionCableView {
  private FragmentSubComponentBuilderModule_AddingWlanTestSuggestionCableView() {}

  @Binds
  @IntoMap
  @ClassKey(WlanTestSuggestionCableView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WlanTestSuggestionCableViewSubcomponent.Builder builder);

  /**
   * WlanTestSuggestionModule is installed by four suggestion-view subcomponents in this package.
   * Each subcomponent builds its own scoped instances, so no ViewScope object is shared between
   * the cable view and the others.
   */
  @Subcomponent(modules = WlanTestSuggestionModule.class)
  @ViewScope
  public interface WlanTestSuggestionCableViewSubcomponent extends AndroidInjector<WlanTestSuggestionCableView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WlanTestSuggestionCableView> {}
  }
}
