/*
 * Resolves data-binding classes for this module's layouts. Given an inflated root view, or an
 * array of root views, plus a layout resource id, it picks and constructs the matching binding
 * implementation. A resource id is first mapped through INTERNAL_LAYOUT_ID_LOOKUP to a small
 * private number, which a switch uses to choose the binding; the root view's tag must equal that
 * layout's expected tag string or an exception is thrown. InnerLayoutIdLookup holds the reverse
 * direction, tag string to resource id, and InnerBrLookup maps numeric binding-variable ids to
 * their names. All three tables are static, filled in static initializers and only read by the
 * methods here; collectDependencies hands out four further mappers for the data-binding framework
 * to combine with this one.
 */
package com.dorvovex.internetbox;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.databinding.CameraDynamicMenuBindingImpl;
import com.dorvovex.internetbox.databinding.CameraDynamicMenuFullscreenBindingImpl;
import com.dorvovex.internetbox.databinding.CameraFullscreenBindingImpl;
import com.dorvovex.internetbox.databinding.CameraLoadingBindingImpl;
import com.dorvovex.internetbox.databinding.CameraNameBindingImpl;
import com.dorvovex.internetbox.databinding.CameraNameBottomBindingImpl;
import com.dorvovex.internetbox.databinding.CameraOfflineBindingImpl;
import com.dorvovex.internetbox.databinding.CameraPrivacyBindingImpl;
import com.dorvovex.internetbox.databinding.CameraRecordBindingImpl;
import com.dorvovex.internetbox.databinding.CameraRecordingsBindingImpl;
import com.dorvovex.internetbox.databinding.CameraStaticMenuBindingImpl;
import com.dorvovex.internetbox.databinding.CameraTileBindingImpl;
import com.dorvovex.internetbox.databinding.ListItemDeviceIconBindingImpl;
import com.dorvovex.internetbox.databinding.LiveCameraEnviromentsBindingImpl;
import com.dorvovex.internetbox.databinding.MainNavigationBindingImpl;
import com.dorvovex.internetbox.databinding.MainNavigationContentBindingImpl;
import com.dorvovex.internetbox.databinding.TabMainHomeBindingImpl;
import com.dorvovex.internetbox.databinding.TabMainInternetBindingImpl;
import com.dorvovex.internetbox.databinding.TabMainLiveBindingImpl;
import com.dorvovex.internetbox.databinding.TabMainPhoneBindingImpl;
import com.dorvovex.internetbox.databinding.TabMainSupportBindingImpl;
import com.dorvovex.internetbox.databinding.ViewComingSoonBindingImpl;
import com.dorvovex.internetbox.databinding.ViewHomeGridDeviceCheckableTileBindingImpl;
import com.dorvovex.internetbox.databinding.ViewHomeGridDeviceTileBindingImpl;
import com.dorvovex.internetbox.databinding.ViewIdleStateHeaderBindingImpl;
import com.dorvovex.internetbox.databinding.ViewRequirementBackupRestoreBindingImpl;
import com.dorvovex.internetbox.databinding.ViewRequirementCentralStorageEnabledBindingImpl;
import com.dorvovex.internetbox.databinding.ViewRequirementDataAccessOnTheMoveEnabledBindingImpl;
import com.dorvovex.internetbox.databinding.ViewRequirementDevicesLoadingBindingImpl;
import com.dorvovex.internetbox.databinding.ViewRequirementDifferentStargateBindingImpl;
import com.dorvovex.internetbox.databinding.ViewRequirementFirmwareWithHaeBindingImpl;
import com.dorvovex.internetbox.databinding.ViewRequirementFreeHandsetAvailableBindingImpl;
import com.dorvovex.internetbox.databinding.ViewRequirementIbInternetConnectionBindingImpl;
import com.dorvovex.internetbox.databinding.ViewRequirementInternetConnectionBindingImpl;
import com.dorvovex.internetbox.databinding.ViewRequirementLocalConnectionAuthorizedBindingImpl;
import com.dorvovex.internetbox.databinding.ViewRequirementLocalConnectionBindingImpl;
import com.dorvovex.internetbox.databinding.ViewRequirementMobileInternetConnectionBindingImpl;
import com.dorvovex.internetbox.databinding.ViewRequirementNasApTurnedOnBindingImpl;
import com.dorvovex.internetbox.databinding.ViewRequirementNasServerConnectedBindingImpl;
import com.dorvovex.internetbox.databinding.ViewRequirementNasStargateConnectedBindingImpl;
import com.dorvovex.internetbox.databinding.ViewRequirementNasStarliteOrStargateConnectedBindingImpl;
import com.dorvovex.internetbox.databinding.ViewRequirementStorageConnectedBindingImpl;
import com.dorvovex.internetbox.databinding.ViewRequirementTryAgainLoadingBindingImpl;
import com.dorvovex.internetbox.databinding.ViewRequirementVoipActivatedBindingImpl;
import com.dorvovex.internetbox.databinding.ViewRequirementVoipStarlinkUnsupportedBindingImpl;
import com.dorvovex.internetbox.databinding.ViewRequirementVoipSubscriptionBindingImpl;
import com.dorvovex.internetbox.databinding.ViewSecondTabBindingImpl;
import com.dorvovex.internetbox.databinding.ViewVoipCallBindingImpl;
import com.dorvovex.internetbox.databinding.VoipIncomingCallToolbarBindingImpl;
import com.dorvovex.internetbox.databinding.VoipOngoingCallNumberPadBindingImpl;
import com.dorvovex.internetbox.databinding.VoipOngoingCallToolbarBindingImpl;
import com.dorvovex.internetbox.databinding.WidgetSelectDaysLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no state of their own; every method reads only the static tables, so any number
 * of instances answer identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private layout numbers start at 1 because SparseIntArray.get returns 0 for an unregistered
   * key, and getDataBinder treats any value not greater than 0 as a layout this class does not
   * handle. The numbers only need to be distinct and positive; they carry no meaning outside this
   * class.
   */
  private static final int LAYOUT_CAMERADYNAMICMENU = 1;

  private static final int LAYOUT_CAMERADYNAMICMENUFULLSCREEN = 2;

  private static final int LAYOUT_CAMERAFULLSCREEN = 3;

  private static final int LAYOUT_CAMERALOADING = 4;

  private static final int LAYOUT_CAMERANAME = 5;

  private static final int LAYOUT_CAMERANAMEBOTTOM = 6;

  private static final int LAYOUT_CAMERAOFFLINE = 7;

  private static final int LAYOUT_CAMERAPRIVACY = 8;

  private static final int LAYOUT_CAMERARECORD = 9;

  private static final int LAYOUT_CAMERARECORDINGS = 10;

  private static final int LAYOUT_CAMERASTATICMENU = 11;

  private static final int LAYOUT_CAMERATILE = 12;

  private static final int LAYOUT_LISTITEMDEVICEICON = 13;

  private static final int LAYOUT_LIVECAMERAENVIROMENTS = 14;

  private static final int LAYOUT_MAINNAVIGATION = 15;

  private static final int LAYOUT_MAINNAVIGATIONCONTENT = 16;

  private static final int LAYOUT_TABMAINHOME = 17;

  private static final int LAYOUT_TABMAININTERNET = 18;

  private static final int LAYOUT_TABMAINLIVE = 19;

  private static final int LAYOUT_TABMAINPHONE = 20;

  private static final int LAYOUT_TABMAINSUPPORT = 21;

  private static final int LAYOUT_VIEWCOMINGSOON = 22;

  private static final int LAYOUT_VIEWHOMEGRIDDEVICECHECKABLETILE = 23;

  private static final int LAYOUT_VIEWHOMEGRIDDEVICETILE = 24;

  private static final int LAYOUT_VIEWIDLESTATEHEADER = 25;

  /**
   * Numbers 26 through 45 cover the view_requirement_ layouts in alphabetical order except
   * view_requirement_internet_connection, which has 52.
   */
  private static final int LAYOUT_VIEWREQUIREMENTBACKUPRESTORE = 26;

  private static final int LAYOUT_VIEWREQUIREMENTCENTRALSTORAGEENABLED = 27;

  private static final int LAYOUT_VIEWREQUIREMENTDATAACCESSONTHEMOVEENABLED = 28;

  private static final int LAYOUT_VIEWREQUIREMENTDEVICESLOADING = 29;

  private static final int LAYOUT_VIEWREQUIREMENTDIFFERENTSTARGATE = 30;

  private static final int LAYOUT_VIEWREQUIREMENTFIRMWAREWITHHAE = 31;

  private static final int LAYOUT_VIEWREQUIREMENTFREEHANDSETAVAILABLE = 32;

  private static final int LAYOUT_VIEWREQUIREMENTIBINTERNETCONNECTION = 33;

  private static final int LAYOUT_VIEWREQUIREMENTLOCALCONNECTION = 34;

  private static final int LAYOUT_VIEWREQUIREMENTLOCALCONNECTIONAUTHORIZED = 35;

  private static final int LAYOUT_VIEWREQUIREMENTMOBILEINTERNETCONNECTION = 36;

  private static final int LAYOUT_VIEWREQUIREMENTNASAPTURNEDON = 37;

  private static final int LAYOUT_VIEWREQUIREMENTNASSERVERCONNECTED = 38;

  private static final int LAYOUT_VIEWREQUIREMENTNASSTARGATECONNECTED = 39;

  private static final int LAYOUT_VIEWREQUIREMENTNASSTARLITEORSTARGATECONNECTED = 40;

  private static final int LAYOUT_VIEWREQUIREMENTSTORAGECONNECTED = 41;

  private static final int LAYOUT_VIEWREQUIREMENTTRYAGAINLOADING = 42;

  private static final int LAYOUT_VIEWREQUIREMENTVOIPACTIVATED = 43;

  private static final int LAYOUT_VIEWREQUIREMENTVOIPSTARLINKUNSUPPORTED = 44;

  private static final int LAYOUT_VIEWREQUIREMENTVOIPSUBSCRIPTION = 45;

  private static final int LAYOUT_VIEWSECONDTAB = 46;

  private static final int LAYOUT_VIEWVOIPCALL = 47;

  private static final int LAYOUT_VOIPINCOMINGCALLTOOLBAR = 48;

  private static final int LAYOUT_VOIPONGOINGCALLNUMBERPAD = 49;

  private static final int LAYOUT_VOIPONGOINGCALLTOOLBAR = 50;

  private static final int LAYOUT_WIDGETSELECTDAYSLAYOUT = 51;

  /**
   * Its put in the static block sits between those for 33 and 34; neither the table nor the switch
   * depends on numeric order, only on each value being unique.
   */
  private static final int LAYOUT_VIEWREQUIREMENTINTERNETCONNECTION = 52;

  /**
   * Sized for the 52 layouts registered below; adding a layout means adding a constant, a put
   * here, a case in getDataBinder and an entry in InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(52);

  static {
    // Keys are R.layout resource ids and values are the private numbers above. Example:
    // R.layout.camera_tile maps to 12, so getDataBinder(component, view, R.layout.camera_tile)
    // lands in the LAYOUT_CAMERATILE case. The block runs once at class initialization, before any
    // method can read the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_dynamic_menu, LAYOUT_CAMERADYNAMICMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_dynamic_menu_fullscreen, LAYOUT_CAMERADYNAMICMENUFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_fullscreen, LAYOUT_CAMERAFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_loading, LAYOUT_CAMERALOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_name, LAYOUT_CAMERANAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_name_bottom, LAYOUT_CAMERANAMEBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_offline, LAYOUT_CAMERAOFFLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_privacy, LAYOUT_CAMERAPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_record, LAYOUT_CAMERARECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_recordings, LAYOUT_CAMERARECORDINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_static_menu, LAYOUT_CAMERASTATICMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_tile, LAYOUT_CAMERATILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_device_icon, LAYOUT_LISTITEMDEVICEICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_camera_enviroments, LAYOUT_LIVECAMERAENVIROMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_navigation, LAYOUT_MAINNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_navigation_content, LAYOUT_MAINNAVIGATIONCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_main_home, LAYOUT_TABMAINHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_main_internet, LAYOUT_TABMAININTERNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_main_live, LAYOUT_TABMAINLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_main_phone, LAYOUT_TABMAINPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_main_support, LAYOUT_TABMAINSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_coming_soon, LAYOUT_VIEWCOMINGSOON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_grid_device_checkable_tile, LAYOUT_VIEWHOMEGRIDDEVICECHECKABLETILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_grid_device_tile, LAYOUT_VIEWHOMEGRIDDEVICETILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_idle_state_header, LAYOUT_VIEWIDLESTATEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_requirement_backup_restore, LAYOUT_VIEWREQUIREMENTBACKUPRESTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_requirement_central_storage_enabled, LAYOUT_VIEWREQUIREMENTCENTRALSTORAGEENABLED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_requirement_data_access_on_the_move_enabled, LAYOUT_VIEWREQUIREMENTDATAACCESSONTHEMOVEENABLED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_requirement_devices_loading, LAYOUT_VIEWREQUIREMENTDEVICESLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_requirement_different_stargate, LAYOUT_VIEWREQUIREMENTDIFFERENTSTARGATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_requirement_firmware_with_hae, LAYOUT_VIEWREQUIREMENTFIRMWAREWITHHAE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_requirement_free_handset_available, LAYOUT_VIEWREQUIREMENTFREEHANDSETAVAILABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_requirement_ib_internet_connection, LAYOUT_VIEWREQUIREMENTIBINTERNETCONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_requirement_internet_connection, LAYOUT_VIEWREQUIREMENTINTERNETCONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_requirement_local_connection, LAYOUT_VIEWREQUIREMENTLOCALCONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_requirement_local_connection_authorized, LAYOUT_VIEWREQUIREMENTLOCALCONNECTIONAUTHORIZED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_requirement_mobile_internet_connection, LAYOUT_VIEWREQUIREMENTMOBILEINTERNETCONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_requirement_nas_ap_turned_on, LAYOUT_VIEWREQUIREMENTNASAPTURNEDON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_requirement_nas_server_connected, LAYOUT_VIEWREQUIREMENTNASSERVERCONNECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_requirement_nas_stargate_connected, LAYOUT_VIEWREQUIREMENTNASSTARGATECONNECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_requirement_nas_starlite_or_stargate_connected, LAYOUT_VIEWREQUIREMENTNASSTARLITEORSTARGATECONNECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_requirement_storage_connected, LAYOUT_VIEWREQUIREMENTSTORAGECONNECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_requirement_try_again_loading, LAYOUT_VIEWREQUIREMENTTRYAGAINLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_requirement_voip_activated, LAYOUT_VIEWREQUIREMENTVOIPACTIVATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_requirement_voip_starlink_unsupported, LAYOUT_VIEWREQUIREMENTVOIPSTARLINKUNSUPPORTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_requirement_voip_subscription, LAYOUT_VIEWREQUIREMENTVOIPSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_second_tab, LAYOUT_VIEWSECONDTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_voip_call, LAYOUT_VIEWVOIPCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voip_incoming_call_toolbar, LAYOUT_VOIPINCOMINGCALLTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voip_ongoing_call_number_pad, LAYOUT_VOIPONGOINGCALLNUMBERPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voip_ongoing_call_toolbar, LAYOUT_VOIPONGOINGCALLTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_select_days_layout, LAYOUT_WIDGETSELECTDAYSLAYOUT);
  }

  /**
   * Single-root entry point. When layoutId is not in the table it returns null without touching
   * view, so the framework can ask another mapper. For a registered layout it requires a non-null
   * view carrying the expected tag and otherwise throws; a null view with a registered id fails
   * with a NullPointerException at getTag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A miss gives 0, which the next check filters out; for example a layout id from another
    // module yields 0 here and the method ends at return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the root view passed in is inspected; its children are not examined here.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is reported with a plain RuntimeException, distinct from the
        // IllegalArgumentException thrown below for a tag that is present but does not match.
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: compare the tag with the literal "layout/<layout name>_0",
      // build the binding on a match, or throw with the received tag in the message. The literal
      // sits on the left of equals, so a tag of any type is accepted without a cast; a non-String
      // tag never matches and ends in the exception.
      switch(localizedLayoutId) {
        case  LAYOUT_CAMERADYNAMICMENU: {
          if ("layout/camera_dynamic_menu_0".equals(tag)) {
            return new CameraDynamicMenuBindingImpl(component, view);
          }
          // Reached when the view was inflated from a different layout or its tag was replaced;
          // the message appends the tag's toString so the mismatch shows up in the stack trace.
          throw new IllegalArgumentException("The tag for camera_dynamic_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERADYNAMICMENUFULLSCREEN: {
          if ("layout/camera_dynamic_menu_fullscreen_0".equals(tag)) {
            return new CameraDynamicMenuFullscreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_dynamic_menu_fullscreen is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERAFULLSCREEN: {
          if ("layout/camera_fullscreen_0".equals(tag)) {
            return new CameraFullscreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_fullscreen is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERALOADING: {
          if ("layout/camera_loading_0".equals(tag)) {
            return new CameraLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERANAME: {
          if ("layout/camera_name_0".equals(tag)) {
            return new CameraNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_name is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERANAMEBOTTOM: {
          if ("layout/camera_name_bottom_0".equals(tag)) {
            return new CameraNameBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_name_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERAOFFLINE: {
          if ("layout/camera_offline_0".equals(tag)) {
            return new CameraOfflineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_offline is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERAPRIVACY: {
          if ("layout/camera_privacy_0".equals(tag)) {
            return new CameraPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERARECORD: {
          if ("layout/camera_record_0".equals(tag)) {
            return new CameraRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_record is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERARECORDINGS: {
          if ("layout/camera_recordings_0".equals(tag)) {
            return new CameraRecordingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_recordings is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERASTATICMENU: {
          if ("layout/camera_static_menu_0".equals(tag)) {
            return new CameraStaticMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_static_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERATILE: {
          if ("layout/camera_tile_0".equals(tag)) {
            return new CameraTileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_tile is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMDEVICEICON: {
          if ("layout/list_item_device_icon_0".equals(tag)) {
            return new ListItemDeviceIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_device_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVECAMERAENVIROMENTS: {
          if ("layout/live_camera_enviroments_0".equals(tag)) {
            return new LiveCameraEnviromentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_camera_enviroments is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINNAVIGATION: {
          if ("layout/main_navigation_0".equals(tag)) {
            return new MainNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINNAVIGATIONCONTENT: {
          if ("layout/main_navigation_content_0".equals(tag)) {
            return new MainNavigationContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_navigation_content is invalid. Received: " + tag);
        }
        case  LAYOUT_TABMAINHOME: {
          if ("layout/tab_main_home_0".equals(tag)) {
            return new TabMainHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_main_home is invalid. Received: " + tag);
        }
        case  LAYOUT_TABMAININTERNET: {
          if ("layout/tab_main_internet_0".equals(tag)) {
            return new TabMainInternetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_main_internet is invalid. Received: " + tag);
        }
        case  LAYOUT_TABMAINLIVE: {
          if ("layout/tab_main_live_0".equals(tag)) {
            return new TabMainLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_main_live is invalid. Received: " + tag);
        }
        case  LAYOUT_TABMAINPHONE: {
          if ("layout/tab_main_phone_0".equals(tag)) {
            return new TabMainPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_main_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_TABMAINSUPPORT: {
          if ("layout/tab_main_support_0".equals(tag)) {
            return new TabMainSupportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_main_support is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOMINGSOON: {
          if ("layout/view_coming_soon_0".equals(tag)) {
            return new ViewComingSoonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_coming_soon is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOMEGRIDDEVICECHECKABLETILE: {
          if ("layout/view_home_grid_device_checkable_tile_0".equals(tag)) {
            return new ViewHomeGridDeviceCheckableTileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_home_grid_device_checkable_tile is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOMEGRIDDEVICETILE: {
          if ("layout/view_home_grid_device_tile_0".equals(tag)) {
            return new ViewHomeGridDeviceTileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_home_grid_device_tile is invalid. Received: " + tag);
        }
        // This binding's constructor takes an array of root views, so the single view is wrapped
        // as a one-element array. The three voip_ cases and widget_select_days_layout below do the
        // same, and these five are exactly the layouts the View[] overload handles.
        case  LAYOUT_VIEWIDLESTATEHEADER: {
          if ("layout/view_idle_state_header_0".equals(tag)) {
            return new ViewIdleStateHeaderBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_idle_state_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREQUIREMENTBACKUPRESTORE: {
          if ("layout/view_requirement_backup_restore_0".equals(tag)) {
            return new ViewRequirementBackupRestoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_requirement_backup_restore is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREQUIREMENTCENTRALSTORAGEENABLED: {
          if ("layout/view_requirement_central_storage_enabled_0".equals(tag)) {
            return new ViewRequirementCentralStorageEnabledBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_requirement_central_storage_enabled is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREQUIREMENTDATAACCESSONTHEMOVEENABLED: {
          if ("layout/view_requirement_data_access_on_the_move_enabled_0".equals(tag)) {
            return new ViewRequirementDataAccessOnTheMoveEnabledBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_requirement_data_access_on_the_move_enabled is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREQUIREMENTDEVICESLOADING: {
          if ("layout/view_requirement_devices_loading_0".equals(tag)) {
            return new ViewRequirementDevicesLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_requirement_devices_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREQUIREMENTDIFFERENTSTARGATE: {
          if ("layout/view_requirement_different_stargate_0".equals(tag)) {
            return new ViewRequirementDifferentStargateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_requirement_different_stargate is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREQUIREMENTFIRMWAREWITHHAE: {
          if ("layout/view_requirement_firmware_with_hae_0".equals(tag)) {
            return new ViewRequirementFirmwareWithHaeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_requirement_firmware_with_hae is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREQUIREMENTFREEHANDSETAVAILABLE: {
          if ("layout/view_requirement_free_handset_available_0".equals(tag)) {
            return new ViewRequirementFreeHandsetAvailableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_requirement_free_handset_available is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREQUIREMENTIBINTERNETCONNECTION: {
          if ("layout/view_requirement_ib_internet_connection_0".equals(tag)) {
            return new ViewRequirementIbInternetConnectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_requirement_ib_internet_connection is invalid. Received: " + tag);
        }
        // This layout's private number is 52, yet its case sits here; the position of a case in a
        // switch over constants has no effect on which branch runs.
        case  LAYOUT_VIEWREQUIREMENTINTERNETCONNECTION: {
          if ("layout/view_requirement_internet_connection_0".equals(tag)) {
            return new ViewRequirementInternetConnectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_requirement_internet_connection is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREQUIREMENTLOCALCONNECTION: {
          if ("layout/view_requirement_local_connection_0".equals(tag)) {
            return new ViewRequirementLocalConnectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_requirement_local_connection is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREQUIREMENTLOCALCONNECTIONAUTHORIZED: {
          if ("layout/view_requirement_local_connection_authorized_0".equals(tag)) {
            return new ViewRequirementLocalConnectionAuthorizedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_requirement_local_connection_authorized is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREQUIREMENTMOBILEINTERNETCONNECTION: {
          if ("layout/view_requirement_mobile_internet_connection_0".equals(tag)) {
            return new ViewRequirementMobileInternetConnectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_requirement_mobile_internet_connection is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREQUIREMENTNASAPTURNEDON: {
          if ("layout/view_requirement_nas_ap_turned_on_0".equals(tag)) {
            return new ViewRequirementNasApTurnedOnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_requirement_nas_ap_turned_on is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREQUIREMENTNASSERVERCONNECTED: {
          if ("layout/view_requirement_nas_server_connected_0".equals(tag)) {
            return new ViewRequirementNasServerConnectedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_requirement_nas_server_connected is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREQUIREMENTNASSTARGATECONNECTED: {
          if ("layout/view_requirement_nas_stargate_connected_0".equals(tag)) {
            return new ViewRequirementNasStargateConnectedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_requirement_nas_stargate_connected is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREQUIREMENTNASSTARLITEORSTARGATECONNECTED: {
          if ("layout/view_requirement_nas_starlite_or_stargate_connected_0".equals(tag)) {
            return new ViewRequirementNasStarliteOrStargateConnectedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_requirement_nas_starlite_or_stargate_connected is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREQUIREMENTSTORAGECONNECTED: {
          if ("layout/view_requirement_storage_connected_0".equals(tag)) {
            return new ViewRequirementStorageConnectedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_requirement_storage_connected is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREQUIREMENTTRYAGAINLOADING: {
          if ("layout/view_requirement_try_again_loading_0".equals(tag)) {
            return new ViewRequirementTryAgainLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_requirement_try_again_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREQUIREMENTVOIPACTIVATED: {
          if ("layout/view_requirement_voip_activated_0".equals(tag)) {
            return new ViewRequirementVoipActivatedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_requirement_voip_activated is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREQUIREMENTVOIPSTARLINKUNSUPPORTED: {
          if ("layout/view_requirement_voip_starlink_unsupported_0".equals(tag)) {
            return new ViewRequirementVoipStarlinkUnsupportedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_requirement_voip_starlink_unsupported is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREQUIREMENTVOIPSUBSCRIPTION: {
          if ("layout/view_requirement_voip_subscription_0".equals(tag)) {
            return new ViewRequirementVoipSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_requirement_voip_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSECONDTAB: {
          if ("layout/view_second_tab_0".equals(tag)) {
            return new ViewSecondTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_second_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVOIPCALL: {
          if ("layout/view_voip_call_0".equals(tag)) {
            return new ViewVoipCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_voip_call is invalid. Received: " + tag);
        }
        case  LAYOUT_VOIPINCOMINGCALLTOOLBAR: {
          if ("layout/voip_incoming_call_toolbar_0".equals(tag)) {
            // Wrapped into a one-element array like view_idle_state_header, since this binding is
            // also built from View[].
            return new VoipIncomingCallToolbarBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for voip_incoming_call_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_VOIPONGOINGCALLNUMBERPAD: {
          if ("layout/voip_ongoing_call_number_pad_0".equals(tag)) {
            return new VoipOngoingCallNumberPadBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for voip_ongoing_call_number_pad is invalid. Received: " + tag);
        }
        case  LAYOUT_VOIPONGOINGCALLTOOLBAR: {
          if ("layout/voip_ongoing_call_toolbar_0".equals(tag)) {
            return new VoipOngoingCallToolbarBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for voip_ongoing_call_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETSELECTDAYSLAYOUT: {
          if ("layout/widget_select_days_layout_0".equals(tag)) {
            // Last of the five array-wrapped cases; the same layout in the multi-root overload
            // receives the caller's array directly.
            return new WidgetSelectDaysLayoutBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for widget_select_days_layout is invalid. Received: " + tag);
        }
      }
    }
    // Every number from 1 to 52 has a case above, so in practice this is reached only for a
    // layoutId absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Multi-root entry point for layouts whose binding is built from several root views. Only
   * view_idle_state_header, the three voip_ toolbar and number-pad layouts and
   * widget_select_days_layout have cases; any other registered layout passes the table check,
   * finds no case and returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before the table is consulted, so neither a tag check nor
    // an exception happens in that case.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked, and it must carry the layout's tag; the whole array,
      // including any further roots, goes unchanged to the binding constructor. A null first
      // element throws a NullPointerException here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWIDLESTATEHEADER: {
          if ("layout/view_idle_state_header_0".equals(tag)) {
            // Receives the caller's array as is, unlike the single-view overload, which wraps its
            // one view.
            return new ViewIdleStateHeaderBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_idle_state_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VOIPINCOMINGCALLTOOLBAR: {
          if ("layout/voip_incoming_call_toolbar_0".equals(tag)) {
            return new VoipIncomingCallToolbarBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for voip_incoming_call_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_VOIPONGOINGCALLNUMBERPAD: {
          if ("layout/voip_ongoing_call_number_pad_0".equals(tag)) {
            return new VoipOngoingCallNumberPadBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for voip_ongoing_call_number_pad is invalid. Received: " + tag);
        }
        case  LAYOUT_VOIPONGOINGCALLTOOLBAR: {
          if ("layout/voip_ongoing_call_toolbar_0".equals(tag)) {
            return new VoipOngoingCallToolbarBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for voip_ongoing_call_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETSELECTDAYSLAYOUT: {
          if ("layout/widget_select_days_layout_0".equals(tag)) {
            return new WidgetSelectDaysLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for widget_select_days_layout is invalid. Received: " + tag);
        }
      }
    }
    // Returned both for unregistered layout ids and for registered ones that have no multi-root
    // case.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id, the counterpart of the tag checks in
   * getDataBinder. Example: "layout/camera_tile_0" yields R.layout.camera_tile, and passing that
   * id back to getDataBinder reaches case 12, whose check accepts the same string.
   */
  @Override
  public int getLayoutId(String tag) {
    // 0 is also what an unknown string returns, so callers see a single not-found value for null
    // and for unmatched tags.
    if (tag == null) {
      return 0;
    }
    // First access to InnerLayoutIdLookup triggers its static initializer, so the map is filled on
    // the first call rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, so a miss returns 0 instead of throwing a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric binding-variable id to its name through InnerBrLookup. Ids 0 to 45 are present;
   * any other id returns null, because SparseArray.get returns null for a missing key. Example: 4
   * gives "cameraName".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with getLayoutId, the first call here initializes the nested class and fills its table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call holding four further mappers, the data-binding library's base
   * adapters mapper first; they cover layouts and variable ids that this class does not know.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four adds below, so the list never needs to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // Each entry is a new instance created for this call; no mapper object is shared between
    // returned lists.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.weldenor.camerastreamlibrary.DataBinderMapperImpl());
    result.add(new com.weldenor.commonutilityandroid.DataBinderMapperImpl());
    result.add(new com.weldenor.homeapi.DataBinderMapperImpl());
    return result;
  }

  /**
   * Lookup from binding-variable id to variable name, read only by convertBrIdToString. Ids run
   * without gaps from 0 to 45, with the names after id 0 in alphabetical order.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 46 equals the number of puts below, ids 0 through 45.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(46);

    static {
      // Id 0 carries "_all", the only name beginning with an underscore; the variable names proper
      // take ids 1 upward.
      sKeys.put(0, "_all");
      sKeys.put(1, "backgroundColorId");
      sKeys.put(2, "bigTile");
      sKeys.put(3, "blocked");
      sKeys.put(4, "cameraName");
      sKeys.put(5, "dataContext");
      sKeys.put(6, "drawableColorId");
      sKeys.put(7, "drawableId");
      sKeys.put(8, "drawableOffId");
      sKeys.put(9, "drawableOnId");
      sKeys.put(10, "fullscreen");
      sKeys.put(11, "gridItem");
      sKeys.put(12, "humidity");
      sKeys.put(13, "illumination");
      sKeys.put(14, "incomingOn");
      sKeys.put(15, "incomingWithoutRingtest");
      sKeys.put(16, "infoIconColorId");
      sKeys.put(17, "isNewTile");
      sKeys.put(18, "isOn");
      sKeys.put(19, "isSchedulerVisible");
      sKeys.put(20, "label");
      sKeys.put(21, "labelColorId");
      sKeys.put(22, "listener");
      sKeys.put(23, "listening");
      sKeys.put(24, "multipleCameras");
      sKeys.put(25, "newDrawableId");
      sKeys.put(26, "newLabel");
      sKeys.put(27, "offlineView");
      sKeys.put(28, "ongoingWithNumberPadOn");
      sKeys.put(29, "ongoingWithoutNumberPadOn");
      sKeys.put(30, "privacyTurnOffEnabled");
      sKeys.put(31, "privacyTurnOnEnabled");
      sKeys.put(32, "progressVisible");
      sKeys.put(33, "recording");
      sKeys.put(34, "ringtest");
      sKeys.put(35, "scene");
      sKeys.put(36, "secondMenuPartVisible");
      sKeys.put(37, "sirenOn");
      sKeys.put(38, "smallTile");
      sKeys.put(39, "snapshotDisabled");
      sKeys.put(40, "swipeLabel");
      sKeys.put(41, "talking");
      sKeys.put(42, "temperature");
      sKeys.put(43, "tileState");
      sKeys.put(44, "videoView");
      // Highest id in the table, so convertBrIdToString(46) or any negative id returns null.
      sKeys.put(45, "viewHolder");
    }
  }

  /**
   * Tag-to-resource-id table used by getLayoutId. Its keys are the same strings the switch cases
   * in getDataBinder compare against, so a key changed here without the matching literal there
   * makes getLayoutId and the tag check disagree.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap(52) rounds up to a 64-slot table with a resize threshold of 48, so the 52 puts
     * trigger one resize to 128 slots during the static fill; lookups afterwards are unaffected.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(52);

    static {
      // Each value is the full R.layout constant, the same id used as a key in
      // INTERNAL_LAYOUT_ID_LOOKUP, so a round trip through getLayoutId and then getDataBinder
      // reaches the matching case.
      sKeys.put("layout/camera_dynamic_menu_0", com.dorvovex.internetbox.R.layout.camera_dynamic_menu);
      sKeys.put("layout/camera_dynamic_menu_fullscreen_0", com.dorvovex.internetbox.R.layout.camera_dynamic_menu_fullscreen);
      sKeys.put("layout/camera_fullscreen_0", com.dorvovex.internetbox.R.layout.camera_fullscreen);
      sKeys.put("layout/camera_loading_0", com.dorvovex.internetbox.R.layout.camera_loading);
      sKeys.put("layout/camera_name_0", com.dorvovex.internetbox.R.layout.camera_name);
      sKeys.put("layout/camera_name_bottom_0", com.dorvovex.internetbox.R.layout.camera_name_bottom);
      sKeys.put("layout/camera_offline_0", com.dorvovex.internetbox.R.layout.camera_offline);
      sKeys.put("layout/camera_privacy_0", com.dorvovex.internetbox.R.layout.camera_privacy);
      sKeys.put("layout/camera_record_0", com.dorvovex.internetbox.R.layout.camera_record);
      sKeys.put("layout/camera_recordings_0", com.dorvovex.internetbox.R.layout.camera_recordings);
      sKeys.put("layout/camera_static_menu_0", com.dorvovex.internetbox.R.layout.camera_static_menu);
      sKeys.put("layout/camera_tile_0", com.dorvovex.internetbox.R.layout.camera_tile);
      sKeys.put("layout/list_item_device_icon_0", com.dorvovex.internetbox.R.layout.list_item_device_icon);
      sKeys.put("layout/live_camera_enviroments_0", com.dorvovex.internetbox.R.layout.live_camera_enviroments);
      sKeys.put("layout/main_navigation_0", com.dorvovex.internetbox.R.layout.main_navigation);
      sKeys.put("layout/main_navigation_content_0", com.dorvovex.internetbox.R.layout.main_navigation_content);
      sKeys.put("layout/tab_main_home_0", com.dorvovex.internetbox.R.layout.tab_main_home);
      sKeys.put("layout/tab_main_internet_0", com.dorvovex.internetbox.R.layout.tab_main_internet);
      sKeys.put("layout/tab_main_live_0", com.dorvovex.internetbox.R.layout.tab_main_live);
      sKeys.put("layout/tab_main_phone_0", com.dorvovex.internetbox.R.layout.tab_main_phone);
      sKeys.put("layout/tab_main_support_0", com.dorvovex.internetbox.R.layout.tab_main_support);
      sKeys.put("layout/view_coming_soon_0", com.dorvovex.internetbox.R.layout.view_coming_soon);
      sKeys.put("layout/view_home_grid_device_checkable_tile_0", com.dorvovex.internetbox.R.layout.view_home_grid_device_checkable_tile);
      sKeys.put("layout/view_home_grid_device_tile_0", com.dorvovex.internetbox.R.layout.view_home_grid_device_tile);
      // One of the five layouts also handled by the multi-root getDataBinder; its tag maps to a
      // single id like any other.
      sKeys.put("layout/view_idle_state_header_0", com.dorvovex.internetbox.R.layout.view_idle_state_header);
      sKeys.put("layout/view_requirement_backup_restore_0", com.dorvovex.internetbox.R.layout.view_requirement_backup_restore);
      sKeys.put("layout/view_requirement_central_storage_enabled_0", com.dorvovex.internetbox.R.layout.view_requirement_central_storage_enabled);
      sKeys.put("layout/view_requirement_data_access_on_the_move_enabled_0", com.dorvovex.internetbox.R.layout.view_requirement_data_access_on_the_move_enabled);
      sKeys.put("layout/view_requirement_devices_loading_0", com.dorvovex.internetbox.R.layout.view_requirement_devices_loading);
      sKeys.put("layout/view_requirement_different_stargate_0", com.dorvovex.internetbox.R.layout.view_requirement_different_stargate);
      sKeys.put("layout/view_requirement_firmware_with_hae_0", com.dorvovex.internetbox.R.layout.view_requirement_firmware_with_hae);
      sKeys.put("layout/view_requirement_free_handset_available_0", com.dorvovex.internetbox.R.layout.view_requirement_free_handset_available);
      sKeys.put("layout/view_requirement_ib_internet_connection_0", com.dorvovex.internetbox.R.layout.view_requirement_ib_internet_connection);
      // Entry for the layout numbered 52; HashMap keeps no insertion order, so its position in
      // this block has no effect.
      sKeys.put("layout/view_requirement_internet_connection_0", com.dorvovex.internetbox.R.layout.view_requirement_internet_connection);
      sKeys.put("layout/view_requirement_local_connection_0", com.dorvovex.internetbox.R.layout.view_requirement_local_connection);
      sKeys.put("layout/view_requirement_local_connection_authorized_0", com.dorvovex.internetbox.R.layout.view_requirement_local_connection_authorized);
      sKeys.put("layout/view_requirement_mobile_internet_connection_0", com.dorvovex.internetbox.R.layout.view_requirement_mobile_internet_connection);
      sKeys.put("layout/view_requirement_nas_ap_turned_on_0", com.dorvovex.internetbox.R.layout.view_requirement_nas_ap_turned_on);
      sKeys.put("layout/view_requirement_nas_server_connected_0", com.dorvovex.internetbox.R.layout.view_requirement_nas_server_connected);
      sKeys.put("layout/view_requirement_nas_stargate_connected_0", com.dorvovex.internetbox.R.layout.view_requirement_nas_stargate_connected);
      sKeys.put("layout/view_requirement_nas_starlite_or_stargate_connected_0", com.dorvovex.internetbox.R.layout.view_requirement_nas_starlite_or_stargate_connected);
      sKeys.put("layout/view_requirement_storage_connected_0", com.dorvovex.internetbox.R.layout.view_requirement_storage_connected);
      sKeys.put("layout/view_requirement_try_again_loading_0", com.dorvovex.internetbox.R.layout.view_requirement_try_again_loading);
      sKeys.put("layout/view_requirement_voip_activated_0", com.dorvovex.internetbox.R.layout.view_requirement_voip_activated);
      sKeys.put("layout/view_requirement_voip_starlink_unsupported_0", com.dorvovex.internetbox.R.layout.view_requirement_voip_starlink_unsupported);
      sKeys.put("layout/view_requirement_voip_subscription_0", com.dorvovex.internetbox.R.layout.view_requirement_voip_subscription);
      sKeys.put("layout/view_second_tab_0", com.dorvovex.internetbox.R.layout.view_second_tab);
      sKeys.put("layout/view_voip_call_0", com.dorvovex.internetbox.R.layout.view_voip_call);
      sKeys.put("layout/voip_incoming_call_toolbar_0", com.dorvovex.internetbox.R.layout.voip_incoming_call_toolbar);
      sKeys.put("layout/voip_ongoing_call_number_pad_0", com.dorvovex.internetbox.R.layout.voip_ongoing_call_number_pad);
      sKeys.put("layout/voip_ongoing_call_toolbar_0", com.dorvovex.internetbox.R.layout.voip_ongoing_call_toolbar);
      // Last of the 52 entries; a tag not listed in this block makes getLayoutId return 0.
      sKeys.put("layout/widget_select_days_layout_0", com.dorvovex.internetbox.R.layout.widget_select_days_layout);
    }
  }
}
