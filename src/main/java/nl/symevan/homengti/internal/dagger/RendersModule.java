/*
 * Supplies the four render objects as @Singleton bindings, each built with its no-argument
 * constructor. Every consumer in the component therefore shares one MainRender, one DetailsRender,
 * one PopRender and one SingleTopRender.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Provides;

import javax.inject.Singleton;

import nl.symevan.homengti.internal.render.DetailsRender;
import nl.symevan.homengti.internal.render.MainRender;
import nl.symevan.homengti.internal.render.PopRender;
import nl.symevan.homengti.internal.render.SingleTopRender;

@dagger.Module
class RendersModule {


	@Provides
	@Singleton
	MainRender providesMainRender() {
		return new MainRender();
	}

	@Provides
	@Singleton
	DetailsRender providesDetailsRender() {
		return new DetailsRender();
	}

	@Provides
	@Singleton
	PopRender providesPopRender() {
		return new PopRender();
	}

	@Provides
	@Singleton
	SingleTopRender providesSingleTopRender() {
		return new SingleTopRender();
	}
}
