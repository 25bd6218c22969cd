/*
 * An abstract RelativeLayout that inflates a layout chosen by the subclass, creates its presenter,
 * and serves as the UI that presenter drives. Calls from the host (activity results, broadcasts,
 * back, menu, state saving) are forwarded to the presenter, and the presenter calls back here to
 * scroll, switch between the device-not-found, empty and list layouts, show dialogs, and pass
 * media actions to the hosting context. The order matters: init inflates and creates the
 * presenter, and only then does onFinishInflate bind this view to it. Search is wired through
 * setupSearchAction, and every query reaches the presenter via search.
 */
package com.dorvovex.internetbox.views;

import android.app.Activity;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;

import com.andraskindler.quickscroll.QuickScroll;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.adapters.SimpleMediaListAdapter;
import com.dorvovex.internetbox.controller.nas.PairNASController;
import com.dorvovex.internetbox.dialog.ExtendedMaterialDialog;
import com.dorvovex.internetbox.dialog.utils.DialogInterface;
import com.dorvovex.internetbox.interfaces.BaseActivityInterface;
import com.dorvovex.internetbox.presenter.SimpleEntryListPresenter;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.utils.Utils;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;

public abstract class SimpleEntryListView extends RelativeLayout implements SimpleEntryListPresenter.SimpleEntryListUI {

	/**
	 * Passing this to scroll sends the list to position 0 instead of a saved index.
	 */
	public static final int NO_SCROLL_INDEX = -1;

	/**
	 * Filled by setAdapter; subclasses with several adapter views override getAdapterViewWrapper,
	 * so read it through that method rather than this field.
	 */
	protected AdapterViewWrapper adapterViewWrapper = new AdapterViewWrapper();
	protected SimpleEntryListPresenter presenter;

	protected QuickScroll quickscroll;
	protected LinearLayout alphabetTrack;

	protected SearchView searchView;
	protected MenuItem searchItem;

	protected abstract int getLayoutResId();
	protected abstract SimpleEntryListPresenter createPresenter();

	public SimpleEntryListView(final Context context) {
		super(context);
		init();
		// Without XML inflation the framework never calls onFinishInflate, so this constructor
		// calls it itself to bind the presenter.
		onFinishInflate();
	}

	public SimpleEntryListView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public SimpleEntryListView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public void handleActivityResult(final int requestCode, final Intent data) {
		presenter.handleActivityResult(requestCode, data);
	}

	public void addBroadcastFilterActions(final IntentFilter filter) {
		presenter.addBroadcastFilterActions(filter);
	}

	/**
	 * This runs inside the superclass constructor, so fields that a subclass sets in its own
	 * initializers still hold default values when createPresenter is called.
	 */
	protected void init() {
		LayoutInflater.from(getContext()).inflate(getLayoutResId(), this, true);
		presenter = createPresenter();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Relies on init having already run in the constructor; otherwise presenter would still be
		// null here.
		presenter.bindView(this);
	}

	@Override
	public void setAdapter(final SimpleMediaListAdapter adapter, final AdapterView.OnItemClickListener onItemClickListener){
		// The inflated layout must contain a ListView with the id android.R.id.list.
		final ListView list = (ListView) findViewById(android.R.id.list);
		list.setAdapter(adapter);
		list.setOnItemClickListener(onItemClickListener);

		// The wrapper has to be filled first, because setupQuickScroll reads it through
		// getAdapterViewWrapper.
		adapterViewWrapper.setup(list, adapter);
		setupQuickScroll();

		list.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
		list.setTextFilterEnabled(true);
	}

	@Override
	public void setupQuickScroll() {
		// The previous instance is passed in and the helper's return value replaces it.
		quickscroll = Utils.prepareQuickScroll(quickscroll, this, getAdapterViewWrapper());
	}

	public AdapterViewWrapper getAdapterViewWrapper() {
		return adapterViewWrapper;
	}

	public AdapterView getAdapterView() {
		return adapterViewWrapper.getAdapterView();
	}

	@Override
	public void scroll(final int firstVisibleIndex) {
		// For example, scroll(12) selects row 12 and scroll(-1) selects row 0.
		if (firstVisibleIndex != NO_SCROLL_INDEX) {
			scrollToPosition(firstVisibleIndex);
		} else {
			scrollToBegin();
		}
	}

	protected void scrollToBegin() {
		scrollToPosition(0);
	}

	protected void scrollToPosition(final int position) {
		final AdapterView adapterView = getAdapterView();
		// Does nothing while there is no adapter view, for example a tab page that has not been
		// built yet.
		if (adapterView != null) {
			adapterView.clearFocus();
			// Focus is cleared first, and the selection is posted to run after the work already
			// queued on the view, not applied at once.
			adapterView.post(() -> adapterView.setSelection(position));
		}
	}

	public void addAlphabetTrack() {
		// Created at most once; later calls keep the existing track.
		if (alphabetTrack == null) {
			alphabetTrack = Utils.createAlphabetTrack(this);
		}
	}

