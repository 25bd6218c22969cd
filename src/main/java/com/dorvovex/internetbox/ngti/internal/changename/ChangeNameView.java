/*
 * Fragment screen for renaming a topology node: it shows the current name in an edit field, checks
 * the length as the user types, and on Done asks ChangeNamePresenter to apply the new name. The
 * presenter drives the screen through two streams observed from onCreate. One carries the loaded
 * device item and the other a LoadingState for the rename request. In response the view shows a
 * loading dialog, an inline warning note or an error dialog, or navigates back through
 * ChangeNameCoordinator. The device item arrives directly from newInstance and is kept across
 * recreation by the presenter, while the analytics state string travels in the arguments and the
 * saved state.
 */
package com.dorvovex.internetbox.ngti.internal.changename;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.BaseViewWithError;
import com.dorvovex.internetbox.ngti.internal.HeaderFooter;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;
import com.dorvovex.internetbox.ngti.internal.dialog.DialogLoadingView;
import com.dorvovex.internetbox.ngti.internal.util.KeyboardUtils;

import javax.inject.Inject;

public class ChangeNameView extends BaseViewWithError {

    /**
     * Tag passed to showError and matched in onOkButtonClicked, so confirming that error dialog
     * retries the rename.
     */
    private static final int DIALOG_ERROR_TAG = 1;
    /**
     * Fragment manager tag shared by showLoading and hideDialog, so the loading dialog can be
     * found again and dismissed.
     */
    private static final String DIALOG_LOADING_FRAGMENT_TAG = "dialog_loading_fragment_tag";
    private static final String KEY_ANALYTICS = "analytics";
    @BindView(R.id.change_name_text)
    EditText changeNameTextView;
    @BindView(R.id.change_name_clear_image)
    ImageView changeNameImageView;
    @BindView(R.id.change_name_note)
    LinearLayout changeNameNote;
    @BindView(R.id.change_name_note_text)
    TextView changeNameNoteTextView;
    @Inject
    ChangeNamePresenter changeNamePresenter;
    @Inject
    ChangeNameCoordinator changeNameCoordinator;
    String analytics;

    /**
     * Tracks whether the warning note is hidden, so typing only restyles the field when a note is
     * actually showing.
     */
    private boolean invalidNameHidden = true;

    /**
     * Assigned directly by newInstance and not stored in the arguments, so after recreation it
     * stays null until the presenter delivers the saved item.
     */
    private TopologyNodeViewItem device;

    public static ChangeNameView newInstance(TopologyNodeViewItem device, String analytics) {
        ChangeNameView fragment = new ChangeNameView();
        fragment.device = device;
        Bundle args = new Bundle();
        // Stored as Serializable here but written with putString in onSaveInstanceState;
        // initAnalytics reads both back with getSerializable and a String cast.
        args.putSerializable(KEY_ANALYTICS, analytics);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both subscriptions use this fragment as owner and are in place before onViewCreated
        // calls loadDeviceItem.
        changeNamePresenter.observeNameChanged(this, this::onNameChangeState);
        changeNamePresenter.observeDeviceItemLoaded(this, this::onDeviceItemLoaded);
        initAnalytics(savedInstanceState);
    }

    public TopologyNodeViewItem getDeviceItem() {
        return device;
    }

    /**
     * A null result pops this screen through the coordinator; any other result replaces the device
     * field and refills the edit text.
     */
    private void onDeviceItemLoaded(Object object) {
        if (object == null) {
            changeNameCoordinator.popStack(getFragmentManager());
        } else {
            device = (TopologyNodeViewItem) object;
            updateDeviceName();
        }
    }

    private void initAnalytics(@Nullable Bundle savedInstanceState) {
        // Saved state takes precedence over the arguments, so the value written in
        // onSaveInstanceState is reused after recreation; on first creation the arguments from
        // newInstance must be present.
        Bundle inBundle = savedInstanceState != null ? savedInstanceState : getArguments();
        analytics = (String) inBundle.getSerializable(KEY_ANALYTICS);
    }

