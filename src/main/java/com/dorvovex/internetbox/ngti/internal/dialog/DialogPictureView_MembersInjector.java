/*
 * Dagger member injector for DialogPictureView that supplies the Analytics dependency. Each
 * injectMembers call asks the provider for a value and passes it to the base class's injector
 * helper.
 */
package com.dorvovex.internetbox.ngti.internal.dialog;

import com.dorvovex.internetbox.ngti.internal.BaseDialogFragment_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DialogPictureView_MembersInjector implements MembersInjector<DialogPictureView> {
  private final Provider<Analytics> analyticsProvider;

  public DialogPictureView_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<DialogPictureView> create(
      Provider<Analytics> analyticsProvider) {
    return new DialogPictureView_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(DialogPictureView instance) {
    // The helper belongs to BaseDialogFragment's injector, so this subclass adds no injected
    // members of its own.
    BaseDialogFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
  }
}
