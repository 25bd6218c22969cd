/*
 * Implements the presenter's directory-list UI callbacks for an entry list by starting activities
 * and showing dialogs through IBAppHolder's dialog API. User actions such as delete go to the
 * inherited presenter, cast to SimpleDirListPresenter, and the presenter calls back into the show
 * methods here. Subclasses supply the layout's directory-click intent.
 */
package com.dorvovex.internetbox.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.dirlist.CreateFolderActivity;
import com.dorvovex.internetbox.activities.dirlist.DirChooserActivity;
import com.dorvovex.internetbox.activities.dirlist.DirListActivity;
import com.dorvovex.internetbox.presenter.SimpleDirListPresenter;
import com.dorvovex.internetbox.utils.IBAppHolder;

import java.util.ArrayList;

public abstract class SimpleDirListView extends SimpleEntryListView implements SimpleDirListPresenter.SimpleDirListUI {

    public SimpleDirListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SimpleDirListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleDirListView(Context context) {
        super(context);
    }

    @Override
    public void reloadDisksView() {
        Intent i = new Intent(getContext(), DirListActivity.class);
        // With CLEAR_TOP, an existing DirListActivity in the task has the activities above it
        // finished instead of a second copy being stacked on top.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getContext().startActivity(i);
    }

    public void onDeleteClick() {
        // The dialog is given a callback that asks the presenter to delete the entry.
        IBAppHolder.getDialogAPI().showConfirmDeleteFileDialog(view -> ((SimpleDirListPresenter) presenter).onDeleteEntry());
    }

    @Override
    public void showDeleteEntryLoading(int folders) {
        IBAppHolder.getDialogAPI().showDeleteItemsProgress(folders);
    }

    @Override
    public void showFileFolderAlreadyExistsDialog() {
        IBAppHolder.getDialogAPI().showFileFolderAlreadyExistsNotice();
    }

    @Override
    public void showFileFolderAlreadyExistsDialogWithContinue() {
        IBAppHolder.getDialogAPI().showFileFolderAlreadyExistsWithContinueNotice();
    }

    @Override
    public void showDirChooser(ArrayList<String> moveFileFolder, ArrayList<String> folderMove) {
        Intent i = new Intent(getContext(), DirChooserActivity.class);
        // The two lists travel as extras under these keys, which DirChooserActivity has to read
        // under the same names.
        i.putStringArrayListExtra("com.dorvovex.internetbox.debug.moveFileFolder", moveFileFolder);
        i.putStringArrayListExtra("com.dorvovex.internetbox.debug.moveFolders", folderMove);
        getContext().startActivity(i);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_dir_list;
    }

    @Override
    public void showEditEntryView(Bundle bundle, int requesCodeEditEntry) {
        final Intent intent = new Intent(getContext(), CreateFolderActivity.class);
        // The context must be an Activity, since the result comes back to its onActivityResult
        // with requesCodeEditEntry.
        intent.putExtras(bundle);
        ((Activity)getContext()).startActivityForResult(intent, requesCodeEditEntry);
    }

    @Override
    public void prepare(boolean isPreview) {
        // The base class is prepared first, then the presenter with the same preview flag.
        super.prepare(isPreview);
        ((SimpleDirListPresenter)presenter).prepare(isPreview);
    }

    /**
     * Subclasses return the intent used when a directory is clicked.
     */
    protected abstract Intent getOnDirClickIntent();
}
