/*
 * ViewModel with no fields or behaviour, obtained through ViewModelUtils by the module.
 */
package nl.symevan.homengti.internal.extendingmethod.extendinginformation;

import androidx.lifecycle.ViewModel;

public class ExtendingInformationPresenter extends ViewModel {

    public ExtendingInformationPresenter() {
    }
}
