/*
 * Lets dagger.android inject BoosterWindowPrepView by giving each injected instance its own
 * subcomponent built with BoosterWizardModule installed.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.booster.wizard.BoosterWindowPrepView;
import nl.symevan.homengti.internal.booster.wizard.BoosterWizardModule;

@dagger.Module(
    subcomponents = {
        FragmentSubComponentBuilderModule_BoosterWindowPrepView.BoosterWindowPrepViewSubcomponent.class
    }
)
public abstract class FragmentSubComponentBuilderModule_BoosterWindowPrepView {
  private FragmentSubComponentBuilderModule_BoosterWindowPrepView() {}

  @Binds
  @IntoMap
  @ClassKey(BoosterWindowPrepView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BoosterWindowPrepViewSubcomponent.Builder builder);

  // No scope annotation is present, so BoosterWizardModule cannot contribute scoped bindings here,
  // and its unscoped provisions are created anew on each request.
  @Subcomponent(
      modules = {
          BoosterWizardModule.class
      }
  )
  public interface BoosterWindowPrepViewSubcomponent extends AndroidInjector<BoosterWindowPrepView> {
    // AndroidInjector.Builder seeds the view instance before building, so the view itself is
    // available as a binding inside the subcomponent.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BoosterWindowPrepView> { }
  }
}
