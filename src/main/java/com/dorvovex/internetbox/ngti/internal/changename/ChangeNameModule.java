/*
 * Dagger module for the rename screen: it builds the interactor from the API, a new FileInteractor
 * for device items, and the presenter that combines them with the view.
 */
package com.dorvovex.internetbox.ngti.internal.changename;

import com.dorvovex.internetbox.ngti.internal.FileInteractor;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Module;
import dagger.Provides;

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


    /**
     * The lambda passed to ViewModelUtils.provider builds the presenter with the view's current
     * device item; get(ChangeNamePresenter.class) then fetches the instance for that class from
     * the view-bound provider.
     */
    @Provides
    static ChangeNamePresenter provideChangeNamePresenter(ChangeNameView view,
                                                          ChangeNameInteractor changeNameInteractor, FileInteractor<TopologyNodeViewItem> mFileInteractor) {
        return ViewModelUtils.provider(view, () -> new ChangeNamePresenter(changeNameInteractor, mFileInteractor, view.getDeviceItem()))
                .get(ChangeNamePresenter.class);
    }
}
