/*
 * The main folder browser, built on DirListPresenter, with an edit mode, an edit toolbar for
 * delete, move and rename, and action bar items to create folders, upload files and enter edit
 * mode. Back and Home first try to leave edit mode, and only fall through to default handling when
 * cancelEditMode returns false. Create and upload also cancel edit mode before they act. Tapping a
 * directory opens a plain DirListActivity, while showDirectory refreshes the current list through
 * the presenter. Upload lets the user pick from the gallery, take a photo or record a video.
 */
package com.dorvovex.internetbox.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.activities.dirlist.CreateFolderActivity;
import com.dorvovex.internetbox.activities.dirlist.DirListActivity;
import com.dorvovex.internetbox.presenter.DirListPresenter;
import com.dorvovex.internetbox.presenter.SimpleDirListPresenter;
import com.dorvovex.internetbox.presenter.SimpleEntryListPresenter;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.Utils;
import com.dorvovex.internetbox.utils.gallery.CustomGalleryActivity;
import com.weldenor.commonutilityandroid.utils.AndroidUtils;

public class DirListView extends SimpleDirListView implements DirListPresenter.DirListUI {

    public DirListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DirListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DirListView(Context context) {
        super(context);
    }

    @Override
    protected SimpleEntryListPresenter createPresenter() {
        return new DirListPresenter();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Toolbar buttons are looked up by id, so this must follow super.onFinishInflate.
        setupToolbar();
    }

    public void setupToolbar() {
        Resources resources = getResources();
            // Delete
        findViewById(R.id.delete_button).setOnClickListener(v -> onDeleteClick());
        Utils.setToolbarItemColoredDrawable(resources, (TextView) findViewById(R.id.delete_button), R.drawable.ic_menu_delete, AndroidUtils.isTablet());
            // Move
    findViewById(R.id.move_button).setOnClickListener(v -> ((DirListPresenter)presenter).onMoveClick());
        Utils.setToolbarItemColoredDrawable(resources, (TextView) findViewById(R.id.move_button), R.drawable.ic_menu_move, AndroidUtils.isTablet());
            // Rename
        findViewById(R.id.rename_button).setOnClickListener(v -> ((DirListPresenter)presenter).onRenameClick());
        Utils.setToolbarItemColoredDrawable(resources, (TextView) findViewById(R.id.rename_button), R.drawable.ic_menu_edit, AndroidUtils.isTablet());
    }

    @Override
    public void onBackPressed() {
        // If cancelEditMode returns true the press is consumed; only a false result lets the
        // default back handling run.
        if (!((SimpleDirListPresenter)presenter).cancelEditMode()) {
            super.onBackPressed();
        }
    }

    @Override
    protected Intent getOnDirClickIntent() {
        // No extras are attached here, unlike the chooser, which forwards its launch intent.
        return new Intent(getContext(), DirListActivity.class);
    }

    @Override
    public boolean updateActionBarMenu(Menu menu) {
        super.updateActionBarMenu(menu);
            // The menu stays usable when quick access is supported or the folder is empty; in
            // every other case all items are hidden.
            boolean visible = false;
            if (presenter.isQuickAccessSupported() || presenter.isEmptyFolder()) {
                visible = true;
            }
            if (visible) {
                // The presenter's hasEntries result becomes the flag that chooses between the
                // regular items and the empty-folder items.
                setMenuVisibility(menu, presenter.hasEntries());
            } else {
                hideMenu(menu);
            }
        // Always reports the menu as handled, whichever branch ran.
        return true;
    }

    private void hideMenu(Menu menu) {
        // Hides every item, including any the superclass call just made visible.
        for (int i = 0; i < menu.size(); ++i) {
            menu.getItem(i).setVisible(false);
        }
    }

    /**
     * A true flag hides search, create, upload and edit and shows the two empty-folder items;
     * false does the reverse. Each findItem assumes the id exists in the menu, since the result is
     * used without a null check.
     */
    private void setMenuVisibility(Menu menu, boolean isEmptyFolder) {
        MenuItem item = menu.findItem(R.id.item_search);
        item.setVisible(!isEmptyFolder);

        item = menu.findItem(R.id.item_create);
        item.setVisible(!isEmptyFolder);

        item = menu.findItem(R.id.item_upload);
        item.setVisible(!isEmptyFolder);

        item = menu.findItem(R.id.item_edit);
        item.setVisible(!isEmptyFolder);

        item = menu.findItem(R.id.item_empty_folder_create);
        item.setVisible(isEmptyFolder);

        item = menu.findItem(R.id.item_empty_folder_upload);
        item.setVisible(isEmptyFolder);
    }

