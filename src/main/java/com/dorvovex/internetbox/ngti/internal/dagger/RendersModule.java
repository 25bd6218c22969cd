/*
 * Provides the four render objects, each made with its no-argument constructor. Every provider is
 * @Singleton, so a component holding this module builds at most one each of MainRender,
 * DetailsRender, PopRender and SingleTopRender, and hands the same one to every consumer.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.render.DetailsRender;
import com.dorvovex.internetbox.ngti.internal.render.MainRender;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;
import com.dorvovex.internetbox.ngti.internal.render.SingleTopRender;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
class RendersModule {

    @Singleton
    @Provides
    MainRender providesMainRender() {
        return new MainRender();
    }

    @Singleton
    @Provides
    DetailsRender providesDetailsRender() {
        return new DetailsRender();
    }

    @Singleton
    @Provides
    PopRender providesPopRender() {
        return new PopRender();
    }

    @Singleton
    @Provides
    SingleTopRender providesSingleTopRender() {
        return new SingleTopRender();
    }
}
