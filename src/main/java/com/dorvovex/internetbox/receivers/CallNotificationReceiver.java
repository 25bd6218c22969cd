/*
 * Reacts to taps on call notifications and to their dismissals. onReceive first brings the VoIP
 * controller's active call in line with the number carried in the intent. For a tap it then opens
 * either the call screen or the call history. For a dismissal it ends a ringing call, removes a
 * missed-call entry or closes the call screen. The application's current context decides whether
 * to close the call screen or to decline the call directly, and a synchronized flag records
 * whether the receiver is registered.
 */
package com.dorvovex.internetbox.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.activities.MainNavigationActivity;
import com.dorvovex.internetbox.activities.voip.CallActivity;
import com.dorvovex.internetbox.controller.voip.VoipController;
import com.dorvovex.internetbox.model.ActiveCall;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.commonutilityandroid.log.Log;

public class CallNotificationReceiver extends BroadcastReceiver {

    public static final String ACTION_CONTENT = "com.dorvovex.internetbox.CONTENT_NOTIF";
    public static final String ACTION_DELETE = "com.dorvovex.internetbox.DELETE_NOTIF";

    public static final String DISPLAY_NAME = "com.dorvovex.internetbox.DELETE_NOTIF_DISPLAY_NAME";
    public static final String NUMBER = "com.dorvovex.internetbox.CONTENT_NOTIF_NUMBER";
    /**
     * Extra holding the call state, compared below with the incoming and disconnected values; on
     * dismissal any other value is handled as an outgoing call.
     */
    public static final String CALL_NOTIFICATION_TYPE = "com.dorvovex.internetbox.CALL_NOTIFICATION_TYPE";


    public InternetBoxApplication app;

    private boolean registered = false;

    /**
     * The application is fetched once here and reused for every broadcast this instance receives.
     */
    public CallNotificationReceiver() {
        this.app = IBAppHolder.getApp();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String callType = intent.getStringExtra(CALL_NOTIFICATION_TYPE);
        String number = intent.getStringExtra(NUMBER);

        final VoipController voipController = app.getVoipController();
        ActiveCall activeCall = voipController.getActiveCall();
        boolean isNotDeleteAction = !ACTION_DELETE.equals(action);
        boolean isNotContentActionAndMissedCall = !ACTION_CONTENT.equals(action) || !"com.dorvovex.internetbox.DISCONNECTED".equals(callType); // missed call notification is shown without activeCall set
        boolean isIncoming =  "com.dorvovex.internetbox.INCOMING".equals(callType);

        // The active call is replaced only when all of these hold: this is not a dismissal, not a
        // tap on a missed call, a number is present, and no active call exists or its number
        // differs. For example, a tap on an incoming-call notification from a number with no
        // active call sets that number as both of the first two arguments, with incoming set to
        // true.
        if (isNotDeleteAction && isNotContentActionAndMissedCall && number != null && (activeCall == null || !number.equals(activeCall.getNumber()))) {
            Log.w(this, "number", number, "not match to activeCall", activeCall);
            voipController.setActiveCall(number, number, isIncoming);
        }
        if (action.equals(ACTION_CONTENT)) {
            Intent i;
            if (isIncoming) {
                i = getCallIntent(context);
                // The ringing extra is added only when the call screen is not already the current
                // context.
                if (app.getCurrentContext() == null || !(app.getCurrentContext() instanceof CallActivity)) {
                    i.putExtra("ringing", true);
                }
            } else if (callType.equals("com.dorvovex.internetbox.DISCONNECTED") && !voipController.isInCall()) {
                app.getCallNotificationController().removeAllDisconnectedCallNotifications();
                i = getVoipHistoryIntent(context);
            } else if (app.getCurrentContext() != null) {
                i = getCallIntent(context);
            } else {
                i = getVoipHistoryIntent(context);
            }
            context.startActivity(i);

        } else if (action.equals(ACTION_DELETE)) {
            if (callType.equals("com.dorvovex.internetbox.INCOMING")) {
                try {
                    // Dismissing an incoming call lets a current call screen end the call and
                    // close itself; otherwise the call is declined through the controller.
                    if (app.getCurrentContext() != null && app.getCurrentContext() instanceof CallActivity) {
                        finishCallActivity();
                    } else {
                        stopCall();
                    }
                } catch (ClassCastException e) {
                    Log.w(this, e);
                    stopCall();
                }

            } else if (callType.equals("com.dorvovex.internetbox.DISCONNECTED")) {
                // Dismissing a missed-call notification removes that number from the controller's
                // missed calls.
                app.getVoipController().getMissedCalls().remove(intent.getStringExtra(CallNotificationReceiver.NUMBER));

            } else {
                // outgoing call notification
                try {
                    // For an outgoing call only a current call screen is ended and closed;
                    // otherwise nothing happens.
                    if (app.getCurrentContext() != null &&  app.getCurrentContext() instanceof CallActivity) {
                        finishCallActivity();
                    }
                } catch (ClassCastException e) {
                    Log.w(this, e);
                    stopCall();
                }
            }
        }
    }

    /**
     * Casts the current context without a check, so callers confirm first that it is a
     * CallActivity; the call is ended before the activity finishes.
     */
    private void finishCallActivity() {
        CallActivity activity = (CallActivity) app.getCurrentContext();
        activity.endCall();
        activity.finish();
    }

    private Intent getCallIntent(Context context) {
        Intent i = new Intent(context, CallActivity.class);
        // NEW_TASK is required because the activity is started from a receiver's context rather
        // than from an activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return i;
    }

    private Intent getVoipHistoryIntent(Context context) {
        Intent i = new Intent(context, MainNavigationActivity.class);
        i.putExtra("SHOW_CALLS_HISTORY", true);
        // These flags clear the existing task so the navigation screen starts at the root with the
        // calls history requested.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return i;
    }


    private void stopCall() {
        app.getVoipController().declineCall();
    }

    /**
     * Synchronized so that the registration flag set on one thread is seen on another.
     */
    public synchronized boolean isRegistered() {
        return registered;
    }

    public synchronized void setRegistered(boolean registered) {
        this.registered = registered;
    }
}
