/*
 * Stores the app's settings and cached data in two SharedPreferences stores, a plain one and a
 * SecurePreferences one, behind typed getters and setters. Each PrefsKey carries a secure flag
 * that getPrefs turns into a store. The protected wrappers at the end use it to route each
 * PrefsKey read and write, so most callers never pick a store themselves. Keys that depend on a
 * server, camera, device or id are built by passing the key's pattern through String.format. The
 * paired provider is cached in a static field that getProvider rebuilds lazily from stored fields
 * and that the save and clear methods drop. init must run once before getInstance can return an
 * instance of this class.
 */
package com.dorvovex.internetbox.appdata;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.securepreferences.SecurePreferences;
import com.dorvovex.internetbox.controller.navigation.NavigationLevel;
import com.dorvovex.internetbox.http.responses.NetatmoChartsResponse;
import com.dorvovex.internetbox.http.responses.Recommendation;
import com.dorvovex.internetbox.model.DeviceInfo;
import com.dorvovex.internetbox.model.Handset;
import com.dorvovex.internetbox.model.Session;
import com.dorvovex.internetbox.views.widgets.onboarding.OnboardingController;
import com.weldenor.commonutilityandroid.datamanager.BaseDataManager;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityjava.utils.TimeUtils;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.dorvovex.internetbox.appdata.PrefsKey.*;

/**
 * Singleton subclass whose only instance is held in the base class's instance field and is set
 * only by init.
 */
public class AppDataManager extends BaseDataManager {

    public static final String APP_PREFS = "com.dorvovex.internetbox.accountPrefs";

    /**
     * Static cache shared by all calls, where null means the next getProvider rebuilds it.
     * saveSpeedTestProvider, saveSoftwareVersion and clearProvider reset it, so a save or clear
     * made through this class forces a rebuild from the stores.
     */
    private static DeviceInfo pairedProvider;

    /**
     * Casts whatever the base class holds, so the result is an AppDataManager only once init has
     * created it.
     */
    public static AppDataManager getInstance() {
        return (AppDataManager) BaseDataManager.getInstance();
    }

    /**
     * A second call throws ExceptionInInitializerError instead of replacing the existing instance,
     * so this must run exactly once, before getInstance is used.
     */
    public static void init(SharedPreferences appPrefs, SecurePreferences securePrefs) {
        if (instance != null) {
            throw new ExceptionInInitializerError("AppDataManager is already initialized");
        }
        instance = new AppDataManager(appPrefs, securePrefs);
    }

    /**
     * Private so that init is the only way to construct it; both stores go to the base class and
     * are read back here as appPrefs and securePrefs.
     */
    private AppDataManager(SharedPreferences appPrefs, SecurePreferences securePrefs) {
        super(appPrefs, securePrefs);
    }

    /**
     * Secure keys go to the SecurePreferences instance and all others to the plain store. Every
     * PrefsKey wrapper below relies on this choice, so changing a key's flag changes the store it
     * is read from, and values written earlier stay in the other store.
     */
    SharedPreferences getPrefs(PrefsKey prefsKey) {
        return prefsKey.getSecure() ? securePrefs : appPrefs;
    }

    public boolean isLicenseAccepted() {
        return getBoolean(PrefsKey.ACCEPT_LICENCE);
    }

    /**
     * Returns the primitive result of getBoolean boxed, so the Boolean is never null.
     */
    public Boolean isLocationRevokedPopupEverShown() {
        return getBoolean(LOCATION_REVOKED_POPUP_EVER_SHOWN);
    }

    public void setLocationRevokedPopupEverShown(Boolean isEverShown) {
        putBoolean(LOCATION_REVOKED_POPUP_EVER_SHOWN, isEverShown);
    }

    /**
     * Zero marks "never clicked": an absent key reads as the default 0L and is mapped to null,
     * while a stored value such as 5000 comes back boxed as 5000. A stored value of exactly 0
     * cannot be told apart from unset.
     */
    public Long getGetBrokenRulesRemindMeLaterClickTime() {
        long value = getLong(REMIND_ME_ABOUT_BROKEN_RULES_CLICK_TIME, 0L);
        return value == 0 ? null : value;
    }

    public void setBrokenRulesRemindMeLaterClickTime(long currentTimeMillis) {
        putLong(REMIND_ME_ABOUT_BROKEN_RULES_CLICK_TIME, currentTimeMillis);
    }

    public Boolean hasAllLocationPermissions() {
        return getBoolean(HAS_ALL_LOCATION_PERMISSIONS);
    }

    public void setHasAllLocationPermissions(boolean permitted) {
        putBoolean(HAS_ALL_LOCATION_PERMISSIONS, permitted);
    }

    public void setHomeAddressStreet(String street) {
        putString(HOME_ADDRESS_STREET, street);
    }

    public void setHomeAddressCodeAndCity(String codeAndCity) {
        putString(HOME_ADDRESS_CODE_AND_CITY, codeAndCity);
    }

    /**
     * Coordinates are stored as their Double.toString text, so 47.5 is stored as "47.5" and a null
     * argument stores null.
     */
    public void setHomeAddressLatitude(Double latitude) {
        putString(HOME_ADDRESS_LATITUDE, latitude == null ? null : latitude.toString());
    }

    public void setHomeAddressLongitude(Double longitude) {
        putString(HOME_ADDRESS_LONGITUDE, longitude == null ? null : longitude.toString());
    }

    public String getHomeAddressStreet() {
        return getString(HOME_ADDRESS_STREET);
    }

    public String getHomeAddressCodeAndCity() {
        return getString(HOME_ADDRESS_CODE_AND_CITY);
    }

    /**
     * Returns null when nothing is stored and otherwise parses the text written by
     * setHomeAddressLatitude. Stored text that is not a number makes parseDouble throw
     * NumberFormatException.
     */
    public Double getHomeAddressLatitude() {
        String latitude = getString(HOME_ADDRESS_LATITUDE);
        if (latitude != null) {
            return Double.parseDouble(latitude);
        }
        return null;
    }

    /**
     * Same text round trip as the latitude, under the longitude key.
     */
    public Double getHomeAddressLongitude() {
        String longitude = getString(HOME_ADDRESS_LONGITUDE);
        if (longitude != null) {
            return Double.parseDouble(longitude);
        }
        return null;
    }

    public void setLicenseAccepted(boolean accepted) {
        putBoolean(PrefsKey.ACCEPT_LICENCE, accepted);
    }

