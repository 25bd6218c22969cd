/*
 * Serializes every operation on the SIP library onto one background thread: each public command
 * wraps its arguments in a task, and the task checks a guard on the shared flags before calling
 * SualibApp. initialized comes from a successful init and run, while started and registered are
 * set only from outside through their setters, so call commands are skipped until
 * setStarted(true). tryToRegister is raised after init and by each keep-alive, and it blocks a
 * later init until it is cleared through setTryToRegister(false). When the native library failed
 * to load, no SualibApp exists and no task does any work.
 */
package com.dorvovex.internetboxvoiplibrary;

import android.os.Handler;

import com.weldenor.commonutilityandroid.log.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class SualibManager {

    private static final String TAG = "SualibManager";
    /**
     * A single thread runs tasks one by one in submission order, so init, update and destroy never
     * overlap each other or a call command.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();

    private SualibApp sualibApp;
    private boolean initialized;
    private boolean started;
    private boolean registered;
    /**
     * Volatile because waitToRegisterEnd polls it on the executor thread, while the write that
     * ends the wait must come from another thread.
     */
    private volatile boolean tryToRegister;

    public SualibManager(Handler handler){
        if (SualibApp.isLibraryLoaded()) {
            sualibApp = new SualibApp(handler);
        }
    }

    public void initSualib(final String host, final String directoryNumber, final String username, final String password) {
        runAsyncTask(new SualibRunner(host, directoryNumber, username, password ));
    }

    public void updateAccount(final String host, final String directoryNumber, final String username, final String password) {
        runAsyncTask(new SualibUpdater(host, directoryNumber, username, password ));
    }

    public void keepAlive() {
        runAsyncTask( new SualibKeepAlive(  ) );
    }

    public void makeCall(final String number) {
        runAsyncTask( new SualibCallMaker( number ) );
    }

    public void answerCall() {
        runAsyncTask( new SualibAnswer( true ) );
    }

    public void declineCall() {
        runAsyncTask( new SualibAnswer( false ) );
    }

    public void endCall() {
        runAsyncTask( new SualibCallEnd(  ) );
    }

    public void sendDtmf(final String digit) {
        runAsyncTask( new SualibSendDTMF( digit )  );
    }

    public void cleanup() {
    }

    public void destroySualib() {
        runAsyncTask( new SualibDestroy(  ) );
    }

    public boolean isInitialized() {
        return initialized;
    }

    private boolean canBeInitialized() {
        return sualibApp != null && !initialized;
    }

    private boolean canBeDestroyed() {
        return sualibApp != null && initialized;
    }

    public boolean isStarted() {
        return started;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    public void muteToggle(final CallInterface call) {
        // The new value is computed from isMute on the caller's thread when the task is submitted,
        // so two toggles queued before either runs both request the same state, for example both
        // true when currently unmuted.
        runAsyncTask( new SualibMute( call, !isMute() ) );
    }

    public void setMute(final CallInterface call, final boolean mute) {
        runAsyncTask( new SualibMute( call, mute ) );
    }

    public void setSpeaker(final boolean inCall) {
        runAsyncTask( new SualibSpeaker( inCall ) );
    }

    public boolean isMute() {
        // Returns false when the library did not load.
        return sualibApp != null && sualibApp.isMute();
    }

    public boolean isHd() {
        return sualibApp != null && sualibApp.isHd();
    }

    private void init(final String host, final String directoryNumber, final String username, final String password) {
        // Blocks the executor thread, polling once a second, while a registration attempt is
        // pending; nothing on this thread can clear the flag meanwhile, so the wait depends on
        // another thread calling setTryToRegister(false).
        waitToRegisterEnd();
        Log.d(this, "try to init");
        // Resets all flags first, so a failed init or run leaves the manager uninitialized instead
        // of holding stale state.
        clear();
        if (sualibApp.init( host, directoryNumber, username, password ) ) {
            // initialized is true only if both the native init and run return SUALIB_OK; on
            // success a registration attempt is marked pending and the speaker is set to its
            // default 0.5 level.
            initialized = sualibApp.run();
            if (initialized) {
                Log.d(this, "init success");
                setTryToRegister(true);
                sualibApp.setSpeaker(false);
            }
        }
    }

    private void destroy() {
        Log.d( this, "destroying" );
        // Flags are cleared before the native destroy and its result is ignored, so the manager
        // counts as uninitialized even if destroy fails.
        clear();
        sualibApp.destroy();
        Log.d( this, "destroyed" );
    }

    private void clear() {
        setRegistered( false );
        setTryToRegister(false);
        started = false;
        initialized = false;
    }


    public void setTryToRegister(boolean tryToRegister) {
        this.tryToRegister = tryToRegister;
        Log.d(this, "tryToRegister = " + this.tryToRegister);
    }

    public boolean isRegistered() {
        return registered;
    }

    public void setRegistered(boolean registered) {
        this.registered = registered;
        Log.d(this, "registered = " + this.registered);
    }

    private void waitToRegisterEnd() {
        while (tryToRegister ) {
            try {
                Log.d(this, "waiting...");
                //noinspection BusyWait
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
            }
        }
    }

    private void runAsyncTask(SualibAsyncTask task){
        executor.execute( task );
    }

    /**
     * Template for queued work: canBePerformed is checked when the task runs, not when it is
     * submitted, so it sees the flags left by earlier tasks.
     */
    abstract class SualibAsyncTask implements Runnable  {

        protected void onPreExecute() {
            Log.d( this, "started" );
        }

        protected abstract void doWork();

        protected void onPostExecute(){
            Log.d( this, "ended" );
        }

        protected abstract boolean canBePerformed();

        @Override
        public final void run() {
            // Any Throwable is caught and logged so a failing native call doesn't propagate out of
            // the executor; onPostExecute is skipped when doWork throws.
            try {
                if (canBePerformed()) {
                    onPreExecute();
                    doWork();
                    onPostExecute();
                }
            } catch(Throwable e) {
                Log.d( this, e );
            }
        }
    }

    class SualibSendDTMF extends SualibAsyncTask{

        private String digit;

        private SualibSendDTMF(final String digit){
            this.digit = digit;
        }

        @Override
        protected boolean canBePerformed() {
            return sualibReady();
        }

        @Override
        public void doWork() {
            sualibApp.sendDTMFDigits( digit );
        }
    }

    class SualibRunner extends SualibAsyncTask {

        protected String host;
        protected String directoryNumber;
        protected String username;
        protected String password;

        public SualibRunner(final String host, final String directoryNumber, final String username, final String password) {
            this.host = host;
            this.directoryNumber = directoryNumber;
            this.username = username;
            this.password = password;
        }

        @Override
        protected boolean canBePerformed() {
            return canBeInitialized();
        }

        @Override
        public void doWork() {
            init(host, directoryNumber, username, password);
        }
    }

    class SualibAnswer extends SualibAsyncTask{
        boolean answer;

        private SualibAnswer(final boolean answer){
            this.answer = answer;
        }

        @Override
        protected boolean canBePerformed() {
            return sualibReady();
        }

        @Override
        public void doWork() {
            sualibApp.answerCall( answer );
        }
    }

    class SualibCallMaker extends SualibAsyncTask{

        private String number;

        private SualibCallMaker(final String number){
            this.number = number;
        }

        @Override
        protected boolean canBePerformed() {
            return sualibReady();
        }

        @Override
        public void doWork() {
            sualibApp.makeCall( number );
        }
    }

    class SualibCallEnd extends SualibAsyncTask{



        @Override
        protected boolean canBePerformed() {
            return sualibReady();
        }

        @Override
        public void doWork() {
            sualibApp.endCall();
        }
    }

    class SualibUpdater extends SualibRunner{

        public SualibUpdater(final String host, final String directoryNumber, final String username, final String password) {
            super(host, directoryNumber, username, password);
        }

        /**
         * Runs unconditionally, and doWork decides what to do from the flags.
         */
        @Override
        protected boolean canBePerformed() {
            return true;
        }

        @Override
        public void doWork() {
            Log.d(this, "try to update account");
            // An initialized library is destroyed first, which clears initialized, so the
            // following check lets init run with the new credentials; without a loaded library
            // neither branch runs.
            if (canBeDestroyed()) {
                destroy();
            }
            if (canBeInitialized()) {
                init(host, directoryNumber, username, password);
            }
        }
    }

    class SualibDestroy extends SualibAsyncTask{



        @Override
        protected boolean canBePerformed() {
            return canBeDestroyed();
        }

        @Override
        public void doWork() {
            destroy();
        }
    }

    class SualibMute extends SualibAsyncTask{

        private CallInterface call;

        private boolean mute;

        public SualibMute(final CallInterface call, final boolean mute){
            this.call = call;
            this.mute = mute;
        }

        @Override
        protected boolean canBePerformed() {
            return sualibReady() ;
        }

        @Override
        public void doWork() {
            // The listener is told only after a successful change, and it receives the stored flag
            // rather than the requested value.
            if (sualibApp.setMute( mute )) {
                if (call != null) {
                    call.muteStateChanged( sualibApp.isMute() );
                }
            }
        }

    }

    class SualibSpeaker extends SualibAsyncTask{

        private boolean inCall;

        public SualibSpeaker(final boolean inCall){
            this.inCall = inCall;
        }

        @Override
        protected boolean canBePerformed() {
            return sualibReady() ;
        }

        @Override
        public void doWork() {
            sualibApp.setSpeaker( inCall );
        }

    }

    class SualibKeepAlive extends SualibAsyncTask {

        @Override
        protected boolean canBePerformed() {
            // Requires a registered, started library with no registration attempt pending; the
            // task then marks one pending, so further keep-alives are skipped until something
            // clears the flag.
            return initialized && started && registered && !tryToRegister;
        }

        @Override
        public void doWork() {
           setTryToRegister( true );
           sualibApp.keepAlive();
        }
    }

    /**
     * Call commands run only once the library is initialized and started has been set from
     * outside.
     */
    public boolean sualibReady(){
        return initialized && started;
    }

}
