/*
 * ViewModel with no state or behaviour, injected into AddBoxView.
 */
package nl.symevan.homengti.internal.addbox;

import androidx.lifecycle.ViewModel;

public class AddBoxPresenter extends ViewModel {

}