    public boolean isSettingsPaired() {
        return getBoolean(PrefsKey.SETTINGS_CONFIGURED_KEY);
    }

    public void setSettingsPaired(boolean configured) {
        putBoolean(PrefsKey.SETTINGS_CONFIGURED_KEY, configured);
    }

    public boolean isSeenOnboarding() {
        return getBoolean(PrefsKey.SEEN_ONBOARDING);
    }

    public void setSeenOnboarding(boolean accepted) {
        putBoolean(PrefsKey.SEEN_ONBOARDING, accepted);
    }

    /**
     * The phase is stored as the enum constant's name, and the default is FIRST's name, so an
     * empty store yields Phase.FIRST. A stored name that matches no Phase constant makes valueOf
     * throw IllegalArgumentException.
     */
    public OnboardingController.Phase getHomeTileOnboardingPhase() {
        return OnboardingController.Phase.valueOf(getString(PrefsKey.HOME_TILE_ONBOARDING_PHASE, OnboardingController.Phase.FIRST.name()));
    }

    public void setHomeTileOnboardingPhase(OnboardingController.Phase phase) {
        putString(PrefsKey.HOME_TILE_ONBOARDING_PHASE, phase.name());
    }

    /**
     * This setter and getAddSkipEventFlagToNextAppServerGeofenceStateRequest share one key, and
     * the flag stays set until something writes false.
     */
    public void setSkipNextGeofenceStateRequest(boolean shouldSkip) {
        putBoolean(PrefsKey.SKIP_NEXT_GEOFENCE_STATE_REQUEST, shouldSkip);
    }

    public boolean getAddSkipEventFlagToNextAppServerGeofenceStateRequest() {
        return getBoolean(PrefsKey.SKIP_NEXT_GEOFENCE_STATE_REQUEST);
    }

    /**
     * Writes the identity fields and the Stargate flag, then hands the software version and the
     * speed test fields to the two save methods below. Both of those reset pairedProvider, so the
     * next getProvider reads the new values back from the stores.
     */
    public void saveProvider(DeviceInfo deviceInfo) {
        putString(PrefsKey.INTERNETBOX_MANUFACTURER, deviceInfo.getManufacturerOUI());
        putString(PrefsKey.INTERNETBOX_PRODUCT_CLASS, deviceInfo.getProductClass());
        putString(PrefsKey.INTERNETBOX_SERIAL_NUMBER, deviceInfo.getSerialNumber());
        // getType() must not return null here, because name() is called on it; this type name is
        // what getProvider checks when the identity strings are absent.
        putString(PrefsKey.INTERNETBOX_TYPE, deviceInfo.getType().name());
        putBoolean(PrefsKey.IS_STARGATE_V2_FINAL, deviceInfo.isStargateV2());
        saveSoftwareVersion(deviceInfo);
        saveSpeedTestProvider(deviceInfo);
    }

    /**
     * Writes only the speed test settings, so a caller can update them without rewriting the
     * identity fields. The LAN and WAN ports are stored as strings.
     */
    public void saveSpeedTestProvider(DeviceInfo deviceInfo) {
        putBoolean(PrefsKey.SPEEDTEST_WAN_LOCATED_ON_AP, deviceInfo.isSpeedTestWanLocatedOnAp());
        putBoolean(PrefsKey.SPEEDTEST_LAN_LOCATED_ON_AP, deviceInfo.isSpeedTestLanLocatedOnAp());
        putBoolean(PrefsKey.SPEEDTEST_LAN_IS_UDP_TYPE, deviceInfo.isSpeedTestIsUdpLanTestType());
        putBoolean(PrefsKey.SPEEDTEST_LAN_ENABLED, deviceInfo.isSpeedTestLanTestEnabled());
        putBoolean(PrefsKey.SPEEDTEST_WAN_ENABLED, deviceInfo.isSpeedTestWanTestEnabled());
        putString(PrefsKey.SPEEDTEST_LAN_PORT, deviceInfo.getSpeedTestLanTestPort());
        putString(PrefsKey.SPEEDTEST_WAN_PORT, deviceInfo.getSpeedTestWanTestPort());

        // Drops the cached provider so that it is rebuilt from the fields just written.
        pairedProvider = null;
        Log.d(this, "saveSpeedTestProvider", deviceInfo);
    }

    /**
     * Writes only the software version and drops the cache in the same way as
     * saveSpeedTestProvider.
     */
    public void saveSoftwareVersion(DeviceInfo deviceInfo) {
        putString(PrefsKey.INTERNETBOX_SOFTWARE_VERSION, deviceInfo.getSoftwareVersion());

        pairedProvider = null;
        Log.d(this, "saveSoftwareVersion", deviceInfo);
    }

    /**
     * A provider counts as stored only when manufacturer, product class and serial number are all
     * present. The software version and speed test fields play no part in this check.
     */
    private boolean isProviderSet() {
        return hasString(INTERNETBOX_MANUFACTURER) && hasString(INTERNETBOX_PRODUCT_CLASS) && hasString(INTERNETBOX_SERIAL_NUMBER);
    }

    /**
     * Returns the cached provider and builds it on first use. If the three identity strings are
     * present, it is assembled from every stored field. Otherwise, if the stored type is STARGATE,
     * a DeviceInfo from the no-argument constructor is cached. In the remaining case null is
     * returned and nothing is cached, so the next call checks the stores again.
     */
    public DeviceInfo getProvider() {
        if (pairedProvider == null) {
            if (isProviderSet()) {
                Log.d(this, "getProvider from prefs");
                // The constructor arguments follow the keys written by saveProvider and
                // saveSpeedTestProvider. The version and port strings are whatever getString
                // yields, including for keys that were never written.
                pairedProvider = new DeviceInfo(
                        getString(INTERNETBOX_MANUFACTURER),
                        getString(INTERNETBOX_PRODUCT_CLASS),
                        getString(INTERNETBOX_SERIAL_NUMBER),
                        getString(INTERNETBOX_SOFTWARE_VERSION),
                        getBoolean(IS_STARGATE_V2_FINAL),
                        getBoolean(SPEEDTEST_WAN_LOCATED_ON_AP),
                        getBoolean(SPEEDTEST_LAN_LOCATED_ON_AP),
                        getBoolean(SPEEDTEST_LAN_IS_UDP_TYPE),
                        getBoolean(SPEEDTEST_LAN_ENABLED),
                        getBoolean(SPEEDTEST_WAN_ENABLED),
                        getString(SPEEDTEST_LAN_PORT),
                        getString(SPEEDTEST_WAN_PORT)
                );
            } else {
                // Covers a stored type without stored identity strings. Only the saved type name
                // is compared with DeviceInfo.DeviceType.STARGATE.name(), and any other type
                // leaves the cache null.
                if (hasString(INTERNETBOX_TYPE) && DeviceInfo.DeviceType.STARGATE.name().equals(getString(INTERNETBOX_TYPE))) {
                    Log.d(this, "getProvider empty provider");
                    pairedProvider = new DeviceInfo();
                }
            }
        }
        return pairedProvider;
    }

