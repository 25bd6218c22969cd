/*
 * An empty ViewModel that gives the add-box screen a presenter to inject.
 */
package com.dorvovex.internetbox.ngti.internal.addbox;

import androidx.lifecycle.ViewModel;

public class AddBoxPresenter extends ViewModel {
}
