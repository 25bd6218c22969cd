/*
 * Supplies the connection-type screen's presenter and the issues loader it needs. The loader is
 * built new from the API and the settings on each call. The presenter is fetched through
 * ViewModelUtils with the view as owner.
 */
package com.dorvovex.internetbox.ngti.internal.addingmethod;

import com.dorvovex.internetbox.ngti.internal.Settings;
import com.dorvovex.internetbox.ngti.internal.issuesloading.IssuesLoadingInteractor;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Provides;

@dagger.Module
public abstract class AddingMethodModule {

    @Provides
    static IssuesLoadingInteractor provideIssuesLoadingInteractor(InternetBoxApi internetBoxApi, Settings settings) {
        return new IssuesLoadingInteractor(internetBoxApi, settings);
    }

    @Provides
    static AddingMethodPresenter provideAddingMethodPresenter(AddingMethodView view, Settings settings, IssuesLoadingInteractor issuesLoadingInteractor) {
        return ViewModelUtils.provider(view, () -> new AddingMethodPresenter(settings, issuesLoadingInteractor)).get(AddingMethodPresenter.class);
    }
}
