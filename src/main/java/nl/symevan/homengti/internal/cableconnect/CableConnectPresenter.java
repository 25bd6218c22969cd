/*
 * ViewModel for the cable connection step. It holds no state or behaviour.
 */
package nl.symevan.homengti.internal.cableconnect;

import androidx.lifecycle.ViewModel;

public class CableConnectPresenter extends ViewModel {
}
