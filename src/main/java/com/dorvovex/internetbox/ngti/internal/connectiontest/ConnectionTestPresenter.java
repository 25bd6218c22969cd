/*
 * Empty ViewModel with no state or methods; the view only injects it.
 */
package com.dorvovex.internetbox.ngti.internal.connectiontest;

import androidx.lifecycle.ViewModel;

public class ConnectionTestPresenter extends ViewModel {
}
