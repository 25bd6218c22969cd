/*
 * Scans barcodes through a square framing area whose side comes from a layout attribute,
 * defaulting to 0 pixels. A camera state listener repaints the linked viewfinder once the preview
 * is sized. On a camera error it locks an analytics path and shows a dialog whose close action is
 * tracked before the path is unlocked. setViewfinder links the two views both ways.
 */
package com.dorvovex.internetbox.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.CameraPreview;
import com.journeyapps.barcodescanner.Size;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class FixedFramingRectBarcodeView extends BarcodeView
{
	private ViewfinderView viewFinder;

	public FixedFramingRectBarcodeView(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		// The attributes are read before the listener is added, so the framing size is fixed from
		// construction.
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.FixedFramingRectBarcodeView, 0, 0);
		try
		{
			int viewFinderSize;
			viewFinderSize = a.getDimensionPixelSize(0, 0);
			setFramingRectSize(new Size(viewFinderSize, viewFinderSize));
		} finally
		{
			// Returned in finally so the typed array is released even if reading fails.
			a.recycle();
		}

		this.addStateListener(new CameraPreview.StateListener()
		{
			@Override
			public void previewStarted()
			{
			}

			@Override
			public void previewStopped()
			{
			}

			@Override
			public void previewSized()
			{
				if (viewFinder != null)
					viewFinder.invalidate();
			}

			@Override
			public void cameraError(Exception error)
			{
				// Builds the state path for this error from the current base path, then locks it
				// so tracking stays on it while the dialog is open.
				String cameraIsNotAvailablePath = AppImmersionTrackingHelper.getPath() + AppHolder.getString(R.string.analytics_CameraIsNotAvailable);
				
				AppImmersionTrackingHelper.lockBasePath(cameraIsNotAvailablePath);
				TrackingHelper.trackState();
				
				IBAppHolder.getDialogAPI().showCameraIsNotAvailableDialog( view -> 
				{
					TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_Close));
					AppImmersionTrackingHelper.unlockBasePath();
				});				
			}

			@Override
			public void cameraClosed()
			{
			}
		});
	}

	public void setViewfinder(ViewfinderView viewFinder)
	{
		this.viewFinder = viewFinder;
		// Gives the viewfinder this preview so it can read the framing rectangle.
		this.viewFinder.setCameraPreview(this);
	}
}
