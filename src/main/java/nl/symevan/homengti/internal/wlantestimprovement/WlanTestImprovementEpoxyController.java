/*
 * Turns one improvement item into the rows of the improvement list. It adds a title row whose text
 * depends on how the current device is connected, a fixed header, and up to five suggestion rows,
 * each shown only when the item flags it. A networking-tips row is always added last. Each
 * suggestion row's click goes to the callback passed in, and the title strings are read and
 * formatted through the improvement view.
 */
package nl.symevan.homengti.internal.wlantestimprovement;

import com.airbnb.epoxy.TypedEpoxyController;

import nl.symevan.homengti.R;

public class WlanTestImprovementEpoxyController extends TypedEpoxyController<WlanTestImprovementItem> {
  private final WlanTestImprovementView.OnSuggestionCallback suggestionCallback;
  private final WlanTestImprovementView improvementView;

   WlanTestImprovementEpoxyController(WlanTestImprovementView improvementView, WlanTestImprovementView.OnSuggestionCallback callback) {
    suggestionCallback = callback;
    this.improvementView = improvementView;
  }

  @Override
  protected void buildModels(WlanTestImprovementItem data) {
    // Null data builds no models, which leaves the list empty.
    if (data == null) return;

    // id++ runs whether or not addIf adds the row, so each suggestion row keeps an id fixed by its
    // order. For example, the tips row is always id 5, even when every optional row is hidden.
    int id = 0;

    new WlanTestImprovementTitleEpoxyModel_()
        .id("titleRow")
        .text(getTitleResourceId(data))
        .addTo(this);

    new WlanTestImprovementHeaderEpoxyModel_()
        .id("headerSuggestions")
        .headerTitleResourceId(R.string.wlan_test_improvement_header)
        .addTo(this);

    new WlanTestImprovementInfoEpoxyModel_()
        .id(id++)
        .titleResourceId(R.string.wlan_test_improvement_ib_status)
        .clickListener(v -> suggestionCallback.onIbStatus())
        .addIf(data.isIBStatusShown(), this);

    new WlanTestImprovementInfoEpoxyModel_()
        .id(id++)
        .titleResourceId(R.string.wlan_test_improvement_wlan_range)
        .clickListener(v -> suggestionCallback.onWlanRange())
        .addIf(data.isWlanRangeShown(), this);

    new WlanTestImprovementInfoEpoxyModel_()
        .id(id++)
        .titleResourceId(R.string.wlan_test_improvement_ib_position)
        .clickListener(v -> suggestionCallback.onIbPosition())
        .addIf(data.isIBPositioningShown(), this);

    new WlanTestImprovementInfoEpoxyModel_()
        .id(id++)
        .titleResourceId(R.string.wlan_test_improvement_wlan_position)
        .clickListener(v -> suggestionCallback.onWlanPosition())
        .addIf(data.isWlanPositioningShown(), this);

    new WlanTestImprovementInfoEpoxyModel_()
        .id(id++)
        .titleResourceId(R.string.wlan_test_improvement_cable)
        .clickListener(v -> suggestionCallback.onCableConnection())
        .addIf(data.isCableConnectionShown(), this);

    // This row is added unconditionally and marked as the last row, after all optional rows.
    new WlanTestImprovementInfoEpoxyModel_()
        .id(id++)
        .titleResourceId(R.string.wlan_test_improvement_tips)
        .lastRow(true)
        .clickListener(v -> suggestionCallback.onNetworkingTips())
        .addTo(this);
  }

  /**
   * Despite its name, this returns the finished title text, not a resource id. For a connected
   * device there are four cases. A WLAN-box device names itself and its parent WLAN box, or only
   * itself under a parent that passes isParentInternetBox. Any other device names its parent WLAN
   * box, or gets a fixed text under such a parent. Example: a connected device that is not a WLAN
   * box, with a WLAN-box parent, gets the wlan_test_suggestion_wlan_device format filled with the
   * parent name.
   */
  private String getTitleResourceId(WlanTestImprovementItem improvementItem){
// If current device is connected
    if (improvementItem.isCurrentDeviceConnected()) {

      if (improvementItem.isDeviceWlanBox()){

        // If neither parent check holds, control falls through to the no-connection text below.
        if (improvementItem.isParentWlanBox()){
          return String.format(improvementView.getString(R.string.wlan_test_suggestion_wlan),
                               improvementItem.getDeviceName(),
                               improvementItem.getParentName());

        } else if (improvementItem.isParentInternetBox()) {
          return String.format(improvementView.getString(R.string.wlan_test_suggestion_internet_box),
                               improvementItem.getDeviceName());
        }
      } else {
        if (improvementItem.isParentWlanBox()) {
          return String.format(improvementView.getString(R.string.wlan_test_suggestion_wlan_device),
                               improvementItem.getParentName());

        } else if (improvementItem.isParentInternetBox()) {
          return improvementView.getString(R.string.wlan_test_suggestion_internet_box_device);
        }
      }

    }
    
    // This is reached when the device is not connected, or when its parent passes neither parent
    // check.
    return improvementView.getString(R.string.wlan_test_suggestion_no_connection);
  }

}
