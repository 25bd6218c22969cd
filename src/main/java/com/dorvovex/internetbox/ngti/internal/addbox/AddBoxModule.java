/*
 * Supplies the add-box presenter for injection, fetching it through ViewModelUtils with the view
 * as owner and the presenter's constructor as the way to build it.
 */
package com.dorvovex.internetbox.ngti.internal.addbox;

import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Provides;

@dagger.Module
public abstract class AddBoxModule {

    @Provides
    static AddBoxPresenter providesAddBoxPresenter(AddBoxView view) {
        return ViewModelUtils.provider(view, AddBoxPresenter::new).get(AddBoxPresenter.class);
    }
}
