/*
 * Builds the dependencies for the adding-method screen. Every request gets a new
 * IssuesLoadingInteractor made from the box API and the settings. The presenter is fetched through
 * ViewModelUtils.provider keyed by the view, with a lambda that captures that interactor and the
 * settings.
 */
package nl.symevan.homengti.internal.addingmethod;

import dagger.Provides;

import nl.symevan.homengti.internal.Settings;
import nl.symevan.homengti.internal.issuesloading.IssuesLoadingInteractor;
import nl.symevan.homengti.internal.network.InternetBoxApi;
import nl.symevan.homengti.internal.util.ViewModelUtils;

@dagger.Module
public abstract class AddingMethodModule {

    /**
     * This method has no scope annotation, so each injection builds a new interactor.
     */
    @Provides
    static IssuesLoadingInteractor provideIssuesLoadingInteractor(InternetBoxApi internetBoxApi, Settings settings) {
        return new IssuesLoadingInteractor(internetBoxApi, settings);
    }

    /**
     * The lambda only captures the settings and interactor resolved for this call. Whether a new
     * presenter is built with them, or an existing one tied to the view is returned, is up to
     * ViewModelUtils.provider.
     */
    @Provides
    static AddingMethodPresenter provideAddingMethodPresenter(AddingMethodView addingMethodView, Settings settings,
                                                              IssuesLoadingInteractor issuesLoadingInteractor) {
        return ViewModelUtils.provider(addingMethodView, () -> new AddingMethodPresenter(settings, issuesLoadingInteractor))
                .get(AddingMethodPresenter.class);
    }

}
