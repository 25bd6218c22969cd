/*
 * A stateless ViewModel with a no-argument constructor.
 */
package com.dorvovex.internetbox.ngti.internal.booster.error;

import androidx.lifecycle.ViewModel;

public class BoosterErrorPresenter extends ViewModel {

    public BoosterErrorPresenter() {
    }
}
