/*
 * Dagger module supplying the information screen's presenter as a ViewModel obtained through
 * ViewModelUtils for the given view.
 */
package nl.symevan.homengti.internal.addingmethod.addingmethodinformation;

import dagger.Provides;

import nl.symevan.homengti.internal.util.ViewModelUtils;

@dagger.Module
public class AddingMethodInformationModule {
  @Provides
  static AddingMethodInformationPresenter providesAddingMethodInformationPresenter(AddingMethodInformationView view) {
    return ViewModelUtils.viewModel(view, AddingMethodInformationPresenter.class);
  }
}