    private void onNameChangeState(ChangeNamePresenter.LoadingState loadingState) {
        switch (loadingState) {
            case IDLE:
                showLoading(false);
                break;
            case IN_PROGRESS:
                showLoading(true);
                break;
            // On success the header is refreshed and the field reset to the device name, then the
            // loading dialog closes and the screen navigates back.
            case END_SUCCESS:
                processHeaderAndFooter();
                updateDeviceName();
                showLoading(false);
                changeNameCoordinator.back(getFragmentManager());
                break;
            case END_ERROR:
                showLoading(false);
                showError(DIALOG_ERROR_TAG, null);
                break;
            // The warning text depends on whether the client reports support for special
            // characters in device names.
            case END_ERROR_VALID_NAME:
                showLoading(false);
                if (NHClient.getInstance().deviceNameSpecialCharsSupported()) {
                    showInvalidName(getString(R.string.deviceDetailsRenameInvalidName));
                } else {
                    showInvalidName(getString(R.string.DeviceNameValidationError));
                }
                break;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_change_name, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        changeNameTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit: a too-long name shows the note, and any other text hides a
                // note left by an earlier check or by a failed rename.
                if (changeNamePresenter.isNameTooLong(s.toString())) {
                    showInvalidName(getString(R.string.deviceDetailsRenameTooLong));
                } else if (!invalidNameHidden) {
                    hideInvalidName();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The clear icon shows only while the field has focus; INVISIBLE keeps its layout space,
        // so the field does not shift.
        changeNameTextView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                changeNameImageView.setVisibility(View.VISIBLE);
            } else {
                changeNameImageView.setVisibility(View.INVISIBLE);
            }
        });
        // Setting empty text triggers onTextChanged, so the warning state is re-checked for the
        // cleared field.
        changeNameImageView.setOnClickListener(v -> {
                    trackAnalyticsAction("ClearInput");
                    changeNameTextView.setText("");
                }
        );

        // The result comes back through the observeDeviceItemLoaded callback, not as a return
        // value.
        changeNamePresenter.loadDeviceItem(getContext());
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_ANALYTICS, analytics);
        // The device is handed to the presenter only when known, so loadDeviceItem can supply it
        // after recreation.
        if (getDeviceItem() != null) {
            changeNamePresenter.saveDeviceItem(getContext(), getDeviceItem());
        }
    }

    /**
     * Needs a non-null device item; the name is used as both text and hint, so the old name still
     * shows as a hint after the field is cleared.
     */
    private void updateDeviceName() {
        changeNameTextView.setText(getDeviceItem().getNodeName());
        changeNameTextView.setHint(getDeviceItem().getNodeName());
        changeNameTextView.requestFocus();
        KeyboardUtils.showKeyboard(changeNameTextView);
    }

    /**
     * Marks the note as shown, colours the input orange and sets the message; hideInvalidName
     * undoes all three.
     */
    private void showInvalidName(String text) {
        invalidNameHidden = false;
        changeNameNote.setVisibility(View.VISIBLE);
        changeNameTextView.setTextColor(getColor(R.color.colorOrangeText));
        changeNameNoteTextView.setText(text);
    }

    private void hideInvalidName() {
        invalidNameHidden = true;
        changeNameNote.setVisibility(View.GONE);
        changeNameTextView.setTextColor(getColor(R.color.colorText));
    }

    @Override
    protected HeaderFooter initHeaderFooter() {
        // Done sends the device item and the current field text to the presenter; the left button
        // goes back without renaming.
        return new HeaderFooter.Builder(getString(R.string.topologyNodeDetailsVCTitle))
                .setLeftClickListener(v -> changeNameCoordinator.back(getFragmentManager()))
                .setRightButtonTitle(getString(R.string.txtDone))
                .setRightClickListener(v -> changeNamePresenter.setDeviceName(getDeviceItem(), changeNameTextView.getText().toString()))
                .setRightAction("Done")
                .build();
    }

    @Override
    public void onDestroy() {
        // Presenter state is cleared only on a real teardown; when the activity is missing or is
        // being recreated for a configuration change, the state is kept.
        if (!(getActivity() == null || getActivity().isChangingConfigurations())) {
            changeNamePresenter.onForceClear();
        }
        super.onDestroy();
    }

    @Override
    protected String getAnalyticsState() {
        return analytics;
    }

    private void showLoading(boolean show) {
        if (show) {
            // Each call with true builds and shows a new dialog under the shared tag, with its OK
            // button hidden.
            DialogLoadingView dialogFragment = new DialogLoadingView.Builder<>()
                    .setDialogDescription(getContext().getString(R.string.deviceDetailsRenameActivityTitle))
                    .setDialogOkButtonVisibility(View.GONE)
                    .build();
            dialogFragment.show(getFragmentManager(), DIALOG_LOADING_FRAGMENT_TAG);
        } else {
            hideDialog(DIALOG_LOADING_FRAGMENT_TAG);
        }
    }

    private void hideDialog(String tag) {
        Fragment prev = getFragmentManager().findFragmentByTag(tag);
        // Nothing happens when no fragment holds the tag; a fragment that is found is cast to
        // DialogFragment.
        if (prev != null) {
            ((DialogFragment) prev).dismiss();
        }
    }

    @Override
    public void onOkButtonClicked(int dialogTag) {
        // Only the rename error dialog retries, and it uses the name the presenter kept from the
        // failed attempt, not the current field text.
        if (dialogTag == DIALOG_ERROR_TAG) {
            changeNamePresenter.setDeviceName(getDeviceItem(), changeNamePresenter.getNewName());
        }
    }

    @Override
    public void onCancelButtonClicked(int dialogTag) {
    }

    @Override
    public void onDismiss(int dialogTag) {
    }

}
