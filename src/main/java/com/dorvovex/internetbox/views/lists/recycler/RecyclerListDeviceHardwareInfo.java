/*
 * Shows hardware details of the device found through the HA engine controller, filling the
 * manufacturer, type, MAC and firmware version rows and hiding rows that do not apply to that
 * device's class. initView builds the list and branches on the device class. For a
 * DeviceDorvovexSwitch it also creates a state observer and a toggle listener, wires the
 * developer-mode row and asks DeveloperModeController to resolve that switch's state. The observer
 * turns each reported DeveloperModeState into the row's visibility and checked state, and the
 * toggle listener sends on and off requests back to the controller. onAttachedToWindow and
 * onDetachedFromWindow add and remove the observer and the controller's listeners, using the
 * currentDevice and observer that initView sets.
 */
package com.dorvovex.internetbox.views.lists.recycler;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CompoundButton;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.controller.developer_mode.DeveloperModeController;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.ListItemID;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemNavigation;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemToggle;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVBaseListSection;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVListSectionHeaderEmpty;
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceRoomba;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceDorvovexSwitch;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSwitch;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceVoiceAssistant;

import java.util.Observer;

/**
 * Detail screen for one device, picked by the "DEVICE_ID" intent extra. The developer-mode row is
 * shown only for a DeviceDorvovexSwitch and only once the controller reports its state.
 */
public class RecyclerListDeviceHardwareInfo extends BaseDynamicRecyclerListView {

  /**
   * Source of the device lookup in initView.
   */
  private HAEngineController haEngineController;
  /**
   * Assigned only in the DeviceDorvovexSwitch branch of initView; the observer writes the reported
   * state into this row.
   */
  private RVListItemToggle developerModeItem;
  /**
   * Created by setupDevModeObserver and left null for every other device class; attach and detach
   * register it only when currentDevice is a DeviceDorvovexSwitch.
   */
  private Observer developerModeControllerObserver;
  /**
   * Given to the toggle when the state is ON or OFF and taken away on NOT_PRESENT, so only a row
   * that is shown can send requests.
   */
  private CompoundButton.OnCheckedChangeListener onDeveloperModeToggleListener;
  /**
   * Stays null until initView finds the device; attach and detach check its class before touching
   * the developer-mode controller.
   */
  private Device currentDevice;

  public RecyclerListDeviceHardwareInfo() {
    haEngineController = IBAppHolder.getHAEngineController();
    // Two sections: the four information rows, then the developer-mode row alone in a second
    // section.
    viewTypesList =
        new RVBaseListSection[] {
          new RVListSectionHeaderEmpty(
              new ListItemID[] {
                ListItemID.HARDWARE_INFO_MANUFACTURER,
                ListItemID.HARDWARE_INFO_DEVICE_TYPE,
                ListItemID.HARDWARE_INFO_MAC,
                ListItemID.HARDWARE_INFO_VERSION
              }),
          new RVListSectionHeaderEmpty(
              new ListItemID[] {
                ListItemID.HARDWARE_DEVELOPER_MODE
              })
        };
  }

  @Override
  protected void updateView(String field) {
  }

