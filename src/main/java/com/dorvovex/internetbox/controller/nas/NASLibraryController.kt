/*
 * Wraps the RemoteNAS client in a phase machine that puts account and device operations in order.
 * Each public operation builds a QueuedCall whose prepare step checks the current Phase and may
 * change it, then pushes it onto a shared PublishSubject. One io-thread subscriber runs the calls
 * one at a time: it evaluates prepare under a lock, then runs the success step if the call is
 * allowed or the error step if it is not. Success steps start a RemoteNAS request whose completion
 * adjusts the phase again and reports through an abstract callback. The phase lives in the
 * companion object and is shared by all instances.
 */
package com.dorvovex.internetbox.controller.nas

import com.dorvovex.internetbox.controller.BasicController
import com.dorvovex.internetbox.httpclient.HttpConnectionData
import com.dorvovex.internetbox.utils.IBAppHolder
import com.weldenor.commonclient.RemoteNAS
import com.weldenor.commonclient.model.Device
import com.weldenor.commonutilityandroid.log.Log

import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

abstract class NASLibraryController : BasicController() {

    /**
     * Codes passed to loginCallback as Int; loginSuccess treats a library status equal to
     * Success.value (0) as a completed login.
     */
    enum class LoginResult(val value: Int) {
        Success(0),
        Failure(1),
        Error(2),
        NoConfiguration(3),
        ErrorUnexpected(4),
        ExcessiveAttempts(5),
        PasswordExpired(6),
        InterruptedInternetChanged(7);
    }

    /**
     * When the register call is refused by its phase gate, the controller itself sends only
     * UnexpectedError (10).
     */
    enum class RegisterResult(val value: Int) {
        Success(0),
        Failure(1),
        Error(2),
        UsernameInvalid(3),
        UsernameTaken(4),
        EmailInvalid(5),
        EmailTaken(6),
        PasswordInvalid(7),
        FirstNameInvalid(8),
        LastNameInvalid(9),
        UnexpectedError(10);
    }

    /**
     * When activation is refused by its phase gate, the controller itself sends only
     * UnexpectedError (12).
     */
    enum class ActivationResult(val value: Int) {
        Success(0),
        AlreadyActivated(1),
        NotConnected(2),
        IncorrectCode(3),
        Error(4),
        Manual(5),
        NotSupported(6),
        AnotherAccountAssigned(7),
        ReachedMaxDeviceCount(8),
        NoAnswer(9),
        NoAccess(10),
        ActivationOutsideLocalNetwork(11),
        UnexpectedError(12);
    }

    /**
     * Prepare steps accept a call only from the phases they list, and completion handlers move the
     * phase back afterwards.
     */
    enum class Phase {
        // default
        Loaded,
        // during registration
        RegisterInProgress,
        // after login if password is expired
        ChangeExpiredPasswordInProgress,
        // during login
        LogInInProgress,
        // login success (no configuration yet)
        LogInDone,
        // configuration already received
        ConfigurationPresent,
        // during user removal
        RemoveUserInProgress,
        // during changing password
        ChangePasswordInProgress,
        // during lan device activation
        ActivateInProgress,
        // during moving folder
        MoveFolderInProgress
    }

    /**
     * True in LogInDone and in the phases that keep a received configuration; RegisterInProgress,
     * RemoveUserInProgress and the phases before login give false.
     */
    val isLoggedIn:Boolean get()
            = setOf(Phase.LogInDone,Phase.ConfigurationPresent,Phase.ChangePasswordInProgress,Phase.ActivateInProgress,Phase.MoveFolderInProgress).contains(State.internal_phase)

    val isExpiredPasswordChangeStarted:Boolean get()
            = State.internal_phase == NASLibraryController.Phase.ChangeExpiredPasswordInProgress

