/*
 * Lets the user pick images and videos from the device media store, either one item or many.
 * onCreate sets up the grid, adapter and listeners in prepare, then hands control to the
 * permission dispatcher, which calls init only once read access is granted. init shows a loading
 * dialog, queries the media on a worker thread and fills the adapter on the UI thread. The chosen
 * paths return to the caller as a RESULT_OK intent: an array under BUNDLE_PATHS in multi mode, or
 * a single string under "single_path" otherwise.
 */
package com.dorvovex.internetbox.utils.gallery;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.utils.TextUtils;
import com.weldenor.commonutilityandroid.log.Log;

import java.util.ArrayList;
import java.util.Collections;

import permissions.dispatcher.PermissionRequest;

public class CustomGalleryActivity extends BaseActivity {

    /**
     * Key of the String array of selected paths in the result intent.
     */
    public static final String BUNDLE_PATHS = "all_path";
    /**
     * Same text as the literal that prepare reads to choose the pick mode.
     */
    public static final String BUNDLE_IS_MULTI_PICK = "isMultiPick";

    @BindView(R.id.btnGalleryOk)
    protected Button btnGalleryOk;
    @BindView(R.id.selectAll)
    protected TextView selectAll;
    @BindView(R.id.bottomContainer)
    protected View bottomContainer;
    @BindView(R.id.gridGallery)
    protected GridView gridGallery;
    @BindView(R.id.empty)
    protected View noMedia;
    private GalleryAdapter adapter;
    private boolean isMultiPick;

    private View.OnClickListener mOkClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // Paths are copied in the order getSelected returns them.
            ArrayList<GalleryItem> selected = adapter.getSelected();

            String[] allPath = new String[selected.size()];
            for (int i = 0; i < allPath.length; i++) {
                allPath[i] = selected.get(i).sdcardPath;
            }

            Intent data = new Intent().putExtra(BUNDLE_PATHS, allPath);
            setResult(RESULT_OK, data);
            finish();
        }
    };

    private AdapterView.OnItemClickListener mItemMulClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> l, View v, int position, long id) {

            // Deselecting any item clears the select-all toggle, and selecting the last unselected
            // item sets it. The OK button is enabled only while at least one item is selected.
            boolean selected = adapter.changeSelection(v, position);

            if (!selected) {
                updateSelectAllState(false);
            } else if (adapter.isAllSelected()) {
                updateSelectAllState(true);
            }

            btnGalleryOk.setEnabled(adapter.isAnySelected());
        }

    };

    private AdapterView.OnItemClickListener mItemSingleClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> l, View v, int position, long id) {

            GalleryItem item = adapter.getItem(position);

            // In single mode a tap returns at once, with no OK step.
            Intent data = new Intent().putExtra("single_path", item.sdcardPath);
            setResult(RESULT_OK, data);
            finish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.gallery);
        prepare();
        CustomGalleryActivityPermissionsDispatcher.initWithPermissionCheck(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        NavigationUtils.setActionBar(getSupportActionBar(), false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CustomGalleryActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    protected void init() {
        showLoadingDialog();
        // Media queries run off the main thread. Only the adapter update, the empty-state check
        // and dismissing the progress dialog run on the UI thread.
        new Thread() {
            @Override
            public void run() {
                final ArrayList<GalleryItem> list = getGalleryPhotos();
                runOnUiThread(() -> {
                    adapter.addAll(list);
                    checkList();
                    IBAppHolder.getDialogAPI().dismissAndRemoveCurrentProgressDialog();
                });
            }
        }.start();
    }

    protected void showRationaleForInit(PermissionRequest request) {
        IBAppHolder.getDialogAPI().showAskPermissionAccessExternalStorageDialog(request);
    }

    /**
     * Closes the picker without setting a result, so the caller gets RESULT_CANCELED.
     */
    protected void showDeniedForInit() {
        finish();
    }

    protected void showNeverAskForInit() {
        IBAppHolder.getDialogAPI().showNeverAskDialog();
    }

    private void prepare() {

        isMultiPick = getIntent().getBooleanExtra("isMultiPick", false);
        adapter = new GalleryAdapter();
        gridGallery.setFastScrollEnabled(true);

        if (isMultiPick) {
            gridGallery.setOnItemClickListener(mItemMulClickListener);
            adapter.setMultiplePick(true);
        } else {
            gridGallery.setOnItemClickListener(mItemSingleClickListener);
            adapter.setMultiplePick(false);
        }

        gridGallery.setAdapter(adapter);
        btnGalleryOk.setOnClickListener(mOkClickListener);

        if (isMultiPick) {
            // selectAll.isSelected() is read before the toggle flips, so both calls get the same
            // new value. Starting unselected, every item is selected and the label becomes
            // UnselectAll.
            selectAll.setOnClickListener(v -> {
                adapter.selectAll(!selectAll.isSelected());
                updateSelectAllState(!selectAll.isSelected());
                btnGalleryOk.setEnabled(adapter.isAnySelected());
            });
        }
        // init calls checkList again once media has been added.
        checkList();
    }

    protected void updateSelectAllState(boolean isSelected){
        selectAll.setSelected(isSelected);
        selectAll.setText(selectAll.isSelected() ? R.string.UnselectAll : R.string.SelectAll);
    }

    private void checkList() {
        boolean isEmpty = adapter.isEmpty();

        noMedia.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        gridGallery.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        // An empty list shows only the empty view, and single pick shows only the grid. Multi pick
        // with items shows the grid, select-all and the bottom bar.
        selectAll.setVisibility(!isEmpty && isMultiPick ? View.VISIBLE : View.GONE);
        bottomContainer.setVisibility(isEmpty || !isMultiPick ? View.GONE : View.VISIBLE);
    }

    private void getGalleryItems(ArrayList<GalleryItem> galleryList, boolean isImage) {

        try {
            String PATH = MediaStore.Images.Media.DATA;
            String ID = MediaStore.Images.Media._ID;
            String DURATION = MediaStore.Video.VideoColumns.DURATION;
            String DATE_TAKEN = MediaStore.Images.Media.DATE_TAKEN;

            // Videos also fetch DURATION. Both kinds are returned newest first by DATE_TAKEN.
            final String[] columns = isImage ? new String[]{PATH, ID, DATE_TAKEN} : new String[]{PATH, ID, DATE_TAKEN, DURATION};
            final String orderBy = DATE_TAKEN + " DESC";

            Uri uri = isImage ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

            Cursor imagecursor = managedQuery(uri, columns, null, null, orderBy);
            // Any exception is logged, and the items added before it are kept.
            if (imagecursor != null && imagecursor.getCount() > 0) {

                while (imagecursor.moveToNext()) {
                    GalleryItem item = new GalleryItem(imagecursor.getString(imagecursor.getColumnIndex(PATH)), imagecursor.getLong(imagecursor.getColumnIndex(DATE_TAKEN)), isImage);

                    if (!isImage) {
                        // The duration in milliseconds is turned into display text by msToTimer.
                        item.duration = TextUtils.msToTimer(imagecursor.getLong(imagecursor.getColumnIndex(DURATION)));
                    }
                    galleryList.add(item);
                }
            }
        } catch (Exception e) {
            Log.e(this, e);
        }
    }

    private ArrayList<GalleryItem> getGalleryPhotos() {

        final ArrayList<GalleryItem> galleryList = new ArrayList<>();
        // Images and videos arrive as two separately sorted runs. The final sort merges them into
        // one list, newest first.
        getGalleryItems(galleryList, true);
        getGalleryItems(galleryList, false);
        Collections.sort(galleryList);
        return galleryList;
    }
}
