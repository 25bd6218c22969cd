/*
 * Dagger module that supplies the connection test presenter, obtained through ViewModelUtils as a
 * ViewModel tied to the given view.
 */
package nl.symevan.homengti.internal.connectiontest;

import dagger.Provides;

import nl.symevan.homengti.internal.util.ViewModelUtils;

@dagger.Module
public abstract class ConnectionTestModule {

    @Provides
    static ConnectionTestPresenter provideConnectionTestPresenter(ConnectionTestView view) {
        return ViewModelUtils.viewModel(view, ConnectionTestPresenter.class);
    }
}
