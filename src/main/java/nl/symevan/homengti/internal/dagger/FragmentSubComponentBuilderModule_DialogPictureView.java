/*
 * Lets dagger.android inject DialogPictureView through a module-less subcomponent whose builder is
 * bound as the view's injector factory.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.dialog.DialogPictureView;

@dagger.Module(
    subcomponents = {
        FragmentSubComponentBuilderModule_DialogPictureView.DialogPictureViewSubcomponent.class
    }
)
public abstract class FragmentSubComponentBuilderModule_DialogPictureView {
  // The class is never created; Dagger uses it only as a declaration, which is why its binding
  // method is abstract and has no body.
  private FragmentSubComponentBuilderModule_DialogPictureView() {}

  @Binds
  @IntoMap
  @ClassKey(DialogPictureView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DialogPictureViewSubcomponent.Builder builder);

  @Subcomponent
  public interface DialogPictureViewSubcomponent extends AndroidInjector<DialogPictureView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DialogPictureView> { }
  }
}
