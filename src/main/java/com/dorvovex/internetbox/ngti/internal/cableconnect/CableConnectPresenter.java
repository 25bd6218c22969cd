/*
 * Empty ViewModel that gives the cable-connect screen a presenter to inject.
 */
package com.dorvovex.internetbox.ngti.internal.cableconnect;

import androidx.lifecycle.ViewModel;

public class CableConnectPresenter extends ViewModel {
}