    @Override
    public boolean actionBarMenuItemSelected (MenuItem item) {
        switch (item.getItemId()) {
            // Home is consumed only when edit mode was cancelled; otherwise break passes it on to
            // the superclass.
            case android.R.id.home:
                if (((SimpleDirListPresenter)presenter).cancelEditMode()) {
                    // Handled
                    return true;
                }
                break;
            case R.id.item_create:
            // Both create items share one path: edit mode closes first, then CreateFolderActivity
            // starts with no extras and reports back under CREATE_FOLDER_CODE.
            case R.id.item_empty_folder_create:
                ((SimpleDirListPresenter)presenter).cancelEditMode();
                ((Activity) getContext()).startActivityForResult(new Intent(getContext(), CreateFolderActivity.class), SimpleDirListPresenter.CREATE_FOLDER_CODE);
                return true;
            case R.id.item_upload:
            case R.id.item_empty_folder_upload:
                ((SimpleDirListPresenter)presenter).cancelEditMode();
                // The SD card check comes before the source dialog; on failure an error dialog
                // shows and the item still counts as handled.
                if (!Utils.checkSDCard()) {
                    showSDCardErrorDialog();
                    return true;
                }
                showUploadDialog();
                return true;
            case R.id.item_edit:
                    ((DirListPresenter)presenter).enterEditMode();
                return true;
        }
        // Items not matched above, and Home outside edit mode, reach the superclass handler.
        return super.actionBarMenuItemSelected(item);
    }

    private void showUploadDialog() {
        // Each callback ignores its argument and starts the matching upload route.
        IBAppHolder.getDialogAPI().showSelectFileUploadSource(
            onGallery -> uploadFromGallery(),
            onPhoto -> uploadFromTakingPhoto(),
            onVideo -> uploadFromRecordVideo());
    }

    @Override
    public void showEditToolbar(boolean show) {
        findViewById(R.id.edit_toolbar).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Reloads the current folder through the presenter instead of opening a new activity.
     */
    @Override
    public void showDirectory() {
        // Update dir
        ((DirListPresenter) presenter).refresh();
    }

    @Override
    public void prepare() {
        super.prepare();
        // Each prepare starts with the edit toolbar hidden.
        showEditToolbar(false);
    }

    @Override
    public void setEditButtonsEnabled(boolean deleteMoveEnabled, boolean renameEnabled) {
        // Delete and move share one enabled flag; rename has its own.
        findViewById(R.id.delete_button).setEnabled(deleteMoveEnabled);
        findViewById(R.id.move_button).setEnabled(deleteMoveEnabled);
        findViewById(R.id.rename_button).setEnabled(renameEnabled);
    }

    private void uploadFromGallery() {
        IBAppHolder.getApp().setMovedToPreview(true);
        Bundle b = new Bundle();
        // Asks the gallery for multi-selection; the chosen files come back to the hosting activity
        // under SELECT_FILE_FROM_GALLERY_CODE.
        b.putBoolean("isMultiPick", true);
        Intent intent = new Intent(getContext(), CustomGalleryActivity.class);
        intent.putExtras(b);
        ((Activity) getContext()).startActivityForResult(intent, SimpleEntryListPresenter.SELECT_FILE_FROM_GALLERY_CODE);
    }

    private void uploadFromTakingPhoto() {
        // Both camera routes go through the current activity's openCameraWithCheck and differ only
        // in the open mode.
        IBAppHolder.getCurrentActivity().openCameraWithCheck(BaseActivity.CameraOpenMode.TAKE_PICTURE);
    }

    private void uploadFromRecordVideo() {
        IBAppHolder.getCurrentActivity().openCameraWithCheck(BaseActivity.CameraOpenMode.RECORD_VIDEO);
    }
}