    /**
     * Same set as isLoggedIn without LogInDone, so the device queries below fail until the first
     * configuration event after login has raised LogInDone to ConfigurationPresent.
     */
    val isConfigurationReady:Boolean get()=
        setOf(Phase.ConfigurationPresent,Phase.ChangePasswordInProgress,Phase.ActivateInProgress,Phase.MoveFolderInProgress).contains(State.internal_phase)

    // serializes all RemoteNAS calls and guards them by the current phase
    companion object State {
        // Result of a prepare step: perform says whether the call may run, and nextPhase, when
        // set, maps the current phase to the new one; nextPhase is applied only when perform is
        // true.
        class PhaseMutationIf(val perform: Boolean, var nextPhase: ((Phase) -> Phase)? = null ){
            /**
             * Both to overloads overwrite nextPhase and return the same object, so a gate reads as
             * PhaseMutationIf(condition).to(target).
             */
            fun to(shift:(Phase) -> Phase):PhaseMutationIf{
                this.nextPhase = shift
                return this
            }
            /**
             * Example: to(Phase.Loaded) installs a shift that returns Loaded for any current
             * phase.
             */
            fun to(phase:Phase):PhaseMutationIf{
                this.nextPhase = State.toPhaseShift(phase)
                return this
            }
        }

        // name appears only in log and exception text; success runs when the gate passes, error
        // when it refuses, and each receives the phase as it stands after prepare.
        class QueuedCall(
            val name: String, var prepare: ((Phase) -> PhaseMutationIf)? = null,
            var error: ((Phase) -> Unit)? = null, var success: ((Phase) -> Unit)? = null)
        {
            fun onPrepare(callable:(Phase) -> PhaseMutationIf):QueuedCall{
                this.prepare = callable;return this
            }
            fun onError(callable:(Phase) -> Unit):QueuedCall{
                this.error = callable;return this
            }
            fun onSuccess(callable:(Phase) -> Unit):QueuedCall{
                this.success = callable;return this
            }

            /**
             * Without a prepare step the call always runs and leaves the phase alone;
             * State.push(name, callable) relies on this to queue work that does not depend on the
             * phase.
             */
            fun doPrepare(phase:Phase):PhaseMutationIf{
                val prepare = this.prepare;
                if(null != prepare){
                    return prepare(phase);
                }
                return PhaseMutationIf(true);
            }

            fun push(){ State.push(this) }
        }

        // Queues a call with no gate, so it runs in every phase, after everything pushed before
        // it.
        fun push(name:String, callable:()->Unit)
                = push(QueuedCall(name).onSuccess(pushSuccess(callable)))


        @Suppress("Unused")
        private fun mutate(name:String, callable:(Phase) -> PhaseMutationIf)
                = QueuedCall(name,callable).push()

        // Written by the queue under the State lock, but also by completion handlers and the
        // configuration listener on other threads; @Volatile makes each write visible to readers
        // such as isLoggedIn.
        @Volatile
        private var internal_phase: Phase = Phase.Loaded
        private val internal_queue: PublishSubject<QueuedCall>
        init {
            // Points the client at the server URL before any queued call can reach it.
            RemoteNAS.getInstance()
            RemoteNAS.setServerUrl(HttpConnectionData.nasServerAppUrl)
            val _internal_queue = PublishSubject.create<QueuedCall>()
            // observeOn hands events to the consumer one after another, so queued steps never
            // overlap and run in push order; a RemoteNAS completion handler may still run later on
            // another thread.
            _internal_queue
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe( { event ->
                try {
                    // Gate and transition happen together under the State lock, which
                    // changeExpiredPasswordSuccess also takes. Example: stopPrepare in
                    // ConfigurationPresent gives perform=true with a constant Loaded shift, so the
                    // phase is Loaded before success runs.
                    val mutation = synchronized(State) {
                        event.doPrepare(internal_phase).also { m ->
                            if (m.perform) {
                                m.nextPhase?.let {
                                    internal_phase = it(internal_phase)
                                }
                            }
                        }
                    }
                    // Success or error runs outside the lock, so a long request does not hold up
                    // other phase writers.
                    if (mutation.perform) {
                        event.success?.let { it(internal_phase) }
                    } else {
                        // A refused call leaves the phase unchanged, is logged, and its error step
                        // informs the caller.
                        Log.e(_internal_queue, "Illegal Phase!: phase: $internal_phase name: ${event.name}")
                        event.error?.let{ it(internal_phase) }
                        // throw exception if in DevMode
                        if (IBAppHolder.getApp().isDevMode) {
                            // This throw is caught by the catch below, which logs it and, in dev
                            // mode, throws again.
                            throw RuntimeException("RemoteNAS library invalid state on call: name: ${event.name} phase: $internal_phase")
                        }
                    }
                } catch (ex: Throwable) {
                    // Covers failures in prepare, success and error steps, including exceptions
                    // from subclass callbacks; outside dev mode the failure is only logged and the
                    // next call is processed.
                    Log.e(_internal_queue, "Exception in callback! phase:", internal_phase, ex)
                    // throw exception if in DevMode
                    if (IBAppHolder.getApp().isDevMode) {
                        // This exception leaves the consumer, and RxJava passes it to the error
                        // handler below, which logs it.
                        throw RuntimeException("exception thrown on RemoteNAS call: name: ${event.name} phase: $internal_phase")
                    }
                }
            }, { error ->
                Log.e(_internal_queue, "error:", error)
            })
            // Assigned only after the subscriber is attached; PublishSubject does not replay, so
            // this order keeps early pushes from being lost.
            internal_queue = _internal_queue
        }

        private fun push(event:QueuedCall){
            internal_queue.onNext(event)
        }

        // Fits a no-argument task to the success signature by ignoring the phase.
        private fun pushSuccess(callback:() ->Unit): (Phase) -> Unit{
            return { callback() }
        }

        private fun toPhaseShift(phase: Phase):((Phase) -> Phase){
            return { it -> phase }
        }
    }

