/*
 * Builds a one-button warning dialog from a title and a description. The OK button is labelled
 * with the OK string resource and the cancel button is hidden. The analytics state is screenTag,
 * with "OK" as the OK action.
 */
package com.dorvovex.internetbox.ngti.internal;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.dialog.OnDialogClickListener;
import com.dorvovex.internetbox.ngti.internal.dialog.WarningDialogFragment;

public class RefreshFailedDialogCreator {

	/**
	 * The bound requires fragment to be both a Fragment, for getString, and the
	 * OnDialogClickListener that receives the dialog's clicks.
	 */
	public static <T extends Fragment & OnDialogClickListener> WarningDialogFragment createConfirmationRefreshDialog(T fragment, int tag, String screenTag, String title, String description) {
		return new WarningDialogFragment.Builder<>()
		                                .setDialogTag(tag)
		                                .setDialogTitle(title)
		                                .setDialogDescription(description)
		                                .setButtonOkText(fragment.getString(R.string.OK))
		                                .setButtonCancelVisibility(View.GONE)
		                                .setAnalyticsState(screenTag)
		                                .setAnalyticsOkAction("OK")
		                                .setOnClickListener(fragment)
		                                .build();
	}
}
