/*
 * Base row holder that inflates a layout and binds its annotated views. It routes click and
 * checked-change listeners through an AnalyticsActionsWrapper, which also receives the row's
 * analytics info. updateContent records that info from the item and, in dev mode only, attaches a
 * test-id view. setVisible collapses or restores the row in place.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.weldenor.commonutilityandroid.analytics.AnalyticsActionsWrapper;
import com.weldenor.commonutilityandroid.view.TestValuesContainer;

public abstract class VHBase extends RecyclerView.ViewHolder implements AnalyticsActionsWrapper.AnalyticsActionListener {

	protected LayoutInflater inflater;

	protected boolean isVisible;

	protected boolean isInited;
	protected AnalyticsActionsWrapper analyticsActionsWrapper = new AnalyticsActionsWrapper(this);
	private String analyticsInfo;
	private Integer automatedTestId;

	public VHBase(int resource, LayoutInflater inflater, ViewGroup parent) {
		// attachToRoot is false because the RecyclerView attaches the item view itself.
		this(inflater.inflate(resource, parent, false));
		this.inflater = inflater;
	}

	public VHBase(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
		// init runs after binding, so bound views are ready. It runs before the other constructor
		// stores inflater and before subclass field initializers, so those are still unset inside
		// init.
		init();
	}

	public void setOnClickListener(final View.OnClickListener clickListener) {
		// set on click wrapper listener instead of original listener
		analyticsActionsWrapper.setWrappedOnClickListener(v -> {
			if (clickListener != null) {
				clickListener.onClick(v);
			}
		});
		// The default target is the whole row; subclasses override this hook to attach the wrapper
		// to another view.
		bindOnItemClickWrapperToTarget(analyticsActionsWrapper);
	}

	public void setOnCheckedChangeListener(final CompoundButton.OnCheckedChangeListener checkedChangeListener) {
		analyticsActionsWrapper.setWrappedOnCheckedChangeListener((buttonView, isChecked) -> {
			if (checkedChangeListener != null) {
				checkedChangeListener.onCheckedChanged(buttonView, isChecked);
			}
		});
		bindOnItemCheckedChangeWrapperToTarget(analyticsActionsWrapper);
	}

	protected void bindOnItemClickWrapperToTarget(AnalyticsActionsWrapper analyticsActionsWrapper) {
		itemView.setOnClickListener(analyticsActionsWrapper);
	}

	/**
	 * Empty by default, so a checked-change listener only takes effect in subclasses that attach
	 * the wrapper to a compound button here.
	 */
	protected void bindOnItemCheckedChangeWrapperToTarget(AnalyticsActionsWrapper analyticsActionsWrapper) {

	}

	public void init() {
	}

	public void updateContent(ListItemContent content) {

		// Null content keeps the previous analyticsInfo and skips the test view.
		if (null != content) {
			analyticsInfo = content.getAnalyticsInfo();
			if (!IBAppHolder.getApp().isDevMode()) {
				return;
			}
			addTestContainerDEVOnly(content);
		}
	}

	@Override
	public String getAnalyticsInfo() {
		return analyticsInfo;
	}

	public void setVisible(boolean visible) {
		this.isVisible = visible;
		ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
		if (visible) {
			itemView.setVisibility(View.VISIBLE);
			layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		} else {
			itemView.setVisibility(View.GONE);
			// Height 0 together with GONE collapses the row; showing restores WRAP_CONTENT.
			// getLayoutParams must be non-null, which holds for views inflated against a parent.
			layoutParams.height = 0;
		}
		itemView.setLayoutParams(layoutParams);
	}

	public void setOnItemTouchListener(final View.OnTouchListener touchListener) {
		itemView.setOnTouchListener(touchListener);
	}

	private void addTestContainerDEVOnly(ListItemContent content) {
		Integer tempId = content.getAutomatedTestId();
		// Adds the view only while no id is recorded: ids 5 then 7 add it once, but 5, null, 7 add
		// it twice, since a null id resets automatedTestId. itemView must be a ViewGroup.
		if (tempId != null && automatedTestId == null) {
			TestValuesContainer.instanceWithDefaultId((ViewGroup) itemView).addTestViewWithId(tempId);
		}
		automatedTestId = tempId;
	}

	public LayoutInflater getInflater() {
		return inflater;
	}

	public void setInflater(LayoutInflater inflater) {
		this.inflater = inflater;
	}

	public boolean isVisible() {
		return this.isVisible;
	}

	public void setAnalyticsInfo(String info) {
		this.analyticsInfo = info;
	}

}
