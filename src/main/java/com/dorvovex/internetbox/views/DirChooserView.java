/*
 * A folder-picker list view built on DirChooserPresenter, used to choose where items go. Tapping a
 * directory opens a new DirChooserActivity that carries the current intent's extras and type, so
 * every level of the chooser sees the same launch parameters. Once inflated, prepareView picks one
 * of three states from the presenter's chosen-items counter and whether the current path is a disk
 * device: a choose-destination prompt, a moving-progress dialog, or the button bar. Move results
 * and errors are passed on to the presenter or to the dialog API.
 */
package com.dorvovex.internetbox.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.dirlist.CreateFolderActivity;
import com.dorvovex.internetbox.activities.dirlist.DirChooserActivity;
import com.dorvovex.internetbox.presenter.DirChooserPresenter;
import com.dorvovex.internetbox.presenter.SimpleDirListPresenter;
import com.dorvovex.internetbox.presenter.SimpleEntryListPresenter;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.Utils;

public class DirChooserView extends SimpleDirListView implements DirChooserPresenter.DirChooserUI {

    public DirChooserView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DirChooserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DirChooserView(Context context) {
        super(context);
    }

    @Override
    protected SimpleEntryListPresenter createPresenter() {
        // Every cast of presenter in this class assumes it is this DirChooserPresenter, so the
        // returned type must not change.
        return new DirChooserPresenter();
    }

    @Override
    public Intent getOnDirClickIntent() {
        // Assumes the view's context is an Activity. Copying its extras and type into the next
        // level keeps keys such as the move flag that setupButtons checks in the child chooser.
        Intent currentIntent = ((Activity) getContext()).getIntent();
        Intent i = new Intent(getContext(), DirChooserActivity.class);
        i.putExtras(currentIntent);
        i.setType(currentIntent.getType());
        return i;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the superclass inflation so the prompt and button views exist for
        // findViewById.
        prepareView();
    }

    @Override
    public void prepareView() {
        int counter = ((DirChooserPresenter)presenter).getChoosedItemsCounter();
        // Counter 0 on a disk device path shows only the prompt; counter 3 on any path hides both
        // and shows progress for 3 items; counter 0 elsewhere shows the buttons. A positive
        // counter wins even on a disk device path.
        if (presenter.isDiskDevicePath() && counter <= 0) {
            ((Activity)getContext()).findViewById(R.id.choose_destination).setVisibility(VISIBLE);
            findViewById(R.id.chooser_buttons).setVisibility(GONE);
        } else {
            if (counter > 0) {
                ((Activity)getContext()).findViewById(R.id.choose_destination).setVisibility(GONE);
                findViewById(R.id.chooser_buttons).setVisibility(GONE);
                IBAppHolder.getDialogAPI().showMovingItemsProgress(counter);
            } else {
                ((Activity)getContext()).findViewById(R.id.choose_destination).setVisibility(GONE);
                findViewById(R.id.chooser_buttons).setVisibility(VISIBLE);
                setupButtons();
            }
        }
    }

    public void setupButtons() {
        TextView mainButton = (TextView) findViewById(R.id.main_button);
        TextView createFolderButton = (TextView) findViewById(R.id.create_folder_button);
        Utils.setToolbarItemColoredDrawable(getResources(), mainButton, R.drawable.ic_menu_select);
        Utils.setToolbarItemColoredDrawable(getResources(), createFolderButton, R.drawable.ic_menu_add_blck);
        // The select button stays disabled at a disk device path and is enabled in any folder
        // below it.
        mainButton.setEnabled(!presenter.isDiskDevicePath());
        Intent intent = ((Activity) getContext()).getIntent();
        final Bundle extras = intent.getExtras();

        createFolderButton.setOnClickListener(v -> {
            Intent intent1 = new Intent(getContext(), CreateFolderActivity.class);
            // The presenter supplies the bundle for the new folder; the result comes back to the
            // hosting activity under CREATE_FOLDER_CODE.
            intent1.putExtras(((DirChooserPresenter)presenter).getCreateFolderBundle());
            ((Activity)getContext()).startActivityForResult(intent1, SimpleDirListPresenter.CREATE_FOLDER_CODE);
        });
            // Only when the launch extras hold this key does the main button get the Move label
            // and a click action, and the chooser type is set to MOVE before moveFileFolder can
            // run. Without the key, the button keeps its layout text and gets no listener here.
            if (extras.containsKey("com.dorvovex.internetbox.debug.moveFileFolder")) {
                ((DirChooserPresenter)presenter).setChooserType(DirChooserPresenter.ChooserType.MOVE);
                mainButton.setText(R.string.Move);
                mainButton.setOnClickListener(v -> ((DirChooserPresenter)presenter).moveFileFolder());
            }
    }

    @Override
    public void showErrorDialog(int msgId) {
        IBAppHolder.getDialogAPI().showDirChoserErrorNotice(msgId, view -> {
            // Closing the error notice ends every chooser activity through the app, not just this
            // level.
            IBAppHolder.getApp().killChooserActivities();
        });
    }

    /**
     * Thin forwarder, letting callers that hold the view report the move outcome to the presenter.
     */
    public void handleMoveSuccess()  {
        ((DirChooserPresenter)presenter).handleMoveSuccess();
    }

    public void handleMoveFailure() {
        ((DirChooserPresenter)presenter).handleMoveFailure();
    }

    @Override
    public void showDirectory() {
        // Unlike the folder list, which refreshes in place, showing a directory here starts a
        // fresh chooser level with the copied intent.
        getContext().startActivity(getOnDirClickIntent());
    }
}
