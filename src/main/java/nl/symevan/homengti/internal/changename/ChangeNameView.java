/*
 * Fragment for renaming one device: it shows the current name in an edit field, passes the typed
 * name to the presenter on Done and reacts to the presenter's LoadingState. The device arrives by
 * reference through newInstance, is written to a file via the presenter in onSaveInstanceState,
 * reloaded in onViewCreated and handed back to onDeviceItemLoaded; only the analytics label
 * travels in the Bundle. While typing, a text watcher warns about over-long names, and an
 * invalid-name note from the presenter stays until the text changes. A failed request opens an
 * error dialog whose OK button retries the last accepted name.
 */
package nl.symevan.homengti.internal.changename;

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

import javax.inject.Inject;

import nl.symevan.homengti.internal.BaseViewWithError;
import nl.symevan.homengti.internal.HeaderFooter;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;
import nl.symevan.homengti.internal.dialog.DialogLoadingView;
import nl.symevan.homengti.internal.util.KeyboardUtils;

public class ChangeNameView extends BaseViewWithError {

    private static final String DIALOG_LOADING_FRAGMENT_TAG = "dialog_loading_fragment_tag";
    private static final String KEY_ANALYTICS = "analytics";
    private static final int DIALOG_ERROR_TAG = 1;
    /**
     * Lets the watcher hide the note only when it is actually showing.
     */
    private boolean invalidNameHidden = true;
    private TopologyNodeViewItem device;

    public static ChangeNameView newInstance(TopologyNodeViewItem device, String analytics) {
        ChangeNameView changeNameView = new ChangeNameView();
        // Kept in a field rather than the arguments, so after the fragment is recreated it is null
        // until the saved copy is loaded.
        changeNameView.device = device;

        Bundle args = new Bundle();
        // Written with putSerializable here but with putString in onSaveInstanceState; both use
        // the same key and are read back with getSerializable, so the value has to stay a String.
        args.putSerializable(KEY_ANALYTICS, analytics);
        changeNameView.setArguments(args);

        return changeNameView;
    }

    @BindView(R.id.change_name_text)
    EditText changeNameTextView;
    @BindView(R.id.change_name_clear_image)
    ImageView changeNameImageView;
    @BindView(R.id.change_name_note)
    LinearLayout changeNameNote;
    @BindView(R.id.change_name_note_text)
    TextView changeNameNoteTextView;

    String analytics;

    @Inject
    ChangeNamePresenter changeNamePresenter;

