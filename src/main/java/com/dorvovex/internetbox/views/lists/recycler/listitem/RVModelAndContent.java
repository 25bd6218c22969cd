/*
 * Builds the row models that the app's RecyclerView lists render, keyed by a ListItemID. For a
 * regular row, getItemRV first asks getItemContent for a ListItemContent preset holding label,
 * icon, colours, margins, divider, analytics text, test id and link target. It then attaches the
 * caller's container and picks the row class and view type the adapter will use. Separator rows
 * take their own path through getSeparatorRV and getSeparatorContent, and room rows take theirs
 * through getRoomItem. The class keeps no state of its own, but several presets read live WLAN,
 * connection, call or storage state from singletons at the moment they are built, so a preset is a
 * snapshot and does not update itself later.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.controller.homebox.HomeBoxController;
import com.dorvovex.internetbox.controller.settings.WLANStateUpdater;
import com.dorvovex.internetbox.converter.AnimatedIconUtils;
import com.dorvovex.internetbox.http.InternetConnectionController;
import com.dorvovex.internetbox.model.OnOffState;
import com.dorvovex.internetbox.model.WLANEventType;
import com.dorvovex.internetbox.utils.AudioController;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.ListItemID;
import com.dorvovex.internetbox.views.lists.recycler.adapter.RecyclerViewListItemType;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.BaseRecyclerViewItem;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVAdditionalOptions;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVBatteryLevel;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVCameraLive;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVCameraSettings;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVGuestWlanToggle;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVHomeWizardCheck;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVHomeWizardTimePickerCheck;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemButton;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemClickableState;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemColorList;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemDeviceTileIcon;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemEnterText;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemExternalAppLink;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemIconList;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemMyCloud;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemNavigation;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemQrCode;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemRoomState;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemSecretClick;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemSimpleText;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemSimpleTextWithoutBackground;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemSizeOfTiles;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemToggle;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemWebLink;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVRoomItem;
import com.dorvovex.internetbox.views.tiles.TileColor;
import com.weldenor.commonutilityandroid.app.AppHolder;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stateless factory with only static members and no fields, so callers never need to create it and
 * may call it from any list screen. Regular rows, separators and rooms each have their own entry
 * point, because each needs a different mix of preset content and view type.
 */
public class RVModelAndContent {

    /**
     * Builds a room row directly from caller-supplied text rather than from a ListItemID preset,
     * so rooms need no entry in the big switches below. The uniqueId becomes the content id that
     * identifies the row.
     */
    public static RVRoomItem getRoomItem(String uniqueId, String label, ListItemContent.ListContainerInterface containerInterface){
        // The left margin comes from a float dimension resource and is cast to int, which drops
        // any fraction of a pixel; a 16.75 px dimension, for example, becomes 16. The divider is
        // always shown for rooms.
        ListItemContent content = new ListItemContent(uniqueId)
                .setLabel(label)
                .setContainer(containerInterface)
                .setShowDivider(true)
                .setCustomLeftMargin((int) AppHolder.getDimension(R.dimen.room_item_padding));

        return new RVRoomItem(content);
    }

