/*
 * Shows the voice-assistant skill screen for one device and one assistant type. It turns user
 * input into actions for a view model and redraws the screen from what the view model publishes.
 * onCreate sets up the switches, the example list, the note link and the toolbar, then observes
 * three LiveData streams: switch state, assistant type and one-shot events. The type observer maps
 * the type to a TypeState of string resources that fills the screen. The event observer decides
 * whether the terms, login or escape dialogs are needed and reports each outcome back as an
 * action; the Spotify login result comes back through onActivityResult.
 */
package com.dorvovex.internetbox.activities.voice.assistant.third

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.BaseActivity
import com.dorvovex.internetbox.activities.voice.assistant.third.VoiceAssistantAction.AdvancedSettingsSwitch
import com.dorvovex.internetbox.activities.voice.assistant.third.VoiceAssistantAction.BackClicked
import com.dorvovex.internetbox.activities.voice.assistant.third.VoiceAssistantAction.Confirmation
import com.dorvovex.internetbox.activities.voice.assistant.third.VoiceAssistantAction.CredentialsRecreation
import com.dorvovex.internetbox.activities.voice.assistant.third.VoiceAssistantAction.DialogResult
import com.dorvovex.internetbox.activities.voice.assistant.third.VoiceAssistantAction.LoginClicked
import com.dorvovex.internetbox.activities.voice.assistant.third.VoiceAssistantAction.LoginFinished
import com.dorvovex.internetbox.activities.voice.assistant.third.VoiceAssistantAction.NoteLinkClicked
import com.dorvovex.internetbox.activities.voice.assistant.third.VoiceAssistantAction.SkillSwitch
import com.dorvovex.internetbox.activities.voice.assistant.third.VoiceAssistantAction.TermsAndConditions
import com.dorvovex.internetbox.adapters.decorators.RowSpaceItemDecoration
import com.dorvovex.internetbox.dialog.utils.DialogInterface
import com.dorvovex.internetbox.dialog.utils.DialogListener
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.views.custom_views.SimpleRowItemView
import com.dorvovex.internetbox.views.custom_views.SmallTextView
import com.dorvovex.internetbox.views.device_settings.DeviceToolbar
import com.dorvovex.internetbox.views.home.voice_assistant.VoiceAssistantType
import com.dorvovex.internetbox.views.home.voice_assistant.VoiceAssistantType.BLUEWIN
import com.dorvovex.internetbox.views.home.voice_assistant.VoiceAssistantType.INTERNET_BOX
import com.dorvovex.internetbox.views.home.voice_assistant.VoiceAssistantType.LOCAL_CH
import com.dorvovex.internetbox.views.home.voice_assistant.VoiceAssistantType.MY_CLOUD
import com.dorvovex.internetbox.views.home.voice_assistant.VoiceAssistantType.SMART_HOME
import com.dorvovex.internetbox.views.home.voice_assistant.VoiceAssistantType.SPOTIFY
import com.dorvovex.internetbox.views.home.voice_assistant.VoiceAssistantType.TELEPHONY
import com.dorvovex.internetbox.views.home.voice_assistant.VoiceAssistantType.TV
import com.dorvovex.internetbox.activities.voice.assistant.spotify.SpotifyAuthActivity
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.utils.AndroidUtils
import com.weldenor.commonutilityandroid.utils.DpUtils
import com.weldenor.redisconnectionlibrary.models.devices.DeviceVoiceAssistant
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class VoiceAssistantActivity : BaseActivity() {

	/**
	 * Read lazily because the intent is not available while the activity is being constructed;
	 * both the view model and the analytics parameters read this value.
	 */
	private val assistantType: VoiceAssistantType by lazy {
		intent.extras?.getSerializable(VOICE_ASSISTANT_TYPE) as VoiceAssistantType
	}

	/**
	 * The view model is created with the device ID from the "DEVICE_ID" extra, which may be null,
	 * and the assistant type.
	 */
	private val viewModel: VoiceAssistantViewModel by viewModel { parametersOf(intent.extras?.getString("DEVICE_ID"), assistantType) }

	private val analytics: VoiceAssistantAnalytics by inject { parametersOf(assistantType) }

	private val assistantAdapter = AssistantTypeAdapter()
	/**
	 * 8dp is converted to pixels once and used as the gap between example rows in the list.
	 */
	private val textExamplesSpace = DpUtils.convertDpToPixel(8F)

	/**
	 * The skill switch is made clickable again here, and the advanced switch is clickable only
	 * while the skill is enabled. The advanced switch shows as checked only when both flags are
	 * true; for example, skill off with advanced on shows it unchecked.
	 */
	private val skillSwitchObserver = Observer<VoiceAssistantSwitchState> {
		findViewById<SimpleRowItemView>(R.id.skillSwitch).setChecked(it.skillSwitchEnabled, false)
		findViewById<SimpleRowItemView>(R.id.skillSwitch).isClickable = true
		findViewById<SimpleRowItemView>(R.id.advancedSettingsSwitch).isClickable = it.skillSwitchEnabled
		findViewById<SimpleRowItemView>(R.id.advancedSettingsSwitch).setChecked(it.skillSwitchEnabled && it.advancedSettingsSwitchEnabled, false)
	}

	private val typeObserver = Observer<VoiceAssistantType> {
		val state = toState(it)
		findViewById<DeviceToolbar>(R.id.deviceToolbar).toolbar.setTitle(state.title)
		findViewById<DeviceToolbar>(R.id.deviceToolbar).toolbar.subtitle = ""
		findViewById<SimpleRowItemView>(R.id.skillSwitch).setLabelText(state.switchTitle)
		// Only the INTERNET_BOX type shows the advanced settings switch; every other type hides
		// it.
		findViewById<SimpleRowItemView>(R.id.advancedSettingsSwitch).visibility = if (toState(it) == TypeState.INTERNET_BOX) View.VISIBLE else View.GONE
		// The examples resource holds one string separated by '|', so "a | b" becomes the two rows
		// "a" and "b" after trimming.
		assistantAdapter.setList(getString(state.examples).split('|').map { it.trim() })
		// The link gets an underline and a blue colour; this block runs even when the text is
		// hidden.
		showTextIfPossible(findViewById<SmallTextView>(R.id.advanceLink), state.advancedLink) {
			it.paintFlags = it.paintFlags or Paint.UNDERLINE_TEXT_FLAG
			it.setTextColor(AppHolder.getColor(R.color.water_blue))
		}
		showTextIfPossible(findViewById<SmallTextView>(R.id.advanceNote), state.advancedNote)
	}

	private val eventObserver = Observer<VoiceAssistantEvent> {
		when (it) {
			is VoiceAssistantEvent.ShowTermsAndConditionsDialog -> {
				val voiceAssistantController = IBAppHolder.getVoiceAssistantController()
				val deviceId = intent.extras?.get("DEVICE_ID") as? String
				val apiToken = voiceAssistantController.getVoiceAssistantApiIdentifier(deviceId)
				val state = toState(it.type)
				if (voiceAssistantController.isToSAccepted(it.type.skillName, apiToken)) {
					viewModel.onAction(TermsAndConditions(DialogResult.NotNeeded))
				} else if (canNotBeShown(state.termsAndConditions)) {
					viewModel.onAction(TermsAndConditions(DialogResult.Canceled))
				} else {
					showTermsAndConditionsDialog(state)
				}
			}
			is VoiceAssistantEvent.ShowLoginDialog -> {
				showLoginDialog(toState(it.type))
			}
			is VoiceAssistantEvent.ShowEscapeConfirmationDialog -> {
				val state = toState(it.type)
				// The escape confirmation is skipped when the type has no dialog title or when the
				// view model reports that the user changed the skill switch.
				if (canNotBeShown(state.dialogTitle) || viewModel.userChangedSkillSwitchState) {
					viewModel.onAction(Confirmation(DialogResult.NotNeeded))
				} else {
					showEscapeConfirmationDialog(state)
				}
			}
			is VoiceAssistantEvent.ShowCredentialsFailedPopup -> {
				IBAppHolder.getDialogAPI().showVACredentialsNotValidAnymoreDialog(object : DialogListener {
					override fun onClick(dialog: DialogInterface?) {
						viewModel.onAction(CredentialsRecreation)
					}
				})
			}
			is VoiceAssistantEvent.ScreenIntent -> {
				// Only SPOTIFY starts the authorization activity; a ScreenIntent for any other
				// type does nothing.
				if (it.type == SPOTIFY) {
					val deviceId = intent.extras?.get("DEVICE_ID") as? String
					val intent = Intent(this, SpotifyAuthActivity::class.java)
					// The device ID is passed on only when the original intent carried one.
					deviceId?.let {
						intent.putExtra("DEVICE_ID", deviceId)
					}
					startActivityForResult(intent, SPOTIFY_AUTHORIZATION)
				}
			}
			is VoiceAssistantEvent.NoteLinkIntent -> {
				// Only MY_CLOUD opens the external app, falling back to its store page; other
				// types ignore the event.
				if (it.type == MY_CLOUD) {
					AndroidUtils.openExternalAppOrGooglePlayAppDetails("com.dorvovex.mycloud", AppHolder.getString(R.string.my_cloud_connect_to_tv_uri))
				}
			}
			is VoiceAssistantEvent.Close -> {
				finish()
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState, R.layout.activity_voice_assistant_skill)
		setupManualDescription()
		// Analytics observes the activity lifecycle, so it sees the same start and stop events as
		// the screen.
		lifecycle.addObserver(analytics)
		// Each user toggle sends the new state to the view model and records it in analytics.
		findViewById<SimpleRowItemView>(R.id.skillSwitch).setOnCheckedChangedListener { _, isChecked ->
			viewModel.onAction(SkillSwitch(isChecked))
			analytics.trackChecked(isChecked)
		}
		findViewById<SimpleRowItemView>(R.id.advancedSettingsSwitch).setOnCheckedChangedListener { _, isChecked ->
			viewModel.onAction(AdvancedSettingsSwitch(isChecked))
		}
		findViewById<RecyclerView>(R.id.textExamples).apply {
			// Nested scrolling is off, so the example list does not take scroll gestures from the
			// outer screen.
			isNestedScrollingEnabled = false
			layoutManager = LinearLayoutManager(context)
			addItemDecoration(RowSpaceItemDecoration(textExamplesSpace.toInt()))
			adapter = assistantAdapter
		}
		findViewById<SmallTextView>(R.id.advanceLink).setOnClickListener {
			viewModel.onAction(NoteLinkClicked)
		}
		findViewById<DeviceToolbar>(R.id.deviceToolbar).let {
			setSupportActionBar(it.toolbar)
			supportActionBar?.setDisplayHomeAsUpEnabled(true)
		}
		// The observers are registered last, so every view they touch has already been set up when
		// the first values arrive.
		viewModel.skillSwitchObservable.observe(this, skillSwitchObserver)
		viewModel.typeObservable.observe(this, typeObserver)
		viewModel.eventObservable.observe(this, eventObserver)
	}

	override fun onBackPressed() {
		// super is not called, so back never closes the screen directly. The view model gets the
		// current switch state and answers with a dialog or a Close event.
		viewModel.onAction(BackClicked(findViewById<SimpleRowItemView>(R.id.skillSwitch).isChecked()))
	}

	/**
	 * An exhaustive mapping from assistant type to its resource bundle; LOCAL_CH maps to
	 * TypeState.LOCAL.
	 */
	private fun toState(type: VoiceAssistantType) = when (type) {
		TV -> TypeState.TV
		SMART_HOME -> TypeState.SMART_HOME
		INTERNET_BOX -> TypeState.INTERNET_BOX
		TELEPHONY -> TypeState.TELEPHONY
		MY_CLOUD -> TypeState.MY_CLOUD
		LOCAL_CH -> TypeState.LOCAL
		BLUEWIN -> TypeState.BLUEWIN
		SPOTIFY -> TypeState.SPOTIFY
	}

	// Texts that are empty or start with '-' are hidden
	private fun showTextIfPossible(textView: TextView, textRes: Int, additionally: (TextView) -> Unit = {}) {
		// The additional styling runs after visibility is set, whether or not the view is shown.
		textView.text = getString(textRes)
		textView.isVisible = textView.text.isNotEmpty() && !textView.text.startsWith('-')
		additionally.invoke(textView)
	}

	/**
	 * A resource text starting with '-' marks that piece of content as absent for this type.
	 */
	private fun canNotBeShown(textRes: Int) = getString(textRes).startsWith('-')

	private fun showTermsAndConditionsDialog(state: TypeState) {
		// The popup is tracked before it shows. Accept and cancel are each tracked and then
		// forwarded as the matching DialogResult.
		analytics.onTermsAndConditionPopup()
		IBAppHolder.getDialogAPI().showVoiceAssistantTermsAndConditionsDialog(state, object : DialogListener {
			override fun onClick(dialog: DialogInterface?) {
				analytics.onTermsAndConditionPopup(true)
				viewModel.onAction(TermsAndConditions(DialogResult.Accepted))
			}
		}, object : DialogListener {
			override fun onClick(dialog: DialogInterface?) {
				analytics.onTermsAndConditionPopup(false)
				viewModel.onAction(TermsAndConditions(DialogResult.Canceled))
			}
		})
	}

	private fun showLoginDialog(state: TypeState) {
		// The login dialog needs both a title and a message. If either is null, nothing is shown
		// and no LoginClicked action is sent.
		if (state.loginTitle != null && state.loginMessage != null) {
			analytics.onLoginPopup()
			IBAppHolder.getDialogAPI().showVoiceAssistantLoginDialog(state, object : DialogListener {
				override fun onClick(dialog: DialogInterface?) {
					analytics.onLoginPopupClicked(true)
					viewModel.onAction(LoginClicked(true))
				}
			}, object : DialogListener {
				override fun onClick(dialog: DialogInterface?) {
					analytics.onLoginPopupClicked(false)
					viewModel.onAction(LoginClicked(false))
				}
			})
		}
	}

	private fun showEscapeConfirmationDialog(state: TypeState) {
		// Accepting sends Confirmation Accepted and cancelling sends Confirmation Canceled; the
		// view model decides what follows.
		analytics.onEscapeConfirmationPopup()
		IBAppHolder.getDialogAPI().showEscapeConfirmationDialog(state, object : DialogListener {
			override fun onClick(dialog: DialogInterface?) {
				analytics.onEscapeConfirmationPopup(true)
				viewModel.onAction(Confirmation(DialogResult.Accepted))
			}
		}, object : DialogListener {
			override fun onClick(dialog: DialogInterface?) {
				analytics.onEscapeConfirmationPopup(false)
				viewModel.onAction(Confirmation(DialogResult.Canceled))
			}
		})
	}

	private fun setupManualDescription() {
		// The description uses the UHD variant only when the device found by ID is a
		// DeviceVoiceAssistant that reports a remote control.
		val deviceId = intent.extras?.get("DEVICE_ID") as String
		val device = IBAppHolder.getHAEngineController().getDeviceByID(deviceId)
		findViewById<SmallTextView>(R.id.exampleSmallText).setText(
				if (device is DeviceVoiceAssistant && device.hasRemoteControl())
					R.string.VoiceAssistantExampleInfoUHD
				else
					R.string.VoiceAssistantExampleInfo)
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Only the Spotify request code is handled here. RESULT_OK becomes true, and any other
		// result, including a cancelled login, becomes false.
		if (requestCode == SPOTIFY_AUTHORIZATION) {
			viewModel.onAction(LoginFinished(resultCode == Activity.RESULT_OK))
		}
	}

	companion object {
		const val VOICE_ASSISTANT_TYPE = "VOICE_ASSISTANT_TYPE"
		/**
		 * The request code passed to startActivityForResult for Spotify and matched in
		 * onActivityResult.
		 */
		const val SPOTIFY_AUTHORIZATION = 666
	}
}
