/*
 * Shows the download of one remote file and, in image mode, displays it once downloaded. On each
 * resume before completion it binds views and reads the file's id, name, extension, path and size
 * from its arguments, or else from the activity's intent. It then checks that the type is
 * displayable and starts a DownloadFileAsyncTask unless paused; resumeDownload starts it later. As
 * the task's DownloadFileReceiver it drives the progress bar, and on the result it loads the
 * bitmap or shows an error and tells the container activity. Pausing the fragment cancels the
 * task, and the temp file and directory are deleted on cancellation and, in image mode, when the
 * view is destroyed.
 */
package com.dorvovex.internetbox.activities.download;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.utils.FileUtils;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.ImageUtils;
import com.dorvovex.internetbox.utils.TextUtils;
import com.dorvovex.internetbox.utils.Utils;
import com.dorvovex.internetbox.views.PreviewView;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.view.TouchImageView;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;

public class DownloadFileFragment extends Fragment implements DownloadFileReceiver {

    /**
     * Bundle keys for the temp directory and file name, saved only while the app is moving to
     * preview.
     */
    private static final String DIR_TO_DELETE = "dir_to_delete";
    private static final String NAME_TO_DELETE = "name_to_delete";

    /**
     * Temp directory of the current download; with name it locates the downloaded file for
     * cleanup.
     */
    private String tempDirectory;
	private String currentPath;

	@BindView(R.id.progress)
    protected Group progressContainer;
    @BindView(R.id.progressbar)
    protected ProgressBar progressBar;
    @BindView(R.id.progressImage)
    protected ImageView progressImage;
    @BindView(R.id.progressInfo)
    protected TextView progressInfo;
    @BindView(R.id.fileName)
    protected TextView fileName;
    @BindView(R.id.imgDisplay)
    protected TouchImageView imgDisplay;
    @BindView(R.id.errorInfo)
    protected TextView errorInfo;
    @BindView(R.id.errorImage)
    protected ImageView errorImage;
    @BindView(R.id.errorLayout)
    protected Group errorLayout;

	private DownloadFileAsyncTask downloadFile;

    private String id;
    private String parentId;
    private String name;
	private String extension;
	private String path;
    private long size;
    /**
     * Expected length reported by the task; the denominator of the percentage in onProgressUpdate.
     */
    private long fileLength;
    private boolean send;
    private boolean forImageView;
    private boolean paused;
	private boolean errorOccurs;
	/**
	 * Set once a result arrives; stops onResume from binding and downloading again.
	 */
	private boolean downloadFinished;
	/**
	 * Whether the extension can be displayed; also picks the error text in showErrorInfo.
	 */
	private boolean supported;
	/**
	 * Uri of the downloaded file, kept for opening it in another app.
	 */
	private Uri filePath;

    public static DownloadFileFragment newInstance(String id, String name, String extension, String path, String parentId, long size, boolean paused) {
        Bundle args = new Bundle();

        args.putString("id", id);
        args.putString("parentId", parentId);
        args.putString("name", name);
        args.putString("extension", extension);
        args.putString("path", path);
        args.putLong("size", size);
        // This factory always sets image mode and never sets send, which then reads as false.
        args.putBoolean("forImageView", true);
        args.putBoolean("paused", paused);

        return newInstance(args);
    }

    public static DownloadFileFragment newInstance(Bundle bundle) {
        DownloadFileFragment fragment = new DownloadFileFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public boolean isPaused() {
        return paused;
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.download_fragment, container, false);
	}

