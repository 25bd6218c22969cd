/*
 * A single-button screen: tapping it starts the Sonos migration through the shared controller and
 * closes the screen at once, without waiting for the migration to finish.
 */
package com.dorvovex.internetbox.activities

import android.os.Bundle
import android.view.View

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.utils.IBAppHolder
import com.weldenor.commonutilityandroid.view.extended.ExButton

class SonosUpdateActivity : BaseActivity() {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState, R.layout.activity_sonos_update)
		findViewById<ExButton>(R.id.start_update).setOnClickListener(sonosUpdateClickListener)
	}

	private val sonosUpdateClickListener = View.OnClickListener {
		IBAppHolder.getSonosController().startMigration()
		finish()
	}
}
