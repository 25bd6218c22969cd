/*
 * Shows the guest WLAN settings as one list section with four tappable rows (name, password,
 * encryption and switch-off timer), using a WLANSettingsHelper flagged for the guest network.
 * initView caches the rows and calls reload, initViewAfterModelLoad attaches the click handlers,
 * and updateItems copies values from the helper's current model into the row descriptions. Each
 * row opens a dialog through IBAppHolder's dialog API with this view as the listener. The positive
 * callbacks compare the dialog's tag against the constants below, write the chosen value into the
 * current model, log an analytics action and call updateView(null). saveWLANConfiguration then
 * persists the edited guest settings through the helper.
 */
package com.dorvovex.internetbox.views.lists.recycler;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.dialog.utils.EditTextDialogListener;
import com.dorvovex.internetbox.httpclient.WLANSettingsHelper;
import com.dorvovex.internetbox.model.GuestWLANTimer;
import com.dorvovex.internetbox.model.WiFiDetails;
import com.dorvovex.internetbox.utils.EncryptionTypeUtils;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.views.lists.ListItemID;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemNavigation;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVBaseListSection;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVListSection;
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;

import static com.dorvovex.internetbox.views.lists.ListItemID.GUEST_WLAN_ENCRYPTION;
import static com.dorvovex.internetbox.views.lists.ListItemID.GUEST_WLAN_NAME;
import static com.dorvovex.internetbox.views.lists.ListItemID.GUEST_WLAN_PASSWORD;
import static com.dorvovex.internetbox.views.lists.ListItemID.GUEST_WLAN_SETTINGS_TIMER;

public class RecyclerListGuestWLANSettingsView extends BaseRecyclerListWLANSettingsView implements EditTextDialogListener {
  //MaterialDialog identifiers for callback
  public static final String PASSWORD_DIALOG_TAG = "PDT";
  public static final String SSID_DIALOG_TAG = "SDT";
  public static final String ENCRYPTION_DIALOG_TAG = "EDT";
  public static final String TIMER_DIALOG_TAG = "TDT";

  /**
   * Row references cached by initView; they are null until it runs.
   */
  private RVListItemNavigation nameItem;
  private RVListItemNavigation passwordItem;
  private RVListItemNavigation encryptionItem;
  private RVListItemNavigation timerItem;


  public RecyclerListGuestWLANSettingsView() {
    // A single section: a title, the four guest rows in display order, and a description string
    // resource.
    viewTypesList = new RVBaseListSection[]{
            new RVListSection(R.string.Settings,
                    new ListItemID[]{GUEST_WLAN_NAME, GUEST_WLAN_PASSWORD, GUEST_WLAN_ENCRYPTION, GUEST_WLAN_SETTINGS_TIMER},
                    R.string.GuestWlanSettingsDescription)
    };

  }

  @Override
  protected void initView() {
    super.initView();

    // Load view items
    nameItem = (RVListItemNavigation) getListItem(GUEST_WLAN_NAME);
    passwordItem = (RVListItemNavigation) getListItem(GUEST_WLAN_PASSWORD);
    encryptionItem = (RVListItemNavigation) getListItem(GUEST_WLAN_ENCRYPTION);
    timerItem = (RVListItemNavigation) getListItem(GUEST_WLAN_SETTINGS_TIMER);

    // Runs last, after all four row fields are set.
    reload();
  }

  @Override
  protected WLANSettingsHelper createHelper() {
    WLANSettingsHelper helper = super.createHelper();
    // Switches the shared helper to the guest network. The rest of this view reads
    // getGuestWiFiDetails from the model and saves through saveGuestWLANConfiguration.
    helper.setGuestWLAN(true);
    return helper;
  }

  @Override
  protected void initViewAfterModelLoad() {
    // Every launch method reads helper.getCurrentModel() to prefill its dialog, so the handlers
    // are attached only after the model has loaded.
    nameItem.setOnClickListener(view -> launchSSIDEdit());
    passwordItem.setOnClickListener(view -> launchPasswordEdit());
    encryptionItem.setOnClickListener(view -> launchEncryptionEdit());
    timerItem.setOnClickListener(view -> launchTimerEdit());
  }

