/*
 * Registers a per-view Dagger subcomponent so that BoosterInfoView instances can be injected
 * through dagger.android, with BoosterInfoModule supplying the view-specific bindings.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.booster.info.BoosterInfoModule;
import nl.symevan.homengti.internal.booster.info.BoosterInfoView;

@dagger.Module(
    subcomponents = {
        FragmentSubComponentBuilderModule_BoosterView.BoosterInfoViewSubcomponent.class
    }
)
public abstract class FragmentSubComponentBuilderModule_BoosterView {
  private FragmentSubComponentBuilderModule_BoosterView() {}

  // The subcomponent builder is exposed as an injector factory in a map keyed by the view class; a
  // second entry with the same key anywhere in the same map fails the build.
  @Binds
  @IntoMap
  @ClassKey(BoosterInfoView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BoosterInfoViewSubcomponent.Builder builder);

  @Subcomponent(
      modules = {
          BoosterInfoModule.class
      }
  )
  public interface BoosterInfoViewSubcomponent extends AndroidInjector<BoosterInfoView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BoosterInfoView> { }
  }
}
