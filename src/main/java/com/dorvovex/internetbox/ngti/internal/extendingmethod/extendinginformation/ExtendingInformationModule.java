/*
 * Dagger module that builds the presenter for ExtendingInformationView by asking
 * ViewModelUtils.viewModel for an ExtendingInformationPresenter tied to that view.
 */
package com.dorvovex.internetbox.ngti.internal.extendingmethod.extendinginformation;

import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Provides;

@dagger.Module
public class ExtendingInformationModule {

    @Provides
    static ExtendingInformationPresenter providesExtendingInformationPresenter(ExtendingInformationView view) {
        return ViewModelUtils.viewModel(view, ExtendingInformationPresenter.class);
    }
}
