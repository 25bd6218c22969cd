/*
 * Runs the screen for the single call held by the shared voip controller. onCreate builds the call
 * view only when the controller has an active call, shows either the incoming layout or the
 * ongoing one, and registers for headset, Bluetooth and call-button broadcasts. Status updates
 * arrive through receiveCallStatus and move the screen through trying or ringing, started
 * (proximity wake lock, audio routing, a one-second duration ticker) and finished, after which a
 * delayed task closes the activity. Audio routing depends on two flags kept here, speakerOn and
 * headsetPlugged, which the broadcast receiver, the speaker button and setCallMode all read or
 * write. Media-button presses reach the running instance through a static receiver that looks up
 * the current activity.
 */
package com.dorvovex.internetbox.activities.voip;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.activities.BaseContactActivity;
import com.dorvovex.internetbox.controller.voip.VoipController;
import com.dorvovex.internetbox.http.ContactsManager;
import com.dorvovex.internetbox.model.ActiveCall;
import com.dorvovex.internetbox.model.SimpleContact;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.MobileUtils;
import com.dorvovex.internetbox.views.voip.NumberPadView;
import com.dorvovex.internetbox.views.voip.VoipCallViewHolder;
import com.dorvovex.internetboxvoiplibrary.CallInterface;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.tasks.KillableRunnable;
import com.weldenor.commonutilityandroid.tasks.KillableRunnableOnUI;
import com.weldenor.commonutilityandroid.utils.AndroidUtils;

public class CallActivity extends BaseContactActivity implements CallInterface, NumberPadView.OnNumpadListener, VoipCallViewHolder.CallViewListener {

    /**
     * Boolean intent extra read by onCreate for incoming calls; when it is false or missing,
     * showIncomingCall starts the ringtone itself.
     */
    public static final String IS_RINGING_EXTRA = "ringing";
    private static final String TAG = "CallActivity";
    /**
     * Milliseconds between redraws of the call duration, passed to UpdateCallDurationTask's
     * constructor.
     */
    private static final int UPDATE_CALL_DURATION_DELAY = 1000;

    private VoipCallViewHolder callViewHolder;

    /**
     * Last status passed to the view holder; prepare clears it to null, and updateStatusText
     * forwards whatever is stored, null included.
     */
    private CallStatus recentCallStatus;
    private VoipController voipController = IBAppHolder.getVoipController();
    private AudioManager audioManager = (AudioManager) AppHolder.getSystemService(Context.AUDIO_SERVICE);
    /**
     * The user's speaker choice, kept apart from the real speakerphone state because a plugged
     * wired headset forces speakerphone off and the choice is restored on unplug.
     */
    private boolean speakerOn;
    /**
     * True when a wired headset is plugged, or when a Bluetooth headset profile was connected at
     * prepare time; setCallMode needs it together with A2DP being on before routing audio over
     * SCO.
     */
    private boolean headsetPlugged;

