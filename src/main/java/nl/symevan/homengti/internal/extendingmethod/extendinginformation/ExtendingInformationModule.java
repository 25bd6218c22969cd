/*
 * Dagger module that supplies ExtendingInformationPresenter by passing the injected view and the
 * presenter class to ViewModelUtils.viewModel.
 */
package nl.symevan.homengti.internal.extendingmethod.extendinginformation;

import dagger.Provides;

import nl.symevan.homengti.internal.util.ViewModelUtils;

@dagger.Module
public class ExtendingInformationModule {
    @Provides
    static ExtendingInformationPresenter providesExtendingInformationPresenter(ExtendingInformationView view) {
        return ViewModelUtils.viewModel(view, ExtendingInformationPresenter.class);
    }
}
