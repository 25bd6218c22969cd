/*
 * Builds a one-button picture dialog reporting a failed refresh. It shows a cloud image, the given
 * title and description, and analytics state, and sends clicks back to the calling fragment.
 */
package nl.symevan.homengti.internal;

import android.view.View;

import androidx.fragment.app.Fragment;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.dialog.DialogPictureView;
import nl.symevan.homengti.internal.dialog.OnDialogClickListener;

public class RefreshFailedDialogCreator {

    /**
     * The parent must be both a Fragment, used to resolve the OK label, and an
     * OnDialogClickListener, which receives the dialog's clicks. dialogTag and analyticsState are
     * passed to the dialog unchanged.
     */
    public static <T extends Fragment & OnDialogClickListener> DialogPictureView createConfirmationRefreshDialog(T parent,
                                                                                                                int dialogTag,
                                                                                                                String analyticsState,
                                                                                                                String title,
                                                                                                                String description) {
        return new DialogPictureView.Builder<>()
                .setDialogTag(dialogTag)
                .setDialogTitle(title)
                .setDialogDescription(description)
                .setDialogOkButtonText(parent.getString(R.string.ok))
                .setDialogImageResource(R.drawable.ic_cloud)
                .setAction2ButtonVisibility(View.GONE)
                .setCancelButtonVisibility(View.GONE)
                .setAnalyticsState(analyticsState)
                .setAnalyticsOkAction("OK")
                .setOnClickListener(parent)
                .build();
    }
}
