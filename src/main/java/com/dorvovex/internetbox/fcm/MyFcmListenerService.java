/*
 * Turns Firebase data messages into user-visible actions, but only when the app has no current
 * activity, has been moved to the background or the screen is locked; in the foreground the
 * message is logged and nothing else happens. A message with a calling number may connect the VoIP
 * library and then poll with WaitForSualibRegisterTask until the VoIP controller registers or 30
 * seconds pass. A badge-count message stores the count on the app icon first, and any other
 * message goes straight to sendNotification. sendNotification takes its text from
 * prepareNotificationMessage and its tag from prepareNotificationTag, so a new notification from
 * the same station, sensor, camera or geofencing rule replaces the older one, while different
 * sources stack.
 */
package com.dorvovex.internetbox.fcm;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.controller.bagde.AppIconBadgeController;
import com.dorvovex.internetbox.controller.voip.VoipController;
import com.dorvovex.internetbox.interfaces.InternetBoxResponseListener;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.MobileUtils;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.utils.NotificationWithAppIconBuilder;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.tasks.KillableRunnable;
import com.weldenor.commonutilityjava.utils.NumberUtils;
import com.weldenor.redisconnectionlibrary.models.rules.PushRuleType;

import java.util.Date;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

public class MyFcmListenerService extends FirebaseMessagingService {

    /**
     * Keys of the FCM data map; for several of them the mere presence of the key, not its value,
     * chooses the branch in onMessageReceived and prepareNotificationMessage.
     */
    public static final String CALLINGNR = "callingnr";
    public static final String STATION_NAME = "stationName";
    public static final String SENSOR_NAME = "sensorName";
    public static final String NETATMO_EVENT_TYPE = "eventType";
    public static final String NETATMO_EVENT_THRES = "eventThres";
    public static final String CAMERA_NAME = "cameraName";
    public static final String MESSAGE = "message";
    public static final String URL = "url";
    public static final String BADGE_COUNT_NOTIFICATION = "badgeCount";
    public static final String GIGASET_INTRUSION = "GigasetIntrusionPushNotification";
    public static final String GEOFENCING_RULE_TYPE = "geofencing_rule_type";
    public static final String GEOFENCING_RULE_NAME = "geofencing_rule_name";
    public static final String OVERHEAT_NOTIFICATION = "OverheatingPushNotification";
    public static final String IROBOT_NOTIFICATION = "IRobotPushNotification";

    /**
     * Every tag starts with this prefix; when the data has no identifying name the bare prefix is
     * the tag, so all such notifications share one slot.
     */
    private static final String NOTIFICATION_TAG_PREFIX = "NOTIFICATION_";
    /**
     * Every notification uses this same id, and notify keys on tag plus id, so the tag alone
     * decides whether a new notification replaces an old one.
     */
    private static final int NOTIFICATION_ID = 76280218;

