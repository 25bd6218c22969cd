/*
 * Makes BoosterPortsView injectable through dagger.android. A subcomponent built from
 * BoosterWizardModule is declared, and its builder is placed in the parent's injector factory map
 * under the view's class. Injecting a view instance then builds a subcomponent and populates its
 * fields.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.booster.wizard.BoosterPortsView;
import nl.symevan.homengti.internal.booster.wizard.BoosterWizardModule;

@Module(
    subcomponents = FragmentSubComponentBuilderModule_BoosterPortsView.BoosterPortsViewSubcomponent
      .class
)
public abstract class FragmentSubComponentBuilderModule_BoosterPortsView {
  private FragmentSubComponentBuilderModule_BoosterPortsView() {}

  /**
   * Map keys must be unique per component, so this view class cannot be bound again elsewhere in
   * the same graph.
   */
  @Binds
  @IntoMap
  @ClassKey(BoosterPortsView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BoosterPortsViewSubcomponent.Builder builder);

  /**
   * Only AndroidInjector's inherited inject method is exposed.
   */
  @Subcomponent(modules = BoosterWizardModule.class)
  public interface BoosterPortsViewSubcomponent extends AndroidInjector<BoosterPortsView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BoosterPortsView> {}
  }
}
