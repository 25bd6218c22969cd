/*
 * Header layout that inflates a data-bound view and sets itself as the binding's data context, so
 * the layout reads its title, descriptions and margin flag through the getters below. The
 * attribute constructors read the XML values before inflating, so the binding sees them on
 * creation. The context-only constructor skips that step, leaving the strings null.
 */
package com.dorvovex.internetbox.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.databinding.ViewIdleStateHeaderBinding;

public class IdleStateHeaderView extends ConstraintLayout
{
	private ViewIdleStateHeaderBinding mBinding;

	private String title;
	private CharSequence description;
	private String additionalDescription;
	private boolean smallMargin;

	public IdleStateHeaderView(Context context)
	{
		super(context);
		init();
	}

	public IdleStateHeaderView(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		initWithAttrs(attrs);
	}

	public IdleStateHeaderView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);

		initWithAttrs(attrs);
	}

	private void init()
	{
		inflateYourself();
	}

	/**
	 * Order matters: the fields must be filled before the binding is created and reads them.
	 */
	private void initWithAttrs(AttributeSet attrs)
	{
		retrieveAttributes(attrs);
		init();
	}

	private void inflateYourself()
	{
		mBinding = ViewIdleStateHeaderBinding.inflate(LayoutInflater.from(getContext()), this, true);
		mBinding.setDataContext(this);
		// Makes links inside the description text respond to taps.
		mBinding.description.setMovementMethod(LinkMovementMethod.getInstance());
	}

	private void retrieveAttributes(AttributeSet attrs)
	{
		// Empty defaults so the binding never receives null for a missing attribute.
		title = "";
		description = "";
		additionalDescription = "";

		if (attrs != null)
		{
			TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.IdleStateHeaderView);
			// Indices follow the IdleStateHeaderView styleable: 2 is the title, 1 the description,
			// 0 the extra description and 3 the margin flag.
			String titleTemp = ta.getString(2);
			if (titleTemp != null)
			{
				title = titleTemp;
			}
			titleTemp = ta.getString(1);
			if (titleTemp != null)
			{
				description = titleTemp;
			}
			titleTemp = ta.getString(0);
			if (titleTemp != null)
			{
				additionalDescription = titleTemp;
			}
			smallMargin = ta.getBoolean(3, false);
			ta.recycle();
		}
	}

	public void setDescription(CharSequence description)
	{
		this.description = description;
		// Sets the text directly and also notifies the binding, so the view and any bound
		// expressions agree.
		mBinding.description.setText(description);
		mBinding.notifyPropertyChanged(5);
	}

	/*
	 * Binding methods
	 */

	public String getTitle()
	{
		return title;
	}

	public CharSequence getDescription()
	{
		return description;
	}

	public String getAdditionalDescription()
	{
		return additionalDescription;
	}

	public boolean isSmallMargin()
	{
		return smallMargin;
	}
}
