/*
 * Shows a warning that copying contacts failed, with a message built from the contact limit and
 * the number of contacts to deselect, and a single Close button. show also records a navigation
 * event.
 */
package com.dorvovex.internetbox.dialog;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class FailedToCopyContactsDialog extends WarningDialog {

	private FailedToCopyContactsDialog(int maxContactsCount, int toUnselectCount) {

    // The format arguments go in a fixed order, the maximum count first and the number to unselect
    // second, so the string resource must expect them in that order.
    String message = String.format(AppHolder.getString(R.string.PleaseDeselectOrDeleteContacts), maxContactsCount, toUnselectCount);

    setContents(new WarningDialogContent(
        R.string.FailedToCopyContacts,
        WarningDialogContent.IconType.WARNING,
        message,
        AppHolder.getString(R.string.Close),
        null,
        0, null, null, null, true)
    );
	}

	public static FailedToCopyContactsDialog create(int maxContactsCount, int toUnselectCount){
		return new FailedToCopyContactsDialog(maxContactsCount, toUnselectCount);
	}

	public void show(){
		super.show();
		TrackingHelper.trackNavigation();
	}
}
