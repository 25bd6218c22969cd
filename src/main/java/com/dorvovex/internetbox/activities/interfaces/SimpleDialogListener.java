package com.dorvovex.internetbox.activities.interfaces;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvovex.internetbox.utils.IBAppHolder;

/**
 * Click listener that dismisses and removes its associated dialog
 *
 */
public class SimpleDialogListener implements View.OnClickListener {
	/**
	 * Must be set through setDialog before a click, or the dialog API receives null.
	 */
	private MaterialDialog dialog;

	@Override
	public void onClick(View positiveBtn) {
		// Dismisses the dialog and also removes it from the dialog API, whichever button was
		// clicked.
		IBAppHolder.getDialogAPI().dismissAndRemove(dialog);
	}

	/**
	 * Sets reference to the associated dialog
	 */
	public void setDialog(MaterialDialog dialog) {
		this.dialog = dialog;
	}

}
