/*
 * Lets dagger.android inject FullDeviceListView by mapping its class to the builder of a
 * subcomponent that installs FullDeviceListModule.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.fulldevicelist.FullDeviceListModule;
import nl.symevan.homengti.internal.fulldevicelist.FullDeviceListView;

@dagger.Module(
    subcomponents = {
        FragmentSubComponentBuilderModule_FullDeviceListView.FullDeviceListViewSubcomponent.class
    }
)
public abstract class FragmentSubComponentBuilderModule_FullDeviceListView {
  private FragmentSubComponentBuilderModule_FullDeviceListView() {}

  @Binds
  @IntoMap
  @ClassKey(FullDeviceListView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FullDeviceListViewSubcomponent.Builder builder);

  // This subcomponent carries no scope, so FullDeviceListModule may only offer unscoped bindings,
  // each resolved anew per request.
  @Subcomponent(
      modules = {
          FullDeviceListModule.class
      }
  )
  public interface FullDeviceListViewSubcomponent extends AndroidInjector<FullDeviceListView> {
    // Seeding the view through the builder makes FullDeviceListView itself available as a binding
    // to FullDeviceListModule.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FullDeviceListView> { }
  }
}