  @Override
  protected void initView() {
    super.initView();
    final BaseActivity activity = IBAppHolder.getCurrentActivity();
    // Missing extras leave deviceID null, and it is still passed to getDeviceByID; a null lookup
    // result closes the screen just below.
    Bundle extras = activity.getIntent().getExtras();
    String deviceID = null;
    if (extras != null) {
      deviceID = extras.getString("DEVICE_ID");
    }
    Device tempDevice = haEngineController.getDeviceByID(deviceID);
    if (tempDevice == null) {
      // Returns before the adapter is filled, so nothing below runs for an unknown device.
      getActivity().finish();
      return;
    }

    currentDevice = tempDevice;
    final Device device = currentDevice;
    String vendor = device.getVendor();
    // A null or empty firmware version shows the localized Unknown text; only the switch and
    // fallback branches use it.
    String version = TextUtils.isEmpty(device.getFirmwareVersion()) ? AppHolder.getString(R.string.Unknown) : device.getFirmwareVersion();

    // The list is set and refreshed first, because every later step fetches its row by ID through
    // getListItem.
    adapter.setList(getListItemContent());
    getActivity().setTitle(R.string.DeviceInformationTitle);

    refreshList();

    // The developer-mode row starts hidden; only an ON or OFF state from the observer shows it.
    getListItem(ListItemID.HARDWARE_DEVELOPER_MODE)
        .setVisibleAndUpdateItem(false);

    setValueForItem(ListItemID.HARDWARE_INFO_MANUFACTURER, vendor);
    String mac = device.getMACAddress();
    // With no MAC address the row is hidden instead of showing an empty value.
    if (!TextUtils.isEmpty(mac)) {
      setValueForItem(ListItemID.HARDWARE_INFO_MAC, mac);
    } else {
      getListItem(ListItemID.HARDWARE_INFO_MAC).setVisibleAndUpdateItem(false);
    }

    // Classes are tested in this order, so a device that matches several checks gets the first
    // matching branch.
    if (device instanceof DeviceVoiceAssistant) {
      DeviceVoiceAssistant deviceVoiceAssistant = (DeviceVoiceAssistant) device;
      // A voice assistant with a remote control is labelled with the UHD box name, one without it
      // with the plain box name.
      int deviceTypeID = deviceVoiceAssistant.hasRemoteControl() ? R.string.DorvovexBoxUHD : R.string.DorvovexBox;
      setValueForItem(ListItemID.HARDWARE_INFO_DEVICE_TYPE, AppHolder.getString(deviceTypeID));
      // Voice assistants and vacuum cleaners show no firmware version row.
      getListItem(ListItemID.HARDWARE_INFO_VERSION).setVisibleAndUpdateItem(false);
    } else if (device instanceof DeviceRoomba) {
      setValueForItem(ListItemID.HARDWARE_INFO_DEVICE_TYPE, AppHolder.getString(R.string.VacuumCleaner));
      getListItem(ListItemID.HARDWARE_INFO_VERSION).setVisibleAndUpdateItem(false);
    } else if (device instanceof DeviceDorvovexSwitch) {
      setupDevModeObserver();
      setupDevModeToggleListener();
      setValueForItem(ListItemID.HARDWARE_INFO_DEVICE_TYPE, AppHolder.getString(R.string.Switch));
      setValueForItem(ListItemID.HARDWARE_INFO_VERSION, version);

      developerModeItem = (RVListItemToggle) getListItem(ListItemID.HARDWARE_DEVELOPER_MODE);
      ListItemContent content = developerModeItem.getContent();
      String url = String.format("http://%s", device.getIpAddress());
      // Clicking the row's link sends an analytics event, then opens the URL in a browser, or
      // shows the not-connected dialog when the app is in remote access mode.
      content.setOnLinkClickedListener(v -> {
        AnalyticsAction.build(new int[] {R.string.analytics_DeviceInformation, R.string.analytics_DiagnosticLink}).send();

        if (IBAppHolder.getApp().isRemoteAccess()) {
          IBAppHolder.getDialogAPI().showNotConnectedToInternetBoxNetworkDialog();
        } else {
          NavigationUtils.runLinkInWebBrowser(url);
        }
      });
      developerModeItem.setContent(content);
      developerModeItem.setOnCheckedChangeListener(onDeveloperModeToggleListener);
      // The resolved state reaches this row only through the observer, which onAttachedToWindow
      // registers.
      IBAppHolder.getDeveloperModeController()
          .addListenersAndResolveState((DeviceDorvovexSwitch) currentDevice);
    } else if (device instanceof DeviceSwitch || DeviceUtils.isDeviceTypeHueSmartPlug(device)) {
      setValueForItem(ListItemID.HARDWARE_INFO_DEVICE_TYPE, AppHolder.getString(R.string.Switch));
      setValueForItem(ListItemID.HARDWARE_INFO_VERSION, version);
    } else {
      // Any other device shows its model string as the type.
      setValueForItem(ListItemID.HARDWARE_INFO_DEVICE_TYPE, device.getModel());
      setValueForItem(ListItemID.HARDWARE_INFO_VERSION, version);
    }
  }

  /**
   * Casts the row to RVListItemNavigation and puts the value in its description; a row that is not
   * found is skipped, and a row of another class would throw ClassCastException.
   */
  public void setValueForItem(ListItemID id, String value) {
    RVListItemNavigation item = (RVListItemNavigation) getListItem(id);
    if (item != null) {
      item.getContent().setDescription(value);
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Registers the observer and asks again for the switch's state each time the view is attached.
    if (currentDevice instanceof DeviceDorvovexSwitch) {
      IBAppHolder.getDeveloperModeController().addObserver(developerModeControllerObserver);
      IBAppHolder.getDeveloperModeController()
          .addListenersAndResolveState((DeviceDorvovexSwitch) currentDevice);
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    // Undoes what onAttachedToWindow registered, before the superclass detaches the view.
    if (currentDevice instanceof DeviceDorvovexSwitch) {
      IBAppHolder.getDeveloperModeController().deleteObserver(developerModeControllerObserver);
      IBAppHolder.getDeveloperModeController().removeListeners();
    }
    super.onDetachedFromWindow();
  }

  /**
   * ON and OFF set the toggle, hand it the listener again and show the row; NOT_PRESENT removes
   * the listener and hides the row; a null state or another observable is ignored.
   */
  private void setupDevModeObserver() {
    developerModeControllerObserver = (o, arg) -> {
      if (o instanceof DeveloperModeController) {
        final DeveloperModeController.DeveloperModeState mode = (DeveloperModeController.DeveloperModeState) arg;
        if (mode != null) {
          switch (mode) {
            case ON:
              developerModeItem.setOn(true);
              developerModeItem.setOnCheckedChangeListener(onDeveloperModeToggleListener);
              developerModeItem.setVisibleAndUpdateItem(true);
              break;
            case OFF:
              developerModeItem.setOn(false);
              developerModeItem.setOnCheckedChangeListener(onDeveloperModeToggleListener);
              developerModeItem.setVisibleAndUpdateItem(true);
              break;
            case NOT_PRESENT:
              // Without the listener, the hidden row cannot send toggle requests.
              developerModeItem.setOnCheckedChangeListener(null);
              developerModeItem.setVisibleAndUpdateItem(false);
              break;
          }
        }
      }
    };
  }

  /**
   * Forwards each toggle change to the controller: checked turns developer mode on, unchecked
   * turns it off.
   */
  private void setupDevModeToggleListener() {
    onDeveloperModeToggleListener = (buttonView, isChecked) -> {
      if (isChecked) {
        IBAppHolder.getDeveloperModeController().turnOnDeveloperMode();
      } else {
        IBAppHolder.getDeveloperModeController().turnOffDeveloperMode();
      }
    };
  }
}
