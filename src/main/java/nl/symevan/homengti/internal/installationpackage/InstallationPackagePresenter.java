package nl.symevan.homengti.internal.installationpackage;

import androidx.lifecycle.ViewModel;

/**
 * Presenter class for {@link InstallationPackageView}
 *
 */
public class InstallationPackagePresenter extends ViewModel {


}
