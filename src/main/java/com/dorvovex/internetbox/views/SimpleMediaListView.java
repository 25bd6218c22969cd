/*
 * Narrows the entry list to media browsing. It assumes the presenter is a SimpleMediaListPresenter
 * and the hosting context is an OnDLNAStateChangeListener, and forwards preparation, media type,
 * view type and DLNA state changes to them. A null title falls back to a default string resource.
 */
package com.dorvovex.internetbox.views;

import android.content.Context;
import android.util.AttributeSet;

import com.dorvovex.internetbox.dlna.DLNA;
import com.dorvovex.internetbox.presenter.SimpleMediaListPresenter;

public abstract class SimpleMediaListView extends SimpleEntryListView implements SimpleMediaListPresenter.SimpleMediaListUI {

	public interface OnDLNAStateChangeListener {
		public void onDLNAReady();
		public void onDLNAOff();
	}

	/**
	 * Must be set before setTitle(null) runs, which showDLNAOff does; a resource id of 0 would
	 * make getString throw.
	 */
	protected int defaultTitleId;

	public SimpleMediaListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SimpleMediaListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void prepare() {
		// Unlike the base class, this override forwards prepare to the presenter.
		presenter.prepare();
	}

	@Override
	public void setTitle(String nasTitle) {
		super.setTitle(nasTitle == null ? getContext().getString(defaultTitleId) : nasTitle);
	}

	public void setDefaultTitleId(int defaultTitleId) {
		this.defaultTitleId = defaultTitleId;
	}
	
	@Override
	public void showDLNAReady() {
		((OnDLNAStateChangeListener) getContext()).onDLNAReady();
	}
	
	@Override
	public void showDLNAOff() {
		((OnDLNAStateChangeListener) getContext()).onDLNAOff();
		// Resets the title to the default.
		setTitle(null);
	}

	public void setMediaType(DLNA.MediaType type) {
		((SimpleMediaListPresenter) presenter).setMediaType(type);
	}

	public void setViewType(DLNA.ViewType viewType) {
		((SimpleMediaListPresenter) presenter).setViewType(viewType);
	}

}
