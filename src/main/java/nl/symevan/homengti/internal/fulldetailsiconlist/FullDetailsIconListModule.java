/*
 * Dagger module that supplies the three dependencies of the change-icon screen: an interactor that
 * wraps InternetBoxApi, a new FileInteractor for TopologyNodeViewItem, and the presenter, which is
 * built from those two plus NHClient and the view.
 */
package nl.symevan.homengti.internal.fulldetailsiconlist;

import dagger.Module;
import dagger.Provides;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.internal.FileInteractor;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;
import nl.symevan.homengti.internal.network.InternetBoxApi;
import nl.symevan.homengti.internal.util.ViewModelUtils;

@Module
public class FullDetailsIconListModule {

    @Provides
    static FullDetailsIconListInteractor provideFullDetailsIconListInteractor(InternetBoxApi internetBoxApi) {
        return new FullDetailsIconListInteractor(internetBoxApi);
    }

    @Provides
    static FileInteractor<TopologyNodeViewItem> provideFileInteractor() {
        return new FileInteractor<>();
    }

    @Provides
    static FullDetailsIconListPresenter provideFullDetailsIconListPresenter(
            FullDetailsIconListView view,
            NHClient nhClient,
            FullDetailsIconListInteractor fullDetailsIconListInteractor,
            FileInteractor<TopologyNodeViewItem> fileInteractor) {
        // The presenter comes from ViewModelUtils.provider, keyed on the view. The lambda reads
        // the view's device only when it runs, so the view must already hold its
        // TopologyNodeViewItem by then.
        return ViewModelUtils.provider(view, () -> new FullDetailsIconListPresenter(nhClient, fullDetailsIconListInteractor, fileInteractor, view.getTopologyNodeViewItem())).get(FullDetailsIconListPresenter.class);
    }
}