    /**
     * Makes registerReceiver and unregisterReceiver idempotent, so onDestroy can unregister even
     * when onCreate never registered because there was no active call.
     */
    private boolean receiverRegistered;
    private PowerManager.WakeLock proximityWakeLock;
    private boolean isRingtest;
    /**
     * One instance reused for the whole activity; each resetAndRun restarts its clock from zero.
     */
    private UpdateCallDurationTask updateCallDurationTask = new UpdateCallDurationTask();
    /**
     * Keys typed since the number pad was last opened; showOngoingCallNumberPad sets it to an
     * empty string.
     */
    private String dtmf;
    /**
     * Kept so unregisterReceiver passes the same component that was registered.
     */
    private ComponentName receiverComponent;

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {


        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.d(this, "broadcast received " + action);
            if (action.equals(Intent.ACTION_HEADSET_PLUG)) {
                // The plug broadcast reports 0 for unplugged and non-zero for plugged.
                // Speakerphone goes on only when unplugged and the user chose speaker: with
                // speakerOn true, plugging turns it off and unplugging turns it back on.
                int state = intent.getIntExtra("state", 0);
                headsetPlugged = state != 0;
                boolean isOn = !headsetPlugged && speakerOn;
                audioManager.setSpeakerphoneOn(isOn);
                Log.d(this, "setSpeakerphoneOn " + isOn);
                return;
            }
            // When output is becoming noisy the headset is treated as gone and the user's speaker
            // choice is applied again.
            if (action.equals(AudioManager.ACTION_AUDIO_BECOMING_NOISY)) {
                headsetPlugged = false;
                audioManager.setSpeakerphoneOn(speakerOn);
                Log.d(this, "setSpeakerphoneOn " + speakerOn);
                return;
            }
            // Both connect and disconnect re-run setCallMode during a call so routing follows the
            // headset; other states such as connecting are ignored.
            if (action.equals(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)) {
                int state = intent.getIntExtra(BluetoothHeadset.EXTRA_STATE, 0);
                Log.d(this, "BT connection changed " + state + " isON " + audioManager.isBluetoothA2dpOn());

                if (state == BluetoothHeadset.STATE_CONNECTED) {
                    Log.d(this, "BT connection connected");
                    if (voipController.isInCall()) {
                        setCallMode();
                    }
                } else if (state == BluetoothHeadset.STATE_DISCONNECTED) {
                    Log.d(this, "BT connection disconnected");
                    if (voipController.isInCall()) {
                        setCallMode();
                    }
                }
                return;
            }
            // During a call a started call is hung up and an incoming one not yet started is
            // answered through the inherited answer check; outside a call the button does nothing.
            if (action.equals(Intent.ACTION_CALL_BUTTON) || action.equals(Intent.ACTION_VOICE_COMMAND)) {
                if (voipController.isInCall()) {
                    if (voipController.isStarted()) {
                        endCall();
                    } else if (voipController.isIncoming()) {
                        answerCallWithCheck();
                    }
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Everything below depends on the controller's active call; with none, the inherited
        // finish flag is set and no views are built.
        ActiveCall activeCall = voipController.getActiveCall();

        if (activeCall != null) {
            callViewHolder = new VoipCallViewHolder();
            // The activity is passed three times: as context, as number pad listener and as call
            // view listener.
            setContentView(callViewHolder.inflateYourself(this, this, this));

            // prepare must come first: it reads the ringtest flag, creates the wake lock and sets
            // headsetPlugged, which setCallMode uses.
            prepare();
            if (voipController.isIncoming())
                showIncomingCall(getIntent().getBooleanExtra(IS_RINGING_EXTRA, false));
            else {
                // Outgoing call: audio mode and focus are set up at once, and TRYING is shown
                // until the controller reports a status.
                setCallMode();
                app.requestAudioFocusForCall();
                showOngoingCall();
                setCallStatus(CallStatus.TRYING);
            }
            registerReceiver();
            TrackingHelper.trackState();
        } else {
            finish = true;
        }
    }

    private void prepare() {
        resetMuteLoud();
        getCallerData();
        setScreenFlags();
        recentCallStatus = null;

        // The phonebook lookup is skipped only on a non-tablet held in landscape when smartphone
        // rotation is not supported.
        if (!checkIfRotationForced()) {
            handleSetContactsManager();
            initContactManagerWithCheck();
        }

        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A connected Bluetooth headset profile counts as plugged; a null adapter, meaning no
        // Bluetooth, gives false.
        headsetPlugged = bluetoothAdapter != null && BluetoothProfile.STATE_CONNECTED == bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET);
    }

    private boolean checkIfRotationForced() {
        return !AndroidUtils.isTablet() && !isSmartphoneRotationSupported() && AndroidUtils.isLandscape(this);
    }

    @Override
    protected void handleSetContactsManager() {
        // Ringtest calls never search the phonebook. The active call is used without a null check,
        // so this expects a call to be present.
        if (app.getContactsManager().hasAccessToMobilePhonebook() && !isRingtest) {
            ActiveCall activeCall = voipController.getActiveCall();
            SimpleContact contact = activeCall.getContact();
            searchContactInPhonebook(contact);
        }
    }

    @Override
    protected void onResume() {
        Log.d(this, "CallActivity onResume");
        // On resume only an active outgoing call takes the proximity lock; startCall takes it once
        // a call is answered or connected.
        if (voipController.isOutgoingCallActive()) {
            acquireProximityWakeLock();
        }
        // If the call ended while the activity was in the background, it is marked to finish.
        if (voipController.isCallFinished()) {
            finish = true;
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        Log.d(this, "CallActivity onPause");
        // The lock is released only while the screen is on; if the screen is off, the lock stays
        // held through the pause.
        if (MobileUtils.isScreenOn()) {
            releaseProximityWakeLock();
        }
        super.onPause();
    }

    @Override
    public void onDetachedFromWindow() {
        // Drops the pending phonebook search so its callbacks no longer redraw caller info after
        // the window is gone.
        disposables.dispose();
        super.onDetachedFromWindow();
    }

    protected void registerReceiver() {

        if (receiverRegistered)
            return;

        receiverRegistered = true;
        // The static MediaBroadcastReceiver is registered by component for media-button events,
        // separate from the runtime receiver below.
        receiverComponent = new ComponentName(this, MediaBroadcastReceiver.class);
        audioManager.registerMediaButtonEventReceiver(receiverComponent);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        intentFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        intentFilter.addAction(Intent.ACTION_VOICE_COMMAND);
        intentFilter.addAction(Intent.ACTION_CALL_BUTTON);
        intentFilter.addAction(Intent.ACTION_VOICE_COMMAND);
        intentFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        registerReceiver(broadcastReceiver, intentFilter);
    }

    private void unregisterReceiver() {
        if (!receiverRegistered)
            return;
        receiverRegistered = false;
        unregisterReceiver(broadcastReceiver);
        audioManager.unregisterMediaButtonEventReceiver(receiverComponent);
    }

    private void setScreenFlags() {
        PowerManager pw = (PowerManager) AppHolder.getSystemService(Context.POWER_SERVICE);
        // This lock turns the screen off while something is near the proximity sensor; it is only
        // created here and acquired later.
        proximityWakeLock = pw.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, TAG);
    }

    private void acquireProximityWakeLock() {
        Log.d(this, "proximity wake lock acquire try");
        // The isHeld checks keep acquire and release paired, since wake locks are reference
        // counted by default and a second acquire would need a second release.
        if (proximityWakeLock != null && !proximityWakeLock.isHeld()) {
            proximityWakeLock.acquire();
            Log.d(this, "proximity wake lock acquired");
        }

    }

    private void releaseProximityWakeLock() {
        if (proximityWakeLock != null && proximityWakeLock.isHeld()) {
            proximityWakeLock.release();
            Log.d(this, "proximity wake lock released");
        }
    }

    @Override
    protected void onDestroy() {
        // Mute and speakerphone are reset so the next call starts from neutral audio settings.
        unregisterReceiver();
        resetMuteLoud();
        super.onDestroy();
    }

    private void setCallStatus(CallStatus callStatus) {
        recentCallStatus = callStatus;
        updateStatusText();
    }

    private void updateStatusText() {
        callViewHolder.updateStatusText(recentCallStatus);
    }

    private void setPhoneBookCallerInfo() {
        ActiveCall activeCall = voipController.getActiveCall();
        String callerType = null;
        String fullName = null;
        if (activeCall != null) {
            SimpleContact contact = activeCall.getContact();
            // The number is shown when the name is empty or, outside ringtests, when the phonebook
            // lookup has not settled (null). A contact marked false after a failed lookup still
            // shows its name if it has one. The caller type is fetched and lowercased only outside
            // ringtests.
            if (TextUtils.isEmpty(contact.getName()) || (contact.getFoundInPhonebook() == null && !isRingtest)) {
                fullName = contact.getNumber();
            } else {
                fullName = contact.getName();
                if (!isRingtest)
                    callerType = app.getContactsManager().getContactType(contact.getType()).toLowerCase();
            }
            callViewHolder.updateCallerInfo(fullName, callerType);
            setAvatar(contact);
        }
    }

    private void setAvatar(SimpleContact contact) {
        ContactsManager contactsManager = app.getContactsManager();
        // The photo callback is posted to the UI thread before touching the view, since it may
        // arrive on another thread.
        contactsManager.getPhoto(contact.getId(), bitmap -> runOnUiThread(() -> callViewHolder.updateAvatar(bitmap)));
    }

    private void searchContactInPhonebook(SimpleContact contact) {
        // Searches only for contacts not already found. On success the result is handed to the
        // existing contact's copy method before the caller info is redrawn; on error the contact
        // is marked not found (false rather than null) and the info is redrawn from it.
        if (!contact.isFoundInPhonebook()) {
            ContactsManager contactsManager = app.getContactsManager();
            disposables.add(
                    contactsManager
                            .getContactByNumber(contact.getNumber())
                            .doOnSuccess(contact::copy)
                            .subscribe(
                                    freshContact -> setPhoneBookCallerInfo(),
                                    error -> {
                                        contact.setFoundInPhonebook(false);
                                        setPhoneBookCallerInfo();
                                    }
                            )
            );
        }
    }

    private void showIncomingCall(boolean ringing) {
        // The ringtone plays only when the extra was false, and playRingtone also requires the
        // call to be incoming.
        if (!ringing)
            playRingtone();
        AppImmersionTrackingHelper.lockBasePath(R.string.analytics_Phone_IncomingCall_Path);
        callViewHolder.setIncomingOn(true);
        callViewHolder.setNumberPadOn(false);
        setPhoneBookCallerInfo();
        updateStatusText();
    }

    private void showOngoingCall() {
        AppImmersionTrackingHelper.lockBasePath(R.string.analytics_Phone_Call_Path);
        callViewHolder.setIncomingOn(false);
        callViewHolder.setNumberPadOn(false);
        setPhoneBookCallerInfo();
        setupOngoingCallInitialState();
    }

    private void setupOngoingCallInitialState() {
        // The view shows the controller's mute state and the stored speaker choice;
        // updateSpeakerState also pushes that choice to the audio manager.
        callViewHolder.updateMuteState(voipController.isMute());
        updateSpeakerState(speakerOn);
        updateStatusText();
    }

    private void updateSpeakerState(boolean speakerEnabled) {
        this.speakerOn = speakerEnabled;
        audioManager.setSpeakerphoneOn(speakerEnabled);
        callViewHolder.updateSpeakerState(speakerEnabled);
    }

    /**
     * Synchronized because it is reached both from endCall and from controller status callbacks.
     * Audio is set back to normal and the ringtone and wake lock released; the ticker is killed so
     * the shown duration freezes, then the final status is shown and the activity closes 2000 ms
     * later.
     */
    private synchronized void callFinished(CallStatus status) {
        Log.d(this, "details: call finished");
        setupFinishCallState();
        stopRingtone();
        releaseProximityWakeLock();

        updateCallDurationTask.kill();
        setCallStatus(status);
        new BackToPhoneTask().resetAndRun(2000);
    }

    private void setupFinishCallState() {
        voipController.setSpeaker(false);
        audioManager.setBluetoothScoOn(false);
        audioManager.stopBluetoothSco();
        audioManager.setMode(AudioManager.MODE_NORMAL);
    }

    private void showOngoingCallNumberPad() {
        AppImmersionTrackingHelper.lockBasePath(R.string.analytics_Phone_Call_Path_Keyboard);
        callViewHolder.setNumberPadOn(true);
        setPhoneBookCallerInfo();
        updateStatusText();
        setupOngoingCallNumberInitialState();
    }

    private void setupOngoingCallNumberInitialState() {
        // Cleared on each opening so keys typed during an earlier opening are not shown again.
        dtmf = "";
    }

    /**
     * Reached both when answering and when the controller reports CONNECTED; stopRingtone acts
     * only for incoming calls, and the duration ticker restarts from zero.
     */
    private void startCall() {
        acquireProximityWakeLock();
        voipController.setStarted(true);
        voipController.setSpeaker(true);
        setCallMode();
        stopRingtone();
        updateCallDurationTask.resetAndRun();
    }

    @Override
    public void muteStateChanged(boolean mute) {
        runOnUiThread(() -> callViewHolder.updateMuteState(mute));
    }

    public void resetMuteLoud() {
        voipController.setMute(null, false);
        boolean speaker = false;
        audioManager.setSpeakerphoneOn(speaker);
        Log.d(this, "setSpeakerphoneOn " + speaker);
    }

    public void endCall() {
        voipController.endCall();
        callFinished(CallStatus.DISCONNECTED);
    }

    @Override
    protected void answerCall() {
        voipController.answerCall();
        showOngoingCall();
        startCall();
    }

    @Override
    public void onBackPressed() {
        Log.d(this, "OnBackPressed");
        // Back on an incoming call that is still in progress only sends the app to the background
        // and leaves the call alone; in any other case it hangs up.
        if (voipController.isIncoming() && voipController.isInCall()) {
            app.onApplicationMovedToBackground();
        } else {
            endCall();
        }
    }

    @Override
    public void receiveCallStatus(CallStatus state, String number) {
        // The active call is used without a null check. A status applies only when the active
        // number is null or matches the reported number.
        SimpleContact activeContact = voipController.getActiveCall().getContact();
        Log.d(this, "CallStatus " + state + " for number " + number + " actual number " + activeContact.getNumber());

        if (activeContact.getNumber() == null || app.getContactsManager().contactNumberMatch(activeContact.getNumber(), number)) {
            switch (state) {
                case RINGING:
                // Ringing and trying are shown only for outgoing calls, so an incoming screen
                // keeps its own status.
                case TRYING:
                    if (!voipController.isIncoming())
                        setCallStatus(state);
                    break;
                case CONNECTED:
                    startCall();
                    break;
                // Any other state ends the call: for example, a matching DISCONNECTED finishes the
                // call in the controller, shows DISCONNECTED and closes the screen after 2 s.
                default:
                    voipController.finishCall();
                    callFinished(state);
                    break;

            }
        }

    }

    @Override
    public void finish() {
        AppImmersionTrackingHelper.unlockBasePath();
        super.finish();
    }

    @Override
    public boolean isOnTopActivity() {
        // Always reports this activity as the top one.
        return true;
    }

    private void setCallMode() {
        // SCO routing is chosen only when headsetPlugged is true and A2DP is on: mode goes to
        // normal, SCO starts, then mode goes to in-call. Otherwise SCO is stopped and the mode is
        // in-communication.
        boolean isBluetooth = headsetPlugged && audioManager.isBluetoothA2dpOn();
        if (isBluetooth) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setBluetoothScoOn(true);
            audioManager.startBluetoothSco();
            audioManager.setMode(AudioManager.MODE_IN_CALL);
        } else {
            audioManager.setBluetoothScoOn(false);
            audioManager.stopBluetoothSco();
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        }
        Log.d(this, "setCallMode BT " + isBluetooth);
    }