    /**
     * Resets the cache first, then removes every provider field together with the recommendation
     * load time, the cached list and the dismissed list in a single clearKeys call. The
     * recommendation data is therefore cleared along with the provider.
     */
    public void clearProvider() {
        Log.d(this, "clearProvider");
        pairedProvider = null;
        clearKeys(new PrefsKey[] {
                INTERNETBOX_MANUFACTURER, INTERNETBOX_PRODUCT_CLASS, INTERNETBOX_SERIAL_NUMBER, INTERNETBOX_SOFTWARE_VERSION,
                IS_STARGATE_V2_FINAL, SPEEDTEST_WAN_LOCATED_ON_AP, SPEEDTEST_LAN_LOCATED_ON_AP,
                SPEEDTEST_LAN_IS_UDP_TYPE, SPEEDTEST_LAN_ENABLED, SPEEDTEST_WAN_ENABLED,
                SPEEDTEST_LAN_PORT, SPEEDTEST_WAN_PORT, INTERNETBOX_TYPE, RECOMMENDATIONS_LAST_LOAD_TIME,
                RECOMMENDATIONS_CACHED_LIST, RECOMMENDATIONS_DISSMISSED_LIST
        });
    }

    /**
     * ACCOUNT_EMAIL's key is a format pattern that String.format fills with the server, so each
     * server string gets its own entry. The store is still chosen by ACCOUNT_EMAIL's secure flag.
     */
    public String getAccountEmail(String server) {
        return getString(String.format(ACCOUNT_EMAIL.getKey(), server), getPrefs(ACCOUNT_EMAIL));
    }

    public long getMissedCallViewSeenTime() {
        return getLong(MISSED_CALL_VIEW_SEEN_TIME);
    }

    public void setMissedCallViewSeenTime(long timestamp) {
        putLong(MISSED_CALL_VIEW_SEEN_TIME, timestamp);
    }

    /**
     * Stores the email and password under this server's keys, then removes this server's
     * SG_ACTIVATED entry. isSGActivated for the server then reads an absent key until
     * setSGActivated is called.
     */
    public void saveNASAccount(String email, String password, String server) {
        putString(String.format(ACCOUNT_EMAIL.getKey(), server), email, getPrefs(ACCOUNT_EMAIL));
        putString(String.format(ACCOUNT_PASSWORD.getKey(), server), password, getPrefs(ACCOUNT_PASSWORD));
        clearKeys(new String[]{String.format(SG_ACTIVATED.getKey(), server)}, getPrefs(SG_ACTIVATED));
    }

    /**
     * Builds the five per-server names (email, password, new password, MAC and activation) from
     * their patterns with the same server argument.
     */
    public void removeNASAccount(String server) {
        String[] keys = {
                String.format(ACCOUNT_EMAIL.getKey(), server),
                String.format(ACCOUNT_PASSWORD.getKey(), server),
                String.format(ACCOUNT_NEW_PASSWORD.getKey(), server),
                String.format(MAC.getKey(), server),
                String.format(SG_ACTIVATED.getKey(), server)
        };
        // All five names are removed from securePrefs in one call to the base class's string-keyed
        // clearKeys.
        clearKeys(keys, securePrefs);
    }

    /**
     * Collects every PrefsKey whose removeWhenUnpair flag is set and clears them together, each
     * from its own store. Only the literal key strings are removed, so entries whose names were
     * built with String.format from a pattern, such as the per-server account keys, are not
     * matched.
     */
    public void clearAppDataAfterUnpairApp() {
        PrefsKey[] values = PrefsKey.values();
        List<PrefsKey> keys = new ArrayList<>();
        for (final PrefsKey key : values) {
            if (key.getRemoveWhenUnpair()) {
                keys.add(key);
            }
        }

        // toArray fills the correctly sized array in place. When no key is flagged the array is
        // empty, and clearKeys then only applies two editors with no changes.
        PrefsKey[] prefsKeys = new PrefsKey[keys.size()];
        clearKeys(keys.toArray(prefsKeys));
    }

    /**
     * Returns 4 when no ringtone index has been stored.
     */
    public int getSelectedRingtoneIndex() {
        return getInt(VOIP_SELECTED_RINGTONE_KEY, 4);
    }

    public void setSelectedRingtoneIndex(int selectedRingtoneIndex) {
        putInt(VOIP_SELECTED_RINGTONE_KEY, selectedRingtoneIndex);
    }

    /**
     * Incoming calls count as enabled until false is stored.
     */
    public boolean isIncomingCallsEnabled() {
        return getBoolean(VOIP_INCOMING_CALLS_ENABLED_KEY, true);
    }

    public void setIncomingCallsEnabled(boolean enabled) {
        putBoolean(VOIP_INCOMING_CALLS_ENABLED_KEY, enabled);
    }

    /**
     * The caller supplies the default, so an unset index reads as whatever that caller passes; the
     * same holds for the server and cache-space indexes below.
     */
    public int getSelectedQbeeServerIndex(int defaultValue) {
        return getInt(SELECTED_QBEE_SERVER_KEY, defaultValue);
    }

    public void setSelectedQbeeServerIndex(int selectedServerIndex) {
        putInt(SELECTED_QBEE_SERVER_KEY, selectedServerIndex);
    }

    public int getSelectedServerIndex(int defaultValue) {
        return getInt(SELECTED_SERVER_KEY, defaultValue);
    }

    /**
     * Returns the boolean result of putIntSynchronouslyWithResult, so the caller can check the
     * outcome of the write, which the other setters do not report.
     */
    public boolean setSelectedServerIndex(int selectedServerIndex) {
        return putIntSynchronouslyWithResult(SELECTED_SERVER_KEY, selectedServerIndex);
    }

    public boolean isVoipPaired() {
        return getBoolean(VOIP_CONFIGURED_KEY);
    }

