/*
 * Dagger module that supplies PlacingTipsPresenter from a ViewModelUtils provider bound to the
 * view, whose lambda builds the presenter from Settings when one is needed.
 */
package com.dorvovex.internetbox.ngti.internal.placingtips;

import com.dorvovex.internetbox.ngti.internal.Settings;
import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Provides;

@dagger.Module
public abstract class PlacingTipsModule {
    @Provides
    static PlacingTipsPresenter providePlacingTips(PlacingTipsView view, Settings settings) {
        return ViewModelUtils.provider(view, () -> new PlacingTipsPresenter(settings)).get(PlacingTipsPresenter.class);
    }
}
