/*
 * Wires ExtendingInformationView into dagger.android: its class key maps to the builder of a
 * ViewScope subcomponent that installs ExtendingInformationModule, created afresh for each view
 * instance injected.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.extendingmethod.extendinginformation.ExtendingInformationModule;
import nl.symevan.homengti.internal.extendingmethod.extendinginformation.ExtendingInformationView;

@dagger.Module(
    subcomponents = {
        FragmentSubComponentBuilderModule_ExtendingInformationView.ExtendingInformationViewSubcomponent.class
    }
)
public abstract class FragmentSubComponentBuilderModule_ExtendingInformationView {
  private FragmentSubComponentBuilderModule_ExtendingInformationView() {}

  @Binds
  @IntoMap
  @ClassKey(ExtendingInformationView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ExtendingInformationViewSubcomponent.Builder builder);

  // ViewScope bindings are cached inside this subcomponent, so one instance is shared by all
  // dependents within a single view's injection but never across two views.
  @ViewScope
  @Subcomponent(
      modules = {
          ExtendingInformationModule.class
      }
  )
  public interface ExtendingInformationViewSubcomponent extends AndroidInjector<ExtendingInformationView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ExtendingInformationView> { }
  }
}
