/*
 * ViewModel with no state or behaviour, backing the information screen.
 */
package nl.symevan.homengti.internal.addingmethod.addingmethodinformation;

import androidx.lifecycle.ViewModel;

public class AddingMethodInformationPresenter extends ViewModel {
}
