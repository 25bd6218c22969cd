/*
 * Wires ConnectTVBoxView into dagger-android: its class maps to a subcomponent builder, and the
 * subcomponent installs ConnectTVBoxModule under @ViewScope.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.connecttvbox.ConnectTVBoxModule;
import com.dorvovex.internetbox.ngti.internal.connecttvbox.ConnectTVBoxView;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSubComponentBuilderModule_AddingConnectTVBoxView.ConnectTVBoxViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingConnectTVBoxView {
  private FragmentSubComponentBuilderModule_AddingConnectTVBoxView() {}

  @Binds
  @IntoMap
  @ClassKey(ConnectTVBoxView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ConnectTVBoxViewSubcomponent.Builder builder);

  @ViewScope
  @Subcomponent(
      modules = {
        ConnectTVBoxModule.class,
      }
  )
  public interface ConnectTVBoxViewSubcomponent extends AndroidInjector<ConnectTVBoxView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ConnectTVBoxView> {}
  }
}