    /**
     * Main entry point for non-separator rows. It builds the preset content first, attaches the
     * container, and then maps the id to a row class or a BaseRecyclerViewItem with an explicit
     * view type. An id must have a case both in getItemContent and in the switch here, or one of
     * the two default branches throws InvalidParameterException naming the method that rejected
     * it.
     */
    public static BaseRecyclerViewItem getItemRV(ListItemID id, ListItemContent.ListContainerInterface container){
        // An id that getItemContent does not know fails inside that call, with the message
        // "Unknown ListItemID id in getItemContent: ..." and before any row class is chosen.
        ListItemContent content = getItemContent(id);
        if (content == null) {
            throw new Error("Container can't be null");
        }
        // The container is attached to the shared content before any row object wraps it, so every
        // branch below, including the ones that only set a view type, hands the row a content that
        // already knows its container.
        content.setContainer(container);
        // Many ids share one row class and differ only in the preset content built above. To add a
        // new id, add a case here and a case in getItemContent, or pick an existing group whose
        // row class fits.
        switch (id) {
            case HOME_NETWORK_SUPPORT:
            case HOME_APP_SUPPORT:
            case HOME_APP_FEEDBACK:
            case HOME_APP_VOICE_ASSISTANT:
            case VOIP_MORE_SETTINGS:
            case GTC_IKEA:
            case GTC_IROBOT:
            case GTC_GIGASET:
            case GTC_QBEE:
            case GTC_LOGITECH_CIRCLE:
            case GTC_SONOS:
            case GTC_MYSTROM:
            case GTC_NETATMO:
            case GTC_PHILIPS_HUE:
                // Web link rows. Their presets carry a url, given either as a string resource id
                // or as a resolved string, for the help entries passed through
                // NavigationUtils.addDeviceInfoToUrl. The terms rows in this group each carry
                // their own URL resource.
                return new RVListItemWebLink(content);
            case TV_AIR_APP:
            case MY_CLOUD_APP:
            case BLUEWIN_APP:
            case MY_DORVOVEX_APP:
                // External app rows. Unlike the web links, their preset url holds a package-style
                // identifier such as "com.dorvovex.tv2" rather than a web address, and each preset
                // also sets an app icon.
                return new RVListItemExternalAppLink(content);
            case TIME_FRAME_ALWAYS:
                // The two time-frame rows use different check-row classes. Only the custom one
                // gets the class with a time picker; the "always" row uses the plain check row.
                return new RVHomeWizardCheck(content);
            case TIME_FRAME_CUSTOM:
                return new RVHomeWizardTimePickerCheck(content);
            case LIVE_INTERNET_STATUS:
            case LIVE_WLAN_STATUS:
            case LIVE_GUEST_WLAN_STATUS:
                // These three status rows share the on/off navigation view type. Their presets
                // come from getConnectionInfoListItemContent, which supplies the paired on/off
                // label, icon and colour this view type can switch between.
                return new RVListItemNavigation(content).setViewType(RecyclerViewListItemType.TYPE_ON_OFF_NAVIGATION);
            case LIVE_WLAN_BOX_INTERNET_BOOSTER:
            case WLAN_BOX_GOOD_CONNECTION:
            case WLAN_BOX_POOR_CONNECTION:
            case GIGASET_SENSOR_ALARM_SETTING:
                // Navigation rows whose view type also shows a description. The two WLAN box
                // connection presets set an additional description string, while the internet
                // booster and alarm-setting presets do not.
                return new RVListItemNavigation(content).setViewType(RecyclerViewListItemType.LIST_ITEM_NAVIGATION_DESCRIPTION);
            case LIVE_DEVICES_TURNED_ON:
            case LIVE_DEVICES_NOT_CONNECTED:
                // Live device summary rows get their own navigation view type. Their presets only
                // set an icon and colour and start hidden, so label and visibility have to be
                // supplied after creation.
                return new RVListItemNavigation(content).setViewType(RecyclerViewListItemType.TYPE_LIVE_DEVICES_NAVIGATION);
            case LIVE_MISSED_CALLS:
            case ALL_FILES:
            case PHOTOS:
            case MOVIES:
            case MUSIC:
            case DEVICE_LIST:
            case PARENTAL_CONTROL:
            case INTERNET_TESTS:
            case IB_INSTALLATION:
            case WLAN_BOX:
            case WLAN_BOX_INTERNET_BOOSTER:
            case WLAN_SCHEDULER:
            case WLAN_SETTINGS:
            case GUEST_WLAN_SETTINGS:
            case CONDITIONS_OF_USE:
            case OPEN_SOURCE:
            case CODE_BLOCK:
            case QBEE:
            case GUEST_WLAN_NAME:
            case GUEST_WLAN_PASSWORD:
            case GUEST_WLAN_ENCRYPTION:
            case GUEST_WLAN_SETTINGS_TIMER:
            case WLAN_2GHZ_NAME:
            case WLAN_2GHZ_PASSWORD:
            case WLAN_2GHZ_ENCRYPTION:
            case WLAN_5GHZ_NAME:
            case WLAN_5GHZ_PASSWORD:
            case WLAN_5GHZ_ENCRYPTION:
            case ED_HARDWARE_INFO:
            case WLAN_OPTIMISE:
            case VOIP_IMPORT_CONTACTS:
            case HOME_APP_INTRODUCTION:
            case MAXIMUM_STORAGE_LIMIT:
            case SENSOR_DETECTION_EVENT_AIRPRESSURE:
            case SENSOR_DETECTION_EVENT_BRIGHTNESS:
            case SENSOR_DETECTION_EVENT_CO2:
            case SENSOR_DETECTION_EVENT_HUMIDITY:
            case SENSOR_DETECTION_EVENT_MOVEMENT:
            case SENSOR_DETECTION_EVENT_TEMPERATURE:
            case GTC_DORVOVEX:
            case ED_NETATMO_SENSOR_CO2:
            case ED_NETATMO_SENSOR_AIR_PRESSURE:
            case ED_NETATMO_SENSOR_HUMIDITY:
            case ED_NETATMO_SENSOR_TEMPERATURE:
            case ED_NETATMO_SENSOR_NOISE_POLLUTION:
            case ED_GIGASET_HOME_MODE:
            case ED_GIGASET_AWAY_MODE:
            case ED_GIGASET_NIGHT_MODE:
            case ED_GIGASET_CUSTOM_MODE:
            case HELP_FRIENDLY_NAME:
            case HELP_SIZE_OF_SMART_HOME_TILE:
            case HELP_HOME_ADDRESS:
            case IMC_STATUS_NAVIGATION_ITEM:
                // Default navigation rows keep whatever view type RVListItemNavigation sets for
                // itself, because no setViewType call overrides it here.
                return new RVListItemNavigation(content);
            case GUEST_WLAN_QRCODE:
                // Only the QR code row uses RVListItemQrCode. Its name and password companions
                // just below are plain text rows with labels only.
                return new RVListItemQrCode(content);
            case GUEST_WLAN_QRCODE_NAME:
            case GUEST_WLAN_QRCODE_PASSWORD:
            case IMPROVEMENT_DESCRIPTION:
                return new RVListItemSimpleText(content);
            case IMPROVEMENT_SUGGESTION_1:
            case IMPROVEMENT_SUGGESTION_2:
            case IMPROVEMENT_SUGGESTION_3:
            case IMPROVEMENT_SUGGESTION_4:
                // Improvement suggestions are navigation rows, while their description sibling
                // IMPROVEMENT_DESCRIPTION is a plain text row in the group above.
                return new RVListItemNavigation(content);
            case ED_MAIN_ICON:
                // The device editing rows each have a dedicated class. The icon and colour lists
                // get their choices through ListItemContent.setParameter in the preset, as the
                // list of all animated icons and a fixed list of six TileColor values.
                return new RVListItemDeviceTileIcon(content);
            case ED_ICON_LIST:
                return new RVListItemIconList(content);
            case ED_COLOR_LIST:
                return new RVListItemColorList(content);
            case GUEST_WLAN_TOGGLE:
                // The guest WLAN toggle has its own class, separate from the generic toggles
                // below. Its preset stores the raw OnOffState instead of a boolean "on" flag.
                return new RVGuestWlanToggle(content);
            case ED_MOTION_DETECTION_NOTIFICATIONS:
            case ED_MOTION_SENSOR_NOTIFICATIONS:
            case ED_NETATMO_NOTIFICATIONS:
            case ED_GIGASET_NOTIFICATIONS:
            case ED_LOCK:
            case WLAN_TOGGLE:
            case QBEE_SURVEILLANCE_TOGGLE:
            case PASSWORD_RECOVERY_TOGGLE:
            case ED_VACUUM_CLEANER_FINISHED_CLEANING:
            case ED_VACUUM_CLEANER_STUCK_OR_ERROR:
            case ED_VACUUM_CLEANER_BIN_FULL:
            case ED_DORVOVEX_SWITCH_LED_STATUS:
            case VOIP_TOGGLE:
            case VOIP_DONT_DISTURB:
            case HARDWARE_DEVELOPER_MODE:
                // Generic toggle rows. Where a preset sets an initial on value, as
                // VOIP_DONT_DISTURB does, the toggle starts from that value; the others keep
                // whatever default ListItemContent has.
                return new RVListItemToggle(content);
            case LIVE_DEVICES_LOADING:
                // Rows with no dedicated class are plain BaseRecyclerViewItem objects whose view
                // type alone tells the adapter how to render them.
                return new BaseRecyclerViewItem(content).setViewType(RecyclerViewListItemType.TYPE_DEVICES_LOADING);
            case VOIP_NUMBERS:
                return new BaseRecyclerViewItem(content).setViewType(RecyclerViewListItemType.TYPE_GROUP);
            case VOIP_RINGTONE:
                // The ringtone row is clickable and shows a state. Its preset resolves the current
                // ringtone name into the state text.
                return new RVListItemClickableState(content);
            case GUEST_WLAN_TIMER:
            case VOIP_EXTERNAL_NUMBER:
            case VOIP_INTERNAL_NUMBER:
                // State rows that show a label with a value. The guest timer preset hides the row
                // unless guest WLAN is on, and the external number preset fills the state with a
                // fixed literal.
                return new BaseRecyclerViewItem(content).setViewType(RecyclerViewListItemType.LIST_ITEM_STATE);
            case LIVE_CONNECTION_INFO:
                return new BaseRecyclerViewItem(content).setViewType(RecyclerViewListItemType.TYPE_LIVE_CONNECTION_INFO);
            case LIVE_CAMERA:
                return new RVCameraLive(content);
            case ROOMBA_NOTIFICATIONS:
                return new BaseRecyclerViewItem(content).setViewType(RecyclerViewListItemType.LIST_ITEM_TEXT_WITH_DESCRIPTION);
            case VERSION:
                // The version row has its own class. Its preset puts the app version into the
                // state text and sets debug-mode analytics text.
                return new RVListItemSecretClick(content);
            case ED_DEVICE_LABEL:
                // Analytics text for the device label is set here rather than in getItemContent.
                // It is still set before the row object is created, so the row sees it like any
                // preset value.
                content.setAnalyticsInfo(AppHolder.getString(R.string.analytics_ChangeName));
                return new RVListItemEnterText(content);
            case ED_ROOM:
                return new RVListItemRoomState(content);
            case GUEST_WLAN_SHOW_PASSWORD:
            case BUTTON:
            case ED_LOCATE_DEVICE:
            case SUPPORT_LOGOUT_BUTTON:
                // Button rows. BUTTON and ED_LOCATE_DEVICE come from presets that only turn the
                // divider off, so any label must be set by the caller; the logout and
                // show-password presets carry their own labels.
                return new RVListItemButton(content);
            case ED_CAMERA_SETTINGS:
                return new RVCameraSettings(content);
            case LOGITECH_ADDITIONAL_OPTIONS:
            case GIGASET_ADDITIONAL_OPTIONS:
            case IROBOT_ADDITIONAL_OPTIONS:
                // Rows that point to a companion app for more settings. Each preset formats the
                // label with that app's name and stores its package identifier as the url.
                return new RVAdditionalOptions(content);
            case BATTERY_LEVEL:
                return new RVBatteryLevel(content);
            case HARDWARE_INFO_MANUFACTURER:
            case HARDWARE_INFO_DEVICE_TYPE:
            case HARDWARE_INFO_MAC:
            case HARDWARE_INFO_VERSION:
            case ED_ROOM_ADD:
            case DIAGNOSTIC_INFO_DEVICE_NAME:
            case DIAGNOSTIC_INFO_SERIAL_NUMBER:
            case DIAGNOSTIC_INFO_FIRWARE:
            case DIAGNOSTIC_INFO_DECT_VERSION:
            case DIAGNOSTIC_INFO_MEASUREMENT_TX_POWER:
            case DIAGNOSTIC_INFO_MEASUREMENT_RX_POWER:
            case DIAGNOSTIC_INFO_MAX_SPEED_UPSTREAM:
            case DIAGNOSTIC_INFO_MAX_SPEED_DOWSTREAM:
            case DIAGNOSTIC_INFO_VECTORING:
            case DIAGNOSTIC_INFO_SINGAL_TO_NOISE_UPSTREAM:
            case DIAGNOSTIC_INFO_SINGAL_TO_NOISE_DOWNSTREAM:
            case DIAGNOSTIC_INFO_CYCLIC_REDUNDANCY_UPSTREAM:
            case DIAGNOSTIC_INFO_CYCLIC_REDUNCANCY_DOWNSTREAM:
                // Read-only info rows reuse the navigation class but reset the right-hand icon
                // resource to 0. Android never assigns 0 as a resource id, so these rows show no
                // right-hand icon. Keep the reset after construction, because the constructor sets
                // its own icon value.
                final RVListItemNavigation itemNavigation = new RVListItemNavigation(content);
                itemNavigation.setIconOnRightResId(0);
                return itemNavigation;
            case DIAGNOSTIC_INFO_GO_TO_SITE:
            case VOIP_TOGGLE_DESCRIPTION:
            case VOIP_DONT_DISTURB_DESCRIPTION:
            case VOIP_NUMBERS_DESCRIPTION:
            case VOIP_MORE_SETTINGS_DESCRIPTION:
            case VOIP_IMPORT_CONTACTS_DESCRIPTION:
            case TILES_SIZE_DESCRIPTION:
                // Description text rows drawn without a row background. The VoIP description
                // presets pair this with bold grey text, no divider and equal top and bottom
                // margins.
                return new RVListItemSimpleTextWithoutBackground(content);
            case MY_CLOUD:
                // The cloud banner row. Its preset has no label, only a package-style url and
                // banner analytics text.
                return new RVListItemMyCloud(content);
            case SIZE_OF_SMART_HOME_TILE_NORMAL:
            case SIZE_OF_SMART_HOME_TILE_SMALL:
                // Both tile-size options share one class. Their presets differ in label text and
                // divider margin only.
                return new RVListItemSizeOfTiles(content);
            default:
                // Reached by ids that getItemContent accepts but that have no row class here, such
                // as LIVE_DEVICES_GROUP, APP_RATING or any SEPARATOR_* id. Separators must go
                // through getSeparatorRV instead.
                throw new InvalidParameterException("Unknown ListItemID id in getItemRV: " + id.name());
        }
    }

