/*
 * A reusable confirmation dialog fragment. Its Builder packs a title, image, description, button
 * labels, OK button visibility, analytics names and an integer tag into the fragment's arguments,
 * and onCreateView reads them back to configure the inflated layout. Each argument is optional;
 * when a key is absent the view keeps what the layout gives it, except the cancel button, which is
 * hidden. Button clicks and dismissal are reported with the tag to the target fragment set by the
 * builder, so one listener can tell several dialogs apart. The dialog is not cancelable, so back
 * press and outside touches do not close it.
 */
package nl.symevan.homengti.internal.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;

import nl.symevan.homengti.internal.BaseDialogFragment;

public class DialogView extends BaseDialogFragment {

  /**
   * These keys name entries in the arguments bundle; the builder's writes and onCreateView's reads
   * must use the same key, or a value set on the builder is silently ignored.
   */
  private static final String DIALOG_TITLE_KEY = "DIALOG_TITLE_KEY";
  private static final String DIALOG_TITLE_IMAGE_RESOURCE_ID_KEY = "DIALOG_TITLE_IMAGE_RESOURCE_ID_KEY";
  private static final String DIALOG_DESCRIPTION_KEY = "DIALOG_DESCRIPTION_KEY";
  private static final String DIALOG_OK_BUTTON_TEXT_KEY = "DIALOG_OK_BUTTON_TEXT_KEY";
  private static final String DIALOG_CANCEL_BUTTON_TEXT_KEY = "DIALOG_CANCEL_BUTTON_TEXT_KEY";
  private static final String DIALOG_OK_BUTTON_VISIBILITY_KEY = "DIALOG_OK_BUTTON_VISIBILITY_KEY";
  private static final String DIALOG_OKACTION_KEY = "OK_ACTION";
  private static final String DIALOG_CANCELACTION_KEY = "CANCEL_ACTION";
  private static final String DIALOG_TAG_KEY = "DIALOG_TAG_KEY";

  @BindView(R.id.call_time) TextView dialogTitleTextView;
  @BindView(R.id.call_type) ImageView dialogTitleImageView;
  @BindView(R.id.btn_next) TextView dialogDescriptionTextView;
  @BindView(R.id.button_decline) Button dialogOkButton;
  @BindView(R.id.btnPlayUnsupported) Button dialogCancelButton;

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Retaining the instance keeps the fragment, with its target and arguments, across
    // configuration changes instead of rebuilding it.
    setRetainInstance(true);

    View dialogView = inflater.inflate(nl.symevan.homengti.R.layout.fragment_dialog, container, false);
    // Assigns the annotated fields through the generated DialogView_ViewBinding, so the view
    // fields used below are set only after this call.
    ButterKnife.bind(this, dialogView);

    // Requires arguments to be set, as the Builder always does; getArguments() is dereferenced
    // here without a null check.
    if (getArguments().containsKey(DIALOG_TITLE_KEY)) {
      dialogTitleTextView.setText(getArguments().getString(DIALOG_TITLE_KEY));
    }

    if (getArguments().containsKey(DIALOG_TITLE_IMAGE_RESOURCE_ID_KEY)) {
      dialogTitleImageView.setImageResource(getArguments().getInt(DIALOG_TITLE_IMAGE_RESOURCE_ID_KEY));
    }

    if (getArguments().containsKey(DIALOG_DESCRIPTION_KEY)) {
      dialogDescriptionTextView.setText(getArguments().getString(DIALOG_DESCRIPTION_KEY));
    }

    if (getArguments().containsKey(DIALOG_OK_BUTTON_TEXT_KEY)) {
      dialogOkButton.setText(getArguments().getString(DIALOG_OK_BUTTON_TEXT_KEY));
    }

    // The cancel button is shown only when a label was given; without one it is GONE and the
    // dialog has a single button.
    if (getArguments().containsKey(DIALOG_CANCEL_BUTTON_TEXT_KEY)) {
      dialogCancelButton.setText(getArguments().getString(DIALOG_CANCEL_BUTTON_TEXT_KEY));
      dialogCancelButton.setVisibility(View.VISIBLE);
    } else {
      dialogCancelButton.setVisibility(View.GONE);
    }

    // The number is matched against the Android View visibility constants: 0 is VISIBLE, 4
    // INVISIBLE, 8 GONE, and any other value leaves the layout's visibility unchanged. For
    // example, setDialogOkButtonVisibility(View.GONE) stores 8 and hides the button.
    if (getArguments().containsKey(DIALOG_OK_BUTTON_VISIBILITY_KEY)) {
      int visibility = getArguments().getInt(DIALOG_OK_BUTTON_VISIBILITY_KEY);
      if(visibility == 0) {
        dialogOkButton.setVisibility(View.VISIBLE);
      } else if (visibility == 4) {
        dialogOkButton.setVisibility(View.INVISIBLE);
      } else if (visibility == 8) {
        dialogOkButton.setVisibility(View.GONE);
      }
    }

    // Analytics and the callback run only when a target fragment exists, while dismiss() runs
    // either way. The cast holds when the target came from the Builder, whose type bound requires
    // OnDialogClickListener.
    dialogOkButton.setOnClickListener(v -> {

      if (getTargetFragment() != null) {
        // If no OK action was set, getString returns null and that null is what gets passed on.
        trackAnalyticsAction(getArguments().getString(DIALOG_OKACTION_KEY));
        // The tag is always present in the arguments, -1 when the builder was given none.
        int dialogTag = getArguments().getInt(DIALOG_TAG_KEY);
        ((OnDialogClickListener)getTargetFragment()).onOkButtonClicked(dialogTag);
      }
      dismiss();
    });