    private void stopRingtone() {
        if (voipController.isIncoming())
            app.stopRingtone();
    }

    private void playRingtone() {
        if (voipController.isIncoming())
            app.playRingtone();
    }

    public void getCallerData() {
        ActiveCall activeCall = voipController.getActiveCall();
        isRingtest = activeCall.isRingtest();
        callViewHolder.setRingtest(isRingtest);
    }

    @Override
    public void onKeyClick(String label) {
        addValueToNumberInput(label);
    }

    @Override
    public boolean onKeyLongClick(String label) {
        // A long press on 0 enters "+" and consumes the press by returning true; any other key
        // returns false.
        switch (label) {
            case "0":
                addValueToNumberInput("+");
                return true;
        }
        return false;
    }

    private void addValueToNumberInput(String label) {
        // Relies on dtmf having been set to empty when the pad opened. Every label is appended to
        // the display, but only non-empty labels are sent to the controller.
        dtmf += label;
        callViewHolder.updateNumberInput(dtmf, !voipController.isInCall());
        if (!TextUtils.isEmpty(label)) {
            voipController.sendDtmf(label);
        }
    }

    @Override
    public void onAnswer() {
        answerCallWithCheck();
    }

    @Override
    public void onDecline() {
        endCall();
    }

    @Override
    public void onNumberPad() {
        showOngoingCallNumberPad();
    }

