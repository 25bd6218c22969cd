/*
 * Registers DialogConfirmationView for dagger.android injection through a subcomponent that
 * installs no modules of its own.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.dialog.DialogConfirmationView;

@dagger.Module(
    subcomponents = {
        FragmentSubComponentBuilderModule_DialogConfirmationView.DialogConfirmationViewSubcomponent.class
    }
)
public abstract class FragmentSubComponentBuilderModule_DialogConfirmationView {
  private FragmentSubComponentBuilderModule_DialogConfirmationView() {}

  @Binds
  @IntoMap
  @ClassKey(DialogConfirmationView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DialogConfirmationViewSubcomponent.Builder builder);

  // With no modules and no scope, everything the view requests must come from the parent graph,
  // from types with injectable constructors, or from the seeded view itself.
  @Subcomponent
  public interface DialogConfirmationViewSubcomponent extends AndroidInjector<DialogConfirmationView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DialogConfirmationView> { }
  }
}
