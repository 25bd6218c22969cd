/*
 * A Dagger module with one provider, which gets the information screen's presenter through
 * ViewModelUtils.viewModel for the given view instead of constructing it with new.
 */
package com.dorvovex.internetbox.ngti.internal.addingmethod.addingmethodinformation;

import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Provides;

@dagger.Module
public class AddingMethodInformationModule {

    @Provides
    static AddingMethodInformationPresenter providesAddingMethodInformationPresenter(AddingMethodInformationView view) {
        return ViewModelUtils.viewModel(view, AddingMethodInformationPresenter.class);
    }

}
