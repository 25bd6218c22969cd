/*
 * Shows the current friendly name in a tappable row and opens the edit screen when it is tapped.
 * The shared friendly-name controller from IBAppHolder observes this activity's lifecycle, and the
 * edit screen registers the same instance the same way. setFriendlyName, from the controller's
 * screen interface, writes the name into the row's state text.
 */
package com.dorvovex.internetbox.activities

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.controller.settings.FriendlyNameController
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.utils.NavigationUtils
import com.dorvovex.internetbox.views.custom_views.SimpleRowItemView
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.view.EllipsizedTextView

class FriendlyNameActivity : BaseActivity(), FriendlyNameController.FriendlyNameScreen {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState, R.layout.activity_friendly_name)
		lifecycle.addObserver(IBAppHolder.getFriendlyNameController())
		findViewById<SimpleRowItemView>(R.id.name_item).setOnClickListener(nameItemClickListener)
		// The row's inner label gets its start margin reset to the standard view margin, in
		// pixels.
		val nameItem = findViewById<SimpleRowItemView>(R.id.name_item).findViewById<EllipsizedTextView>(R.id.list_item_label)
		val p = nameItem.layoutParams as ViewGroup.MarginLayoutParams
		p.marginStart = AppHolder.getDimensionPixelSize(R.dimen.standard_view_margin)
	}

	override fun setFriendlyName(friendlyName: String) {
		findViewById<SimpleRowItemView>(R.id.name_item).setStateText(friendlyName)
	}

	private val nameItemClickListener = View.OnClickListener {
		NavigationUtils.changeActivity(FriendlyNameEditActivity::class.java)
	}
}