    @Inject
    ChangeNameCoordinator changeNameCoordinator;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Observers are attached here so they are in place when the load started in onViewCreated
        // reports back.
        changeNamePresenter.observeNameChanged(this, this::onNameChangeState);
        changeNamePresenter.observeDeviceItemLoaded(this, this::onDeviceItemLoaded);
        initAnalytics(savedInstanceState);
    }

    public TopologyNodeViewItem getDeviceItem() {
        return device;
    }

    private void onDeviceItemLoaded(Object state) {
        if (state == null) {
            // Without a device there is nothing to rename, so the screen is popped.
            changeNameCoordinator.popStack(getFragmentManager());
        } else {
            this.device = (TopologyNodeViewItem) state;

            updateDeviceName();
        }
    }

    private void initAnalytics(@Nullable Bundle savedInstanceState) {
        // Saved state takes precedence over the arguments, so the label survives recreation.
        analytics = (String) (savedInstanceState != null ? savedInstanceState : getArguments()).getSerializable(KEY_ANALYTICS);
    }

    private void onNameChangeState(ChangeNamePresenter.LoadingState state) {
        switch (state) {
            case IDLE:
                showLoading(false);
                break;
            case IN_PROGRESS:
                showLoading(true);
                break;
            case END_SUCCESS:
                // The presenter has already put the new name on the node, so the field is
                // refreshed before the loading dialog closes and the screen goes back.
                processHeaderAndFooter();
                updateDeviceName();
                showLoading(false);
                changeNameCoordinator.back(getFragmentManager());
                break;
            case END_ERROR:
                showLoading(false);
                // DIALOG_ERROR_TAG lets onOkButtonClicked recognise this dialog and retry; with a
                // label such as "Details" the analytics path becomes "Details/ConnectionError".
                showError(DIALOG_ERROR_TAG, concatAnalytics("ConnectionError"));
                break;
            case END_ERROR_VALID_NAME:
                showLoading(false);
                showInvalidName(getString(nl.symevan.homengti.R.string.full_details_list_rename_invalid_name));
                break;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(nl.symevan.homengti.R.layout.fragment_change_name, container, false);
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
                // Runs on every edit, so a name is flagged as soon as it passes 32 characters,
                // before Done is pressed.
                if (changeNamePresenter.isNameTooLong(s.toString())) {
                    showInvalidName(getString(nl.symevan.homengti.R.string.full_details_list_rename_too_long));
                } else {
                    // Any edit that is not too long also clears the invalid-name note shown after
                    // a rejected Done.
                    if (!invalidNameHidden)
                        hideInvalidName();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        changeNameTextView.setOnFocusChangeListener((view1, hasFocus) -> {
            if (hasFocus) {
                // The clear icon shows only while the field has focus; INVISIBLE rather than GONE
                // keeps its space so the layout does not shift.
                changeNameImageView.setVisibility(View.VISIBLE);
            } else changeNameImageView.setVisibility(View.INVISIBLE);
        });

        changeNameImageView.setOnClickListener(this::onImageClicked);

        // Restores the device saved in onSaveInstanceState; the result is delivered to
        // onDeviceItemLoaded through the observer registered in onCreate.
        changeNamePresenter.loadDeviceItem(getContext());

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_ANALYTICS, analytics);
        // Skipped while the device is still null, for example after recreation before the saved
        // copy has loaded.
        if (getDeviceItem() != null) {
            changeNamePresenter.saveDeviceItem(getContext(), getDeviceItem());
        }
    }

    private void updateDeviceName() {
        // Text and hint both get the current name, so after clearing the field the old name still
        // shows as a hint.
        changeNameTextView.setText(getDeviceItem().getNodeName());
        changeNameTextView.setHint(getDeviceItem().getNodeName());
        changeNameTextView.requestFocus();
        KeyboardUtils.showKeyboard(changeNameTextView);
    }

    private void onImageClicked(View view) {
        trackAnalyticsAction("ClearInput");
        // Pressing Done on an empty field is treated as success by the presenter and closes the
        // screen without renaming.
        changeNameTextView.setText("");
    }

    private void showInvalidName(String message) {
        invalidNameHidden = false;
        changeNameNote.setVisibility(View.VISIBLE);
        // The text turns orange while the note is visible; hideInvalidName restores the normal
        // colour.
        changeNameTextView.setTextColor(getColor(nl.symevan.homengti.R.color.colorOrangeText));
        changeNameNoteTextView.setText(message);
    }

    private void hideInvalidName() {
        invalidNameHidden = true;
        changeNameNote.setVisibility(View.GONE);
        changeNameTextView.setTextColor(getColor(nl.symevan.homengti.R.color.colorText));
    }

    @Override
    protected HeaderFooter initHeaderFooter() {
        return new HeaderFooter.Builder(getString(nl.symevan.homengti.R.string.device_details_main_title))
                .setLeftClickListener((this::onBackClick))
                .setRightButtonTitle(getString(nl.symevan.homengti.R.string.done))
                .setRightClickListener((this::onDoneClick))
                .setRightAction("Done")
                .build();
    }

    private void onBackClick(View view) {
        changeNameCoordinator.back(getFragmentManager());
    }

    private void onDoneClick(View view) {
        // Validation and the request are left to the presenter; its answer arrives through
        // onNameChangeState.
        changeNamePresenter.setDeviceName(getDeviceItem(), changeNameTextView.getText().toString());
    }

    @Override
    public void onDestroy() {
        // The pending rename is not cancelled during a configuration change, so its result can
        // still reach the re-created view.
        if (getActivity() != null && !getActivity().isChangingConfigurations())
            changeNamePresenter.onForceClear();

        super.onDestroy();
    }

    @Override
    protected String getAnalyticsState() {
        return analytics;
    }

    private String concatAnalytics(String analyticsPart) {
        // For example, label "Details" and part "ChangingName" give "Details/ChangingName".
        return analytics + "/" + analyticsPart;
    }

    private void showLoading(boolean isVisible) {
        if (isVisible) {
            // A new loading dialog is built for each IN_PROGRESS and found again by its tag when
            // it has to close.
            DialogLoadingView dialog = new DialogLoadingView.Builder<>()
                    .setDialogDescription(getContext().getString(nl.symevan.homengti.R.string.full_details_list_rename_message))
                    .setDialogOkButtonVisibility(View.GONE)
                    .setAnalyticsState(concatAnalytics("ChangingName"))
                    .build();
            dialog.show(getFragmentManager(), DIALOG_LOADING_FRAGMENT_TAG);
        } else {
            hideDialog(DIALOG_LOADING_FRAGMENT_TAG);
        }
    }

    private void hideDialog(String dialogTag) {
        Fragment dialogFragment = getFragmentManager().findFragmentByTag(dialogTag);
        // Nothing happens when no dialog with that tag is showing, as for the IDLE state delivered
        // on first observe.
        if (dialogFragment != null) {
            ((DialogFragment) dialogFragment).dismiss();
        }
    }

    @Override
    public void onOkButtonClicked(int dialogTag) {
        if (DIALOG_ERROR_TAG == dialogTag) {
            // Retries with the name the presenter kept from the failed attempt, not with the
            // field's current text.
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
