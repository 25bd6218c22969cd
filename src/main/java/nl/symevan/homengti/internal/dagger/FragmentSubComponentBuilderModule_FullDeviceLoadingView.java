/*
 * Registers FullDeviceLoadingView with dagger.android: injecting one finds its factory by class
 * key and builds a fresh subcomponent with FullDeviceLoadingModule for that instance.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.fulldeviceloading.FullDeviceLoadingModule;
import nl.symevan.homengti.internal.fulldeviceloading.FullDeviceLoadingView;

@dagger.Module(
    subcomponents = {
        FragmentSubComponentBuilderModule_FullDeviceLoadingView.FullDeviceLoadingViewSubcomponent.class
    }
)
public abstract class FragmentSubComponentBuilderModule_FullDeviceLoadingView {
  private FragmentSubComponentBuilderModule_FullDeviceLoadingView() {}

  // Binds lets the builder stand in for the factory type directly; the wildcard factory type is
  // what lets views of different classes share one map.
  @Binds
  @IntoMap
  @ClassKey(FullDeviceLoadingView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FullDeviceLoadingViewSubcomponent.Builder builder);

  // Without a scope annotation, FullDeviceLoadingModule cannot add scoped bindings to this
  // subcomponent.
  @Subcomponent(
      modules = {
          FullDeviceLoadingModule.class
      }
  )
  public interface FullDeviceLoadingViewSubcomponent extends AndroidInjector<FullDeviceLoadingView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FullDeviceLoadingView> { }
  }
}