    public void setVoipPaired(boolean configured) {
        putBoolean(VOIP_CONFIGURED_KEY, configured);
    }

    public int getSelectedCacheSpaceIndex(int defaultValue) {
        return getInt(SELECTED_CACHE_SPACE_KEY, defaultValue);
    }

    public void setSelectedCacheSpaceIndex(int selectedCacheSpaceIndex) {
        putInt(SELECTED_CACHE_SPACE_KEY, selectedCacheSpaceIndex);
    }

    /**
     * Reads as false when unset.
     */
    public boolean isBehindNAT() {
        return getBoolean(BEHIND_NAT, false);
    }

    public void setBehindNAT(boolean behindNAT) {
        putBoolean(BEHIND_NAT, behindNAT);
    }

    public String getAccountPassword(String server) {
        return getString(String.format(ACCOUNT_PASSWORD.getKey(), server), getPrefs(ACCOUNT_PASSWORD));
    }

    public void setAccountPassword(String password, String server) {
        putString(String.format(ACCOUNT_PASSWORD.getKey(), server), password, getPrefs(ACCOUNT_PASSWORD));
    }

    public String getNewAccountPassword(String server) {
        return getString(String.format(ACCOUNT_NEW_PASSWORD.getKey(), server), getPrefs(ACCOUNT_NEW_PASSWORD));
    }

    public void setNewAccountPassword(String password, String server) {
        putString(String.format(ACCOUNT_NEW_PASSWORD.getKey(), server), password, getPrefs(ACCOUNT_NEW_PASSWORD));
    }

    public void removeNewAccountPassword(String server) {
        clearKeys(new String[] {String.format(ACCOUNT_NEW_PASSWORD.getKey(), server)}, getPrefs(ACCOUNT_NEW_PASSWORD));
    }

    /**
     * Activation is tracked per server through the SG_ACTIVATED pattern, and saveNASAccount
     * removes it for that server.
     */
    public boolean isSGActivated(String server) {
        return getBoolean(String.format(SG_ACTIVATED.getKey(), server), getPrefs(SG_ACTIVATED));
    }

    public void setSGActivated(boolean activated, String server) {
        putBoolean(String.format(SG_ACTIVATED.getKey(), server), activated, getPrefs(SG_ACTIVATED));
    }

    public String getMac(String server) {
        return getString(String.format(MAC.getKey(), server), getPrefs(MAC));
    }

    public void setMac(String mac, String server) {
        putString(String.format(MAC.getKey(), server), mac, getPrefs(MAC));
    }

    public boolean isUserDisabledVoip() {
        return getBoolean(USER_DISABLED_VOIP);
    }

    public void setUserDisabledVoip(boolean enabled) {
        putBoolean(USER_DISABLED_VOIP, enabled);
    }

    public boolean isSipExtensionsEnabled() {
        return getBoolean(SIP_EXTENSIONS);
    }

    public void setSipExtensionsEnabled(boolean enabled) {
        putBoolean(SIP_EXTENSIONS, enabled);
    }

    public String getHandsetLine() {
        return getString(VOIP_HANDSET_LINE_KEY);
    }

    public String getHandsetDirectoryNumber() {
        return getString(VOIP_HANDSET_DIRECTORY_NUMER);
    }

    public void saveHandsetDirectoryNumber(String directoryNumber) {
        putString(VOIP_HANDSET_DIRECTORY_NUMER, directoryNumber);
    }

    public String getHandsetUser() {
        return getString(VOIP_HANDSET_USER_KEY);
    }

    public String getHandsetPassword() {
        return getString(VOIP_HANDSET_PASSWORD_KEY);
    }

    public String getVoipUser() {
        return getString(VOIP_USER_KEY);
    }

    public String getVoipPassword() {
        return getString(VOIP_PASSWORD_KEY);
    }

    /**
     * Stores the session's username and password as two plain puts; removeVoipSession clears both
     * keys together.
     */
    public void saveVoipSession(Session session) {
        putString(VOIP_USER_KEY, session.getUsername());
        putString(VOIP_PASSWORD_KEY, session.getPassword());
    }

    public void removeVoipSession() {
        clearKeys(new PrefsKey[]{VOIP_USER_KEY, VOIP_PASSWORD_KEY});
    }

    /**
     * Writes line, directory number, auth user and auth password from the handset as four separate
     * puts, which the four handset getters above read back.
     */
    public void saveHandset(Handset handset) {
        putString(VOIP_HANDSET_LINE_KEY, handset.getLine());
        putString(VOIP_HANDSET_DIRECTORY_NUMER, handset.getDirectoryNumber());
        putString(VOIP_HANDSET_USER_KEY, handset.getAuthUserName());
        putString(VOIP_HANDSET_PASSWORD_KEY, handset.getAuthPassword());
    }

    public boolean isVoipTokenRegistered() {
        return getBoolean(VOIP_TOKEN_REGISTERED);
    }

    public void setVoipTokenRegistered(boolean enabled) {
        putBoolean(VOIP_TOKEN_REGISTERED, enabled);
    }

    /**
     * Sections and tabs are persisted as NavigationLevel ordinals, and INTERNET_INTERNETBOX's
     * ordinal is the default here. Reordering the NavigationLevel constants changes which level a
     * stored number maps to.
     */
    public int getLastSeenSectionOfApp() {
        return getInt(LAST_SEEN_SECTION_APP, NavigationLevel.INTERNET_INTERNETBOX.ordinal());
    }

    public void setLastSeenSectionOfApp(int section) {
        putInt(LAST_SEEN_SECTION_APP, section);
    }

    public void setLastSeenTabOfHome(int section) {
        putInt(LAST_SEEN_TAB_HOME, section);
    }

    /**
     * Defaults to HOME_DEVICES's ordinal when no home tab was stored.
     */
    public int getLastSeenTabOfHome() {
        return getInt(LAST_SEEN_TAB_HOME, NavigationLevel.HOME_DEVICES.ordinal());
    }

    public void setLastSeenTabOfInternet(int section) {
        putInt(LAST_SEEN_TAB_INTERNET, section);
    }

    public int getLastSeenTabOfInternet() {
        return getInt(LAST_SEEN_TAB_INTERNET, NavigationLevel.INTERNET_INTERNETBOX.ordinal());
    }

    public void setLastSeenTabOfPhone(int section) {
        putInt(LAST_SEEN_TAB_PHONE, section);
    }

