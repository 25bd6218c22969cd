/*
 * Connects BoosterLoadingView to dagger.android injection. Its subcomponent builder is entered in
 * the parent's injector factory map under the view's class. Unlike most of the booster views, this
 * subcomponent installs BoosterLoadingModule, so the loading view's dependencies come from there
 * and from the parent.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.booster.main.BoosterLoadingModule;
import nl.symevan.homengti.internal.booster.main.BoosterLoadingView;

@Module(
    subcomponents = FragmentSubComponentBuilderModule_BoosterLoadingView.BoosterLoadingViewSubcomponent
      .class
)
public abstract class FragmentSubComponentBuilderModule_BoosterLoadingView {
  private FragmentSubComponentBuilderModule_BoosterLoadingView() {}

  /**
   * The entry takes effect only if this module is installed in the component whose dispatching
   * injector handles the view.
   */
  @Binds
  @IntoMap
  @ClassKey(BoosterLoadingView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BoosterLoadingViewSubcomponent.Builder builder);

  @Subcomponent(modules = BoosterLoadingModule.class)
  public interface BoosterLoadingViewSubcomponent
      extends AndroidInjector<BoosterLoadingView> {
    /**
     * Calling create on this builder seeds the view instance and then builds the subcomponent in
     * one step.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BoosterLoadingView> {}
  }
}
