/*
 * An empty ViewModel with no state or methods, serving only as the information screen's presenter
 * type.
 */
package com.dorvovex.internetbox.ngti.internal.addingmethod.addingmethodinformation;

import androidx.lifecycle.ViewModel;

public class AddingMethodInformationPresenter extends ViewModel {
}