    /**
     * Defaults to PHONE_RECENTS_ALL's ordinal when no phone tab was stored.
     */
    public int getLastSeenTabOfPhone() {
        return getInt(LAST_SEEN_TAB_PHONE, NavigationLevel.PHONE_RECENTS_ALL.ordinal());
    }

    public void setPhoneBadgeCount(int count) {
        putInt(PHONE_BADGE_COUNT, count);
    }

    public int getPhoneBadgeCount() {
        return getInt(PHONE_BADGE_COUNT, 0);
    }

    public void setLanDeviceId(int lanDeviceId) {
        putInt(LAN_DEVICE_ID, lanDeviceId);
    }

    public int getLanDeviceId() {
        return getInt(LAN_DEVICE_ID, 0);
    }

    /**
     * Demo mode reads as off when unset.
     */
    public boolean getDemoModeIsEnabled() {
        return getBoolean(DEMO_MODE, false);
    }

    /**
     * Passes true as the synchronous argument of putBoolean, whereas most setters use the
     * two-argument form, which passes false. The parameter named section carries the on or off
     * value.
     */
    public void setDemoModeIsEnabled(boolean section) {
        putBoolean(DEMO_MODE, section, true);
    }

    /**
     * Simple logging reads as on when unset, while advanced logging below uses the getter without
     * a default.
     */
    public boolean getIsDebugModeSimpleLoggingOn() {
        return getBoolean(DEBUG_MODE_SIMPLE_LOGGING, true);
    }

    public void setDebugModeSimpleLoggingOn(boolean on) {
        putBoolean(DEBUG_MODE_SIMPLE_LOGGING, on);
    }

    public boolean getIsDebugModeAdvancedLoggingOn() {
        return getBoolean(DEBUG_MODE_ADVANCED_LOGGING);
    }

    public void setDebugModeAdvancedLoggingOn(boolean on) {
        putBoolean(DEBUG_MODE_ADVANCED_LOGGING, on);
    }

    public void setUserDismissedAppUpdateDialog(boolean isUserDismissed) {
        putBoolean(USER_DISMISSED_APP_UPDATE_DIALOG, isUserDismissed);
    }

    public boolean getUserDismissedAppUpdateDialog() {
        return getBoolean(USER_DISMISSED_APP_UPDATE_DIALOG);
    }

    /**
     * Seen times are kept per camera id through the CAMERA_EVENTS_VIEW_SEEN_TIME pattern, in the
     * store chosen by that key's flag.
     */
    public long getCameraEventsViewSeenTime(String cameraId) {
        return getLong(String.format(CAMERA_EVENTS_VIEW_SEEN_TIME.getKey(), cameraId), getPrefs(CAMERA_EVENTS_VIEW_SEEN_TIME));
    }

    public void setCameraEventsViewSeenTime(String cameraId, long timestamp) {
        putLong(String.format(CAMERA_EVENTS_VIEW_SEEN_TIME.getKey(), cameraId), timestamp, getPrefs(CAMERA_EVENTS_VIEW_SEEN_TIME));
    }

    public boolean shouldTryEmptyScheduleWorkaround() {
        return getBoolean(TRY_EMPTY_SCHEDULE_WORKAROUND);
    }

    public void setTryEmptyScheduleWorkaround(boolean enable) {
        putBoolean(TRY_EMPTY_SCHEDULE_WORKAROUND, enable);
    }

    /**
     * Copies the stored set into a new ArrayList, so the caller can change the list without
     * touching the stored set.
     */
    public List<String> getWidgetFavourites(PrefsKey widgetType) {
        return new ArrayList<>(getStringSet(widgetType));
    }

    /**
     * The LinkedHashSet drops duplicate entries and keeps the first-occurrence order of the given
     * list, so ["a","b","a"] is stored as {"a","b"}. The order on reading depends on the set the
     * store returns.
     */
    public void setWidgetFavourites(PrefsKey widgetType, List<String> favourites) {
        putStringSet(widgetType, new LinkedHashSet(favourites));
    }

    public void clearWidgetFavourites(PrefsKey widgetType) {
        clearKeys(new PrefsKey[]{widgetType});
    }

    public boolean isRecognizedDevicesWidgetOpened() {
        return getBoolean(RECOGNIZED_DEVICES_WIDGET_OPEN_STATE, true);
    }

    public void setRecognizedDevicesWidgetOpened(boolean isOpen) {
        putBoolean(RECOGNIZED_DEVICES_WIDGET_OPEN_STATE, isOpen);
    }

    /**
     * Returns an empty string rather than null when nothing is stored.
     */
    public String getLastAddedDevicesKeys() {
        return getString(RECOGNIZED_DEVICES_LAST_NEW_DEVICE_ADDRESSES, "");
    }

    public void setLastAddedDevicesKeys(String addresses) {
        putString(RECOGNIZED_DEVICES_LAST_NEW_DEVICE_ADDRESSES, addresses);
    }

    public List<Recommendation> getDissmissedRecommendations() {
        return getRecommendationsFromKey(RECOMMENDATIONS_DISSMISSED_LIST);
    }

    /**
     * The dismissed, cached and last-seen recommendation lists are each serialized to one JSON
     * array string with Gson and parsed back by getRecommendationsFromKey.
     */
    public void setDismissedRecommendations(List<Recommendation> recommendations) {
        Gson gson = new Gson();
        String jsonedList = gson.toJson(recommendations);
        putString(RECOMMENDATIONS_DISSMISSED_LIST, jsonedList);
    }

    public void setCachedRecommendations(List<Recommendation> recommendations) {
        Gson gson = new Gson();
        String jsonedList = gson.toJson(recommendations);
        putString(RECOMMENDATIONS_CACHED_LIST, jsonedList);
    }

    public List<Recommendation> getCachedRecommendations() {
        return getRecommendationsFromKey(RECOMMENDATIONS_CACHED_LIST);
    }

    public void setLastSeenRecommendations(List<Recommendation> recommendations) {
        Gson gson = new Gson();
        String jsonedList = gson.toJson(recommendations);
        putString(LAST_SEEN_RECOMMENDATIONS, jsonedList);
    }

    public List<Recommendation> getLastSeenRecommendations() {
        return getRecommendationsFromKey(LAST_SEEN_RECOMMENDATIONS);
    }