    /**
     * The branches are checked in a fixed order: calling number, then badge count, then generic
     * notification. A message carrying both callingnr and badgeCount therefore only takes the call
     * path.
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        String from = message.getFrom();
        Map<String, String> data = message.getData();
        Log.d(this, "From:", from);
        Log.d(this, "Data:", data);

        String callingNumber = data.get(CALLINGNR);

        InternetBoxApplication app = IBAppHolder.getApp();
        Activity activity = app.getCurrentContext();
        boolean movedToBackground = app.isMovedToBackground();
        boolean screenLocked = MobileUtils.isScreenLocked();
        if (activity == null || movedToBackground || screenLocked) {
            Log.d(this, "app on background push notification display", callingNumber, "activity", activity, "background", movedToBackground, "locked", screenLocked);
            if (callingNumber != null) {
                final VoipController voipController = app.getVoipController();
                boolean pairedWifi = app.isPairedInternetBoxWifi();
                boolean incomingCalls = app.isIncomingCallsEnabled();
                boolean voipPaired = voipController.isPaired();
                boolean voipInitialized = voipController.isInitialized();
                // The VoIP library is connected only when the phone is on the paired box's Wi-Fi,
                // incoming calls are enabled, VoIP is paired and the library is not yet
                // initialized. If it is already initialized, nothing is started here and the four
                // flags are only logged.
                if (pairedWifi && incomingCalls && voipPaired && !voipInitialized) {
                    Log.d(this, "notification need voip library initialization");
                    voipController.connect(new InternetBoxResponseListener() {
                        @Override
                        public void handleSuccess() {
                            Log.d(this, "voip connected");
                            // Connecting is not enough for the call, because registration must
                            // also finish. The task checks it again for up to 30 seconds and
                            // reports the call as disconnected if it never registers.
                            new WaitForSualibRegisterTask(callingNumber).resetAndRun();
                        }

                        @Override
                        public void handleFailed(boolean localError) {
                            Log.d(this, "voip connect problem", localError);
                        }
                    });
                } else {
                    Log.d(this, "pairedWifi", pairedWifi, "incomingCalls", incomingCalls, "voipPaired", voipPaired, "voipInitialized", voipInitialized);
                }
            } else if (data.containsKey(BADGE_COUNT_NOTIFICATION)) {
                handleBadgeNotification(data);
            } else {
                sendNotification(data);
            }

        }
    }

    /**
     * A count of zero or less, for example "0", shows nothing and leaves the stored badge number
     * as it was.
     */
    private void handleBadgeNotification(Map<String, String> data) {
        int countNewDevices = NumberUtils.safeParseInt(data.get(BADGE_COUNT_NOTIFICATION));
        boolean showBadgeNumber = countNewDevices > 0;
        if (showBadgeNumber) {
            // The count is stored before sendNotification because the badge message text and
            // setNumber both read it back from AppIconBadgeController.
            AppIconBadgeController.updateNewDevicesNumber(countNewDevices, getApplicationContext());
            sendNotification(data);
        }
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *  @param data FCM message body received.
     */
    private void sendNotification(Map<String, String> data) {
        // Without a url the notification opens the home activity; with one it opens the splash
        // screen as an ACTION_VIEW intent with the url as its data.
        String deepLink = data.get(URL);
        String messageBody = prepareNotificationMessage(data);
        String notificationTag = prepareNotificationTag(data);

        Intent intent = new Intent();
        if(deepLink == null){
            intent.setClass(this, NavigationUtils.getHomeActivityClass());
        } else {
            intent.setClass(this, NavigationUtils.getSplashScreenActivityClass());
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(deepLink));
        }
        // Every data entry is copied into the extras, so the opened activity receives the whole
        // payload, including the url.
        Bundle pushData = new Bundle();
        Set<String> keysToPutIntoIntent = data.keySet();
        for (String currentKey : keysToPutIntoIntent) {
            pushData.putString(currentKey, data.get(currentKey));
        }
        intent.putExtras(pushData);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Request code from the tag with FLAG_ONE_SHOT: the intent can be used once, and a newer
        // notification's intent with the same tag takes the same slot and updates its extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationTag.hashCode(), intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        // The message text is shown in a custom layout; DecoratedCustomViewStyle below keeps the
        // system header and title around it.
        RemoteViews rv = new RemoteViews(getPackageName(),R.layout.push_notification);
        rv.setTextViewText(R.id.textContent,messageBody);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = new NotificationWithAppIconBuilder(this, "default")
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
                .setContentTitle(AppHolder.getString(R.string.application_label))
                .setNumber(AppIconBadgeController.getNewDevicesNumber())
                .setCustomContentView(rv)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle());

        NotificationManager notificationManager = IBAppHolder.getNotificationManager();

