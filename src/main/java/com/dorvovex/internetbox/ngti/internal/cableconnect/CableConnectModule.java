/*
 * Dagger module that supplies the cable-connect presenter by asking ViewModelUtils.viewModel for a
 * CableConnectPresenter tied to the injected view.
 */
package com.dorvovex.internetbox.ngti.internal.cableconnect;

import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class CableConnectModule {

    @Provides
    static CableConnectPresenter provideCableConnectPresenter(CableConnectView view) {
        return ViewModelUtils.viewModel(view, CableConnectPresenter.class);
    }

}
