/*
 * Builds and posts one call notification whose text and broadcast intents follow the call state
 * kept in notificationType (pending, incoming, calling, ongoing or disconnected). The get methods
 * set the type and contact fields, then return a Notification from getCallNotification, which also
 * sets notificationOn; the show methods post it under the current notificationId. Whether a call
 * keeps the previous id, and so replaces the shown notification, or draws a new random one depends
 * on the state it comes from. Missed calls are counted per number in the voip controller's shared
 * map, which also keeps the id reused for repeat misses.
 */
package com.dorvovex.internetbox.activities.voip;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.controller.bagde.AppIconBadgeController;
import com.dorvovex.internetbox.controller.bagde.PhoneBadgeController;
import com.dorvovex.internetbox.model.MissedCallsNotification;
import com.dorvovex.internetbox.receivers.CallNotificationReceiver;
import com.dorvovex.internetbox.utils.AndroidVersionUtil;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NotificationWithAppIconBuilder;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;

import java.util.Iterator;
import java.util.Map;

public class CallNotificationController {
    public static final String DISCONNECTED_TYPE = "com.dorvovex.internetbox.DISCONNECTED";
    public static final String ONGOING_TYPE = "com.dorvovex.internetbox.ONGOING";
    public static final String CALLING_TYPE = "com.dorvovex.internetbox.CALLING";
    public static final String PENDING_TYPE = "com.dorvovex.internetbox.PENDING";
    public static final String INCOMING_TYPE = "com.dorvovex.internetbox.INCOMING";
    private String number;
    private String contactName;
    private boolean notificationOn;
    private String notificationType;
    /**
     * Stays -1 until the first reset; it serves both as the notify id and as the request code of
     * both PendingIntents.
     */
    private int notificationId = -1;
    /**
     * Its own registered flag is what keeps registerReceiver and unregisterReceiver from acting
     * twice.
     */
    private CallNotificationReceiver callNotificationReceiver = new CallNotificationReceiver();
    private NotificationManager notificationManager = IBAppHolder.getNotificationManager();

    public int getNotificationId() {
        return notificationId;
    }

    public boolean isNotificationOn() {
        return notificationOn;
    }

    public void setNotificationOn(boolean notificationOn) {
        this.notificationOn = notificationOn;
    }

    /**
     * The id is kept when a pending notification is showing (contact fields refreshed) or an
     * incoming one already is (fields left as they are); any other state draws a new id.
     */
    public Notification getIncomingCallNotification(String contactName, String number) {
        if (isPendingNotificationOn()) {
            updateContactInfo(contactName, number);
        } else {
            if (!isIncomingNotificationOn()) {
                resetNotification(contactName, number);
            }
        }
        // Set after any reset, because resetNotification clears the type, and before building,
        // because the type travels in the intent extras.
        notificationType = INCOMING_TYPE;
        // A null or empty contactName falls back to the stored name, which after a reset is the
        // number when the name is empty.
        return getCallNotification(AppHolder.getContext().getString(R.string.CallFrom,
                TextUtils.isEmpty(contactName) ? this.contactName : contactName));
    }

    /**
     * Math.random() * 100 truncated by the cast gives 0 to 99, e.g. 0.537 gives 53; callers must
     * set their own type afterwards since it is cleared here.
     */
    private void resetNotification(String contactName, String number) {
        notificationId = (int) (Math.random() * 100);
        updateContactInfo(contactName, number);
        notificationType = null;
    }

    /**
     * An empty name falls back to the number, e.g. ("", "555") stores "555" as the contact name.
     */
    public void updateContactInfo(String contactName, String number) {
        this.number = number;
        this.contactName = TextUtils.isEmpty(contactName) ? number : contactName;
    }

    private void showCallNotification(String description) {
        Log.d(this, "show call notification: " + description);
        showCallNotification(getCallNotification(description));
    }

    private void showCallNotification(Notification notification) {
        notificationManager.notify(notificationId, notification);
    }

    /**
     * Callers set notificationType first, since setNotificationIntents copies it into both
     * intents; the badge number comes from the current missed-call count.
     */
    private Notification getCallNotification(String description) {
        notificationOn = true;

        RemoteViews rv = new RemoteViews(IBAppHolder.getApp().getPackageName(), R.layout.push_notification);
        rv.setTextViewText(R.id.textContent, description);

        NotificationCompat.Builder notificationBuilder = new NotificationWithAppIconBuilder(AppHolder.getContext(), "default")
                .setAutoCancel(true)
                .setOngoing(false)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setDefaults(Notification.DEFAULT_LIGHTS)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentTitle(AppHolder.getString(R.string.application_label))
                .setNumber(AppIconBadgeController.getMissedCallsNumber())
                .setCustomContentView(rv)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle());