        // For example, camera "Garage" gives the tag "NOTIFICATION_Garage". A second motion alert
        // from Garage replaces the first, while one from another camera appears alongside it.
        notificationManager.notify(notificationTag, NOTIFICATION_ID, notificationBuilder.build());
    }

    /**
     * The first match wins in this order: station, camera, sensor, then the Gigaset, geofencing,
     * iRobot, overheat and badge keys. The plain message field is kept only when none of them
     * matches. Any null result falls back to "Unknown push notification: " followed by the map.
     */
    protected String prepareNotificationMessage(Map<String, String> data) {
        if (data == null) {
            Log.w(this, "Null data");
            return null;
        }

        String message = data.get(MESSAGE);
        String cameraName = data.get(CAMERA_NAME);
        String stationName = data.get(STATION_NAME);
        String sensorName = data.get(SENSOR_NAME);

        // The camera is checked before the sensor here, but prepareNotificationTag checks the
        // sensor first, so a message carrying both gets camera text and a sensor tag.
        if (stationName != null) {
            message = getNetatmoNotificationText(stationName, data);
        } else if (cameraName != null) {
            message = getString(R.string.MotionDetectedBy) + " " + cameraName;
        } else if (sensorName != null) {
            message = getString(R.string.MotionSensorNotificationMovementDetectedBy, sensorName);
        } else if (data.containsKey(GIGASET_INTRUSION)) {
            String pnFormat = AppHolder.getString(R.string.GigasetIntrusionPushNotification);
            // The value stored under the key is the only format argument of the localized string.
            message = String.format(pnFormat, data.get(GIGASET_INTRUSION));
        } else if (data.containsKey(GEOFENCING_RULE_TYPE)) {
            String ruleMessageFormat = getGeofencingMessageFormat(data.get(GEOFENCING_RULE_TYPE));
            String ruleName = data.get(GEOFENCING_RULE_NAME);
            message = String.format(ruleMessageFormat, ruleName);
        } else if (data.containsKey(IROBOT_NOTIFICATION)) {
            try {
                // The value is parsed as a JSON array whose first element names the rule
                // condition; optString(0) gives an empty string for an empty array.
                JSONArray jsonArray = new JSONArray(data.get(IROBOT_NOTIFICATION));
                String typeName = jsonArray.optString(0);
                PushRuleType pushRuleType = PushRuleType.getByConditionName(typeName);
                // Zero means "no text". Any rule type other than finished, stuck or bin full
                // leaves it at zero, the message becomes null, and the fallback below shows the
                // raw data.
                int messageId = 0;
                switch (pushRuleType) {
                    case IROBOT_FINISHED:
                        messageId = R.string.IRobotFinishedPushNotification;
                        break;
                    case IROBOT_STUCK:
                        messageId = R.string.IRobotStuckPushNotification;
                        break;
                    case IROBOT_BIN_FULL:
                        messageId = R.string.IRobotBinFullPushNotification;
                        break;
                }
                if (messageId != 0) {
                    message = getString(messageId);
                } else {
                    message = null;
                }
            } catch (JSONException e) {
                // If the JSON cannot be parsed, message keeps the plain message field, or becomes
                // the unknown-notification text when that field is absent.
                Log.w(this, e);
            }
        } else if (data.containsKey(OVERHEAT_NOTIFICATION)) {
            message = getString(R.string.OverheatProtectionNotification);
        } else if (data.containsKey(BADGE_COUNT_NOTIFICATION)) {
            // The count comes from AppIconBadgeController, not the payload;
            // handleBadgeNotification stores it before this runs. For example, 3 gives "3 " plus
            // the lowercased NewDevicesFound text, and only exactly 1 uses the singular string.
            int numbers = AppIconBadgeController.getNewDevicesNumber();
            message = numbers + " ";
            if (numbers == 1) {
                message += getString(R.string.NewDeviceFound).toLowerCase();
            } else {
                message += getString(R.string.NewDevicesFound).toLowerCase();
            }
        }

        if (message == null) {
            message = "Unknown push notification: " + data;
        }

        Log.d(this, "Message:", message);
        return message;
    }

    private String getGeofencingMessageFormat(String type) {
        // Only the exact string "comingHome" selects the coming-home text; any other value, null
        // included, gives the leaving-home text.
        return AppHolder.getString("comingHome".equals(type) ? R.string.ComingHomeRuleTriggeredPushNotificationBody : R.string.LeavingHomeRuleTriggeredPushNotificationBody);
    }

    /**
     * Chooses the first present name in the order station, sensor, camera, geofencing rule, so
     * only one of them ever ends up in the tag.
     */
    private String prepareNotificationTag(Map<String, String> data) {

        String cameraName = data.get(CAMERA_NAME);
        String stationName = data.get(STATION_NAME);
        String sensorName = data.get(SENSOR_NAME);
        String geofencingRuleName = data.get(GEOFENCING_RULE_NAME);

        if (stationName != null) {
            return NOTIFICATION_TAG_PREFIX + stationName;
        } else if (sensorName != null) {
            return NOTIFICATION_TAG_PREFIX + sensorName;
        } else if (cameraName != null) {
            return NOTIFICATION_TAG_PREFIX + cameraName;
        } else if (geofencingRuleName != null) {
            return NOTIFICATION_TAG_PREFIX + geofencingRuleName;
        }

        return NOTIFICATION_TAG_PREFIX;
    }

    /**
     * Returns a localized template filled with the station name and the threshold. An unknown or
     * missing eventType, or a missing eventThres key, gives null, which sends
     * prepareNotificationMessage to its fallback text.
     */
    private String getNetatmoNotificationText(String stationName, Map data) {
        String eventType = (String) data.get(NETATMO_EVENT_TYPE);
        String netatmoEventThres;
        String notificationText = null;

        // A null eventType is switched as an empty string, since a switch on a String calls hashCode on it.
        switch (eventType == null ? "" : eventType) {
            case "noise_high":
                notificationText = getString(R.string.noise_high);
                break;
            case "co2_high":
                notificationText = getString(R.string.co2_high);
                break;
            case "pressure_high":
                notificationText = getString(R.string.pressure_high);
                break;
            case "pressure_low":
                notificationText = getString(R.string.pressure_low);
                break;
            case "temperature_high":
                notificationText = getString(R.string.temperature_high);
                break;
            case "temperature_low":
                notificationText = getString(R.string.temperature_low);
                break;
            case "humidity_high":
                notificationText = getString(R.string.humidity_high);
                break;
            case "humidity_low":
                notificationText = getString(R.string.humidity_low);
                break;
        }

        if (data.containsKey(NETATMO_EVENT_THRES)) {
            // If the key is present with a null value, String.valueOf yields the text "null",
            // which still counts as a threshold below.
            netatmoEventThres = String.valueOf(data.get(NETATMO_EVENT_THRES));
        } else {
            netatmoEventThres = null;
        }

        if (netatmoEventThres != null && notificationText != null && stationName != null) {
            notificationText = String.format(notificationText, stationName, netatmoEventThres);
        } else {
            notificationText = null;
        }

        return notificationText;
    }

    /**
     * Polls, with the one-second CHECK_INTERVAL passed to KillableRunnable, until the VoIP
     * controller reports registration for the waiting call.
     */
    class WaitForSualibRegisterTask extends KillableRunnable {
        private static final int TIMEOUT = 30000;
        private static final int CHECK_INTERVAL = 1000;

        private String callingNumber;
        private Date startTime;

        public WaitForSualibRegisterTask(String callingNumber) {
            super(CHECK_INTERVAL);
            this.callingNumber = callingNumber;
        }

        @Override
        public void resetAndRun(long timeoutMs) {
            super.resetAndRun(timeoutMs);
            startTime = new Date();
        }

        @Override
        protected void doWork() {
            InternetBoxApplication app = IBAppHolder.getApp();
            // Once the controller is registered, doWork neither repeats nor reports anything, and
            // the call goes ahead.
            if (!IBAppHolder.getVoipController().isRegistered()) {
                Date now = new Date();
                // For example, at 12 s elapsed 12000 < 30000, so it checks again; at 30 s or more
                // the call from callingNumber is reported as disconnected, with null as the first
                // argument.
                if (now.getTime() - startTime.getTime() < TIMEOUT) {
                    repeat();
                } else {
                    app.handleDisconnectCallStatus(null, callingNumber);
                }
            }
        }
    }

}