    /**
     * The first configuration event after login moves LogInDone to ConfigurationPresent, enabling
     * isConfigurationReady; in every other phase the event changes nothing, and every status still
     * reaches configurationCallback.
     */
    private fun configurationSubscription(controller: NASLibraryController):(RemoteNAS.ConfigurationStatus) -> Unit{
        return  { status ->
            if (State.internal_phase == Phase.LogInDone) {
                State.internal_phase = Phase.ConfigurationPresent
            }
            controller.configurationCallback(status)
        }
    }

    private fun configurationFailure(publisher:PublishSubject<RemoteNAS.ConfigurationStatus>)
            = { error : Throwable -> Log.e(publisher, "error:", error)}

    /**
     * Splits an ActiveEvent into the two arguments of activeCallback.
     */
    private fun activeSubscription (controller: NASLibraryController)
            = {event:ActiveEvent -> controller.activeCallback(event.status, event.device)}

    private fun activeFailure(publisher:PublishSubject<ActiveEvent>)
            = {error : Throwable -> Log.e(publisher, "error:", error)}

    /**
     * Logout is accepted from LogInDone, ConfigurationPresent or MoveFolderInProgress and resets
     * the phase to Loaded.
     */
    private fun stopPrepare(phase:Phase) = State.PhaseMutationIf(phase == Phase.LogInDone
        || phase == Phase.ConfigurationPresent
        || phase== Phase.MoveFolderInProgress )
        .to(Phase.Loaded)

    /**
     * Removal is accepted once logged in, including while a password change is in progress.
     */
    private fun removeUserPrepare(phase:Phase) = State.PhaseMutationIf(phase == Phase.LogInDone
                    || phase == Phase.ConfigurationPresent
                    || phase == Phase.ChangePasswordInProgress)
        .to(Phase.RemoveUserInProgress)