  @Override
  protected void updateItems() {
    // Only the name, encryption and timer rows receive a description; the password row's text is
    // not touched here.
    WiFiDetails guestWiFiDetails = helper.getCurrentModel().getGuestWiFiDetails();
    GuestWLANTimer guestWLANTimer = helper.getCurrentModel().getGuestWLANTimer();
    updateItemDescription(nameItem, guestWiFiDetails.getSSID());
    updateItemDescription(encryptionItem, guestWiFiDetails.getEncryption().getLocalisedString());
    updateItemDescription(timerItem, guestWLANTimer.getLocalisedString());
  }

  private void launchSSIDEdit() {
    String editTextContent = helper.getCurrentModel().getGuestWiFiDetails().getSSID();
    IBAppHolder.getDialogAPI().showSSIDValidationDialog(editTextContent, this);
  }

  private void launchPasswordEdit() {
    String editTextContent = helper.getCurrentModel().getGuestWiFiDetails().getPassword();
    IBAppHolder.getDialogAPI().showGuestWlanPasswordEditDialog(editTextContent, this);
  }

  private void launchEncryptionEdit() {
    // The dialog is preselected by position. The current encryption type becomes a list index, and
    // onPositiveDialogClickWithItem maps the chosen index back with getEncryptionTypeByIndex.
    int encryptionTypeIndex = EncryptionTypeUtils.getEncryptionTypeIndex(helper.getCurrentModel().getGuestWiFiDetails().getEncryption());

    IBAppHolder.getDialogAPI().showGuestWlanEncryptionDialog(this, encryptionTypeIndex);
  }

  protected void launchTimerEdit() {
    GuestWLANTimer guestWlanTimer = helper.getCurrentModel().getGuestWLANTimer();
    // The enum ordinal is the dialog's selected index. The chosen index comes back through
    // getGuestWLANTimerByIndex, and trackTimerAnalytics labels indexes 0, 1 and 2.
    int timerIndex = guestWlanTimer.ordinal();

    IBAppHolder.getDialogAPI().showGuestWLANPowerOnTimesFromTimerDialog(this, timerIndex);
  }

  @Override
  public void onPositiveEditTextDialogClick(MaterialDialog dialog, String text) {
    // The constant is the receiver of equals, so a dialog with a null tag matches neither branch
    // and only refreshes the view.
    String dialogTag = (String) dialog.getTag();

    if (PASSWORD_DIALOG_TAG.equals(dialogTag)) {
      helper.getCurrentModel().getGuestWiFiDetails().setPassword(text);
      TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_ChangePassword));

    } else if (SSID_DIALOG_TAG.equals(dialogTag)) {
      helper.getCurrentModel().getGuestWiFiDetails().setSSID(text);
      TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_ChangeName));
    }
    // The edit only changes the in-memory model; nothing is persisted until saveWLANConfiguration
    // is called.
    updateView(null);
  }

  @Override
  public void onPositiveDialogClickWithItem(MaterialDialog dialog, int item) {
    String dialogTag = (String) dialog.getTag();

    // Here the tag is the receiver of equals, so it must be non-null for this callback.
    if (dialogTag.equals(ENCRYPTION_DIALOG_TAG)) {
      helper.getCurrentModel().getGuestWiFiDetails().setEncryption(EncryptionTypeUtils.getEncryptionTypeByIndex(item));
      TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_ChangeEncryption));

    } else if (dialogTag.equals(TIMER_DIALOG_TAG)) {
      helper.getCurrentModel().setGuestWLANTimer(GuestWLANTimer.getGuestWLANTimerByIndex(item));
      trackTimerAnalytics(item);
    }
    updateView(null);
  }

  /**
   * Maps the timer index to an analytics level: 0 becomes 6h, 1 becomes 24h and 2 becomes
   * do-not-switch-off. Any other index sends the base switch-off-hour action with no level.
   */
  private void trackTimerAnalytics(final int timerIndex) {
    AnalyticsAction action = new AnalyticsAction(R.string.analytics_ChangeSwitchOffHour);
    switch (timerIndex) {
      case 0:
        action.addLevel(R.string.analytics_6h);
        break;
      case 1:
        action.addLevel(R.string.analytics_24h);
        break;
      case 2:
        action.addLevel(R.string.analytics_DoNotSwitchOff);
        break;
      default:
        break;
    }
    action.send();
  }

  @Override
  public void onNegativeDialogClick(MaterialDialog dialog) {
    // Do nothing
  }

  @Override
  public void saveWLANConfiguration() {
    // Uses the guest-specific save, matching the guest flag set in createHelper.
    helper.saveGuestWLANConfiguration();
  }
}