	@Override
	public void setAlphabetTrackVisibility(final int visibility) {
		// Each of the two widgets is checked on its own, so a missing one only logs a warning and
		// the other still changes.
		if (alphabetTrack == null) {
			Log.w(this, "Alphabet track is null!");
		} else {
			alphabetTrack.setVisibility(visibility);
		}

		if (quickscroll == null) {
			Log.w(this, "Quickscroll is null!");
		} else {
			quickscroll.setVisibility(visibility);
		}
	}

	@Override
	public void updateItemAtPosition(int itemPosition) {
		final int visiblePosition = getAdapterView().getFirstVisiblePosition();
		// The child index is relative to the first visible row: with row 10 at the top, item 13 is
		// child 3.
		final View itemView = getAdapterView().getChildAt(itemPosition - visiblePosition);

		// Runs the adapter's getView with the existing row as convertView so the adapter rebinds
		// that row in place; the returned view is discarded.
		getAdapterView().getAdapter().getView(itemPosition, itemView, getAdapterView());
	}

	@Override
	public int getFirstVisiblePosition() {
		return getAdapterView().getFirstVisiblePosition();
	}

	@Override
	public void checkList(final PairNASController nasController, boolean stargateV2) {
		final View dlnaTabsLayout = findViewById(R.id.sliding_tabs);
		final View deviceNotFoundLayout = findViewById(R.id.no_storage_device);
		final View emptyListLayout = findViewById(R.id.empty);

		// Three states: no disk shows the not-found layout and clears the preview; disks with no
		// entries show the empty layout; otherwise the list shows. Only the tabs layout may be
		// absent from the layout.
		if (nasController.getDeviceDiskNum() == 0) {
			if (dlnaTabsLayout != null){
				dlnaTabsLayout.setVisibility(View.GONE);
			}
			deviceNotFoundLayout.setVisibility(View.VISIBLE);
			ImageView deviceImg = (ImageView) findViewById(R.id.internet_box_line);
			deviceImg.setImageDrawable(Utils.getColoredDrawable(R.drawable.img_inetbox_notfound));

			// On this device variant, the second image is also replaced.
			if (stargateV2) {
				deviceImg = (ImageView) findViewById(R.id.internet_box);
				deviceImg.setImageDrawable(AppHolder.getDrawable(R.drawable.welcome_supported_ib2));
			}
			emptyListLayout.setVisibility(View.GONE);
			((EntryListContainer) getContext()).cleanupPreview();
		} else if (nasController.getEntries().isEmpty()) {
			if (dlnaTabsLayout != null){
				dlnaTabsLayout.setVisibility(View.VISIBLE);
			}
			deviceNotFoundLayout.setVisibility(View.GONE);
			emptyListLayout.setVisibility(View.VISIBLE);
		} else {
			if (dlnaTabsLayout != null) {
				dlnaTabsLayout.setVisibility(View.VISIBLE);
			}
			deviceNotFoundLayout.setVisibility(View.GONE);
			emptyListLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public boolean containsList() {
		// Returns false for a GridView and when there is no adapter view.
		return getAdapterView() instanceof ListView;
	}

	@Override
	public void showSDCardErrorDialog() {
		IBAppHolder.getDialogAPI().showSDCardErrorNotice();
	}

	public boolean updateActionBarMenu(final Menu menu) {
		final MenuItem searchItem = menu.findItem(R.id.item_search);
		final boolean isQuickAccessSupported = presenter.isQuickAccessSupported();
		// The search item is shown only when the presenter supports quick access. The method
		// returns true in every case.
		if (searchItem != null) {
			searchItem.setVisible(isQuickAccessSupported);
		}
		
		return true;
	}

	public void cleanup() {
		presenter.cleanup();
	}

	public void setupSearchAction(final Menu menu) {
		// Kept in a field so collapseSearch can close it later.
		searchItem = menu.findItem(R.id.item_search);
		if (searchItem != null) {		    	    	          
			SearchManager searchManager = (SearchManager) AppHolder.getSystemService(Context.SEARCH_SERVICE);
			
	        searchView = (SearchView) searchItem.getActionView();
	        
	        searchView.setIconifiedByDefault(true);

	        searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                 @Override
                 public boolean onMenuItemActionExpand(MenuItem item) {
                     return true; // Return true to expand action view
                 }

                 @Override
                 public boolean onMenuItemActionCollapse(MenuItem item) {
                     // Empties the query before collapsing, then schedules an action bar rebuild.
                     searchView.setQuery("", true);
                     refreshActionBarDelayed();
                     return true; // Return true to collapse action view
                 }
             });
	        
	        // The context must be an Activity, because its component name is what the searchable
	        // info is looked up by.
	        final SearchableInfo searchableInfo = searchManager.getSearchableInfo(((Activity) getContext()).getComponentName());
	        
	        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
				
				// Only the first text change after this listener is attached is dropped; every
				// later one calls search(query, false).
				private boolean initQuery = true;
		
				@Override
				public boolean onQueryTextSubmit(String query) {					
					search(query, true);
					return true;
				}
		
				@Override
				public boolean onQueryTextChange(String query) {
					if (initQuery){ // ignore the first change event
						initQuery = false;
						return true;
					}
					search(query, false);
					// Returning false lets SearchView carry out its default handling, such as
					// showing suggestions. Submit returns true because it handles the query fully.
					return false;
				}
			});
	        searchView.setSearchableInfo(searchableInfo);	        
		}
	}

	/**
	 * Both paths send the query to the presenter; force only adds clearing focus, which needs
	 * searchView to have been set up by setupSearchAction.
	 */
	protected void search(final String query, final boolean force) {
		presenter.search(query);
		if (force){ // hide the keyboard
			searchView.clearFocus();
	    }
	}

	@Override
	public void showImage(final Bundle extras) {
		((EntryListContainer) getContext()).showImage(extras);
	}

	@Override
	public void playMusic(final Bundle extras) {
		((EntryListContainer) getContext()).playMusic(extras);
	}

	@Override
	public void playVideo(final Bundle extras) {
		((EntryListContainer) getContext()).playVideo(extras);
	}
	
	@Override
	public void downloadFile(final Bundle extras) {
		((EntryListContainer) getContext()).downloadFile(extras);
	}

	private void refreshActionBarDelayed() {
		// Runs 100 ms later on this view's queue; the context must implement
		// BaseActivityInterface.
		this.postDelayed(() -> NavigationUtils.setActionBar((BaseActivityInterface) getContext(), false), 100);
	}

	/**
	 * Always forces, so the search field loses focus.
	 */
	public void search(final String query) {
		search(query, true);
	}

	@Override
	public void collapseSearch() {
		if(searchItem != null) {
			searchItem.collapseActionView();
		}
	}

	/**
	 * The hosting context must implement this, because the media, preview and leave methods cast
	 * getContext() to it.
	 */
	public interface EntryListContainer{
        void showImage(final Bundle file);
        void playMusic(final Bundle file);
        void playVideo(final Bundle file);
		void downloadFile(final Bundle extras);
        void cleanupPreview();
        void onLeaveEntryList();
    }

	public boolean actionBarMenuItemSelected(final MenuItem item) {
		final int menuId = item.getItemId();
		switch (menuId) {
		// The home button does the same as back: it pops the current path.
		case android.R.id.home:
			presenter.popCurrentPath();
			return true;
		}
		Log.d(this, "unknown action bar menu item with id:", menuId);
		return false;
	}

	public void onBackPressed() {
		presenter.popCurrentPath();
	}

	@Override
	public void leaveEntryListView() {
		Log.d(this, "leaveEntryListView");
		((EntryListContainer) getContext()).onLeaveEntryList();
	}

	/**
	 * Empty hooks for subclasses to override.
	 */
	public void prepare() { }

	public void prepare(boolean wasRunning) { }

	public void handleProgressComplete(){
		presenter.handleProgressComplete();
	}

	@Override
	public void handleProgress(double fileLength) {
		// Acts only when the current queued dialog is a visible ExtendedMaterialDialog; otherwise
		// the update is dropped.
		DialogInterface dialog = IBAppHolder.getDialogAPI().getCurrentVisibleActivityQueuedDialog();

		if (dialog instanceof ExtendedMaterialDialog) {
			ExtendedMaterialDialog exMaterialDialog = (ExtendedMaterialDialog) dialog;

			if (exMaterialDialog.isShowing()) {
				Integer maxProgress = exMaterialDialog.getMaxProgress();
				// fileLength is used as a fraction of the maximum: with a maximum of 100, 0.42
				// gives 42 (the cast truncates), and 1.0 gives 100.
				exMaterialDialog.setProgress((int) (maxProgress * fileLength));

				// Once progress reaches the maximum, completion is reported through the current
				// activity, not directly to this presenter.
				if (exMaterialDialog.getCurrentProgress() == maxProgress.intValue()) {
					IBAppHolder.getCurrentActivity().handleProgressComplete();
				}
			}
		}
	}

	@Override
	public void showWaitingDialog() {
		IBAppHolder.getDialogAPI().showPleaseWaitProgress();
	}

	@Override
	public void showLoadingDialog() {
		// Shows the same please-wait progress as showWaitingDialog.
		IBAppHolder.getDialogAPI().showPleaseWaitProgress();
	}

	@Override
	public void dismissProgressDialog() {
		IBAppHolder.getDialogAPI().dismissAndRemoveCurrentProgressDialog();
	}

	@Override
	public void setTitle(final String nasTitle) {
		((Activity) getContext()).setTitle(nasTitle);
	}

	@Override
	public void refreshActionBarMenu(){
		((Activity)getContext()).invalidateOptionsMenu();
	}

	public void handleBroadcastAction(final String action) {
		presenter.handleBroadcastAction(action);
	}

	@Override
	public void showErrorDialog() {
		IBAppHolder.getDialogAPI().showErrorHasOccurredNotice();
	}

	@Override
	public void saveState(final Bundle outState) {
		presenter.saveState(outState);
	}

	@Override
	public void restoreState(final Bundle savedInstanceState) {
		presenter.restoreState(savedInstanceState);
	}

}