    /**
     * Only a successful removal resets the phase to Loaded. After a failure the phase stays
     * RemoveUserInProgress, and none of the prepare functions in this class accept that phase.
     */
    private fun removeUserSuccess(controller:NASLibraryController): (Phase) -> Unit
            = {controller.remoteNAS.removeUser { status, message ->

        val status = if(status){
            // The inner status shadows the library flag and carries the same value.
            State.internal_phase = NASLibraryController.Phase.Loaded;true
        }else false

        controller.removeUserCallback(status, message);

    }}

    /**
     * A successful move returns the phase to ConfigurationPresent. A failed one leaves
     * MoveFolderInProgress, where isConfigurationReady still holds but moveFolderPrepare refuses
     * another move.
     */
    private fun moveFolderSuccess(controller: NASLibraryController, deviceId:Int, from:String,to:String): (Phase) -> Unit
            = {
        controller.remoteNAS.moveFolder(deviceId, from,to) {
        status ->
            val status = if(status){
                State.internal_phase = NASLibraryController.Phase.ConfigurationPresent
                true
            }else false

            controller.moveFolderCallback(status);
        }
    }

    /**
     * A move can start only while a configuration is present, so at most one move is in progress
     * through this gate at a time.
     */
    private val moveFolderPrepare = {
        phase:Phase ->
        State.PhaseMutationIf(phase == Phase.ConfigurationPresent)
            .to(Phase.MoveFolderInProgress)
    }

    /**
     * Whatever the activation status, the phase goes back to ConfigurationPresent, but only if it
     * is still ActivateInProgress or ConfigurationPresent. Example: if a password change was
     * accepted in the meantime, the phase stays ChangePasswordInProgress.
     */
    private fun activateLanDeviceSuccess(controller:NASLibraryController, activationCode:String): (Phase) -> Unit
            = {
        controller.remoteNAS.activateLanDevice(activationCode) {
            status ->
            if (setOf(
                    Phase.ActivateInProgress,
                    Phase.ConfigurationPresent
                ).contains(State.internal_phase)
            ) {
                State.internal_phase = NASLibraryController.Phase.ConfigurationPresent
            }

            controller.activateLanDeviceCallback(status)
        }
    }

    /**
     * Activation needs a received configuration; it may also begin during a password change or a
     * folder move, and it replaces that phase.
     */
    private val activateLanDevicePrepare = {
        phase:Phase->
        State.PhaseMutationIf(
            phase == Phase.ConfigurationPresent
                    || phase == Phase.ChangePasswordInProgress
                    || phase== Phase.MoveFolderInProgress)
            .to(Phase.ActivateInProgress)
    }

    /**
     * The check and reset run under the State lock. A library success is reported as false if the
     * phase has left ChangeExpiredPasswordInProgress or LogInDone; after true the phase is Loaded,
     * so initPrepare accepts init again.
     */
    private fun changeExpiredPasswordSuccess(controller:NASLibraryController, username:String,newPassword:String,oldPassword:String): (Phase) -> Unit
            = {
        controller.remoteNAS.changeExpiredPassword(username, newPassword, oldPassword) {

            out ->
            val out = synchronized(State) { if (out && setOf(
                    Phase.ChangeExpiredPasswordInProgress,
                    Phase.LogInDone
                ).contains(State.internal_phase)
            ) {
                State.internal_phase = NASLibraryController.Phase.Loaded
                true
            } else false }
            controller.changeExpiredPasswordCallback(out);
        }
    }

    /**
     * Accepted in Loaded or LogInInProgress, the phase a login with a non-zero status leaves
     * behind.
     */
    private val changeExpiredPasswordPrepare: (Phase) -> State.PhaseMutationIf = {
        phase:Phase ->
        State.PhaseMutationIf(
            phase== Phase.Loaded
                    || phase== Phase.LogInInProgress)
            .to(Phase.ChangeExpiredPasswordInProgress)
    }