    /**
     * Parses a JSON list written by one of the recommendation setters. An absent key returns a new
     * empty list, and a parse exception is logged and gives an empty list. A null result from
     * Gson, such as for the stored text "null", reaches the finally block and is replaced by an
     * empty list, so callers never receive null.
     */
    private List<Recommendation> getRecommendationsFromKey(PrefsKey prefsKey) {
        String jsonedList = getString(prefsKey.getKey(), getPrefs(prefsKey));
        if (jsonedList == null) {
            return new ArrayList<>();
        }
        List<Recommendation> listOfRecommendations = null;

        // The anonymous TypeToken subclass captures ArrayList<Recommendation> as a full generic
        // type, which Gson needs in order to build Recommendation elements.
        Type listType = new TypeToken<ArrayList<Recommendation>>() {

        }.getType();
        try {
            listOfRecommendations = new Gson().fromJson(jsonedList, listType);
            // A successful non-null parse returns here; the finally block still runs, but it only
            // changes a null local variable.
            if (listOfRecommendations != null) {
                return listOfRecommendations;
            }
        } catch (Exception e) {
            Log.d(this, e);
        } finally {
            // This branch takes effect after a caught exception or a null parse result, and the
            // method then returns the new empty list.
            if (listOfRecommendations == null) {
                listOfRecommendations = new ArrayList<>();
            }
        }
        return listOfRecommendations;
    }

    public void setLoadRecommendationsTime(long lastLoadTime) {
        putLong(RECOMMENDATIONS_LAST_LOAD_TIME, lastLoadTime);
    }

    public long getLoadRecommendationsTime() {
        return getLong(RECOMMENDATIONS_LAST_LOAD_TIME, 0);
    }

    /**
     * Stamps the version with TimeUtils' current timestamp; the two-argument form lets a caller
     * supply the time instead.
     */
    public void setLatestAppVersion(String version) {
        setLatestAppVersion(version, TimeUtils.getCurrentTimestamp());
    }

    public void setLatestAppVersion(String version, long timestamp) {
        putString(PrefsKey.LATEST_APP_VERSION, version);
        putLong(PrefsKey.LATEST_APP_VERSION_UPDATE_TIME, timestamp);
    }

    public String getLatestAppVersion() {
        return getString(PrefsKey.LATEST_APP_VERSION);
    }

    public long getLatestAppVersionUpdateTime() {
        return getLong(PrefsKey.LATEST_APP_VERSION_UPDATE_TIME,0);
    }

    /**
     * The key pattern takes the device address first and the scale second, so each device and
     * scale pair keeps its own load time next to the data saved by saveChartData.
     */
    public void setLastTimeChartDataHasBeenLoaded(String scale, String deviceAddress, long time) {
        final String dynamicKey = String.format(CHARTS_CACHED_TIME_KEY_PATTERN.getKey(), deviceAddress, scale);
        putLong(dynamicKey, time, getPrefs(CHARTS_CACHED_TIME_KEY_PATTERN));
    }

    public long getLastTimeChartDataHasBeenLoaded(String scale, String deviceAddress) {
        final String dynamicKey = String.format(CHARTS_CACHED_TIME_KEY_PATTERN.getKey(), deviceAddress, scale);
        return getLong(dynamicKey, getPrefs(CHARTS_CACHED_TIME_KEY_PATTERN));
    }

    /**
     * Serializes the whole response with Gson under a key built in the same way as the load-time
     * key, but from CHARTS_CACHED_DATA_KEY_PATTERN.
     */
    public void saveChartData(String scale, String deviceAddress, NetatmoChartsResponse responseFromServer) {
        Gson gson = new Gson();
        String jsonedResponse = gson.toJson(responseFromServer);

        final String dynamicKey = String.format(CHARTS_CACHED_DATA_KEY_PATTERN.getKey(), deviceAddress, scale);
        putString(dynamicKey, jsonedResponse, getPrefs(CHARTS_CACHED_DATA_KEY_PATTERN));
    }

    /**
     * Returns null when nothing is cached for this device and scale. It also returns null, after
     * logging, when Gson throws while parsing.
     */
    public NetatmoChartsResponse getSavedChartData(String scale, String deviceAddress) {
        final String dynamicKey = String.format(CHARTS_CACHED_DATA_KEY_PATTERN.getKey(), deviceAddress, scale);
        String jsonedData = getString(dynamicKey, getPrefs(CHARTS_CACHED_DATA_KEY_PATTERN));
        if (jsonedData == null) {
            return null;
        }
        NetatmoChartsResponse chartsCachedData = null;

        Type listType = new TypeToken<NetatmoChartsResponse>() {

        }.getType();
        try {
            chartsCachedData = new Gson().fromJson(jsonedData, listType);
        } catch (Exception e) {
            Log.d(this, e);
        }
        return chartsCachedData;
    }

    public void setHAEScriptVersion(int scriptVersion) {
        putInt(HAE_SCRIPT_VERSION, scriptVersion);
    }

    public int getHAEScriptVersion() {
        return getInt(HAE_SCRIPT_VERSION);
    }

    /**
     * Written with the synchronous flag, like the toggle-checked flag below; both getters use the
     * default-less getBoolean.
     */
    public void setSmallSmartHomeTilesModeOn(boolean smallTiles) {
        putBoolean(SMART_HOME_TILES_SMALL_MODE, smallTiles, true);
    }

    public boolean isSmallSmartHomeTilesModeOn() {
        return getBoolean(SMART_HOME_TILES_SMALL_MODE);
    }

    public void setSmallSmartHomeTilesModeToggleChecked(boolean smallTiles) {
        putBoolean(SMART_HOME_TILES_SMALL_MODE_TOGGLE_CHECKED, smallTiles, true);
    }

    public boolean isSmallSmartHomeTilesModeToggleChecked() {
        return getBoolean(SMART_HOME_TILES_SMALL_MODE_TOGGLE_CHECKED);
    }

    /**
     * Stores the given set as is, without the LinkedHashSet copy made for widget favourites.
     */
    public void setDemoModeHiddenRoomsSet(Set<String> roomsSet) {
        putStringSet(DEMO_MODE_HIDDEN_ROOMS, roomsSet);
    }

    public Set<String> getDemoModeHiddenRoomsSet() {
        return getStringSet(DEMO_MODE_HIDDEN_ROOMS);
    }

    /**
     * Dismissal times are kept per recommendation id through the VA_RECOMMENDATION_DISMISSED_ID
     * pattern.
     */
    public void setVARecommendationDismissedTime(String id, long time) {
        final String key = String.format(VA_RECOMMENDATION_DISMISSED_ID.getKey(), id);
        putLong(key, time, getPrefs(VA_RECOMMENDATION_DISMISSED_ID));
    }

