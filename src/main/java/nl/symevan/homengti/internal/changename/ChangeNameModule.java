/*
 * Tells the injector how to build the rename screen's interactor, a file interactor for
 * TopologyNodeViewItem, and the presenter. The presenter is obtained through
 * ViewModelUtils.provider keyed on the view, and whether the lambda runs or an existing presenter
 * is returned is decided there.
 */
package nl.symevan.homengti.internal.changename;

import dagger.Module;
import dagger.Provides;

import nl.symevan.homengti.internal.FileInteractor;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;
import nl.symevan.homengti.internal.network.InternetBoxApi;
import nl.symevan.homengti.internal.util.ViewModelUtils;

@Module
public class ChangeNameModule {

    @Provides
    static ChangeNameInteractor provideChangeNameInteractor(InternetBoxApi internetBoxApi) {
        return new ChangeNameInteractor(internetBoxApi);
    }

    @Provides
    static FileInteractor<TopologyNodeViewItem> provideFileInteractor() {
        return new FileInteractor<>();
    }

    @Provides
    static ChangeNamePresenter provideChangeNamePresenter (ChangeNameView changeNameView,
                                                           ChangeNameInteractor changeNameInteractor,
                                                           FileInteractor<TopologyNodeViewItem> fileInteractor) {

        // The lambda reads changeNameView.getDeviceItem() when it runs, so newInstance must
        // already have set the view's device for a new presenter to start with one.
        return ViewModelUtils.provider(changeNameView, () -> new ChangeNamePresenter(changeNameInteractor, fileInteractor,
                changeNameView.getDeviceItem()))
                .get(ChangeNamePresenter.class);
    }
}