    /**
     * The result goes to loginCallback as Success or Failure with no cookie. On success the phase
     * drops to LogInDone, and the next configuration event raises it again; a failure leaves
     * ChangePasswordInProgress in place.
     */
    private fun changePasswordSuccess(controller: NASLibraryController, newPassword: String, oldPassword: String): (Phase) -> Unit
            = {
        controller.remoteNAS.changePassword(newPassword, oldPassword) {
            out ->
            val out = if (out && setOf(
                    Phase.ChangePasswordInProgress,
                    Phase.LogInDone
                ).contains(State.internal_phase)
            ) {
                State.internal_phase = NASLibraryController.Phase.LogInDone
                true
            } else false

            controller.loginCallback(
                if (out) LoginResult.Success.value else LoginResult.Failure.value,
                null
            );
        }
    }

    /**
     * Accepted with a configuration present, or during registration, activation or a folder move.
     */
    private val changePasswordPrepare: (Phase) -> State.PhaseMutationIf = {
        phase:Phase ->
        State.PhaseMutationIf(phase==Phase.ConfigurationPresent
                || phase==Phase.RegisterInProgress
                || phase==Phase.ActivateInProgress
                || phase==Phase.MoveFolderInProgress)
            .to(Phase.ChangePasswordInProgress)
    }

    /**
     * init is accepted only from Loaded and moves the phase to LogInInProgress.
     */
    private val initPrepare: (Phase) -> State.PhaseMutationIf = {
        phase:Phase -> State.PhaseMutationIf(phase == Phase.Loaded).to(Phase.LogInInProgress)
    }

    /**
     * A refused init notifies no callback; the queue only logs it.
     */
    private val initError: (Phase) -> Unit = { }


    /**
     * Login is accepted only in LogInInProgress and does not change the phase itself; the
     * completion handler makes the move.
     */
    private val loginPrepare = {
        phase:Phase ->
        State.PhaseMutationIf(phase==Phase.LogInInProgress)
    }

    /**
     * Only status 0 moves LogInInProgress to LogInDone; any other status leaves LogInInProgress,
     * where loginPrepare and changeExpiredPasswordPrepare still accept calls. The raw status and
     * cookie always reach loginCallback.
     */
    private fun loginSuccess(controller:NASLibraryController, username:String, password:String,rememberMe:Boolean): (Phase) -> Unit
            = {
        controller.remoteNAS.login(username, password, rememberMe) {
            status, rememberMeCookie ->

            if(status == LoginResult.Success.value && setOf(
                    Phase.LogInInProgress,
                    Phase.LogInDone
                ).contains(State.internal_phase)
            ){
                State.internal_phase = NASLibraryController.Phase.LogInDone
            }
            controller.loginCallback(status, rememberMeCookie)
        }
    }

    /**
     * The completion only reports the result; the phase stays RegisterInProgress afterwards.
     */
    private fun registerSuccess(controller:NASLibraryController, firstname:String?,lastname:String?,email:String,password:String): (Phase) -> Unit
            = {
        controller.remoteNAS.register(firstname, lastname, email, password){
        status, username -> controller.registerCallback(status, username)
        }
    }

    /**
     * Registration may start in Loaded or LogInDone, but not once a configuration is present.
     */
    private val registerPrepare: (Phase) -> State.PhaseMutationIf = {
        phase: Phase ->
        State.PhaseMutationIf(setOf(Phase.Loaded, Phase.LogInDone).contains(phase))
            .to(Phase.RegisterInProgress)
    }

    /**
     * Returns a plain task with no phase handling; tasks like this suit State.push, which runs
     * them in any phase.
     */
    private fun discoverStargateTask(controller: NASLibraryController): () -> Unit
            = {
        controller.remoteNAS.discoverStargate() {
            status, certIp, deviceIp ->
            controller.discoverStargateCallback(status,certIp,deviceIp)
        }
    }

    private fun pairStargateTask(controller: NASLibraryController, ip:String,username:String,password:String): () -> Unit
            = {
        controller.remoteNAS.pairStargate(ip, username,password){
            status, mac -> controller.pairStargateCallback(status, mac)
        }
    }

