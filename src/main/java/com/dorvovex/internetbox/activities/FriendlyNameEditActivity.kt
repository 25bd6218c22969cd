/*
 * Edit screen for the friendly name, with a Done button in the action bar. setFriendlyName stores
 * the starting name as oldName, fills the field, moves the caret to the end and opens the
 * keyboard. Every text change calls invalidateOptionsMenu, so the menu is rebuilt and
 * isRightActionBarButtonGreyedOut re-checks the input. Tapping Done closes the screen if the text
 * is unchanged, sends a valid new name to the controller, or shows an invalid-name notice.
 */
package com.dorvovex.internetbox.activities

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.controller.settings.FriendlyNameController
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.views.custom_views.SimpleRowItemView
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.utils.ActivityUtils
import com.weldenor.commonutilityandroid.view.CommonEditText

class FriendlyNameEditActivity : BaseActivity(), FriendlyNameController.FriendlyNameScreen {

	/**
	 * A name is valid only if it is non-empty and at most 100 characters: 100 passes, 101 greys
	 * out Done.
	 */
	private val MAX_FRIENDLY_NAME_LENGTH = 100
	/**
	 * Set only in setFriendlyName, and it must be set before Done is handled, because reading a
	 * lateinit property earlier throws.
	 */
	private lateinit var oldName : String

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState, R.layout.activity_friendly_name_edit)
		lifecycle.addObserver(IBAppHolder.getFriendlyNameController())
		val editText = findViewById<SimpleRowItemView>(R.id.edit_name_item).findViewById<CommonEditText>(R.id.list_item_edit_text)
		// maxEms limits the field's width in ems, not how many characters it accepts. The
		// 100-character limit is checked separately.
		editText.maxEms = 15
		findViewById<SimpleRowItemView>(R.id.edit_name_item).addTextChangedListener(nameItemTextChangedListener)
	}

	override fun setOnCreate(savedInstanceState: Bundle?) {
		super.setOnCreate(savedInstanceState)
		setCustomEnterTransition()
	}

	override fun finish() {
		super.finish()
		// The custom exit transition is applied after super.finish(), as the counterpart of the
		// enter transition set in setOnCreate.
		setCustomExitTransition()
	}

	override fun isRightActionBarButtonVisible(): Boolean {
		return true
	}

	override fun isRightActionBarButtonGreyedOut(): Boolean {
		return !isFriendlyNameInputValid()
	}

	override fun getRightActionBarButtonTitle(): String {
		return getActionButtonTitle()
	}

	override fun hasRightActionBarButton(): Boolean {
		return true
	}

	/**
	 * The unchanged check runs first, so the original text closes the screen without validation or
	 * a controller call. A changed valid name is handed to the controller, and this method does
	 * not finish the activity in that case.
	 */
	override fun onRightActionBarButtonClick() {
		if(isFriendlyNameNotChanged()){
			finish()
		}else {
			if (isFriendlyNameInputValid()) {
				val newFriendlyName = findViewById<SimpleRowItemView>(R.id.edit_name_item).getEditTextText().toString()
				IBAppHolder.getFriendlyNameController().handleUserRequestUpdateFriendlyName(newFriendlyName)
			} else {
				IBAppHolder.getDialogAPI().showFriendlyNameInvalidNotice()
			}
		}
	}

	override fun setFriendlyName(friendlyName: String) {
		oldName = friendlyName
		findViewById<SimpleRowItemView>(R.id.edit_name_item).setEditTextText(friendlyName)
		findViewById<SimpleRowItemView>(R.id.edit_name_item).findViewById<CommonEditText>(R.id.list_item_edit_text).requestFocus()
		// Puts the caret at the end of the text. A null text gives position 0.
		findViewById<SimpleRowItemView>(R.id.edit_name_item).findViewById<CommonEditText>(R.id.list_item_edit_text).setSelection(findViewById<SimpleRowItemView>(R.id.edit_name_item).getEditTextText()?.length ?: 0)
		ActivityUtils.setKeyboardVisible(true, findViewById<SimpleRowItemView>(R.id.edit_name_item).findViewById<CommonEditText>(R.id.list_item_edit_text))
	}

	private fun getActionButtonTitle(): String {
		return AppHolder.getString(R.string.Done)
	}

	private fun isFriendlyNameInputValid(): Boolean {
		val newFriendlyName = findViewById<SimpleRowItemView>(R.id.edit_name_item).getEditTextText()
		return if (newFriendlyName != null && newFriendlyName.isNotEmpty()) {
			newFriendlyName.length <= MAX_FRIENDLY_NAME_LENGTH
		} else {
			false
		}
	}

	private fun isFriendlyNameNotChanged(): Boolean {
		// An exact, case-sensitive comparison, so an added trailing space counts as a change.
		val newFriendlyName = findViewById<SimpleRowItemView>(R.id.edit_name_item).findViewById<CommonEditText>(R.id.list_item_edit_text).text.toString()
		return newFriendlyName == oldName
	}

	private val nameItemTextChangedListener: TextWatcher = object : TextWatcher {
		override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
		override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
		override fun afterTextChanged(s: Editable?) {
			invalidateOptionsMenu()
		}
	}
}
