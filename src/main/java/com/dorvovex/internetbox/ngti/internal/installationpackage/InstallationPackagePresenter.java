/*
 * Empty ViewModel subclass serving as the installation package screen's presenter; it holds no
 * state.
 */
package com.dorvovex.internetbox.ngti.internal.installationpackage;

import androidx.lifecycle.ViewModel;

public class InstallationPackagePresenter extends ViewModel {
}