    /**
     * Called directly, not through the queue, so it runs on the caller's thread right away.
     */
    fun prepare(cachePath:String?, databaseDir:String?, memoryLimit:Long){
        remoteNAS.setupRnas(cachePath, databaseDir, memoryLimit)
    }

    /**
     * Queued without a gate: it waits for earlier calls but never depends on the phase.
     */
    fun setCacheMaxDiskSpace(cacheMaxDiskSpace : Long){
        State.push("set cache max disk space") {
            remoteNAS.setCacheMaxDiskSpace(cacheMaxDiskSpace);
        }
    }

    /**
     * If the phase gate refuses, registerCallback receives UnexpectedError (10) and no username.
     */
    fun register(firstname:String, lastname:String, email : String, password : String) {
        State.QueuedCall("register user")
            .onPrepare(RegisterPrepare)
            .onSuccess(RegisterPhaseHandler(this,firstname,lastname,email,password))
            .onError { this.registerCallback(RegisterResult.UnexpectedError.value,null)}.push()
    }

    /**
     * If the phase gate refuses, loginCallback receives ErrorUnexpected (4) and no cookie.
     */
    fun login(username : String, password : String, rememberMe : Boolean) {
        State.QueuedCall("user login")
            .onPrepare(LoginPrepare)
            .onSuccess(LoginAction(this,username,password, rememberMe))
            .onError { this.loginCallback(LoginResult.ErrorUnexpected.value,null)}.push()
    }

    /**
     * The session id goes straight to remoteNAS.init once the gate passes; initPrepare's move to
     * LogInInProgress is the phase loginPrepare requires.
     */
    fun init(sessionId:String?){
        State.QueuedCall("init")
            .onPrepare(InitPrepare).onError(InitFailure)
            .onSuccess{remoteNAS.init(sessionId)}.push()
    }

    /**
     * A refusal is reported through loginCallback as Failure (1), the same channel a completed
     * password change uses.
     */
    fun changePassword(newPassword: String, oldPassword : String) {
        State.QueuedCall("change password")
            .onPrepare(ChangePasswordMutation)
            .onSuccess(ChangePasswordAction(this,newPassword,oldPassword))
            .onError { this.loginCallback(LoginResult.Failure.value, null) }.push()
    }

    /**
     * A refusal reports false to changeExpiredPasswordCallback.
     */
    fun changeExpiredPassword(username : String, newPassword : String, oldPassword : String) {
        State.QueuedCall("change expired password")
            .onPrepare(changeExpiredPasswordPrepare)
            .onSuccess( changeExpiredPasswordSuccess(this,username, newPassword, oldPassword))
            .onError { this.changeExpiredPasswordCallback(false)}.push()
    }

    /**
     * A refusal reports false with the message "bad state".
     */
    fun removeUser(){
        State.QueuedCall("remove user")
            .onPrepare(RemoveUserPhaseMutation)
            .onSuccess(RemoveUserPhaseHandler(this)).onError {
                    this.removeUserCallback(false, "bad state")
            }.push()
    }

    /**
     * A refusal reports UnexpectedError (12).
     */
    fun activateLanDevice(activationCode: String) {
        State.QueuedCall("activate lan device")
            .onPrepare(ActivateLanDeviceMutation)
            .onSuccess(ActivateLanDeviceInvoke(this,activationCode))
            .onError { this.activateLanDeviceCallback(ActivationResult.UnexpectedError.value) }.push()
    }

    /**
     * A refusal reports false to moveFolderCallback.
     */
    fun moveFolder(deviceId : Int, from: String,to: String) {
        State.QueuedCall("move folder")
            .onPrepare(MoveFolderPrepare)
            .onSuccess( MoveFolderAction(this,deviceId, from,to))
            .onError {this.moveFolderCallback(false)}.push()
    }

