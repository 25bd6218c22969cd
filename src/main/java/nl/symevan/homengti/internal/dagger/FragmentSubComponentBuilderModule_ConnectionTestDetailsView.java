/*
 * Provides the injector factory for ConnectionTestDetailsView, building one ViewScope subcomponent
 * per injected view with ConnectionTestDetailsModule installed.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.connectiontestdetails.ConnectionTestDetailsModule;
import nl.symevan.homengti.internal.connectiontestdetails.ConnectionTestDetailsView;

@dagger.Module(
    subcomponents = {
        FragmentSubComponentBuilderModule_ConnectionTestDetailsView.ConnectionTestDetailsViewSubcomponent.class
    }
)
public abstract class FragmentSubComponentBuilderModule_ConnectionTestDetailsView {
  // The private constructor keeps the abstract module from being subclassed or created; Dagger
  // only reads its annotations and abstract bindings.
  private FragmentSubComponentBuilderModule_ConnectionTestDetailsView() {}

  // Binds returns the builder itself as the factory with no wrapper; dagger.android picks it by
  // the exact runtime class of the instance being injected.
  @Binds
  @IntoMap
  @ClassKey(ConnectionTestDetailsView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ConnectionTestDetailsViewSubcomponent.Builder builder);

  @ViewScope
  @Subcomponent(
      modules = {
          ConnectionTestDetailsModule.class
      }
  )
  public interface ConnectionTestDetailsViewSubcomponent extends AndroidInjector<ConnectionTestDetailsView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ConnectionTestDetailsView> { }
  }
}
