/*
 * Gives a DialogWlanTestView its Analytics instance through the base-class injection helper,
 * asking the provider for a value on every injectMembers call.
 */
package com.dorvovex.internetbox.ngti.internal.dialog;

import com.dorvovex.internetbox.ngti.internal.BaseDialogFragment_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DialogWlanTestView_MembersInjector implements MembersInjector<DialogWlanTestView> {
    private final Provider<Analytics> analyticsProvider;

    public DialogWlanTestView_MembersInjector(Provider<Analytics> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    public static MembersInjector<DialogWlanTestView> create(Provider<Analytics> analyticsProvider) {
        return new DialogWlanTestView_MembersInjector(analyticsProvider);
    }

    @Override
    public void injectMembers(DialogWlanTestView instance) {
        // Only the Analytics member handled by the base-class helper is set here; the dialog class
        // declares no injected fields of its own.
        BaseDialogFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    }
}
