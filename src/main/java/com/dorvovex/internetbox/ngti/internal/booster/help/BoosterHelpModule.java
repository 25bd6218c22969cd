/*
 * Supplies the help screen's presenter for injection by fetching it from a view-model provider
 * tied to the given view.
 */
package com.dorvovex.internetbox.ngti.internal.booster.help;

import dagger.Provides;

import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

@dagger.Module
public class BoosterHelpModule {

	@Provides
	static
	BoosterHelpPresenter provideBoosterErrorPresenter(BoosterHelpView view) {
		return ViewModelUtils.provider(view, BoosterHelpPresenter::new).get(BoosterHelpPresenter.class);
	}

}