    /**
     * Builds the preset content for one id and returns it, except that the default branch throws
     * InvalidParameterException for an unknown id. Most cases fall through to the shared return at
     * the end, but the three live status cases return early with the on/off pair applied. Several
     * presets read singletons such as WLANStateUpdater, InternetConnectionController,
     * HomeBoxController or the app holder, so calling this method needs those to be ready.
     */
    private static ListItemContent getItemContent(ListItemID id) {
        // The enum constant's name becomes the content id, so two presets built for the same
        // ListItemID carry the same id.
        ListItemContent content = new ListItemContent(id.name());

        // Every preset starts visible and with a divider, and the cases below override only what
        // differs. A case that sets nothing, such as the separators, returns exactly these
        // defaults.
        content.setVisible(true);
        content.setShowDivider(true);

        switch (id){
            // Help-page link presets. This one passes the URL as a string resource id, while the
            // next two resolve their link string and pass it through
            // NavigationUtils.addDeviceInfoToUrl before storing it. The extra divider margin is a
            // dimension resource cast to int.
            case HOME_NETWORK_SUPPORT:
                content.setLabel(R.string.HomeNetworkSupport);
                content.setAnalyticsInfo(AppHolder.getString(R.string.analytics_HomeNetworkSupport));
                content.setUrl(R.string.HomenetworkSupportLink);
                content.setShowDivider(true);
                content.setDividerExtraLeftMargin((int) AppHolder.getDimension(R.dimen.guest_group_item_divider_padding));
                content.setAutomatedTestId(R.id.helpPageHomeNetworkingAdvice);
                break;
            case HOME_APP_SUPPORT:
                content.setLabel(R.string.HomeAppSupport);
                content.setAnalyticsInfo(AppHolder.getString(R.string.analytics_HomeAppSupport));
                content.setUrl(NavigationUtils.addDeviceInfoToUrl(AppHolder.getString(R.string.HomeAppSupportLink)));
                content.setShowDivider(true);
                content.setDividerExtraLeftMargin((int) AppHolder.getDimension(R.dimen.guest_group_item_divider_padding));
                content.setAutomatedTestId(R.id.helpPageHomeAppSupport);
                break;
            case HOME_APP_FEEDBACK:
                content.setLabel(R.string.HomeAppFeedback);
                content.setAnalyticsInfo(AppHolder.getString(R.string.analytics_HomeAppFeedback));
                content.setUrl(NavigationUtils.addDeviceInfoToUrl(AppHolder.getString(R.string.HomeAppFeedbackLink)));
                content.setShowDivider(true);
                content.setDividerExtraLeftMargin((int) AppHolder.getDimension(R.dimen.guest_group_item_divider_padding));
                content.setAutomatedTestId(R.id.helpPageHomeAppFeedback);
                break;
            case HOME_APP_VOICE_ASSISTANT:
                content.setLabel(R.string.VoiceAssistantSupport);
                content.setAnalyticsInfo(AppHolder.getString(R.string.analytics_HomeAppVoiceAssistant));
                content.setUrl(AppHolder.getString(R.string.VoiceAssistantSupportLink));
                content.setAutomatedTestId(R.id.helpPageHomeAppVoiceAssistant);
                break;
            // Stored as a web link for the VoIP more-settings row; the url is given by string
            // resource id.
            case VOIP_MORE_SETTINGS:
                content.setLabel(R.string.MoreSettingsVoip);
                content.setUrl(R.string.CustomerCenterLink);
                content.setAnalyticsInfo(AppHolder.getString(R.string.analytics_MoreTelephonySettings));
                break;
            // This terms preset has a label but no url, and getItemRV maps it to a navigation row
            // rather than a web link like the other terms entries below.
            case GTC_DORVOVEX:
                content.setLabel(R.string.GTCDorvovexHomeAppCellText);
                content.setShowDivider(true);
                break;
            // The other terms entries all follow one pattern: label resource, URL resource,
            // divider on, and analytics text resolved at build time.
            case GTC_IKEA:
                content.setLabel(R.string.GTCIkeaTradfriCellText);
                content.setUrl(R.string.IkeaTradfriGTCURL);
                content.setShowDivider(true);
                content.setAnalyticsInfo(AppHolder.getString(R.string.analytics_ikeaTradfriGTC));
                break;
            case GTC_IROBOT:
                content.setLabel(R.string.GTCIRobotCellText);
                content.setUrl(R.string.IRobotGTCURL);
                content.setShowDivider(true);
                content.setAnalyticsInfo(AppHolder.getString(R.string.analytics_IRobotGTC));
                break;
            case GTC_GIGASET:
                content.setLabel(R.string.GTCGigasetCellText);
                content.setUrl(R.string.GigasetGTCURL);
                content.setShowDivider(true);
                content.setAnalyticsInfo(AppHolder.getString(R.string.analytics_GigasetGTC));
                break;
            case GTC_QBEE:
                content.setLabel(R.string.GTCQBeeCellText);
                content.setUrl(R.string.QBeeGTC_URL);
                content.setShowDivider(true);
                content.setAnalyticsInfo(AppHolder.getString(R.string.analytics_QBeeGTC));
                break;
            case GTC_LOGITECH_CIRCLE:
                content.setLabel(R.string.GTCLogiCircleCellText);
                content.setUrl(R.string.LogiCircleGTCURL);
                content.setShowDivider(true);
                content.setAnalyticsInfo(AppHolder.getString(R.string.analytics_LogiCircleGTC));
                break;
            case GTC_SONOS:
                content.setLabel(R.string.GTCSonosCellText);
                content.setUrl(R.string.SonosGTCURL);
                content.setShowDivider(true);
                content.setAnalyticsInfo(AppHolder.getString(R.string.analytics_SonosGTC));
                break;
            case GTC_MYSTROM:
                content.setLabel(R.string.GTCmyStromCellText);
                content.setUrl(R.string.MyStromGTCURL);
                content.setShowDivider(true);
                content.setAnalyticsInfo(AppHolder.getString(R.string.analytics_myStromGTC));
                break;
            case GTC_NETATMO:
                content.setLabel(R.string.GTCNetatmoCellText);
                content.setUrl(R.string.NetatmoGTCURL);
                content.setShowDivider(true);
                content.setAnalyticsInfo(AppHolder.getString(R.string.analytics_NetatmoGTC));
                break;
            case GTC_PHILIPS_HUE:
                content.setLabel(R.string.GTCPhilipsHueCellText);
                content.setUrl(R.string.PhilipsHueGTCURL);
                content.setShowDivider(true);
                content.setAnalyticsInfo(AppHolder.getString(R.string.analytics_PhilipsHueGTC));
                break;
            // External app presets store a package-style identifier in the url field, plus an app
            // icon and test id. The last of them sets no divider override and no extra divider
            // margin, so it keeps the divider from the defaults above without the extra margin.
            case TV_AIR_APP:
                content.setLabel(R.string.TvAirAppName);
                content.setAnalyticsInfo(AppHolder.getString(R.string.analytics_HomeTvAirApp));
                content.setUrl("com.dorvovex.tv2");
                content.setIconId(R.drawable.tv_air);
                content.setShowDivider(true);
                content.setDividerExtraLeftMargin((int) AppHolder.getDimension(R.dimen.guest_group_item_divider_padding));
                content.setAutomatedTestId(R.id.helpPageTvAir);
                break;
            case MY_CLOUD_APP:
                content.setLabel(R.string.MyCloudAppName);
                content.setAnalyticsInfo(AppHolder.getString(R.string.analytics_HomeMyCloudApp));
                content.setUrl("com.dorvovex.mycloud");
                content.setIconId(R.drawable.my_cloud);
                content.setShowDivider(true);
                content.setDividerExtraLeftMargin((int) AppHolder.getDimension(R.dimen.guest_group_item_divider_padding));
                content.setAutomatedTestId(R.id.helpPageMyCloud);
                break;
            case BLUEWIN_APP:
                content.setLabel(R.string.BluewinAppName);
                content.setAnalyticsInfo(AppHolder.getString(R.string.analytics_HomeBluewinApp));
                content.setUrl("ch.dorvovex.bluewin");
                content.setIconId(R.drawable.bluewin);
                content.setShowDivider(true);
                content.setDividerExtraLeftMargin((int) AppHolder.getDimension(R.dimen.guest_group_item_divider_padding));
                content.setAutomatedTestId(R.id.helpPageBluewin);
                break;
            case MY_DORVOVEX_APP:
                content.setLabel(R.string.MyDorvovexAppName);
                content.setAnalyticsInfo(AppHolder.getString(R.string.analytics_HomeMyDorvovexApp));
                content.setUrl("com.dorvovex.myswisscom");
                content.setIconId(R.drawable.my_dorvovex);
                content.setAutomatedTestId(R.id.helpPageMyDorvovex);
                break;
            // The logout button is the one help-page entry built with its divider turned off.
            case SUPPORT_LOGOUT_BUTTON:
                content.setShowDivider(false);
                content.setLabel(R.string.Disconnect);
                content.setAutomatedTestId(R.id.helpPageLogoutButton);
                break;
            // Here the label is resolved to a string before it is set, while most presets pass the
            // string resource id; ListItemContent offers both forms.
            case IMC_STATUS_NAVIGATION_ITEM:
                content.setLabel(AppHolder.getString(R.string.InternetMobileConnectButtonTitle));
                content.setAnalyticsInfo(AppHolder.getString(R.string.analytics_InternetMobileConnect));
                break;
            // The connection state is read once, when the preset is built. Both the on and off
            // label use the same InternetConnection string, so only the icon and colour change
            // between the two states.
            case LIVE_INTERNET_STATUS:
                final boolean isInternetConnectionAvailable = InternetConnectionController.getInstance().isConnected();
                return getConnectionInfoListItemContent(content, R.string.InternetConnection, R.string.InternetConnection)
                        .setOn(isInternetConnectionAvailable);
            case LIVE_WLAN_STATUS:
                // Comparing with OnOffState.ON first means a null result from isWLANOn counts as
                // off instead of throwing. The on flag tracks main WLAN state, but the row stays
                // visible either way.
                final boolean isVisibleAndOn = OnOffState.ON.equals(WLANStateUpdater.getInstance().isWLANOn(WLANEventType.WLAN));
                return getConnectionInfoListItemContent(content, R.string.WLANOn, R.string.WLANOff).setOn(isVisibleAndOn);
            case LIVE_GUEST_WLAN_STATUS:
                // For guest WLAN both the on flag and visibility follow the state, so when guest
                // WLAN is off the row is built hidden, and an unknown (null) state is treated the
                // same way.
                final boolean isActive = OnOffState.ON.equals(WLANStateUpdater.getInstance().isWLANOn(WLANEventType.GUEST));
                return getConnectionInfoListItemContent(content, R.string.GuestWifiOn, R.string.GuestWifiOff)
                        .setOn(isActive).setVisible(isActive);
            // These WLAN box presets start hidden, with the tick icon in green for a good result
            // and the exclamation icon in orange for a poor one. The preset by itself never makes
            // them visible.
            case LIVE_WLAN_BOX_INTERNET_BOOSTER:
                content.setLabel(R.string.InternetBoosterTitle)
                        .setVisible(false)
                        .setIconColorId(R.color.jade_green)
                        .setIconId(R.drawable.icon_home_tick_padded);
                break;
            case WLAN_BOX_GOOD_CONNECTION:
                content.setLabel(R.string.WlanBoxTitle)
                        .setAdditionalDescription(AppHolder.getString(R.string.WlanBoxGoodConnectionStatus))
                        .setVisible(false)
                        .setIconColorId(R.color.jade_green)
                        .setIconId(R.drawable.icon_home_tick_padded);
                break;
            case WLAN_BOX_POOR_CONNECTION:
                content.setLabel(R.string.WlanBoxTitle)
                        .setAdditionalDescription(AppHolder.getString(R.string.WlanBoxPoorConnectionStatus))
                        .setVisible(false)
                        .setIconColorId(R.color.interaction_orange)
                        .setIconId(R.drawable.icon_home_exclamation_mark_padded);
                break;
            // The alarm-setting preset has no label. Margin 0 together with
            // setMarginAffectsDivider(true) makes the divider follow the row margin, with the list
            // padding as extra divider indent.
            case GIGASET_SENSOR_ALARM_SETTING:
                content.setShowDivider(true)
                        .setCustomLeftMargin(0)
                        .setMarginAffectsDivider(true)
                        .setDividerExtraLeftMargin((int) AppHolder.getDimension(R.dimen.list_item_padding));
                break;
            // The state text is the current app version string from the application object, read
            // once at build time.
            case VERSION:
                content.setLabel(R.string.Version)
                        .setState(IBAppHolder.getApp().getAppVersion())
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_DebugMode))
                        .setAutomatedTestId(R.id.helpPageAppVersion);
                break;
            // Live device and missed-call presets set only an icon and colour and start hidden.
            // Their labels and visibility are not part of the preset.
            case LIVE_DEVICES_TURNED_ON:
                content.setIconId(R.drawable.icon_home_tick_padded)
                        .setIconColorId(R.color.jade_green)
                        .setVisible(false);
                break;
            case LIVE_DEVICES_NOT_CONNECTED:
                content.setIconId(R.drawable.icon_home_exclamation_mark_padded)
                        .setIconColorId(R.color.interaction_orange)
                        .setVisible(false);
                break;
            case LIVE_MISSED_CALLS:
                content.setIconId(R.drawable.icon_home_phone_padded)
                        .setIconColorId(R.color.main_gray_color)
                        .setVisible(false);
                break;
            // The four media folder rows share grey icons and differ only in label, icon and
            // analytics key.
            case ALL_FILES:
                content.setLabel(R.string.AllFolders)
                        .setIconId(R.drawable.icon_home_files)
                        .setIconColorId(R.color.main_gray_color)
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_AllFiles));
                break;
            case PHOTOS:
                content.setLabel(R.string.Pictures)
                        .setIconId(R.drawable.icon_home_photos)
                        .setIconColorId(R.color.main_gray_color)
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_Photos));
                break;
            case MOVIES:
                content.setLabel(R.string.Movies)
                        .setIconId(R.drawable.icon_home_video)
                        .setIconColorId(R.color.main_gray_color)
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_Videos));
                break;
            case MUSIC:
                content.setLabel(R.string.Music)
                        .setIconId(R.drawable.icon_home_music)
                        .setIconColorId(R.color.main_gray_color)
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_Music));
                break;
            // These ids are accepted with the default preset of visible plus divider only. Of
            // them, getItemRV builds rows only for ED_CAMERA_SETTINGS, VOIP_NUMBERS,
            // LIVE_CONNECTION_INFO and LIVE_CAMERA; the rest reach its default branch and throw.
            case LIVE_DEVICES_GROUP:
            case ED_CAMERA_SETTINGS:
            case VOIP_NUMBERS:
            case LIVE_CONNECTION_INFO:
            case LIVE_CAMERA:
            case APP_RATING:
            case LIVE_NETATMO:
            case LIVE_GIGASET:
                //no need to configure anything here
                break;
            // The analytics key depends on a controller flag read now. For example, when
            // isShowWlanBoxDeviceListSupported() is true the text comes from analytics_DeviceList,
            // otherwise from analytics_DeviceListStarlink.
            case DEVICE_LIST:
                content.setLabel(R.string.title_activity_device_list)
                        .setBigIcon(true)
                        .setIconId(R.drawable.icon_home_list)
                        .setIconColorId(R.color.main_gray_color)
                        .setAnalyticsInfo(AppHolder.getString(
                                HomeBoxController.getInstance().isShowWlanBoxDeviceListSupported()
                                ? R.string.analytics_DeviceList : R.string.analytics_DeviceListStarlink))
                        .setShowTopLine(true)
                        .setShowDivider(true)
                        .setAutomatedTestId(R.id.internetPageDeviceList);
                break;
            case PARENTAL_CONTROL:
                content.setLabel(R.string.main_menu_parental)
                        .setIconId(R.drawable.icon_home_childprotection)
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_ParentalControl))
                        .setAutomatedTestId(R.id.internetPageParentallControl);
                break;
            // Main menu entries on the internet page use a big grey icon with both a top line and
            // a divider, so the group draws as a boxed list.
            case INTERNET_TESTS:
                content.setLabel(R.string.InternetTestsTitle)
                        .setBigIcon(true)
                        .setIconId(R.drawable.icon_home_speedtest)
                        .setIconColorId(R.color.main_gray_color)
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_InternetTest))
                        .setShowTopLine(true)
                        .setShowDivider(true)
                        .setAutomatedTestId(R.id.internetPageInternetTests);
                break;
            case IB_INSTALLATION:
                content.setLabel(R.string.IBInstallationHeader)
                        .setBigIcon(true)
                        .setIconId(R.drawable.icon_internet_box)
                        .setIconColorId(R.color.main_gray_color)
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_IBInstall))
                        .setShowTopLine(true)
                        .setShowDivider(true)
                        .setAutomatedTestId(R.id.internetPageInternetBoxInstallation);
                break;
            case WLAN_BOX:
                content.setLabel(R.string.wlanBoxSetupVCTitle)
                        .setBigIcon(true)
                        .setIconId(R.drawable.icon_home_box)
                        .setIconColorId(R.color.main_gray_color)
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_WlanBox))
                        .setShowTopLine(true)
                        .setShowDivider(true)
                        .setAutomatedTestId(R.id.internetPageWlanBox);
                break;
            case WLAN_BOX_INTERNET_BOOSTER:
                content.setLabel(R.string.InternetBoosterTitle)
                        .setBigIcon(true)
                        .setIconId(R.drawable.ic_internet_booster)
                        .setIconColorId(R.color.main_gray_color)
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_InternetBooster))
                        .setShowDivider(true)
                        .setAutomatedTestId(R.id.internetPageInternetBooster);
                break;
            case WLAN_SCHEDULER:
                content.setLabel(R.string.title_activity_wlan_scheduler)
                        .setIconId(R.drawable.icon_home_watch)
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_WLANSheduler))
                        .setAutomatedTestId(R.id.internetPageWlanScheduler);
                break;
            case WLAN_SETTINGS:
                content.setLabel(R.string.title_activity_wlan_settings)
                        .setBigIcon(true)
                        .setIconId(R.drawable.icon_home_internet_settings)
                        .setIconColorId(R.color.main_gray_color)
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_WLANSettings))
                        .setShowDivider(true)
                        .setAutomatedTestId(R.id.internetPageWlanSettings);
                break;
            // The guest settings entry is visible only while guest WLAN reads ON, and it is
            // indented with the guest group margins so it lines up under the guest toggle.
            case GUEST_WLAN_SETTINGS:
                final boolean isGuestWlanOn = OnOffState.ON.equals(WLANStateUpdater.getInstance().isWLANOn(WLANEventType.GUEST));
                content.setLabel(R.string.GuestWlanSettings)
                        .setVisible(isGuestWlanOn)
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_GuestWLANSettings))
                        .setShowDivider(true)
                        .setDividerExtraLeftMargin((int) AppHolder.getDimension(R.dimen.guest_group_item_divider_padding))
                        .setCustomLeftMargin((int) AppHolder.getDimension(R.dimen.guest_group_item_padding))
                        .setAutomatedTestId(R.id.internetPageGuestWlanSettings);
                break;
            // The id is set again to id.name(), the same value the constructor received.
            case CONDITIONS_OF_USE:
                content.setLabel(R.string.TermsAndConditions)
                        .setId(id.name())
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_ConditionOfUse))
                        .setShowDivider(true)
                        .setDividerExtraLeftMargin((int) AppHolder.getDimension(R.dimen.guest_group_item_divider_padding))
                        .setAutomatedTestId(R.id.helpPageConditionsOfUse);
                break;
            case OPEN_SOURCE:
                content.setLabel(R.string.OpenSourceLicenses)
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_OpenSource))
                        .setShowDivider(true)
                        .setDividerExtraLeftMargin((int) AppHolder.getDimension(R.dimen.guest_group_item_divider_padding))
                        .setAutomatedTestId(R.id.helpPageOpenSource);
                break;
            // Description presets share one style: no divider, bold text, warm grey colour, and
            // equal top and bottom margins from the same dimension. The colour here is passed as a
            // resolved colour value from AppHolder.getColor, not as a resource id.
            case VOIP_MORE_SETTINGS_DESCRIPTION:
                content.setLabel(R.string.MoreSettingsVoipInfo)
                        .setShowDivider(false)
                        .setBoldFont(true)
                        .setLabelColorId(AppHolder.getColor(R.color.warm_grey))
                        .setCustomTopMargin((int) AppHolder.getDimension(R.dimen.voip_description_margin))
                        .setCustomBottomMargin((int) AppHolder.getDimension(R.dimen.voip_description_margin));
                break;
            // Plain label-only presets. Their values, if any, are not filled here.
            case CODE_BLOCK:
                content.setLabel(R.string.LoginPinProtection);
                break;
            case QBEE:
                content.setLabel(R.string.QBee);
                break;
            case GUEST_WLAN_QRCODE_NAME:
                content.setLabel(R.string.GuestWlanShowPasswordName);
                break;
            case GUEST_WLAN_QRCODE_PASSWORD:
                content.setLabel(R.string.guest_wlan_password_label);
                break;
            case GUEST_WLAN_NAME:
                content.setLabel(R.string.guest_wlan_name_label);
                break;
            // The password rows show the literal "***" as their description, so this preset never
            // holds the real password.
            case GUEST_WLAN_PASSWORD:
                content.setLabel(R.string.guest_wlan_password_label)
                        .setDescription("***");
                break;
            case GUEST_WLAN_ENCRYPTION:
                content.setLabel(R.string.guest_wlan_encryption_label);
                break;
            case GUEST_WLAN_QRCODE:
                content.setLabel(R.string.WlanPasswordQrCodeHeader);
                break;
            case GUEST_WLAN_SETTINGS_TIMER:
                content.setLabel(R.string.IsActive);
                break;
            // All six per-band WLAN rows start hidden, and the 2.4 GHz and 5 GHz rows share the
            // same label resources. Only the band in the id tells them apart.
            case WLAN_2GHZ_NAME:
                content.setLabel(R.string.wlan_name_title).setVisible(false);
                break;
            case WLAN_2GHZ_PASSWORD:
                content.setLabel(R.string.wlan_password_title)
                        .setDescription("***").setVisible(false);
                break;
            case WLAN_2GHZ_ENCRYPTION:
                content.setLabel(R.string.wlan_encryption_title).setVisible(false);
                break;
            case WLAN_5GHZ_NAME:
                content.setLabel(R.string.wlan_name_title).setVisible(false);
                break;
            case WLAN_5GHZ_PASSWORD:
                content.setLabel(R.string.wlan_password_title)
                        .setDescription("***").setVisible(false);
                break;
            case WLAN_5GHZ_ENCRYPTION:
                content.setLabel(R.string.wlan_encryption_title).setVisible(false);
                break;
            case ED_HARDWARE_INFO:
                content.setLabel(R.string.DeviceInformation)
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_DeviceInformation))
                        .setShowTopLine(true)
                        .setShowDivider(true);
                break;
            // Sets an orange icon colour but no icon id, and the row starts hidden.
            case WLAN_OPTIMISE:
                content.setLabel(R.string.OptimiseWLAN)
                        .setIconColorId(R.color.interaction_orange)
                        .setVisible(false);
                break;
            case VOIP_DONT_DISTURB_DESCRIPTION:
                content.setLabel(R.string.NoIncomingCallsInfoAndroid)
                        .setShowDivider(false)
                        .setBoldFont(true)
                        .setLabelColorId(AppHolder.getColor(R.color.warm_grey))
                        .setCustomTopMargin((int) AppHolder.getDimension(R.dimen.voip_description_margin))
                        .setCustomBottomMargin((int) AppHolder.getDimension(R.dimen.voip_description_margin));
                break;
            case VOIP_TOGGLE_DESCRIPTION:
                content.setLabel(R.string.VoIPInSettingsDescription)
                        .setShowDivider(false)
                        .setBoldFont(true)
                        .setLabelColorId(AppHolder.getColor(R.color.warm_grey))
                        .setCustomTopMargin((int) AppHolder.getDimension(R.dimen.voip_description_margin))
                        .setCustomBottomMargin((int) AppHolder.getDimension(R.dimen.voip_description_margin));
                break;
            case VOIP_NUMBERS_DESCRIPTION:
                content.setLabel(R.string.AssigningExternalNumbersToDevices)
                        .setShowDivider(false)
                        .setBoldFont(true)
                        .setLabelColorId(AppHolder.getColor(R.color.warm_grey))
                        .setCustomTopMargin((int) AppHolder.getDimension(R.dimen.voip_description_margin))
                        .setCustomBottomMargin((int) AppHolder.getDimension(R.dimen.voip_description_margin));
                break;
            case VOIP_IMPORT_CONTACTS_DESCRIPTION:
                content.setLabel(R.string.CopyContactsInfo)
                        .setShowDivider(false)
                        .setBoldFont(true)
                        .setLabelColorId(AppHolder.getColor(R.color.warm_grey))
                        .setCustomTopMargin((int) AppHolder.getDimension(R.dimen.voip_description_margin))
                        .setCustomBottomMargin((int) AppHolder.getDimension(R.dimen.voip_description_margin));
                break;
            case VOIP_IMPORT_CONTACTS:
                content.setLabel(R.string.ImportToInternetBox)
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_ImportContacts));
                break;
            case HOME_APP_INTRODUCTION:
                content.setLabel(R.string.HomeAppIntroduction)
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_HomeAppIntroduction))
                        .setUrl(NavigationUtils.addDeviceInfoToUrl(AppHolder.getString(R.string.HomeAppIntroduction)))
                        .setShowDivider(true)
                        .setDividerExtraLeftMargin((int) AppHolder.getDimension(R.dimen.guest_group_item_divider_padding))
                        .setAutomatedTestId(R.id.helpPageHomeAppIntroduction);
                break;
            // The description is the cache-space label from the NAS controller as it stands when
            // the preset is built. A later change to the limit needs a rebuild of the preset.
            case MAXIMUM_STORAGE_LIMIT:
                content.setLabel(R.string.Cache_limit)
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_ChangeMaxStorageLimit))
                        .setDescription(IBAppHolder.getNASController().getSelectedCacheSpaceLabel())
                        .setAutomatedTestId(R.id.helpPageMaximumStorageLimit);
                break;
            // Sensor event rows pair a label with an event icon and an extra divider indent. The
            // temperature row at the end of the group sets no divider indent.
            case SENSOR_DETECTION_EVENT_AIRPRESSURE:
                content.setLabel(R.string.Airpressure)
                        .setIconId(R.drawable.icon_event_airpressure)
                        .setDividerExtraLeftMargin((int) AppHolder.getDimension(R.dimen.guest_group_item_divider_padding));
                break;
            case SENSOR_DETECTION_EVENT_BRIGHTNESS:
                content.setLabel(R.string.Brightness)
                        .setIconId(R.drawable.icon_event_brightness)
                        .setDividerExtraLeftMargin((int) AppHolder.getDimension(R.dimen.guest_group_item_divider_padding));
                break;
            case SENSOR_DETECTION_EVENT_CO2:
                content.setLabel(R.string.CO2)
                        .setIconId(R.drawable.icon_event_co2)
                        .setDividerExtraLeftMargin((int) AppHolder.getDimension(R.dimen.guest_group_item_divider_padding));
                break;
            case SENSOR_DETECTION_EVENT_HUMIDITY:
                content.setLabel(R.string.Humidity)
                        .setIconId(R.drawable.icon_event_humidity)
                        .setDividerExtraLeftMargin((int) AppHolder.getDimension(R.dimen.guest_group_item_divider_padding));
                break;
            case SENSOR_DETECTION_EVENT_MOVEMENT:
                content.setLabel(R.string.Movement)
                        .setIconId(R.drawable.icon_event_movement)
                        .setDividerExtraLeftMargin((int) AppHolder.getDimension(R.dimen.guest_group_item_divider_padding));
                break;
            case SENSOR_DETECTION_EVENT_TEMPERATURE:
                content.setLabel(R.string.Temperature)
                        .setIconId(R.drawable.icon_event_temperature);
                break;
            // Weather-sensor parameter rows set only a label.
            case ED_NETATMO_SENSOR_CO2:
                content.setLabel(R.string.WeatherSensorParameterCo2);
                break;
            case ED_NETATMO_SENSOR_AIR_PRESSURE:
                content.setLabel(R.string.WeatherSensorParameterAirPressure);
                break;
            case ED_NETATMO_SENSOR_HUMIDITY:
                content.setLabel(R.string.WeatherSensorParameterHumidity);
                break;
            case ED_NETATMO_SENSOR_TEMPERATURE:
                content.setLabel(R.string.WeatherSensorParameterTemperature);
                break;
            case ED_NETATMO_SENSOR_NOISE_POLLUTION:
                content.setLabel(R.string.WeatherSensorParameterNoise);
                break;
            // The mode rows use the standard view margin as divider indent, except the custom mode
            // row, which sets none.
            case ED_GIGASET_HOME_MODE:
                content.setLabel(R.string.GigasetHomeMode)
                        .setDividerExtraLeftMargin((int) AppHolder.getDimension(R.dimen.standard_view_margin))
                        .setIconId(R.drawable.icon_home_home_mode);
                break;
            case ED_GIGASET_AWAY_MODE:
                content.setLabel(R.string.GigasetAwayMode)
                        .setDividerExtraLeftMargin((int) AppHolder.getDimension(R.dimen.standard_view_margin))
                        .setIconId(R.drawable.icon_home_away_mode);
                break;
            case ED_GIGASET_NIGHT_MODE:
                content.setLabel(R.string.GigasetNightMode)
                        .setDividerExtraLeftMargin((int) AppHolder.getDimension(R.dimen.standard_view_margin))
                        .setIconId(R.drawable.icon_home_night_mode);
                break;
            case ED_GIGASET_CUSTOM_MODE:
                content.setLabel(R.string.GigasetCustomMode)
                        .setIconId(R.drawable.icon_home_custom_mode);
                break;
            // The friendly-name row is built with the same analytics resource as the home-address
            // row below.
            case HELP_FRIENDLY_NAME:
                content.setLabel(R.string.FriendlyNameTitle)
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_HomeAddress))
                        .setShowDivider(true)
                        .setAutomatedTestId(R.id.helpPageFriendlyName);
                break;
            case HELP_HOME_ADDRESS:
                content.setLabel(R.string.HomeAddressLabel)
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_HomeAddress))
                        .setShowDivider(true)
                        .setAutomatedTestId(R.id.helpPageHomeAddress);
                break;
            // These three presets only turn the divider off and keep everything else at its
            // default.
            case BUTTON:
            case ED_LOCATE_DEVICE:
            case BATTERY_LEVEL:
                content.setShowDivider(false);
                break;
            case ED_DEVICE_LABEL:
                content.setLabel(R.string.Name);
                break;
            case ED_ROOM:
                content.setLabel(R.string.Room);
                break;
            case ROOMBA_NOTIFICATIONS:
                content.setLabel(R.string.NotificationsTitle)
                        .setDescription(R.string.RoombaNotificationsDescription)
                        .setDividerExtraLeftMargin((int) AppHolder.getDimension(R.dimen.guest_group_item_divider_padding));
                break;
            // The label is a literal string, not a resource, so it is not localised.
            case ED_MAIN_ICON:
                content.setLabel("Edit device");
                break;
            // The full icon set is attached as the row parameter, and the icon-list row class
            // reads its choices from it.
            case ED_ICON_LIST:
                content.setLabel(R.string.IconName)
                        .setParameter(AnimatedIconUtils.getAllIcons());
                break;
            // The colour picker offers exactly these six colours, in this order. To add a colour
            // or reorder the picker, add or move an entry here.
            case ED_COLOR_LIST:
                List<TileColor> colorList = new ArrayList<TileColor>();
                colorList.add(TileColor.PETROL);
                colorList.add(TileColor.APPLE);
                colorList.add(TileColor.TURQOISE);
                colorList.add(TileColor.PINK);
                colorList.add(TileColor.IRIS);
                colorList.add(TileColor.ORCHID);
                content.setLabel(R.string.Color)
                        .setParameter(colorList);
                break;
            case QBEE_SURVEILLANCE_TOGGLE:
                content.setLabel(R.string.Surveillance);
                break;
            case PASSWORD_RECOVERY_TOGGLE:
                content.setLabel(R.string.PasswordRecovery);
                break;
            case ED_VACUUM_CLEANER_FINISHED_CLEANING:
                content.setLabel(R.string.RoombaNotificationFinishedCleaning)
                        .setDividerExtraLeftMargin((int) AppHolder.getDimension(R.dimen.guest_group_item_divider_padding));
                break;
            case ED_VACUUM_CLEANER_STUCK_OR_ERROR:
                content.setLabel(R.string.RoombaNotificationStuckError)
                        .setDividerExtraLeftMargin((int) AppHolder.getDimension(R.dimen.guest_group_item_divider_padding));
                break;
            case ED_VACUUM_CLEANER_BIN_FULL:
                content.setLabel(R.string.RoombaNotificationBinIsFull);
                break;
            // Notification-style presets pair a title with a description resource, some with a
            // standard-margin divider indent.
            case ED_GIGASET_NOTIFICATIONS:
                content.setLabel(R.string.AlarmNotificationsTitle)
                        .setDescription(R.string.AlarmNotificationsSubtitle)
                        .setDividerExtraLeftMargin((int) AppHolder.getDimension(R.dimen.standard_view_margin));
                break;
            case ED_DORVOVEX_SWITCH_LED_STATUS:
                content.setLabel(R.string.DorvovexSwitchDeviceEditLedTitle)
                        .setDescription(R.string.DorvovexSwitchDeviceEditLedDescription);
                break;
            case ED_MOTION_SENSOR_NOTIFICATIONS:
                content.setLabel(R.string.NotificationsTitle)
                        .setDescription(R.string.MotionSensorNotificationsDescription);
                break;
            case ED_LOCK:
                content.setLabel(R.string.TileLock)
                        .setDescription(R.string.TileLockExplanation);
                break;
            case ED_MOTION_DETECTION_NOTIFICATIONS:
                content.setLabel(R.string.DeviceSettingsSurveillanceNotificationsHeader)
                        .setDescription(R.string.DeviceSettingsSurveillanceNotificationsMsg);
                break;
            case WLAN_TOGGLE:
                content.setLabel(R.string.WLANToggle).setVisible(false);
                break;
            // The raw OnOffState is stored through setOnOffState rather than turned into a
            // boolean, so the guest toggle row gets the state value itself instead of a boolean on
            // flag.
            case GUEST_WLAN_TOGGLE:
                content.setLabel(R.string.wlan_main_menu_guest_wlan)
                        .setOnOffState(WLANStateUpdater.getInstance().isWLANOn(WLANEventType.GUEST))
                        .setBigIcon(true)
                        .setIconId(R.drawable.icon_home_group)
                        .setIconColorId(R.color.main_gray_color)
                        .setShowTopLine(true)
                        .setShowDivider(true)
                        .setAutomatedTestId(R.id.internetPageGuestWlan);
                break;
            // The link text resource names the part of the description that RVListItemToggle is
            // given as a separate link label.
            case HARDWARE_DEVELOPER_MODE:
                content.setLabel(R.string.DeveloperMode)
                        .setDescription(R.string.DorvovexSwitchDeveloperModeDescription)
                        .setLinkText(R.string.DorvovexSwitchDeveloperModeDescriptionLinkName);
                break;
            case IMPROVEMENT_DESCRIPTION:
                content.setLabel(R.string.OverheatProtectionSolutionDescription)
                        .setDividerExtraLeftMargin((int) AppHolder.getDimension(R.dimen.guest_group_item_divider_padding));
                break;
            case IMPROVEMENT_SUGGESTION_1:
                content.setLabel(R.string.RecommendationWlanBoxSolutionCellCableConnection)
                        .setDividerExtraLeftMargin((int) AppHolder.getDimension(R.dimen.guest_group_item_divider_padding));
                break;
            case IMPROVEMENT_SUGGESTION_2:
                content.setLabel(R.string.RecommendationSolutionCellInstallWlanBox)
                        .setDividerExtraLeftMargin((int) AppHolder.getDimension(R.dimen.guest_group_item_divider_padding));
                break;
            case IMPROVEMENT_SUGGESTION_3:
                content.setLabel(R.string.RecommendationWlanBoxSolutionCellWlanBoxPositioning)
                        .setDividerExtraLeftMargin((int) AppHolder.getDimension(R.dimen.guest_group_item_divider_padding));
                break;
            case IMPROVEMENT_SUGGESTION_4:
                content.setLabel(R.string.RecommendationSolutionCellInternetBoxPositioning);
                break;
            // The show-password button is visible only while guest WLAN reads ON. Its background
            // is given as a resolved white colour value.
            case GUEST_WLAN_SHOW_PASSWORD:
                content.setLabel(R.string.ShowActivationCode)
                        .setVisible(OnOffState.ON.equals(WLANStateUpdater.getInstance().isWLANOn(WLANEventType.GUEST)))
                        .setBackgroundColorId(AppHolder.getColor(R.color.white))
                        .setAutomatedTestId(R.id.internetPageShowPasswordButton);
                break;
            case VOIP_TOGGLE:
                content.setLabel(R.string.VoIPInSettingsTitle)
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_Telephony));
                break;
            case VOIP_DONT_DISTURB:
                // The toggle shows "no incoming calls", so its on value is the negation of the
                // app's incoming-calls setting: true when calls are disabled.
                final boolean isIncomingCallsDisabled = !IBAppHolder.getApp().isIncomingCallsEnabled();
                content.setLabel(R.string.NoIncomingCalls)
                        .setOn(isIncomingCallsDisabled)
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_DoNotDisturb));
                break;
            // Visibility is already true from the defaults; this only makes the loading row's
            // state explicit.
            case LIVE_DEVICES_LOADING:
                content.setVisible(true);
                break;
            case VOIP_RINGTONE:
                // The stored index is used directly into AudioController.RINGTONES, so it must lie
                // between 0 and RINGTONES.length - 1 or the lookup throws
                // ArrayIndexOutOfBoundsException.
                int selectedRingtoneIndex = IBAppHolder.getApp().getSelectedRingtoneIndex();
                content.setLabel(R.string.Ringtone)
                        .setState(AppHolder.getString(AudioController.RINGTONES[selectedRingtoneIndex].getNameId()))
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_RingTone));
                break;
            // The guest timer follows the same visibility rule as the guest settings entry, with
            // guest group margins and a blue label colour given as a resource id.
            case GUEST_WLAN_TIMER:
                final boolean isGuestWlanTimerVisible = OnOffState.ON.equals(WLANStateUpdater.getInstance().isWLANOn(WLANEventType.GUEST));
                content.setLabel(R.string.IsActive)
                        .setVisible(isGuestWlanTimerVisible)
                        .setShowTopLine(true)
                        .setShowDivider(true)
                        .setCustomLeftMargin((int) AppHolder.getDimension(R.dimen.guest_group_item_padding))
                        .setDividerExtraLeftMargin(
                                (int) AppHolder.getDimension(R.dimen.guest_group_item_divider_padding))
                        .setLabelColorId(R.color.water_blue)
                        .setAutomatedTestId(R.id.internetPageActiveUntil);
                break;
            // The external number row starts with a fixed literal state; the internal number row
            // has no state from its preset.
            case VOIP_EXTERNAL_NUMBER:
                content.setLabel(R.string.ExternalNumber)
                        .setState("+41000000000");
                break;
            case VOIP_INTERNAL_NUMBER:
                content.setLabel(R.string.InternalNumber);
                break;
            // Hardware info rows use the standard margin as divider indent, except the version
            // row, which sets none.
            case HARDWARE_INFO_MANUFACTURER:
                content.setLabel(R.string.HardwareInfoManufacturer)
                        .setDividerExtraLeftMargin((int) AppHolder.getDimension(R.dimen.standard_view_margin));
                break;
            case HARDWARE_INFO_DEVICE_TYPE:
                content.setLabel(R.string.HardwareInfoDevice)
                        .setDividerExtraLeftMargin((int) AppHolder.getDimension(R.dimen.standard_view_margin));
                break;
            case HARDWARE_INFO_MAC:
                content.setLabel(R.string.HardwareInfoMacAddress)
                        .setDividerExtraLeftMargin((int) AppHolder.getDimension(R.dimen.standard_view_margin));
                break;
            case HARDWARE_INFO_VERSION:
                content.setLabel(R.string.HardwareInfoVersion);
                break;
            case LOGITECH_ADDITIONAL_OPTIONS:
                // The label comes from a format resource with one placeholder filled by the app
                // name. The link text repeats that name, and the url holds the app's package
                // identifier.
                content.setLabel(String.format(AppHolder.getString(R.string.MoreSettingsInExternalApp), AppHolder
                        .getString(R.string.LogiCircleApp)))
                        .setLabelColorId(R.color.warm_grey)
                        .setLinkText(R.string.LogiCircleApp)
                        .setUrl("com.logitech.circle");
                break;
            case GIGASET_ADDITIONAL_OPTIONS:
                content.setLabel(String.format(AppHolder.getString(R.string.MoreSettingsInExternalApp), AppHolder
                        .getString(R.string.GigasetElementsApp)))
                        .setLabelColorId(R.color.warm_grey)
                        .setLinkText(R.string.GigasetElementsApp)
                        .setUrl("com.gigaset.elements");
                break;
            case IROBOT_ADDITIONAL_OPTIONS:
                content.setLabel(String.format(AppHolder.getString(R.string.MoreSettingsInExternalApp), AppHolder
                        .getString(R.string.IRobotApp)))
                        .setLabelColorId(R.color.warm_grey)
                        .setLinkText(R.string.IRobotApp)
                        .setUrl("com.irobot.home");
                break;
            // The add-room row uses a blue label and margin 0, with setMarginAffectsDivider(false)
            // so its divider does not follow the row margin.
            case ED_ROOM_ADD:
                content.setLabel(AppHolder.getString(R.string.DeviceSettingsAddNewRoom))
                        .setId(ListItemID.ED_ROOM_ADD.name())
                        .setLabelColorId(R.color.water_blue)
                        .setCustomLeftMargin(0)
                        .setMarginAffectsDivider(false);
                break;
            // Separator ids and ED_ROOM_NONE are accepted here with only the defaults, but
            // getItemRV has no case for them and throws, so separators are built through
            // getSeparatorRV.
            case SEPARATOR_EMPTY:
            case SEPARATOR_HEADER:
            case SEPARATOR_HEADER_FIRST:
            case SEPARATOR_FOOTER:
            case SEPARATOR_DESCRIPTION:
            case SEPARATOR_ITEM:
            case SEPARATOR_DEVICE:
            case SEPARATOR_LINE:
            case ED_ROOM_NONE:
                //no need to do anything here
                break;
            // The cloud banner preset sets no label, only the package-style url and banner
            // analytics text.
            case MY_CLOUD:
                content.setUrl("com.dorvovex.mycloud")
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_MyCloudBanner));
                break;
            case LIVE_CAMERA_PREVIEW:
                //no need to do anything here
                break;
            case LIVE_CAMERA_NAVIGATION:
                //no need to do anything here
                break;
            case ED_NETATMO_NOTIFICATIONS:
                content.setLabel(R.string.NotificationsTitle).setDescription(R.string.WeatherStationTurnOnNotifications);
                break;
            case LIVE_ADOBE:
                //no need to do anything here
                break;
            // The "always" time-frame row gets the list padding as divider indent; the custom
            // time-frame row keeps none.
            case TIME_FRAME_ALWAYS:
                content.setLabel(R.string.Always)
                        .setDividerExtraLeftMargin((int) AppHolder.getDimension(R.dimen.list_item_padding));
                break;
            case TIME_FRAME_CUSTOM:
                content.setLabel(R.string.CustomTimeFrame);
                break;
            case DIAGNOSTIC_INFO_GO_TO_SITE:
                content.setLabel(R.string.DiagnosticMoreInformation)
                        .setShowDivider(false);
                break;
            case DIAGNOSTIC_INFO_DEVICE_NAME:
                content.setLabel(R.string.Name);
                break;
            case DIAGNOSTIC_INFO_SERIAL_NUMBER:
                content.setLabel(R.string.DiagnosticSerialNumber);
                break;
            case DIAGNOSTIC_INFO_FIRWARE:
                content.setLabel(R.string.DiagnosticFirmware);
                break;
            case DIAGNOSTIC_INFO_DECT_VERSION:
                content.setLabel(R.string.DiagnosticDectVersion);
                break;
            case DIAGNOSTIC_INFO_MEASUREMENT_TX_POWER:
                content.setLabel(R.string.DiagnosticTxPower);
                break;
            case DIAGNOSTIC_INFO_MEASUREMENT_RX_POWER:
                content.setLabel(R.string.DiagnosticRxPower);
                break;
            case DIAGNOSTIC_INFO_VECTORING:
                content.setLabel(R.string.DiagnosticVectoring);
                break;
            // Upstream rows in three diagnostic groups share the label Upload, and downstream rows
            // share Download, so the metric is shown only by the section the row sits in.
            case DIAGNOSTIC_INFO_MAX_SPEED_UPSTREAM:
            case DIAGNOSTIC_INFO_SINGAL_TO_NOISE_UPSTREAM:
            case DIAGNOSTIC_INFO_CYCLIC_REDUNDANCY_UPSTREAM:
                content.setLabel(R.string.Upload);
                break;
            case DIAGNOSTIC_INFO_MAX_SPEED_DOWSTREAM:
            case DIAGNOSTIC_INFO_SINGAL_TO_NOISE_DOWNSTREAM:
            case DIAGNOSTIC_INFO_CYCLIC_REDUNCANCY_DOWNSTREAM:
                content.setLabel(R.string.Download);
                break;
            case IMP_SUGESTIONS:
                //no need to do anything here
                break;
            case RECOMMENDATIONS:
            case TILES_SIZE_DESCRIPTION:
            case HELP_SIZE_OF_SMART_HOME_TILE:
                //no need to do anything here
                break;
            // Builds the label by joining two resolved strings around a fixed count. If
            // DeviceTileSizeNormal were "Normal" and DeviceTileSizeTilesPerRow were "tiles per
            // row", the label would be "Normal (2 tiles per row)"; the small option uses 3.
            case SIZE_OF_SMART_HOME_TILE_NORMAL:
                content.setLabel(
                        AppHolder.getString(R.string.DeviceTileSizeNormal) + " (2 " + AppHolder.getString(R.string.DeviceTileSizeTilesPerRow) + ")")
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_SizeOfSmartHomeTiles_Normal))
                        .setDividerExtraLeftMargin((int) AppHolder.getDimension(R.dimen.standard_view_margin));
                break;
            case SIZE_OF_SMART_HOME_TILE_SMALL:
                content.setLabel(
                        AppHolder.getString(R.string.DeviceTileSizeSmall) + " (3 " + AppHolder.getString(R.string.DeviceTileSizeTilesPerRow) + ")")
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_SizeOfSmartHomeTiles_Small))
                        .setDividerExtraLeftMargin(0);
                break;
            // Covers any ListItemID without a case here and names the method in the message, so a
            // newly added id fails on its first use until a case exists.
            default:
                throw new InvalidParameterException("Unknown ListItemID id in getItemContent: " + id.name());
        }

        // Every case that breaks out of the switch returns the one content object created at the
        // top, with its changes applied.
        return content;
    }

    /**
     * Fills the on/off pairs of a status preset: label for each state, tick icon in green when on,
     * exclamation icon in orange when off. It changes the passed content and returns that same
     * object, so callers can chain setOn or setVisible onto it.
     */
    private static ListItemContent getConnectionInfoListItemContent(final ListItemContent content,
                                                                    final int stringOnId,
                                                                    final int stringOffId) {
        return content.setLabel(stringOnId)
                .setLabelOff(stringOffId)
                .setIconId(R.drawable.icon_home_tick_padded)
                .setIconOffId(R.drawable.icon_home_exclamation_mark_padded)
                .setIconColorId(R.color.jade_green)
                .setIconOffColorId(R.color.interaction_orange);
    }

    /**
     * Builds separator rows. Content exists only when a string id is given, or when the id is one
     * of the two header kinds. SEPARATOR_EMPTY and SEPARATOR_LINE always get null content,
     * whatever string id is passed, and any non-separator id throws after the switch.
     */
    public static BaseRecyclerViewItem getSeparatorRV(ListItemID id, Integer stringId, ListItemContent.ListContainerInterface containerInterface){
        ListItemContent content = null;
        // With a null stringId no label content is made. That leaves description, item, device and
        // footer separators with null content.
        if (stringId != null) {
            content = getSeparatorContent(id, stringId);
        }

        // Headers always get content, even without a string: a fresh unlabelled ListItemContent,
        // because headers need the divider flag set here.
        if (ListItemID.SEPARATOR_HEADER_FIRST.equals(id) || ListItemID.SEPARATOR_HEADER.equals(id)) {
            if (content == null) {
                content = new ListItemContent();
            }
            content.setShowDivider(true);
        }

        // The container is attached only when content exists. Rows built with null content have no
        // container to reach.
        if (content != null) {
            content.setContainer(containerInterface);
        }


        switch (id) {
            case SEPARATOR_EMPTY:
                // Empty separators pass null content even when a string id produced content above,
                // so their label and container are dropped.
                return new BaseRecyclerViewItem(null).setViewType(RecyclerViewListItemType.SEPARATOR_EMPTY);
            case SEPARATOR_HEADER:
                return new BaseRecyclerViewItem(content).setViewType(RecyclerViewListItemType.SEPARATOR_HEADER);
            case SEPARATOR_HEADER_FIRST:
                // The header branch above guarantees content is non-null for
                // SEPARATOR_HEADER_FIRST, so setThin cannot hit null here. The first header then
                // uses the same view type as an ordinary header.
                content.setThin(true);
                return new BaseRecyclerViewItem(content).setViewType(RecyclerViewListItemType.SEPARATOR_HEADER);
            case SEPARATOR_FOOTER:
                // Footers turn their divider off only when content exists. With a null stringId
                // the footer row carries null content.
                return new BaseRecyclerViewItem(content == null ? null : content.setShowDivider(false))
                        .setViewType(RecyclerViewListItemType.SEPARATOR_FOOTER);
            case SEPARATOR_DESCRIPTION:
                // Description, item and device separators may carry null content when no string id
                // was given, so their row code has to handle that case.
                return new BaseRecyclerViewItem(content).setViewType(RecyclerViewListItemType.SEPARATOR_DESCRIPTION);
            case SEPARATOR_ITEM:
                return new BaseRecyclerViewItem(content).setViewType(RecyclerViewListItemType.SEPARATOR_ITEM);
            case SEPARATOR_DEVICE:
                return new BaseRecyclerViewItem(content).setViewType(RecyclerViewListItemType.SEPARATOR_DEVICE);
            case SEPARATOR_LINE:
                // Line separators, like empty ones, always get null content.
                return new BaseRecyclerViewItem(null).setViewType(RecyclerViewListItemType.SEPARATOR_LINE);
        }
        // The switch has no default, so any id that is not one of the separator kinds above falls
        // through to this exception.
        throw new InvalidParameterException("Unknown ListItemID id: " + id.name());
    }

    /**
     * Public helper for a labelled separator preset. It uses the enum name as the id and passes
     * the string id straight to setLabel without a null check; within this class it is called only
     * after getSeparatorRV has checked that stringId is not null.
     */
    public static ListItemContent getSeparatorContent(ListItemID id, Integer stringId) {
        return new ListItemContent(id.name())
                .setLabel(stringId);
    }
}
