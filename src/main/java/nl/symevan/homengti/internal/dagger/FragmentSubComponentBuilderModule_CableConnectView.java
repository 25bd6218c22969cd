/*
 * Wires CableConnectView into dagger.android injection: a map entry keyed by the view class points
 * at the builder of a subcomponent that installs CableConnectModule.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.cableconnect.CableConnectModule;
import nl.symevan.homengti.internal.cableconnect.CableConnectView;

@dagger.Module(
    subcomponents = {
        FragmentSubComponentBuilderModule_CableConnectView.CableConnectViewSubcomponent.class
    }
)
public abstract class FragmentSubComponentBuilderModule_CableConnectView {
  private FragmentSubComponentBuilderModule_CableConnectView() {}

  @Binds
  @IntoMap
  @ClassKey(CableConnectView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CableConnectViewSubcomponent.Builder builder);

  // With ViewScope on the subcomponent, bindings in CableConnectModule marked ViewScope are
  // created once per subcomponent, which means once per injected view instance, and are shared by
  // every dependent inside it.
  @ViewScope
  @Subcomponent(
      modules = {
          CableConnectModule.class
      }
  )
  public interface CableConnectViewSubcomponent extends AndroidInjector<CableConnectView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CableConnectView> { }
  }
}
