/*
 * Fills the fragment injector field of a PopupActivity from a provider. injectMembers fetches a
 * value from the provider on each call and hands it to the static setter, which writes the
 * package-private field directly. create is a factory that does the same as the constructor.
 */
package nl.symevan.homengti.internal;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PopupActivity_MembersInjector implements MembersInjector<PopupActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider;

  public PopupActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider) {
    this.dispatchingFragmentInjectorProvider = dispatchingFragmentInjectorProvider;
  }

  public static MembersInjector<PopupActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider) {
    return new PopupActivity_MembersInjector(dispatchingFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(PopupActivity instance) {
    injectDispatchingFragmentInjector(instance, dispatchingFragmentInjectorProvider.get());
  }

  public static void injectDispatchingFragmentInjector(
      PopupActivity instance, DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector) {
    // Writes the field directly, which requires the field in PopupActivity to be non-private.
    instance.dispatchingFragmentInjector = dispatchingFragmentInjector;
  }
}
