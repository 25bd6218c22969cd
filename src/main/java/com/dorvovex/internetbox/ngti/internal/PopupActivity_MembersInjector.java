/*
 * Fills PopupActivity's dispatchingFragmentInjector field. injectMembers takes a fresh value from
 * the provider on each call. The static injectDispatchingFragmentInjector assigns a given value
 * directly. The field is package-visible, which lets this class in the same package write it.
 */
package com.dorvovex.internetbox.ngti.internal;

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
    // get is called once per injection, so whether activities share an injector depends on the
    // provider.
    injectDispatchingFragmentInjector(instance, dispatchingFragmentInjectorProvider.get());
  }

  public static void injectDispatchingFragmentInjector(PopupActivity instance,
      DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector) {
    instance.dispatchingFragmentInjector = dispatchingFragmentInjector;
  }
}