	@Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (forImageView) cleanup();
    }

	@Override
    public void onStart() {
        super.onStart();
    }

    public void showErrorInfo() {
        errorOccurs = true;
        // Shows the download-error text while supported is true and the unsupported text
        // otherwise; onPostExecute clears supported first when a downloaded file can't be shown.
        errorInfo.setText(supported ? R.string.FileDownloadError : R.string.FileUnsupported);
        errorLayout.setVisibility(View.VISIBLE);
        progressImage.setVisibility(View.VISIBLE);
        progressContainer.setVisibility(View.GONE);
    }

    private void cleanup() {
        if (tempDirectory != null && name != null) {
        	// This path matches the task's file because startDownload passes overwrite as true, so
        	// no numbered name is chosen.
        	boolean print = new File(tempDirectory + name).delete();
            Log.d(this, "deleted file=" + print);
			// A directory delete succeeds only once it is empty, which is why the file is deleted
			// first.
			print = new File(tempDirectory).delete();
            Log.d(this, "deleted TEMP_DIRECTORY=" + print);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);

        // Only while the app is moving to preview are the temp directory and name saved; otherwise
        // the whole bundle is cleared, including what the superclass wrote.
        if (IBAppHolder.getApp().isMovedToPreview()) {
            bundle.putString(DIR_TO_DELETE, tempDirectory);
            bundle.putString(NAME_TO_DELETE, name);
            Log.d(this, "savedInstance bundle saved");
        } else bundle.clear();
    }

	@Override
    public void onResume() {
        super.onResume();
        // Runs again after every pause that cancelled the task, so the download restarts from the
        // beginning into a new temp directory.
        if (!downloadFinished) {
            View view = getView();
            ButterKnife.bind(this, view);

            Bundle bundle = getArguments();

            // Without arguments, the same keys are read from the hosting activity's intent.
            if (bundle == null) {
                Intent intent = getActivity().getIntent();

                id = intent.getStringExtra("id");
                parentId = intent.getStringExtra("parentId");
                name = intent.getStringExtra("name");
                extension = intent.getStringExtra("extension");
                path = intent.getStringExtra("path");
                size = intent.getLongExtra("size", 0);
                send = intent.getBooleanExtra("send", false);
                paused = intent.getBooleanExtra("paused", false);
                forImageView = intent.getBooleanExtra("forImageView", false);
            } else {
                id = bundle.getString("id");
                parentId = bundle.getString("parentId");
                name = bundle.getString("name");
                extension = bundle.getString("extension");
                path = bundle.getString("path");
                size = bundle.getLong("size");
                send = bundle.getBoolean("send", false);
                paused = bundle.getBoolean("paused", false);
                forImageView = bundle.getBoolean("forImageView", false);
            }

            // Appends the extension unless the lowercased name already ends with it, e.g.
            // "IMG.JPG" with "jpg" stays as it is.
            fileName.setText(name.toLowerCase().endsWith(extension) ? name : name + "." + extension);

            progressImage.setImageResource(DirEntry.isImageType(extension) ? R.drawable.preview_pic : R.drawable.preview_doc);

            if (!forImageView)
                getActivity().setTitle(name);

            Log.d(this, "file name=" + name + " extension=" + extension);

            supported = Utils.canDisplayFile(IBAppHolder.getApp(), extension, send);
			// Unsupported types show the error without downloading; when paused, nothing starts
			// until resumeDownload is called.
			if (!supported) {
				showErrorInfo();
			} else if (!paused) startDownload();
        }
    }

    public boolean isDownloadFinished() {
        return downloadFinished;
    }

    public void resumeDownload() {
        // Ignored unless paused; an unsupported type stays on its error screen.
        if (paused) {
            paused = false;
            if (supported) {
                startDownload();
            }
        }
    }

    private void startDownload() {
        InternetBoxApplication app = IBAppHolder.getApp();

        try {
            // Without a path, the URL is built from the app's current path and disk name;
            // otherwise a DLNA resource path is looked up by id, path and parent.
            if (path == null) {
                String currentPath = app.getCurrentPath();
                this.currentPath = TextUtils.getEncodedUrlString(app.getCurrentDiskName(currentPath), currentPath, name, null);
            } else {
                this.currentPath = app.getDLNAReourcePath(id, path, parentId);
            }

            Log.d(this, "url=" + currentPath);

            tempDirectory = app.generateTempDirectory();

            // The size is boxed, so the length always counts as known and ranged parts are used; a
            // size of 0 yields an empty file.
            downloadFile = new DownloadFileAsyncTask(tempDirectory, name, size, this, true);
            downloadFile.executeTask(currentPath);
        } catch (URISyntaxException e) {
            Log.d(this, "Exception in startDownload: " + e.getMessage());
            showErrorInfo();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        // Cancels any running task on every pause; downloadFinished stays false, so the next
        // onResume starts a new download.
        if (downloadFile != null) downloadFile.cancel(true);
        getActivity().setResult(Activity.RESULT_OK, getActivity().getIntent());
        super.onPause();
    }

	@Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStartDownload(long fileLength) {
        this.fileLength = fileLength;
    }

    @Override
    public void onCancelled(DownloadFileAsyncTask downloadFileAsynkTask) {
        // Removes the partial file and the temp directory, then hides the progress.
        cleanup();
        progressContainer.setVisibility(View.GONE);
    }

    private boolean loadImage(File file) {
        fileName.setVisibility(View.VISIBLE);
        try {
            String filePath = file.getAbsolutePath();
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            // Both bounds are the longer screen side, so the bitmap fits either orientation.
            int maxSize = Math.max(width, height);
            // The file's own rotation is passed on for the bitmap to be prepared upright.
            int rotation = ImageUtils.getImageRotation(filePath);
            Bitmap bmp = ImageUtils.prepareBitmap(filePath, maxSize, maxSize, rotation);
            if (bmp != null) {
                fileName.setBackgroundResource(R.drawable.img_txt_bg);
                progressImage.setVisibility(View.GONE);
                imgDisplay.setImageBitmap(bmp);
                imgDisplay.setVisibility(View.VISIBLE);
                return true;
            }
        } catch (OutOfMemoryError e) {
            // Memory and read failures fall through to false, and the caller then shows the
            // unsupported-file error.
            Log.e(this, "OutOfMemory in loadImage, msg: " + e.getMessage());
        } catch (IOException e) {
            Log.e(this, "IOException in loadImage, msg: " + e.getMessage());
        }
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        resetImage(false);
    }

    public void resetImage(boolean zoomOut) {
        // Zoom exists only after an image has been shown in image mode.
        if (downloadFinished && supported && forImageView) {
            imgDisplay.resetZoom(zoomOut);
        }
    }

    public void setFileNameVisibility(boolean visible) {
        // Fields are null until views are bound, so this call can arrive early without failing.
        if (fileName != null) {
            fileName.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

	@Override
	public void onPostExecute(DownloadFileAsyncTask downloadFileAsynkTask, File file) {
    	Log.d(this, "Finish download " + name + " at " + TextUtils.date2Str());

		// Set before the finishing check, so a later onResume never restarts the download.
		downloadFinished = true;

        if (getActivity().isFinishing()) {
            return;
        }

		progressContainer.setVisibility(View.GONE);

		if (file != null) {
		    filePath = FileUtils.getFileUri(file);

			// Outside image mode, or when no bitmap can be made, the unsupported text is shown;
			// the container is still told of completion, and filePath lets
			// handleUnsupportedDownload open the file elsewhere.
			if (!forImageView || !loadImage(file)) {
			    supported = false;
			    showErrorInfo();
            }
			((PreviewView.PreviewViewContainer)getActivity()).handleDownloadComplete(name);
		} else {
			// A failed, corrupted or missing download keeps supported true, so the download-error
			// text is shown.
			Log.w(this, "file doesn't exist");
            showErrorInfo();
		}
    }

	public boolean isSupported() {
		return supported;
	}

    public boolean isErrorOccurs() {
        return errorOccurs;
    }

    public void handleUnsupportedDownload() {
        BaseActivity activity = (BaseActivity)getActivity();

        // If no external app takes the file, the temp copy is removed.
        if (!activity.runFileInExternalApp(filePath, extension, null, send)) {
            cleanup();
        }
    }

    @Override
    public void onPreExecute() {
        // The bar shows a 0 to 100 percentage.
        progressBar.setProgress(0);
        progressContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onProgressUpdate(Integer value) {
	    double r = 0;
        // The guard avoids dividing by zero; e.g. 250,000 of 1,000,000 bytes gives 0.25, shown as
        // 25.
        if (fileLength > 0) r = (double) value / fileLength;
        progressBar.setProgress((int) Math.round(100 * r));
    }
}
