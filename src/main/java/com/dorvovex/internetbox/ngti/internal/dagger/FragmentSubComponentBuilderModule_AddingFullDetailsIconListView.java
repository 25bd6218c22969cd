/*
 * Supplies the injector for FullDetailsIconListView. It declares a ViewScope subcomponent that
 * installs FullDetailsIconListModule and binds that subcomponent's builder into the
 * AndroidInjector factory map, keyed by the view's class.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist.FullDetailsIconListModule;
import com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist.FullDetailsIconListView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_AddingFullDetailsIconListView.FullDetailsIconListViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingFullDetailsIconListView {
  private FragmentSubComponentBuilderModule_AddingFullDetailsIconListView() {}

  @Binds
  @IntoMap
  @ClassKey(FullDetailsIconListView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FullDetailsIconListViewSubcomponent.Builder builder);

  @Subcomponent(modules = FullDetailsIconListModule.class)
  @ViewScope
  public interface FullDetailsIconListViewSubcomponent extends AndroidInjector<FullDetailsIconListView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FullDetailsIconListView> {}
  }
}
