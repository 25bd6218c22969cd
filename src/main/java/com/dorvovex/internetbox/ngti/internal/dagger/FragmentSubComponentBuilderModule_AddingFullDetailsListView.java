/*
 * Contributes the injector for FullDetailsListView to dagger.android's class-keyed factory map. It
 * does so through a subcomponent that installs FullDetailsListModule and is limited to ViewScope
 * bindings.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsListModule;
import com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsListView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_AddingFullDetailsListView.FullDetailsListViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingFullDetailsListView {
  private FragmentSubComponentBuilderModule_AddingFullDetailsListView() {}

  @Binds
  @IntoMap
  @ClassKey(FullDetailsListView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FullDetailsListViewSubcomponent.Builder builder);

  @Subcomponent(modules = FullDetailsListModule.class)
  @ViewScope
  public interface FullDetailsListViewSubcomponent extends AndroidInjector<FullDetailsListView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FullDetailsListView> {}
  }
}