    public long getVARecommendationDismissedTime(String id) {
        final String key = String.format(VA_RECOMMENDATION_DISMISSED_ID.getKey(), id);
        return getLong(key, getPrefs(VA_RECOMMENDATION_DISMISSED_ID));
    }

    public String getVAAccessToken() {
        return getString(VA_ACCESS_TOKEN);
    }

    /**
     * Boxes the primitive from getLong, so the result is never null even when no expiration was
     * saved.
     */
    public Long getVAAccessTokenExpirationDate() {
        return getLong(VA_ACCESS_TOKEN_EXPIRATION_DATE);
    }

    /**
     * Token and expiration are written as two separate puts, and both are read back by their own
     * getters.
     */
    public void saveVAAccessToken(String accessToken, long expirationDate) {
        putString(VA_ACCESS_TOKEN, accessToken);
        putLong(VA_ACCESS_TOKEN_EXPIRATION_DATE, expirationDate);
    }

    public void setMyStromSwitchTipDismissedTime(long time) {
        putLong(MYSTROM_SWITCH_TIP_DISMISSED_TIME, time);
    }

    public long getMyStromSwitchTipDismissedTime() {
        return getLong(MYSTROM_SWITCH_TIP_DISMISSED_TIME);
    }

    public String getMystromAuthToken() {
        return getString(MYSTROM_AUTH_TOKEN);
    }

    public boolean isMystromMigrated() {
        return getBoolean(MYSTROM_MIGRATED);
    }

    public void setMystromMigrated(boolean migrated) {
        putBoolean(MYSTROM_MIGRATED, migrated);
    }

    /**
     * Stores the current time in milliseconds since the epoch, taken from new Date().getTime().
     */
    public void setAppMovedToBackgroundTime() {
        putLong(APPLICATION_MOVED_TO_BACKGROUND_TIME, new Date().getTime());
    }

    public long getAppMovedToBackgroundTime() {
        return getLong(APPLICATION_MOVED_TO_BACKGROUND_TIME);
    }

    /**
     * The stored value is the hashed PIN; null means PIN protection is off.
     */
    public String getPin() {
        return getString(LOGIN_PIN_PROTECTION_KEY);
    }

    /**
     * A null argument removes the key through clearKeys; any other value is stored unchanged.
     */
    public void setPin(String hashedPin) {
        if (hashedPin == null) {
            clearKeys(new PrefsKey[]{LOGIN_PIN_PROTECTION_KEY});
        } else {
            putString(LOGIN_PIN_PROTECTION_KEY, hashedPin);
        }
    }

    /**
     * Reads 0 until a count is stored; callers increase and reset it through the setter.
     */
    public int getIncorrectPinAttemps() {
        return getInt(INCORRECT_PIN_ATTEMPS_KEY, 0);
    }

    public void setIncorrectPinAttemps(int incorrectPinAttemps) {
        putInt(INCORRECT_PIN_ATTEMPS_KEY, incorrectPinAttemps);
    }

    /**
     * Reads 0 when no block time is stored.
     */
    public long getBlockAppTime() {
        return getLong(BLOCK_APP_TIME, 0);
    }

    public void setBlockAppTime(long blockAppTime) {
        putLong(BLOCK_APP_TIME, blockAppTime);
    }

    public void setLicenceAcceptTime(long time) {
        putLong(LICENCE_ACCEPT_TIME, time);
    }

    public long getLicenceAcceptTime() {
        return getLong(LICENCE_ACCEPT_TIME);
    }

    public String getLastSeenAdobeTargetUrl() {
        return getString(LAST_SEEN_ADOBE_TARGET_URL);
    }

    public void setLastSeenAdobeTargetUrl(String target) {
        putString(LAST_SEEN_ADOBE_TARGET_URL, target);
    }

    /**
     * The whole map is stored as a single JSON object string built by Gson.
     */
    public void setLastFirmwareVersionChecksPerDevice(Map<DeviceType, String> versionPerDeviceType) {
        String hashMapInString = new Gson().toJson(versionPerDeviceType);
        putString(LATEST_FIRMWARE_VERSION_CHECK_PER_DEVICE, hashMapInString);
    }

    /**
     * Returns an empty HashMap when nothing is stored; otherwise Gson builds a HashMap keyed by
     * DeviceType. No exception is caught here, unlike in the recommendation and chart readers, so
     * a parse exception reaches the caller.
     */
    public Map<DeviceType, String> getLastFirmwareVersionChecksPerDevice() {
        String hashMapInString = getString(LATEST_FIRMWARE_VERSION_CHECK_PER_DEVICE);
        if (hashMapInString != null) {
            Type type = new TypeToken<HashMap<DeviceType, String>>() {
            }.getType();
            return new Gson().fromJson(hashMapInString, type);
        }
        return new HashMap<>();
    }

    public boolean isIgnoredThatPushNotificationsSettingsAreDisabled() {
        return getBoolean(IGNORE_DISABLED_PUSH_NOTIFICATIONS_SETTINGS);
    }

    public void setIgnoredThatPushNotificationsSettingsAreDisabled(boolean ignore) {
        putBoolean(IGNORE_DISABLED_PUSH_NOTIFICATIONS_SETTINGS, ignore);
    }

    public boolean isSonosMigrationSetToLater() {
        return getBoolean(SONOS_MIGRATION_SET_TO_LATER);
    }

    public void setSonosMigrationSetToLater(boolean later) {
        putBoolean(SONOS_MIGRATION_SET_TO_LATER, later);
    }

    public boolean isSonosMigrationSeenScenesConflicts() {
        return getBoolean(SONOS_MIGRATION_SEEN_SCENES_CONFLICTS);
    }

    public void setSonosMigrationSeenScenesConflicts(boolean later) {
        putBoolean(SONOS_MIGRATION_SEEN_SCENES_CONFLICTS, later);
    }

    public boolean isSonosMigrationSeenRulesConflicts() {
        return getBoolean(SONOS_MIGRATION_SEEN_RULES_CONFLICTS);
    }

    public void setSonosMigrationSeenRulesConflicts(boolean later) {
        putBoolean(SONOS_MIGRATION_SEEN_RULES_CONFLICTS, later);
    }

    public String getIRobotTokens() {
        return getString(IROBOT_TOKENS);
    }

    public void setIRobotTokens(String tokens) {
        putString(IROBOT_TOKENS, tokens);
    }

