/*
 * Abstract base for welcome screens that have a scroll area, a next button, a grey button and a
 * bottom separator; subclasses supply each view's id. On attach it defers work until after layout:
 * it resets the scroll position and toggles the separator based on measured heights. The listener
 * setters look up buttons by id and quietly skip any that are missing.
 */
package com.dorvovex.internetbox.views.welcome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

public abstract class WelcomeScreenView extends BaseWelcomeScreenView
{
	protected abstract int getScrollViewId();
	protected abstract int getScrollContentId();
	protected abstract int getBottomSeparatorId();

	@Override
	protected abstract int getNextBtnId();

	@Override
	protected abstract int getGreyBtnId();

	/*
	 * Constructors
	 */

	public WelcomeScreenView(Context context)
	{
		super(context);
	}

	public WelcomeScreenView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public WelcomeScreenView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Scrolls back to the top and shows the bottom separator only when the
	 * content is scrollable and the next button is visible.
	 */
	@Override
	protected void onAttachedToWindow()
	{
		// post queues the work on the view's message queue, so the heights read below come from a
		// finished layout. It is queued before super runs but still executes later.
		post(() -> {

			ScrollView scrollView = findViewById(getScrollViewId());
			View scrollContent = findViewById(getScrollContentId());
			View btnBlue = findViewById(getNextBtnId());
			View bottomSeparator = findViewById(getBottomSeparatorId());

			// Without a scroll view there is nothing to reset or measure.
			if(scrollView == null)
				return;

			scrollView.scrollTo(0, 0);

			if(scrollContent == null || bottomSeparator == null)
				return;

			int scrollContentHeight = scrollContent.getHeight();
			int scrollViewHeight = scrollView.getHeight();
			int scrollViewTopPadding = scrollView.getPaddingTop();
			int scrollViewBottomPadding = scrollView.getPaddingBottom();
			// Example: view height 600, content 550, padding 20 top and 40 bottom gives 610 > 600,
			// so it is scrollable. With content 500 the sum is 560 ≤ 600, so it is not scrollable
			// and the separator becomes GONE.
			boolean scrollable = scrollViewHeight < scrollContentHeight + scrollViewTopPadding + scrollViewBottomPadding;
			boolean visible = scrollable && btnBlue != null && btnBlue.getVisibility() == View.VISIBLE;
			bottomSeparator.setVisibility(visible ? View.VISIBLE : View.GONE);
		});
		super.onAttachedToWindow();
	}

	@Override
	public void setOnNextClickListener(final View.OnClickListener onNextClickListener)
	{
		// The cast throws ClassCastException if the id names a view that is not a Button; a
		// missing id just leaves no listener.
		final Button nextBtn = (Button) findViewById(getNextBtnId());
		if (nextBtn != null)
			nextBtn.setOnClickListener(onNextClickListener);
	}

	@Override
	public void setOnGreyClickListener(final View.OnClickListener onGreyClickListener)
	{
		final Button greyBtn = (Button) findViewById(getGreyBtnId());
		if (greyBtn != null)
			greyBtn.setOnClickListener(onGreyClickListener);
	}

	@Override
	public void setOnButtonClickListeners(final View.OnClickListener onNextClickListener, final View.OnClickListener onGreyClickListener)
	{
		setOnNextClickListener(onNextClickListener);
		setOnGreyClickListener(onGreyClickListener);
	}
}
