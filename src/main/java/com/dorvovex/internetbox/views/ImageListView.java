/*
 * Image browser list with two tabs, pictures and folders, built on the shared tabbed media list.
 * It supplies an ImageListPresenter plus the tab titles and icons.
 */
package com.dorvovex.internetbox.views;

import android.content.Context;
import android.util.AttributeSet;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.presenter.ImageListPresenter;
import com.dorvovex.internetbox.presenter.SimpleEntryListPresenter;

public class ImageListView extends SimpleMediaListWithTabsView
{
	/**
	 * Listed in the same tab order as IMAGES, so entry i of each describes the same tab.
	 */
	private static final int[] TITLES = { R.string.Pictures, R.string.Folders };
	private static final int[] IMAGES = { R.drawable.ic_tab_grid_selector, R.drawable.ic_tab_folders_selector };
	
	public ImageListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	public ImageListView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}
	
	@Override
	protected SimpleEntryListPresenter createPresenter()
	{
		return new ImageListPresenter();
	}
	
	@Override
	protected int[] getTitles()
	{
		return TITLES;
	}
	
	@Override
	protected int[] getImages()
	{
		return IMAGES;
	}
}
