/*
 * Mobile-contact detail screen. It shows initials on a two-colour circle, the full name and a list
 * of phone numbers. The contact is fetched again by id from the app's ContactsManager on every
 * onResume, with a loading dialog shown meanwhile. The result is applied on the UI thread, and a
 * missing contact closes the screen. Tapping a number passes it to callWithCheckAndTryMatchName.
 */
package com.dorvovex.internetbox.activities

import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.adapters.MobilePhonesAdapter
import com.dorvovex.internetbox.converter.ColorSetUtils
import com.dorvovex.internetbox.http.ContactsManager
import com.dorvovex.internetbox.model.Contact
import com.dorvovex.internetbox.recyclerview.LineItemDecoration
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.views.widgets.TwoColorCircleBackground

class MobileContactViewActivity : ContactViewActivity() {

	override fun onCreate(savedInstanceState: Bundle? ) {
		super.onCreate(savedInstanceState, R.layout.mobile_contact_view)

		val rv = findViewById<RecyclerView>(R.id.phonesList)
		rv.layoutManager = LinearLayoutManager(this)
		// The adapter is a property initializer, so it already exists when onCreate runs.
		rv.adapter = phoneNumbersAdapter
		rv.isNestedScrollingEnabled = false
		rv.addItemDecoration(LineItemDecoration(this, LineItemDecoration.Type.LEFT_PADDED))
	}

	public override fun onResume() {
		super.onResume()
		// Reloading in onResume, not only in onCreate, refreshes the contact each time the screen
		// comes back to the front.
		loadContact(contactId)
	}

	override fun loadContact(contactId: String) {
		showLoadingDialog()

		val contactsManager = app.contactsManager
		// With no ContactsManager, no request is made and the screen keeps whatever contact it
		// had.
		if (contactsManager != null) {
			contactsManager.getContactById(
					contactId,
					object : ContactsManager.GetMobileContactByIdCallback {
						override fun onSuccess(contact : Contact?) {
							// The manager's callback may arrive off the main thread, so view
							// updates are posted to the UI thread.
							runOnUiThread {
								if ( contact == null ) {
									// A null contact means the id did not resolve, so the screen
									// closes instead of showing empty fields.
									finish()
								} else {
									setContact(contact)
									IBAppHolder.getDialogAPI().dismissAndRemoveCurrentProgressDialog()
								}
							}
						}
					}
			)
		}
	}

	override fun setContact(contact: Contact?) {
		if (contact != null) {
			val contactsInitials = findViewById<TextView>(R.id.contact_initials)
			contactsInitials.text = contact.initials
			val twoColorCircleBackground = findViewById<TwoColorCircleBackground>(R.id.circle_image)
			// The colour set index is derived from the initials, so contacts with the same
			// initials get the same colours.
			twoColorCircleBackground.setColorSet(ColorSetUtils.getColorSetIndexFromInitials(contact.initials))
			val contactsFullName = findViewById<TextView>(R.id.contact_name)
			contactsFullName.text = contact.fullName
			phoneNumbersAdapter.setPhones(contact.phones)
		}
		// The contact field is assigned even when null, so the base class sees the latest load
		// result.
		this.contact = contact
	}

	private val phoneNumbersAdapter = MobilePhonesAdapter { number -> callWithCheckAndTryMatchName(number) }
}