    @Override
    public void onMute() {
        voipController.mute(this);
    }

    @Override
    public void onSpeaker() {
        // Toggles the stored choice and applies it to the audio manager and the view together.
        updateSpeakerState(!speakerOn);
    }

    @Override
    public void onBackToCall() {
        showOngoingCall();
    }

    public boolean isRingtest() {
        return isRingtest;
    }

    /**
     * Runs on the UI thread: each doWork redraws the duration and repeat schedules the next run,
     * one UPDATE_CALL_DURATION_DELAY apart, until the task is killed.
     */
    class UpdateCallDurationTask extends KillableRunnableOnUI {

        private Long startTime;
        private CharSequence callDuration;

        public UpdateCallDurationTask() {
            super(UPDATE_CALL_DURATION_DELAY);
        }

        @Override
        protected void doWork() {
            callViewHolder.updateCallDetails(getCallDuration());
            repeat();
        }

        private CharSequence getCallDuration() {
            // Once killed, the last computed text is returned, so a finished call keeps showing
            // its final duration; a null start time counts as 0 ms.
            if (!isKilled) {
                long now = System.currentTimeMillis();
                long ms = (startTime != null) ? now - startTime : 0;
                callDuration = com.dorvovex.internetbox.utils.TextUtils.msToTimer(ms);
            }
            return callDuration;
        }