        // These actions match the filter built in registerReceiver.
        Intent deleteIntent = new Intent("com.dorvovex.internetbox.DELETE_NOTIF");
        Intent contIntent = new Intent("com.dorvovex.internetbox.CONTENT_NOTIF");
        setNotificationIntents(deleteIntent, contIntent, notificationType, notificationBuilder);
        return notificationBuilder.build();
    }

    /**
     * Both broadcasts share notificationId as request code but differ by action, so they stay
     * distinct; FLAG_UPDATE_CURRENT swaps the extras of an existing match, so the latest type and
     * number are delivered.
     */
    private void setNotificationIntents(Intent deleteIntent, Intent contIntent, String callType, NotificationCompat.Builder notificationBuilder) {
        prepareNotificationIntent(deleteIntent, callType);
        prepareNotificationIntent(contIntent, callType);
        Context context = AppHolder.getContext();
        notificationBuilder.setDeleteIntent(PendingIntent.getBroadcast(context,
                notificationId, deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        notificationBuilder.setContentIntent(PendingIntent.getBroadcast(context,
                notificationId, contIntent, PendingIntent.FLAG_UPDATE_CURRENT));
    }

    private void prepareNotificationIntent(Intent intent, String callType) {
        // Limits the broadcast to this app's own package.
        intent.setPackage(AppHolder.getContext().getPackageName());
        intent.putExtra("com.dorvovex.internetbox.CALL_NOTIFICATION_TYPE", callType);
        intent.putExtra("com.dorvovex.internetbox.CONTENT_NOTIF_NUMBER", number);
    }

    /**
     * Below Oreo nothing is done; the flag is cleared before unregistering so a second call does
     * nothing.
     */
    public void unregisterReceiver() {
        if (AndroidVersionUtil.isLowerThanOreo()) {
            return;
        }
        if (callNotificationReceiver.isRegistered()) {
            callNotificationReceiver.setRegistered(false);
            AppHolder.getContext().unregisterReceiver(callNotificationReceiver);
        }
    }

    /**
     * Below Oreo no receiver is registered here; the flag makes repeated calls register only once.
     */
    public void registerReceiver() {
        if (AndroidVersionUtil.isLowerThanOreo()) {
            return;
        }
        if (!callNotificationReceiver.isRegistered()) {
            callNotificationReceiver.setRegistered(true);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.dorvovex.internetbox.DELETE_NOTIF");
            intentFilter.addAction("com.dorvovex.internetbox.CONTENT_NOTIF");
            AppHolder.getContext().registerReceiver(callNotificationReceiver, intentFilter);
        }
    }

    /**
     * Counts this as a new miss, since update is false.
     */
    public void showDisconnectedCallNotification(String number) {
        updateNumber(number);
        showDisconnectedCallNotification(false);
    }

    /**
     * Only fills a null contact name: the stored number first, then the argument, then the Unknown
     * string, e.g. null name, null stored number and "" gives Unknown; the argument never replaces
     * the stored number, which stays the missed-call map key.
     */
    private void updateNumber(String number) {
        if (contactName == null) {
            if (this.number == null) {
                if (TextUtils.isEmpty(number)) {
                    contactName = AppHolder.getString(R.string.Unknown);
                } else {
                    contactName = number;
                }
            } else {
                contactName = this.number;
            }
        }
    }

    private synchronized void showDisconnectedCallNotification(boolean update) {
        Log.d(this, "ShowDisconnectedCallNotification", "NotificationType", notificationType);
        // A call that was ongoing or outgoing is not a miss, so the type is cleared and nothing is
        // shown.
        if (ONGOING_TYPE.equals(notificationType) || CALLING_TYPE.equals(notificationType)) {
            notificationType = null;
            return;
        }

        // Runs before the background check, so the foreground badge is updated even when no
        // notification follows.
        PhoneBadgeController.notifyMissedCallOnForeground();

        if (!IBAppHolder.getApp().isMovedToBackground()) {
            notificationType = null;
            return;
        }

        notificationType = DISCONNECTED_TYPE;
        String notificationMessage = AppHolder.getContext().getString(R.string.MissedCallFrom, contactName);
        Map<String, MissedCallsNotification> missedCalls =  IBAppHolder.getVoipController().getMissedCalls();
        MissedCallsNotification missedCallsNotification = missedCalls.get(number);
        Log.d(this, "IsUpdate", update);
        Log.d(this, "Notification count", missedCallsNotification == null ? "Missed callNotification\t" + missedCallsNotification :
                missedCallsNotification.getMissedCallsCount());
        // A first miss stores a new entry built from a new id and a count of 1; a repeat reuses
        // the stored id so the earlier notification is replaced, e.g. a stored count of 2 plus a
        // new miss gives 3 and the plural message, while update true redraws without counting.
        if (missedCallsNotification == null) {
            notificationId = (int) (Math.random() * 100);
            missedCalls.put(number, new MissedCallsNotification(notificationId, 1));
        } else {
            if (!update) {
                missedCallsNotification.setMissedCallsCount(missedCallsNotification.getMissedCallsCount() + 1);
            }
            if (missedCallsNotification.getMissedCallsCount() > 1) {
                notificationMessage = AppHolder.getContext().getString(R.string.MissedCallsFrom,
                        missedCallsNotification.getMissedCallsCount(), contactName);
            }
            notificationId = missedCallsNotification.getNotificationId();
        }
        AppIconBadgeController.notifyMissedCallAndShowCustomBadge(IBAppHolder.getApp().getApplicationContext());
        Log.d(this, "Notification message", notificationMessage);
        showCallNotification(notificationMessage);
    }

    /**
     * The name is stored as given with no fallback to the number; only incoming, disconnected and
     * pending notifications are redrawn, and only while one is on, so ongoing and calling ones
     * keep their text.
     */
    public void updateNotification(boolean isIncoming, String displayName, String number) {
        contactName = displayName;
        Log.d(this, "NotificationIsOn ?", notificationOn, "NotificationType", notificationType);
        if (notificationOn) {
            if (INCOMING_TYPE.equals(notificationType)) {
                showCallNotification(getIncomingCallNotification(displayName, number));
            } else if (DISCONNECTED_TYPE.equals(notificationType)) {
                // update true redraws with the new name without raising the stored miss count.
                showDisconnectedCallNotification(true);
            } else if (PENDING_TYPE.equals(notificationType)) {
                // A pending notification keeps its id on either path, so the notification already
                // shown is replaced.
                showCallNotification(isIncoming ? getIncomingCallNotification(displayName, number)
                    : getCallingCallNotification(displayName, number));
            }
        }
    }

    public boolean isIncomingNotificationOn() {
        return notificationOn && INCOMING_TYPE.equals(notificationType);
    }

    public boolean isPendingNotificationOn() {
        return notificationOn && PENDING_TYPE.equals(notificationType);
    }

    /**
     * Neither cancels the posted notification nor changes its id.
     */
    public void resetNotificationState() {
        notificationOn = false;
        notificationType = null;
    }

    /**
     * After the cancels the map is emptied, so the next miss from any number starts again at a
     * count of 1 with a new id.
     */
    public void removeAllDisconnectedCallNotifications() {
        Map<String, MissedCallsNotification> missedCalls =  IBAppHolder.getVoipController().getMissedCalls();
        Iterator<Map.Entry<String, MissedCallsNotification>> it = missedCalls.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, MissedCallsNotification> pairs = it.next();
            notificationManager.cancel(pairs.getValue().getNotificationId());
        }
        missedCalls.clear();
    }

    /**
     * Coming from pending, incoming or calling keeps the id and the stored contact, ignoring the
     * arguments; after an ongoing or disconnected notification a new id and contact are taken.
     */
    public void showOngoingCallNotification(String contactName, String number) {
        if (ONGOING_TYPE.equals(notificationType) || DISCONNECTED_TYPE.equals(notificationType)) {
            resetNotification(contactName, number);
        }
        notificationType = ONGOING_TYPE;
        showCallNotification(AppHolder.getContext().getString(R.string.OngoingCall, this.contactName));
    }


    /**
     * A pending notification is turned into this one under the same id; any other state draws a
     * new id.
     */
    public Notification getCallingCallNotification(String contactName, String number) {
        if (!isPendingNotificationOn()) {
            resetNotification(contactName, number);
        } else {
            updateContactInfo(contactName, number);
        }
        notificationType = CALLING_TYPE;
        return getCallNotification(AppHolder.getContext().getString(R.string.StatusWaitingForAnswer) + " " + this.contactName);
    }

    public Notification getPendingCallNotification() {
        // Empty arguments leave both the name and the number empty, since the name falls back to
        // the empty number.
        resetNotification("", "");
        notificationType = PENDING_TYPE;
        return getCallNotification(AppHolder.getContext().getString(R.string.PleaseWait));
    }

    /**
     * Nothing is cancelled after a reset, when the type is null, and missed-call notifications are
     * left in place.
     */
    public void clearRecentNotification() {
        if (notificationType != null && !notificationType.equals(DISCONNECTED_TYPE)) {
            notificationManager.cancel(notificationId);
        }
    }
}
