/*
 * Adds WlanTestSuggestionIBPositionView to the class-keyed AndroidInjector factory map. A
 * ViewScope subcomponent installing the shared WlanTestSuggestionModule does the injection, and
 * its builder serves as the factory.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.WlanTestSuggestionIBPositionView;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.WlanTestSuggestionModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_AddingWlanTestSuggestionIBPositionView.WlanTestSuggestionIBPositionViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingWlanTestSuggestionIBPositionView {
  private FragmentSubComponentBuilderModule_AddingWlanTestSuggestionIBPositionView() {}

  /**
   * When this view is injected, dagger.android looks up the factory by the view's runtime class.
   * The key therefore has to be WlanTestSuggestionIBPositionView itself for the entry to be found.
   */
  @Binds
  @IntoMap
  @ClassKey(WlanTestSuggestionIBPositionView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WlanTestSuggestionIBPositionViewSubcomponent.Builder builder);

  @Subcomponent(modules = WlanTestSuggestionModule.class)
  @ViewScope
  public interface WlanTestSuggestionIBPositionViewSubcomponent extends AndroidInjector<WlanTestSuggestionIBPositionView> {
    /**
     * Through AndroidInjector.Builder, the view instance is seeded into the graph, so providers in
     * WlanTestSuggestionModule can depend on WlanTestSuggestionIBPositionView.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WlanTestSuggestionIBPositionView> {}
  }
}