        @Override
        public void resetAndRun(long delay) {
            // The clock starts when the task is reset, not when it first runs, and the cached text
            // is cleared so an old value is not shown.
            this.startTime = System.currentTimeMillis();
            this.callDuration = null;
            super.resetAndRun(delay);
        }
    }

    class BackToPhoneTask extends KillableRunnable {

        @Override
        protected void doWork() {
            CallActivity.this.finish();
        }
    }

    public static class MediaBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String intentAction = intent.getAction();
            Log.i(this, intentAction + " happended");

            // Only media-button intents go on, and only key-down events for the call, play and
            // pause keys.
            if (!Intent.ACTION_MEDIA_BUTTON.equals(intentAction)) {
                Log.i(this, "no media button information");
                return;
            }

            KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            if (event == null) {
                Log.i(this, "no keypress");
                return;
            }

            int action = event.getAction();
            Log.i(this, "With key: " + event.getKeyCode());
            if (KeyEvent.ACTION_DOWN != action) {
                return;
            }

            int keyCode = event.getKeyCode();
            if (keyCode == KeyEvent.KEYCODE_CALL ||
                    keyCode == KeyEvent.KEYCODE_MEDIA_PLAY ||
                    keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
                VoipController voipController = IBAppHolder.getVoipController();
                // Acts only when the current activity is a CallActivity and a call is in progress:
                // a started call is ended, an incoming one is answered through the inherited
                // answer check.
                BaseActivity activity = (BaseActivity) AppHolder.getCurrentActivity();

                if (activity instanceof CallActivity) {
                    if (voipController.isInCall()) {
                        CallActivity callActivity = (CallActivity) activity;
                        if (voipController.isStarted()) {
                            callActivity.endCall();
                        } else if (voipController.isIncoming()) {
                            callActivity.answerCallWithCheck();
                        }
                    }
                }
            }
        }
    }
}