    /**
     * Both steps call remoteNAS.stop(), so the client is stopped whether the gate accepts or not;
     * only the reset to Loaded depends on the gate.
     */
    fun stop() {
        State.QueuedCall("stop/logout remote nas")
            .onPrepare(StopPhaseMutation)
            .onSuccess { remoteNAS.stop() }
            .onError { remoteNAS.stop() }.push()
    }

    /**
     * Queued without a phase gate, so discovery and pairing run in any phase, after earlier
     * pushes.
     */
    fun discoverStargate() {
        State.push("discover stargate", DiscoverStargateAction(this))
    }

    fun pairStargate(ip: String, username : String, password : String) {
        State.push("pair stargate", PairStargateAction(this,ip,username,password))
    }

    /**
     * Each query here throws IllegalStateException from check() unless isConfigurationReady holds,
     * then reads from remoteNAS on the caller's thread, outside the queue.
     */
    fun getUploadBlockSize(deviceId : Int) : Int {
        check(isConfigurationReady)
        return remoteNAS.getUploadBlockSize(deviceId)
    }

    fun isLocalTunnelType(deviceId : Int) : Boolean {
        check(isConfigurationReady)
        return remoteNAS.isLocalTunnelType(deviceId)
    }

    fun isSupportSortingByDate(deviceId : Int) : Boolean {
        check(isConfigurationReady)
        return remoteNAS.isSupportSortingByDate(deviceId)
    }

    fun deviceCount() : Int {
        check(isConfigurationReady)
        return remoteNAS.deviceCount()
    }

    fun deviceAtIndex(index : Int) : Device {
        check(isConfigurationReady)
        return remoteNAS.deviceAtIndex(index)
    }

    fun deviceWithId(deviceId : Int) : Device {
        check(isConfigurationReady)
        return remoteNAS.deviceWithId(deviceId)
    }

    /**
     * Read directly, with no phase check.
     */
    fun getSessionId() : String {
        return remoteNAS.sessionId
    }

    /**
     * Refusal reports arrive from the queue's io thread, not the thread that made the request;
     * loginCallback also carries the outcome of changePassword.
     */
    abstract fun loginCallback(status : Int, rememberMeCookie: String?)
    abstract fun changeExpiredPasswordCallback(status : Boolean)
    abstract fun configurationCallback(status : RemoteNAS.ConfigurationStatus)
    abstract fun activeCallback(status : Int, device: Device?)
    abstract fun registerCallback(status : Int, username: String?)
    abstract fun removeUserCallback(string : Boolean, message: String?)
    abstract fun activateLanDeviceCallback(status : Int)
    abstract fun moveFolderCallback(status : Boolean)
    abstract fun discoverStargateCallback(status : Boolean,ipAp : String?, ipNp : String?)
    abstract fun pairStargateCallback(status : RemoteNAS.PairStatus?, mac : String?)

    /**
     * Fed by the client's configuration callback; PublishSubject does not replay, so only the
     * subscriber attached in init receives events.
     */
    val configuration = PublishSubject.create<RemoteNAS.ConfigurationStatus>()

    data class ActiveEvent (val status: Int, val device : Device)

    val active = PublishSubject.create<ActiveEvent>()

    /**
     * Runs before remoteNAS is initialized below, because property initializers and init blocks
     * run in declaration order, so both subjects have subscribers before the client can push
     * events into them.
     */
    init {
        configuration.subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
        .subscribe(ConfigurationStatusConsumer<Any>(this),ConfigurationStatusErrorLogger<Any>(configuration))
        active.observeOn(Schedulers.io()).subscribeOn(Schedulers.io())
        .subscribe(ActiveEventConsumer<Any>(this),ActiveSubscriptionErrorHandler<Any>(active))
    }

    /**
     * The registered lambdas only forward to the subjects, so the consumers run on io threads
     * rather than inside the client's callback.
     */
    var remoteNAS = RemoteNAS.getInstance()
        .setActiveCallback ({ status, device -> active.onNext(ActiveEvent(status, device)) })
        .setConfigurationCallback ({status -> configuration.onNext(status) })
}