    /**
     * Removes only the token string, from the store chosen by IROBOT_TOKENS's secure flag.
     */
    public void removeIRobotTokens() {
        clearKeys(new String[]{IROBOT_TOKENS.getKey()}, getPrefs(IROBOT_TOKENS));
    }

    public boolean isIRobotServerDown() {
        return getBoolean(IROBOT_SERVER_DOWN);
    }

    public void setIRobotServerDown(boolean isDown) {
        putBoolean(IROBOT_SERVER_DOWN, isDown);
    }

    /**
     * The down flag and the time of the last downtime are separate keys, and
     * removeIRobotLastServerDowntime clears only the time.
     */
    public void setIRobotLastServerDowntime(long time) {
        putLong(IROBOT_LAST_SERVER_DOWNTIME, time);
    }

    public long getIRobotLastServerDowntime() {
        return getLong(IROBOT_LAST_SERVER_DOWNTIME, 0);
    }

    public void removeIRobotLastServerDowntime() {
        clearKeys(new String[]{IROBOT_LAST_SERVER_DOWNTIME.getKey()}, getPrefs(IROBOT_LAST_SERVER_DOWNTIME));
    }

    public int getSelectedIRobotBasePathIndex() {
        return getInt(IROBOT_SELECTED_BASEPATH_INDEX);
    }

    public void setSelectedIRobotBasePathIndex(int index) {
        putInt(IROBOT_SELECTED_BASEPATH_INDEX, index);
    }

    /**
     * Each of the three happy-moments flags reads as true when unset.
     */
    public boolean isDismissedHappyMomentsForDevice() {
        return getBoolean(HAPPY_MOMENTS_DISMISSED_FOR_DEVICE, true);
    }

    public void setDismissedHappyMomentsForDevice(boolean isDismissed) {
        putBoolean(HAPPY_MOMENTS_DISMISSED_FOR_DEVICE, isDismissed);
    }

    public boolean isDismissedHappyMomentsForScene() {
        return getBoolean(HAPPY_MOMENTS_DISMISSED_FOR_SCENE, true);
    }

    public void setDismissedHappyMomentsForScene(boolean isDismissed) {
        putBoolean(HAPPY_MOMENTS_DISMISSED_FOR_SCENE, isDismissed);
    }

    public boolean isDismissedHappyMomentsForRule() {
        return getBoolean(HAPPY_MOMENTS_DISMISSED_FOR_RULE, true);
    }

    public void setDismissedHappyMomentsForRule(boolean isDismissed) {
        putBoolean(HAPPY_MOMENTS_DISMISSED_FOR_RULE, isDismissed);
    }

    /**
     * Each wrapper turns a PrefsKey into its string key plus the store chosen by getPrefs, then
     * calls the base class's string-keyed method, so the getters and setters above never choose a
     * store directly.
     */
    protected boolean getBoolean(final PrefsKey prefsKey) {
        return getBoolean(prefsKey.getKey(), getPrefs(prefsKey));
    }

    protected boolean getBoolean(final PrefsKey prefsKey, final boolean defaultValue) {
        return getBoolean(prefsKey.getKey(), defaultValue, getPrefs(prefsKey));
    }

    protected boolean hasString(final PrefsKey prefsKey) {
        return hasString(prefsKey.getKey(), getPrefs(prefsKey));
    }

    protected String getString(final PrefsKey prefsKey) {
        return getString(prefsKey.getKey(), getPrefs(prefsKey));
    }

    protected String getString(final PrefsKey prefsKey, String defaultValue) {
        return getString(prefsKey.getKey(), defaultValue, getPrefs(prefsKey));
    }

    protected Set<String> getStringSet(final PrefsKey prefsKey) {
        return getStringSet(prefsKey.getKey(), getPrefs(prefsKey));
    }

    protected int getInt(final PrefsKey prefsKey) {
        return getInt(prefsKey.getKey(), getPrefs(prefsKey));
    }

    protected int getInt(final PrefsKey prefsKey, final int defaultValue) {
        return getInt(prefsKey.getKey(), defaultValue, getPrefs(prefsKey));
    }

    protected long getLong(final PrefsKey prefsKey) {
        return getLong(prefsKey.getKey(), getPrefs(prefsKey));
    }

    protected long getLong(final PrefsKey prefsKey, final long defaultValue) {
        return getLong(prefsKey.getKey(), defaultValue, getPrefs(prefsKey));
    }

    /**
     * Default write path, which passes false for the synchronous flag.
     */
    protected void putBoolean(final PrefsKey prefsKey, final boolean value) {
        putBoolean(prefsKey, value, false);
    }

    protected void putBoolean(final PrefsKey prefsKey, final boolean value, boolean synchronously) {
        putBoolean(prefsKey.getKey(), value, getPrefs(prefsKey), synchronously);
    }

    protected void putString(final PrefsKey prefsKey, final String value) {
        putString(prefsKey.getKey(), value, getPrefs(prefsKey));
    }

    protected void putInt(final PrefsKey prefsKey, final int value) {
        putInt(prefsKey.getKey(), value, getPrefs(prefsKey));
    }

    /**
     * Forwards to the base class's synchronous write and returns its boolean result unchanged.
     */
    protected boolean putIntSynchronouslyWithResult(final PrefsKey prefsKey, final int value) {
        return putIntSynchronouslyWithResult(prefsKey.getKey(), value, getPrefs(prefsKey));
    }

    protected void putLong(final PrefsKey prefsKey, final long value) {
        putLong(prefsKey.getKey(), value, getPrefs(prefsKey));
    }

    protected void putStringSet(final PrefsKey prefsKey, final Set<String> value) {
        putStringSet(prefsKey.getKey(), value, getPrefs(prefsKey));
    }

    /**
     * Sorts the keys by their secure flag into two editors, so a single call can clear keys from
     * both stores. Each editor is applied once, after the loop.
     */
    public void clearKeys(final PrefsKey[] prefsKeys) {
        final SharedPreferences.Editor securePrefsEditor = securePrefs.edit();
        final SharedPreferences.Editor appPrefsEditor = appPrefs.edit();

        for (PrefsKey prefsKey: prefsKeys) {
            if (prefsKey.getSecure()) {
                securePrefsEditor.remove(prefsKey.getKey());
            } else {
                appPrefsEditor.remove(prefsKey.getKey());
            }
        }

        // SharedPreferences.apply updates memory at once and writes to disk in the background
        // without reporting failure. A store with no keys to remove still gets an empty apply.
        securePrefsEditor.apply();
        appPrefsEditor.apply();
    }
}
