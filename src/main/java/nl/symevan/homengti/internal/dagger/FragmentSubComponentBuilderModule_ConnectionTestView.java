/*
 * Makes ConnectionTestView injectable via dagger.android by mapping its class to the builder of a
 * ViewScope subcomponent that installs ConnectionTestModule.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.connectiontest.ConnectionTestModule;
import nl.symevan.homengti.internal.connectiontest.ConnectionTestView;

@dagger.Module(
    subcomponents = {
        FragmentSubComponentBuilderModule_ConnectionTestView.ConnectionTestViewSubcomponent.class
    }
)
public abstract class FragmentSubComponentBuilderModule_ConnectionTestView {
  private FragmentSubComponentBuilderModule_ConnectionTestView() {}

  // Because the key is the exact class, an instance of a subclass of ConnectionTestView finds no
  // entry here and needs its own binding.
  @Binds
  @IntoMap
  @ClassKey(ConnectionTestView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ConnectionTestViewSubcomponent.Builder builder);

  @ViewScope
  @Subcomponent(
      modules = {
          ConnectionTestModule.class
      }
  )
  public interface ConnectionTestViewSubcomponent extends AndroidInjector<ConnectionTestView> {
    // Each create call seeds one view and builds a fresh subcomponent, so ViewScope instances are
    // not carried from one view to the next.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ConnectionTestView> { }
  }
}
