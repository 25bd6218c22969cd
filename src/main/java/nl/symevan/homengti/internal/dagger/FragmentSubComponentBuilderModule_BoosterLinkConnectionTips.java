/*
 * Supplies member injection for BoosterLinkConnectionTipsView via dagger.android. A subcomponent
 * scoped to one view instance is declared, and its builder is exposed through a class-keyed
 * multibinding. That lets the parent's dispatching injector find it when the view asks to be
 * injected.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.booster.wizard.BoosterLinkConnectionTipsView;
import nl.symevan.homengti.internal.booster.wizard.BoosterWizardModule;

@Module(
    subcomponents = FragmentSubComponentBuilderModule_BoosterLinkConnectionTips.BoosterLinkConnectionTipsViewSubcomponent
      .class
)
public abstract class FragmentSubComponentBuilderModule_BoosterLinkConnectionTips {
  private FragmentSubComponentBuilderModule_BoosterLinkConnectionTips() {}

  /**
   * The key is the view class rather than a string, so renaming or moving the view keeps the
   * lookup in step.
   */
  @Binds
  @IntoMap
  @ClassKey(BoosterLinkConnectionTipsView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BoosterLinkConnectionTipsViewSubcomponent.Builder builder);

  /**
   * Because BoosterWizardModule is installed here, anything the view injects must be provided by
   * that module or inherited from the parent component.
   */
  @Subcomponent(modules = BoosterWizardModule.class)
  public interface BoosterLinkConnectionTipsViewSubcomponent
      extends AndroidInjector<BoosterLinkConnectionTipsView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BoosterLinkConnectionTipsView> {}
  }
}
