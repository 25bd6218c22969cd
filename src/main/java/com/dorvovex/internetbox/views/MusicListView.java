/*
 * Music browser list with three tabs: artists, songs and albums. It builds on the shared tabbed
 * media list and supplies a MusicListPresenter plus the tab titles and icons.
 */
package com.dorvovex.internetbox.views;

import android.content.Context;
import android.util.AttributeSet;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.presenter.MusicListPresenter;
import com.dorvovex.internetbox.presenter.SimpleEntryListPresenter;

public class MusicListView extends SimpleMediaListWithTabsView
{
	/**
	 * Listed in the same tab order as IMAGES, so entry i of each describes the same tab.
	 */
	private static final int[] TITLES = { R.string.Artists, R.string.Songs, R.string.Albums };
	private static final int[] IMAGES = { R.drawable.ic_tab_artists_selector, R.drawable.ic_tab_songs_selector, R.drawable.ic_tab_albums_selector };
	
	public MusicListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	public MusicListView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}
	
	@Override
	protected SimpleEntryListPresenter createPresenter()
	{
		return new MusicListPresenter();
	}
	
	@Override
	protected int[] getImages()
	{
		return IMAGES;
	}
	
	@Override
	protected int[] getTitles()
	{
		return TITLES;
	}
}
