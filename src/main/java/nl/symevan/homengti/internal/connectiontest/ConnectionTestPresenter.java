/*
 * A ViewModel for the connection test screen that holds no state and declares no behaviour.
 */
package nl.symevan.homengti.internal.connectiontest;

import androidx.lifecycle.ViewModel;

public class ConnectionTestPresenter extends ViewModel {
}
