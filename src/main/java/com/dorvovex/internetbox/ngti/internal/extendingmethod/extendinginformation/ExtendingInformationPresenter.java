/*
 * Stateless ViewModel that acts as the presenter of the extending-information screen and adds
 * nothing to ViewModel.
 */
package com.dorvovex.internetbox.ngti.internal.extendingmethod.extendinginformation;

import androidx.lifecycle.ViewModel;

public class ExtendingInformationPresenter extends ViewModel {

    public ExtendingInformationPresenter() {
    }
}