    // Mirrors the OK handler, using the cancel action and onCancelButtonClicked.
    dialogCancelButton.setOnClickListener(v -> {

      if (getTargetFragment() != null) {
        trackAnalyticsAction(getArguments().getString(DIALOG_CANCELACTION_KEY));
        int dialogTag = getArguments().getInt(DIALOG_TAG_KEY);
        ((OnDialogClickListener)getTargetFragment()).onCancelButtonClicked(dialogTag);
      }
      dismiss();
    });

    return dialogView;
  }

  /**
   * Also runs after the button handlers call dismiss(), so a listener gets the button callback
   * first and then onDismiss with the same tag.
   */
  @Override
  public void onDismiss(@NonNull DialogInterface dialog) {
    super.onDismiss(dialog);

    if (getTargetFragment() != null) {
      int dialogTag = getArguments().getInt(DIALOG_TAG_KEY);
      ((OnDialogClickListener)getTargetFragment()).onDismiss(dialogTag);
    }
  }

  /**
   * The bound on T makes the listener both a Fragment, usable as the target, and an
   * OnDialogClickListener, matching the casts in the click handlers.
   */
  public static class Builder<T extends Fragment & OnDialogClickListener> {

    private String okAction;
    private String cancelAction;
    private String analyticsState;
    /**
     * -1 stands for no tag; it is written to the arguments even when never set, so listeners
     * always receive a number.
     */
    private int dialogTag = -1;
    private T onCLickListener;
    private String dialogTitle;
    /**
     * Zero means unset for this and the visibility field; build skips zero values.
     */
    private int dialogTitleImageResourceId;
    private String dialogDescription;
    private String dialogOkButtonText;
    private String dialogCancelButtonText;
    private int dialogOkButtonVisibility;

    public Builder<T> setOnClickListener(T onClickListener) {
      this.onCLickListener = onClickListener;
      return this;
    }

    public Builder<T> setDialogTitle(String dialogTitle) {
      this.dialogTitle = dialogTitle;
      return this;
    }

    public Builder<T> setTitleImageResourceId(int imageResourceId) {
      this.dialogTitleImageResourceId = imageResourceId;
      return this;
    }

    public Builder<T> setDialogDescription(String dialogDescription) {
      this.dialogDescription = dialogDescription;
      return this;
    }

    public Builder<T> setDialogOkButtonText(String dialogOkButtonText) {
      this.dialogOkButtonText = dialogOkButtonText;
      return this;
    }

    public Builder<T> setDialogCancelButtonText(String dialogCancelButtonText) {
      this.dialogCancelButtonText = dialogCancelButtonText;
      return this;
    }

    public Builder<T> setDialogOkButtonVisibility(int visibility) {
      this.dialogOkButtonVisibility = visibility;
      return this;
    }

    public Builder<T> setDialogTag(int dialogTag) {
      this.dialogTag = dialogTag;
      return this;
    }

    public Builder<T> setAnalyticsState(String state) {
      this.analyticsState = state;
      return this;
    }

    public Builder<T> setAnalyticsOkAction(String action) {
      this.okAction = action;
      return this;
    }

    public Builder<T> setAnalyticsCancelAction(String action) {
      this.cancelAction = action;
      return this;
    }

    /**
     * Only non-null strings and non-zero ints are written, so unset values leave their keys absent
     * and onCreateView skips them; the tag and the non-cancelable flag are always applied.
     */
    public DialogView build() {
      DialogView dialogFragment = new DialogView();
      Bundle arguments = new Bundle();

      if (dialogTitle != null) {
        arguments.putString(DIALOG_TITLE_KEY, dialogTitle);
      }

      if (dialogTitleImageResourceId != 0) {
        arguments.putInt(DIALOG_TITLE_IMAGE_RESOURCE_ID_KEY, dialogTitleImageResourceId);
      }

      if (dialogDescription != null) {
        arguments.putString(DIALOG_DESCRIPTION_KEY, dialogDescription);
      }

      if (dialogOkButtonText != null) {
        arguments.putString(DIALOG_OK_BUTTON_TEXT_KEY, dialogOkButtonText);
      }

      if (dialogCancelButtonText != null) {
        arguments.putString(DIALOG_CANCEL_BUTTON_TEXT_KEY, dialogCancelButtonText);
      }

      if (dialogOkButtonVisibility != 0) {
        arguments.putInt(DIALOG_OK_BUTTON_VISIBILITY_KEY, dialogOkButtonVisibility);
      }

      // The listener travels as the target fragment with request code 0 rather than in the bundle.
      if (onCLickListener != null) {
        dialogFragment.setTargetFragment(onCLickListener, 0);
      }

      if (okAction != null) {
        arguments.putString(DIALOG_OKACTION_KEY, okAction);
      }

      if (cancelAction != null) {
        arguments.putString(DIALOG_CANCELACTION_KEY, cancelAction);
      }

      // Runs before setArguments, so anything the base class adds to the bundle is delivered with
      // the other arguments.
      dialogFragment.putAnalyticsState(arguments, analyticsState);
      arguments.putInt(DIALOG_TAG_KEY, dialogTag);
      dialogFragment.setArguments(arguments);
      dialogFragment.setCancelable(false);

      return dialogFragment;
    }
  }
}
