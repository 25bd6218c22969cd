/*
 * Java side of a native SIP library: it loads the native code once per class, formats account
 * identifiers, forwards each operation to a static native method and turns the int result into a
 * boolean that is true only for SUALIB_OK. The handler given to the constructor is passed on to
 * SualibJNIInterface, which posts events to it. The mute flag mirrors the last microphone change
 * that succeeded, and host is kept from init so later account updates can rebuild the id.
 */
package com.dorvovex.internetboxvoiplibrary;

import android.os.Handler;

import com.weldenor.commonutilityandroid.log.Log;

public class SualibApp {

    public static final float SUALIB_DEFAULT_MICROPHONE_LEVEL = 2.0f;
    public static final float SUALIB_DEFAULT_SPEAKER_LEVEL = 0.5f;
    public static final float SUALIB_SPEAKER_IN_CALL_LEVEL = 2.0f;

    private static final String TAG = "SualibApp";
    /**
     * Set by the static block; it is false if either loadLibrary call threw, and then the native
     * methods can't be called.
     */
    private static boolean libraryLoaded;

    private static final String AUTH_REALM = "*";

    private static final String ID_PATTERN = "sip:%s@%s";
    private static final String REGISTRATOR_PATTERN = "sip:%s";

    /**
     * Result and event codes: SUALIB_OK is the success value every wrapper compares against, and
     * the rest are the Message.what values set by SualibJNIInterface.
     */
    public static final int SUALIB_OK = 0;
    public static final int SUALIB_APP_STARTED = 1;
    public static final int SUALIB_INCOMING_CALL = 2;
    public static final int SUALIB_CALL_STATUS = 3;
    public static final int SUALIB_REGISTRATION_STATUS = 4;
    public static final int SUALIB_LOG_LINE = 5;


    static {

        try {
            Log.i(TAG, "Library load start");
            // Any Throwable, including UnsatisfiedLinkError, is caught so that class
            // initialization does not fail and isLibraryLoaded reports false instead.
            System.loadLibrary("sualib");
            System.loadLibrary("softphoneandroid");
            libraryLoaded = true;
            Log.i(TAG, "Library loaded");
        } catch (Throwable e) {
            libraryLoaded = false;
            Log.e(TAG, "Exception during load library" + e.getMessage());
        }

    }
    private boolean mute;

    /**
     * Host given to the last init call, used to build the id in updateAccount.
     */
    private String host;

    public static boolean isLibraryLoaded() {
        return libraryLoaded;
    }

    //Native Binding
    private native static int appInit( String id, String registrar, String realm, String user, String pass );
    private native static int appRun();
    private native static void appKeepAlive();
    private native static int appDestroy();
    private native static int appUpdateAccount(String id);
    private native static int callMake( final String id );
    private native static int callAnswer( final boolean answer );
    private native static int callEnd();
    private native static int sendDTMF(final String digit);
    private native static boolean isHD();

    private native static int setMicrophoneVolumeLevel( final float level );
    private native static int setSpeakerVolumeLevel( final float level );


    public SualibApp(final Handler handler) {
        SualibJNIInterface.setHandler(handler);
    }

    public boolean init(final String host, final String directoryNumber, final String username, final String password) {
        // With directoryNumber "1234" and host "pbx", id becomes "sip:1234@pbx" and the registrar
        // becomes "sip:pbx"; the realm is always "*".
        final String id = String.format(ID_PATTERN, directoryNumber, host);
        final String registar = String.format(REGISTRATOR_PATTERN, host);
        this.host = host;

        return appInit(id, registar, AUTH_REALM, username,  password ) == SUALIB_OK;
    }

    public boolean updateAccount(final String directoryNumber) {
        final String id = String.format(ID_PATTERN, directoryNumber, host);
        return appUpdateAccount(id) == SUALIB_OK;
    }

    public boolean run() {
        return appRun() == SUALIB_OK;
    }

    public boolean destroy() {
        return appDestroy() == SUALIB_OK;
    }

    public void keepAlive() {
        appKeepAlive();
    }

    public boolean makeCall(final String number) {
        return callMake(number ) == SUALIB_OK;
    }

    public boolean answerCall(final boolean answer) {
        return callAnswer(answer ) == SUALIB_OK;
    }

    public boolean endCall() {
        return callEnd() == SUALIB_OK;
    }
    public boolean sendDTMFDigits(String digits) {
        return sendDTMF(digits) == SUALIB_OK;
    }

    public boolean setMute(final boolean doMute) {
        // Muting sets the microphone level to 0 and unmuting restores 2.0; the flag changes only
        // if the native call returns SUALIB_OK, so a failed call leaves isMute unchanged.
        final boolean result = setMicrophoneVolumeLevel(doMute ? 0 : SUALIB_DEFAULT_MICROPHONE_LEVEL) == SUALIB_OK;
        if (result) {
            mute = doMute;
        }
        return result;
    }

    public boolean setSpeaker(final boolean inCall) {
        // In a call the speaker level is 2.0, otherwise it is the default 0.5.
        final float newLevel = inCall ? SUALIB_SPEAKER_IN_CALL_LEVEL : SUALIB_DEFAULT_SPEAKER_LEVEL;
        Log.d(this, "setSpeaker: " + newLevel);
        return setSpeakerVolumeLevel(newLevel) == SUALIB_OK;
    }

    public boolean isMute() {
        return mute;
    }

    public boolean isHd() {
        return isHD();
    }
}
