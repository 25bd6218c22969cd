/*
 * Dagger module that supplies the presenter, taken from a provider made for the view with the
 * no-argument constructor as its factory.
 */
package com.dorvovex.internetbox.ngti.internal.wlantestimprovement;

import dagger.Provides;

import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

@dagger.Module
public class WlanTestImprovementModule {

  @Provides
  static WlanTestImprovementPresenter provideWlanTestImprovementPresenter(WlanTestImprovementView view) {
    return ViewModelUtils.provider(view, WlanTestImprovementPresenter::new).get(WlanTestImprovementPresenter.class);
  }
}
