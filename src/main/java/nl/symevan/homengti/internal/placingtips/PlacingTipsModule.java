/*
 * Dagger module that supplies PlacingTipsPresenter through ViewModelUtils for the injected view,
 * with a lambda that builds it from the injected Settings.
 */
package nl.symevan.homengti.internal.placingtips;

import dagger.Provides;

import nl.symevan.homengti.internal.Settings;
import nl.symevan.homengti.internal.util.ViewModelUtils;

@dagger.Module
public abstract class PlacingTipsModule {
	@Provides
	static PlacingTipsPresenter providePlacingTips(PlacingTipsView fragment, Settings settings){
		return ViewModelUtils.provider(fragment, () -> new PlacingTipsPresenter(settings)).get(PlacingTipsPresenter.class);
	}
}
