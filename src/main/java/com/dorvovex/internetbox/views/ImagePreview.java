/*
 * Full-screen-capable image preview built on PreviewView, using view_image and an ImagePresenter.
 * The casts of presenter to ImagePresenter rely on createPresenter returning that type. Entering
 * or leaving full screen refreshes the file name visibility. Auto full screen needs both the base
 * check and the presenter. Saving asks for confirmation first. The pager takes its adapter and
 * page listener from the presenter.
 */
package com.dorvovex.internetbox.views;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.presenter.ImagePresenter;
import com.dorvovex.internetbox.presenter.PreviewPresenter;
import com.dorvovex.internetbox.utils.IBAppHolder;

public class ImagePreview extends PreviewView implements ImagePresenter.ImageUI
{
	private ViewPager viewPager;

	public ImagePreview(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public ImagePreview(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}
	
	public ImagePreview(Context context)
	{
		super(context);
	}

	@Override
	protected int getLayoutResId()
	{
		return R.layout.view_image;
	}

	@Override
	protected PreviewPresenter createPresenter()
	{
		return new ImagePresenter();
	}

	@Override
	protected void turnOnFullScreen()
	{
		super.turnOnFullScreen();
		((ImagePresenter) presenter).setFileNameVisibility();
	}

	@Override
	public void turnOffFullScreen()
	{
		super.turnOffFullScreen();
		((ImagePresenter) presenter).setFileNameVisibility();
	}

	@Override
	protected boolean isAutoFullScreenEnabled()
	{
		return super.isAutoFullScreenEnabled() && ((ImagePresenter) presenter).isFullScreenAvailable();
	}

	@Override
	protected void showDownloadDialog(Integer titleId)
	{
		// The titleId argument is not used; confirming starts the download with 1.
		IBAppHolder.getDialogAPI().showConfirmSaveToPhotoLibraryDialog( view ->
		{
			presenter.startDownload(1);
		});
	}

	@Override
	public void setupViewPager()
	{
		viewPager = (ViewPager) findViewById(R.id.image_viewpager);
		// Requires the hosting context to be a PreviewViewContainer, which supplies the fragment
		// manager for the adapter.
		FragmentManager fm = ((PreviewViewContainer) getContext()).getSupportFragmentManager();
		viewPager.setAdapter(((ImagePresenter) presenter).getImageAdapter(fm));
		// Opens on the presenter's current position before the page listener is attached.
		viewPager.setCurrentItem(presenter.getCurrentPosition());
		viewPager.setOnPageChangeListener((ViewPager.OnPageChangeListener) presenter);
	}

	@Override
	protected int getFailedMsgId()
	{
		return R.string.FailedToSaveImage;
	}

	@Override
	public void onOrientationChange(Configuration newConfig)
	{
		super.onOrientationChange(newConfig);
		// In landscape the presenter's full-screen timer starts again after each rotation.
		if (isLandscape())
			((ImagePresenter) presenter).startFullScreenTimer();
	}
}
