/*
 * Declares explicitly the injector that the addBoxView method describes: a @ViewScope subcomponent
 * built from AddBoxModule. Its builder is bound into the class-keyed factory map under AddBoxView,
 * so each injected AddBoxView gets one such subcomponent.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.addbox.AddBoxModule;
import nl.symevan.homengti.internal.addbox.AddBoxView;

@dagger.Module(
  subcomponents = FragmentSubComponentBuilderModule_AddBoxView.AddBoxViewSubcomponent.class
)
public abstract class FragmentSubComponentBuilderModule_AddBoxView {
  private FragmentSubComponentBuilderModule_AddBoxView() {}

  @Binds
  @IntoMap
  @ClassKey(AddBoxView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddBoxViewSubcomponent.Builder builder);

  @Subcomponent(
    modules = {
      AddBoxModule.class
    }
  )
  @ViewScope
  public interface AddBoxViewSubcomponent extends AndroidInjector<AddBoxView> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<AddBoxView> {}
  }
}
