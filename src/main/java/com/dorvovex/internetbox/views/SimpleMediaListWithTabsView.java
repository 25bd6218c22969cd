/*
 * Shows media in a ViewPager with one tab per entry of the subclass's title and icon arrays. When
 * DLNA becomes ready, the arrays are loaded and the pager is built. Each page is inflated on
 * demand as a grid or a list, given its adapter by the presenter, and stored by page index.
 * getAdapterView and getAdapterViewWrapper then resolve to the current page, so scrolling, quick
 * scroll and item updates in the base class act on the visible tab. setResources must run before
 * setup, because setup sizes the list of adapter views from titles.
 */
package com.dorvovex.internetbox.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.adapters.SimpleMediaListAdapter;
import com.dorvovex.internetbox.adapters.ThumbsAdapter;
import com.dorvovex.internetbox.presenter.SimpleMediaListWithTabsPresenter;
import com.dorvovex.internetbox.utils.Utils;
import com.weldenor.commonutilityandroid.app.AppHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class SimpleMediaListWithTabsView extends SimpleMediaListView implements SlidingTabLayout.TabDrawableProvider, SimpleMediaListWithTabsPresenter.SimpleMediaListWithTabsUI {

	private ViewPager mViewPager;
	private int[] titles;
	private int[] images;
	private boolean withThumbs;
	/**
	 * Indexed by page number. Pages not yet built may hold a copy of a later page's wrapper until
	 * they are built.
	 */
	private List<AdapterViewWrapper> adaptersViewWrappers;

	public SimpleMediaListWithTabsView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SimpleMediaListWithTabsView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setup(ViewPager.OnPageChangeListener listener, boolean withThumbs) {
		this.withThumbs = withThumbs;

		// Uses titles, so setResources must have run first. Each call starts with a new list,
		// discarding wrappers from earlier setups.
		adaptersViewWrappers = new ArrayList<>(titles.length);

		mViewPager = Utils.prepareSlidingTabLayout(this, new TabPagerAdapter(), listener, this, true);
	}

	@Override
	public int getCurrentIndex() {
		return mViewPager.getCurrentItem();
	}

	@Override
	public int getSize() {
		return titles.length;
	}

	public void setResources() {
		titles = getTitles();
		images = getImages();
	}

	public class TabPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return titles.length;
		}

		@Override
		public boolean isViewFromObject(View view, Object o) {
			return view == o;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return getContext().getString(titles[position]);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// The page is inflated unattached and then added by hand; isViewFromObject relies on
			// the page object being this same view.
			View view = AppHolder.getLayoutInflater().inflate(getMediaTabViewLayout(position), container, false);
			prepareMediaTabView(view, position);
			container.addView(view);

			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}

	private void prepareMediaTabView(View view, int position){
		addAdapterView(prepareMediaTabAdapterView(view, position), position);
		// Quick scroll is rebuilt after each page is stored, and it reads the wrapper of the
		// current page.
		setupQuickScroll();
	}

	private AdapterViewWrapper prepareMediaTabAdapterView(View view, int position){
		boolean isGrid = isGridMediaTabView(position);
		// The grid layout must contain R.id.gridview and the list layout android.R.id.list.
		AdapterView adapterView = (AdapterView) view.findViewById(isGrid ? R.id.gridview : android.R.id.list);

		SimpleMediaListAdapter adapter = ((SimpleMediaListWithTabsPresenter) presenter).getAdapter(position);

		adapterView.setAdapter(adapter);
		adapterView.setOnItemClickListener(presenter);

		// A grid page casts its adapter to ThumbsAdapter, so the presenter's adapter for page 0
		// must be one when thumbnails are on.
		if (isGrid) {
			((GridView) adapterView).setColumnWidth(adapter.getThumbSize());
			((GridView) adapterView).setNumColumns(((ThumbsAdapter) adapter).getColumnsNum());
		} else {
			((ListView) adapterView).setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
			((ListView) adapterView).setTextFilterEnabled(true);
		}
		return new AdapterViewWrapper(adapterView, adapter);
	}

	public int getMediaTabViewLayout(int position) {
		if (isGridMediaTabView(position)) {
			return R.layout.grid_tab;
		}
		return R.layout.list_tab;
	}

	private boolean isGridMediaTabView(int position) {
		// With thumbnails on, page 0 uses grid_tab and page 1 uses list_tab. With them off, every
		// page is a list.
		return this.withThumbs && (position == 0);
	}

	@Override
	public Drawable getPageDrawable(int position) {
		return Utils.getColoredStateListDrawable(images[position]);
	}

	@Override
	public AdapterViewWrapper getAdapterViewWrapper(){
		// Returns null before setup, and while the current page has no stored wrapper.
		if (mViewPager == null) {
			return null;
		}
		int page = mViewPager.getCurrentItem();
		return adaptersViewWrappers != null && page < adaptersViewWrappers.size() ? adaptersViewWrappers.get(page) : null;
	}

	@Override
	public AdapterView getAdapterView() {
		AdapterViewWrapper wrapper = getAdapterViewWrapper();
		return wrapper != null ? wrapper.getAdapterView() : null;
	}

	public void addAdapterView(AdapterViewWrapper adapterViewWrapper, int page){
		int currentSize = adaptersViewWrappers.size();

		// Keeps index equal to page: with an empty list and page 2 built first, the same wrapper
		// fills indices 0 to 2, and building page 0 later replaces index 0.
		if (page < currentSize) {
			adaptersViewWrappers.set(page, adapterViewWrapper);
		} else {
			for (int i = currentSize; i <= page; i++) {
				adaptersViewWrappers.add(adapterViewWrapper);
			}
		}
	}

	protected abstract int[] getTitles();

	protected abstract int[] getImages();

	@Override
	protected int getLayoutResId() {
		return R.layout.view_media_tab_list;
	}
	
	@Override
	public void showDLNAReady() {
		super.showDLNAReady();
		setResources();
		// The presenter also serves as the page change listener. The pager is rebuilt on every
		// ready event.
		setup((SimpleMediaListWithTabsPresenter) presenter, ((SimpleMediaListWithTabsPresenter) presenter).hasThumbs());
	}
	
	@Override
	public void showDLNAOff() {
		super.showDLNAOff();
	}

}
