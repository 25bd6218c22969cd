/*
 * Modal information screen that supplies BaseModalView with its layout, the title string resource
 * and the analytics state name reported for this screen.
 */
package nl.symevan.homengti.internal.addingmethod.addingmethodinformation;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseModalView;

public class AddingMethodInformationView extends BaseModalView {

  @Override
  public int getLayoutId() {
    return R.layout.fragment_adding_method_information;
  }

  @Override
  protected int getMainTitle() {
    return R.string.connection_type_info;
  }

  @Override
  protected String getAnalyticsState() {
    return "WLANBoxInstallation/ConnectionType/ConnectionTypeInfo";
  }
}
