/*
 * Runs the settings screen for one voice assistant skill on one device. It reads the skill's
 * activation state, turns user actions into controller calls and view events, and keeps two switch
 * flags: one for the skill and one for the advanced setting. The init block polls the controller's
 * skill list until it reads the entry whose name equals type.skillName, then seeds the skill
 * switch from it. onAction receives all UI input and routes it to private helpers, most of which
 * update skillSwitchData first and roll it back when the controller call fails. canUpdateSkills is
 * shared between the poll and the write helpers, and every subscription is collected in
 * disposables, which onCleared disposes.
 */
package com.dorvovex.internetbox.activities.voice.assistant.third

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.utils.ObservableState
import com.dorvovex.internetbox.utils.SingleLiveEvent
import com.dorvovex.internetbox.views.home.voice_assistant.VoiceAssistantType
import com.weldenor.commonutilityandroid.log.Log
import com.weldenor.commonutilityandroid.utils.DisposableUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class VoiceAssistantViewModel(
    private val deviceId: String,
    internal val type: VoiceAssistantType,
) : ViewModel() {

    /**
     * Seeded with the constructor type; nothing in this class posts a new value to it.
     */
    val typeObservable: LiveData<VoiceAssistantType> = MutableLiveData(type)

    /**
     * Both flags start false. Every write goes through change with copy, so each update keeps the
     * other flag from the current state.
     */
    internal val skillSwitchData = ObservableState(VoiceAssistantSwitchState(false, false))
    val skillSwitchObservable: LiveData<VoiceAssistantSwitchState> =
        skillSwitchData.observable

    /**
     * Requests for dialogs, intents and closing the screen, which the view reacts to; they are set
     * through value.
     */
    private val eventData = SingleLiveEvent<VoiceAssistantEvent>()
    val eventObservable: LiveData<VoiceAssistantEvent> = eventData

    /**
     * Collects every subscription started here, including the nested follow-up calls made inside
     * setSkillActivated.
     */
    internal var disposables = CompositeDisposable()

    /**
     * Read by the poll's filter. The write helpers set it to false while a request is pending and
     * back to true when it ends, so the poll cannot seed the switch from a skill list read
     * mid-write.
     */
    internal var canUpdateSkills = true

    var credentialsTested: Boolean = false

    var userChangedSkillSwitchState: Boolean = false

    /**
     * switchMap drops the previous skill request when the next tick fires. Errors from one request
     * are logged and swallowed, so the interval keeps running. firstOrError ends the chain at the
     * first matching skill, so the switch is seeded only once. Example: if canUpdateSkills is
     * false on the 0 s and 10 s ticks, the matching entries are filtered out and the switch is
     * seeded on the 20 s tick.
     */
    init {
        val voiceAssistantController = IBAppHolder.getVoiceAssistantController()
        val voiceAssistantIdentifier =
            voiceAssistantController.getVoiceAssistantApiIdentifier(deviceId)
        // Poll the skills every 10 seconds until the skill of this type can be read
        disposables.add(Observable
            .interval(0, 10000, TimeUnit.MILLISECONDS, Schedulers.computation())
            .switchMap { _ ->
                voiceAssistantController.observeSkills(voiceAssistantIdentifier)
                    .doOnError { Log.e(this, "error on observing skills", it) }
                    .onErrorResumeNext(Observable.empty())
            }
            .flatMapIterable { it }
            .filter { canUpdateSkills && it.name == type.skillName }
            .firstOrError()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Log.e(this, "error on observing skills", it)
                },
                onSuccess = {
                    skillSwitchData.change { copy(skillSwitchEnabled = it.activated) }

                    if (type.skillName == VoiceAssistantType.INTERNET_BOX.skillName) {
                        // These run after the switch is seeded, so testVoiceAssistantCredentials
                        // sees the skill flag just read from the backend.
                        updateAdvancedInternetBoxSkill()
                        testVoiceAssistantCredentials()
                    }
                }
            )
        )
    }

    /**
     * Also called from within this class: Confirmation replays SkillSwitch, acceptTermsOfService
     * re-enters with NotNeeded, and a failed credential test sends CredentialsFailed.
     */
    internal fun onAction(action: VoiceAssistantAction) {
        when (action) {
            is VoiceAssistantAction.SkillSwitch -> {
                userChangedSkillSwitchState = true
                // Turning the switch on makes no backend call yet. The switch shows on and
                // activation waits for the terms dialog's result. Turning it off deactivates right
                // away.
                if (action.enabled) {
                    skillSwitchData.change { copy(skillSwitchEnabled = true) }
                    eventData.value = VoiceAssistantEvent.ShowTermsAndConditionsDialog(type)
                } else {
                    setSkillActivated(false)
                }
            }
            is VoiceAssistantAction.AdvancedSettingsSwitch -> {
                setAdvancedInternetBoxSkill(action.enabled)
            }
            is VoiceAssistantAction.TermsAndConditions -> {
                when (action.result) {
                    VoiceAssistantAction.DialogResult.Accepted -> acceptTermsOfService()
                    // Reached when the view reports the terms dialog was not needed, and also
                    // after acceptTermsOfService succeeds. SPOTIFY first needs a login,
                    // INTERNET_BOX first needs a user created, and every other type is activated
                    // directly.
                    VoiceAssistantAction.DialogResult.NotNeeded -> {
                        when (type) {
                            VoiceAssistantType.SPOTIFY -> eventData.value =
                                VoiceAssistantEvent.ShowLoginDialog(type)
                            VoiceAssistantType.INTERNET_BOX -> createVAUserAndEnableIBSkill(true)
                            else -> setSkillActivated(true)
                        }
                    }
                    // Only the switch is reset; nothing was activated on the backend on this path.
                    VoiceAssistantAction.DialogResult.Canceled -> skillSwitchData.change { copy(
                        skillSwitchEnabled = false) }
                    else -> {}
                }
            }
            is VoiceAssistantAction.LoginClicked -> {
                // When the login is accepted, the view opens the login screen; its outcome comes
                // back as LoginFinished.
                if (action.accepted) {
                    eventData.value = VoiceAssistantEvent.ScreenIntent(type)
                } else if (!action.accepted) {
                    skillSwitchData.change { copy(skillSwitchEnabled = false) }
                }
            }
            is VoiceAssistantAction.LoginFinished -> {
                if (action.completed) {
                    setSkillActivated(true)
                } else if (!action.completed) {
                    skillSwitchData.change { copy(skillSwitchEnabled = false) }
                }
            }
            is VoiceAssistantAction.NoteLinkClicked -> {
                eventData.value = VoiceAssistantEvent.NoteLinkIntent(type)
            }
            is VoiceAssistantAction.BackClicked -> {
                // isChecked true closes at once; otherwise the view asks for confirmation, whose
                // Accepted result replays SkillSwitch(true).
                if (action.isChecked) {
                    eventData.value = VoiceAssistantEvent.Close
                } else if (!action.isChecked) {
                    eventData.value = VoiceAssistantEvent.ShowEscapeConfirmationDialog(type)
                }
            }
            is VoiceAssistantAction.Confirmation -> {
                when (action.result) {
                    VoiceAssistantAction.DialogResult.Accepted ->
                        onAction(VoiceAssistantAction.SkillSwitch(true))
                    VoiceAssistantAction.DialogResult.Canceled,
                    VoiceAssistantAction.DialogResult.NotNeeded -> {
                        skillSwitchData.change {
                            copy(
                                skillSwitchEnabled = false
                            )
                        }
                        eventData.value = VoiceAssistantEvent.Close
                    }
                    else -> {}
                }
            }
            is VoiceAssistantAction.AdvancedSettingsConfirmation -> {
                when (action.result) {
                    // Only UI state changes here. The unnamed true fills the second constructor
                    // parameter, and the skill flag is kept.
                    VoiceAssistantAction.DialogResult.Accepted ->
                        skillSwitchData.change {
                            copy(skillSwitchEnabled = skillSwitchEnabled, true)
                        }
                    VoiceAssistantAction.DialogResult.Canceled,
                    VoiceAssistantAction.DialogResult.NotNeeded -> {
                        skillSwitchData.change {
                            copy(
                                skillSwitchEnabled = skillSwitchEnabled,
                                advancedSettingsSwitchEnabled = false
                            )
                        }
                    }
                    else -> {}
                }
            }
            is VoiceAssistantAction.CredentialsFailed -> {
                eventData.value = VoiceAssistantEvent.ShowCredentialsFailedPopup
            }
            is VoiceAssistantAction.CredentialsRecreation -> {
                // Recreates the user but passes false, so the skill activation is left unchanged.
                createVAUserAndEnableIBSkill(false)
            }
        }
    }

    /**
     * Copies response.isActive into the advanced flag and keeps the skill flag; on error it only
     * logs, so the advanced switch keeps its previous value.
     */
    private fun updateAdvancedInternetBoxSkill() {
        val disposable = IBAppHolder.getVoiceAssistantController()
            .getAdvancedInternetBoxSkill()
            .subscribe({ response ->
                skillSwitchData.change {
                    copy(
                        skillSwitchEnabled = skillSwitchEnabled,
                        advancedSettingsSwitchEnabled = response.isActive
                    )
                }
            }, {
                Log.e(this, it)
            })

        disposable?.let { disposables.add(it) }
    }

    private fun testVoiceAssistantCredentials() {
        // Runs only while the skill switch is on and credentialsTested is false. A response with
        // credentialsWork false becomes a popup event, while request errors are only logged.
        if (skillSwitchData.value.skillSwitchEnabled && !credentialsTested) {
            val disposable = IBAppHolder.getVoiceAssistantController()
                .testVoiceAssistantUser()
                .subscribe({ response ->
                    Log.d(this, "testVoiceAssistantUserCredentials success")
                    if (!response.credentialsWork) {
                        onAction(VoiceAssistantAction.CredentialsFailed)
                    }
                }, {
                    Log.e(this, it)
                })

            disposable?.let { disposables.add(it) }
        }
    }

    /**
     * Sets the switch before the call so the UI reacts at once. If the controller resolves no
     * identifier or no skill id, it reverts straight away at the else branch.
     */
    private fun setSkillActivated(activate: Boolean) {
        skillSwitchData.change { copy(skillSwitchEnabled = activate) }

        val voiceAssistantController = IBAppHolder.getVoiceAssistantController()
        val voiceAssistantApiIdentifier = voiceAssistantController
            .getVoiceAssistantApiIdentifier(deviceId)
        val skillId = voiceAssistantController
            .getSkillIdByName(type.skillName, voiceAssistantApiIdentifier)

        if (skillId != null && voiceAssistantApiIdentifier != null) {
            // Pauses the poll until this write and any follow-up call finish.
            canUpdateSkills = false
            val disposable = voiceAssistantController
                .setSkillActivated(voiceAssistantApiIdentifier, skillId, activate)
                .subscribe({
                    // Deactivation needs follow-up by skill name. For "router" the advanced skill
                    // is also switched off; for "spotify" the stored tokens are deleted;
                    // canUpdateSkills is re-enabled only when that follow-up succeeds or fails.
                    // Example: activate=false with "router" turns the switch off, the backend call
                    // succeeds, then setAdvancedInternetBoxSkill(false) clears the advanced flag
                    // and reopens the poll.
                    when (type.skillName) {
                        "router" -> {
                            if (!activate) {
                                val d = voiceAssistantController.setAdvancedInternetBoxSkill(false)
                                    .subscribe({
                                        skillSwitchData.change {
                                            copy(
                                                skillSwitchEnabled = skillSwitchEnabled,
                                                advancedSettingsSwitchEnabled = false
                                            )
                                        }
                                        canUpdateSkills = true
                                    }, {
                                        Log.e(this, it)
                                        canUpdateSkills = true
                                    })
                                disposables.add(d)
                            }
                        }
                        "spotify" -> {
                            if (!activate) {
                                val d = voiceAssistantController
                                    .deleteSpotifyTokens(voiceAssistantApiIdentifier)
                                    .subscribe({
                                        canUpdateSkills = true
                                    }, {
                                        Log.e(this, it)
                                        canUpdateSkills = true
                                    })
                                disposables.add(d)
                            }
                        }
                        else -> {
                            if(!activate) {
                                canUpdateSkills = true
                            }
                        }
                    }
                    Log.d(
                        this,
                        "changed skill ${type.skillName} to state $activate"
                    )
                }, {
                    // On failure the switch goes back to the value it had before this call, and
                    // the poll is reopened.
                    skillSwitchData.change { copy(skillSwitchEnabled = !activate) }
                    canUpdateSkills = true
                    Log.e(
                        this,
                        "error on setting skill ${type.skillName} to state $activate",
                        it
                    )
                })
            disposables.add(disposable)
        } else {
            skillSwitchData.change { copy(skillSwitchEnabled = !activate) }
        }
    }

    /**
     * Follows the same pattern for the advanced flag: update first, pause the poll, revert to
     * !activate on error, and reopen the poll either way.
     */
    private fun setAdvancedInternetBoxSkill(activate: Boolean) {
        skillSwitchData.change { copy(advancedSettingsSwitchEnabled = activate) }
        canUpdateSkills = false
        val disposable = IBAppHolder.getVoiceAssistantController()
            .setAdvancedInternetBoxSkill(activate)
            .subscribe({
                Log.d(
                    this,
                    "changed advanced internetbox skill to state $activate"
                )
                canUpdateSkills = true
            }, {
                Log.e(
                    this,
                    "error on setting advanced internetbox skill to state $activate",
                    it
                )
                skillSwitchData.change { copy(advancedSettingsSwitchEnabled = !activate) }
                canUpdateSkills = true
            })
        disposables.add(disposable)
    }

    /**
     * Shows the switch on while the user is created. If enableIBSkill is true, the skill is
     * activated only after creation succeeds; a creation error turns the switch off.
     */
    private fun createVAUserAndEnableIBSkill(enableIBSkill: Boolean) {
        skillSwitchData.change { copy(skillSwitchEnabled = true) }

        val disposable = IBAppHolder.getVoiceAssistantController()
            .createVoiceAssistantUser()
            .subscribe({
                if (enableIBSkill) {
                    setSkillActivated(true)
                }
                Log.d(this, "createVoiceAssistantUser success")
            }, {
                skillSwitchData.change { copy(skillSwitchEnabled = false) }
                Log.e(this, "error on createVoiceAssistantUser", it)
            })
        disposables.add(disposable)
    }

    /**
     * On success, re-enters onAction with NotNeeded so the type-specific activation continues. A
     * failed call or an unresolved identifier or skill id turns the switch off.
     */
    private fun acceptTermsOfService() {
        val voiceAssistantController = IBAppHolder.getVoiceAssistantController()
        val voiceAssistantApiIdentifier = voiceAssistantController
            .getVoiceAssistantApiIdentifier(deviceId)
        val skillId = voiceAssistantController
            .getSkillIdByName(type.skillName, voiceAssistantApiIdentifier)

        if (skillId != null && voiceAssistantApiIdentifier != null) {
            val disposable = voiceAssistantController
                .acceptTermsOfService(voiceAssistantApiIdentifier, skillId)
                .subscribe({
                    onAction(
                        VoiceAssistantAction.TermsAndConditions(
                            VoiceAssistantAction.DialogResult.NotNeeded
                        )
                    )
                    Log.d(this, "acceptTermsOfService success")
                }, {
                    skillSwitchData.change { copy(skillSwitchEnabled = false) }
                    Log.e(this, "error on acceptTermsOfService", it)
                })
            disposable?.let { disposables.add(it) }
        } else {
            skillSwitchData.change { copy(skillSwitchEnabled = false) }
        }
    }

    override fun onCleared() {
        // Disposes the polling chain and every pending controller call so that no callback updates
        // this ViewModel after it is cleared.
        DisposableUtils.dispose(disposables)
        super.onCleared()
    }
}
