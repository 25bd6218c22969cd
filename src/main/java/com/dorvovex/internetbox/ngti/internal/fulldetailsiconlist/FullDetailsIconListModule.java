/*
 * Dagger module that builds the change-icon screen's interactor, file interactor and presenter.
 * The interactor is built from the network API, and the file interactor has no inputs. The
 * presenter is built from the view, the NH client and both interactors. The device the presenter
 * starts with is read from the view when the presenter is built, so the view must already hold it.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.FileInteractor;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Module;
import dagger.Provides;

@Module
public class FullDetailsIconListModule {

    @Provides
    static FullDetailsIconListInteractor provideFullDetailsIconListInteractor(InternetBoxApi internetBoxApi) {
        return new FullDetailsIconListInteractor(internetBoxApi);
    }

    @Provides
    static FileInteractor<TopologyNodeViewItem> provideFileInteractor() {
        // This method has no scope annotation, so each injection that asks for it gets a fresh
        // file interactor.
        return new FileInteractor<>();
    }

    @Provides
    static FullDetailsIconListPresenter provideFullDetailsIconListPresenter(FullDetailsIconListView view,
                                                                            NHClient nhClient,
                                                                            FullDetailsIconListInteractor fullDetailsIconListInteractor,
                                                                            FileInteractor<TopologyNodeViewItem> fileInteractor) {
        // The lambda is handed to ViewModelUtils.provider as the way to build the presenter, and
        // the presenter is then looked up by its class. The device comes from
        // view.getTopologyNodeViewItem() at the moment the lambda runs.
        return ViewModelUtils.provider(view, () -> new FullDetailsIconListPresenter(nhClient, fullDetailsIconListInteractor, fileInteractor, view.getTopologyNodeViewItem())).get(FullDetailsIconListPresenter.class);
    }
}
