/*
 * Holds no state or logic; it serves only as a lifecycle-scoped ViewModel.
 */
package com.dorvovex.internetbox.viewmodels;

import androidx.lifecycle.ViewModel;

public class SelectFrameTimeViewModel extends ViewModel {

    public SelectFrameTimeViewModel() {}

}
