/*
 * Supplies the connection test presenter, obtaining it through ViewModelUtils with the injected
 * view as its argument.
 */
package com.dorvovex.internetbox.ngti.internal.connectiontest;

import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class ConnectionTestModule {
    @Provides
    static ConnectionTestPresenter provideConnectionTestPresenter(ConnectionTestView view) {
        return ViewModelUtils.viewModel(view, ConnectionTestPresenter.class);
    }
}
