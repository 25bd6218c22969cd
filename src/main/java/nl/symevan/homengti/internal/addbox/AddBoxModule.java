/*
 * Supplies the AddBoxPresenter for an AddBoxView by asking ViewModelUtils.provider, keyed by that
 * view, with AddBoxPresenter::new as the factory.
 */
package nl.symevan.homengti.internal.addbox;

import dagger.Provides;

import nl.symevan.homengti.internal.util.ViewModelUtils;

@dagger.Module
public abstract class AddBoxModule {

    @Provides
    static AddBoxPresenter providesAddBoxPresenter(AddBoxView addBoxView) {
        return ViewModelUtils.provider(addBoxView, AddBoxPresenter::new)
                .get(AddBoxPresenter.class);
    }
}
