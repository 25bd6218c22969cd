/*
 * Modal welcome view for the connection-type explanation step. It gives WelcomeModalView its title
 * id and analytics path, and each constructor inflates its layout into itself.
 */
package com.dorvovex.internetbox.views.welcome;

import android.content.Context;
import android.util.AttributeSet;

import com.dorvovex.internetbox.R;

/**
 * Showing the Explanation Screen
 */
public class WhatConnectionView extends WelcomeModalView
{
	@Override
	int getWelcomeCustomTitleId()
	{
		return R.id.welcome_title;
	}

	@Override
	public int getAnalyticsPath()
	{
		return R.string.analytics_IBInstallStep_WhatConnection_Explanation;
	}

	/*
	 * Constructors
	 */

	public WhatConnectionView(Context context)
	{
		super(context);
		init();
	}

	public WhatConnectionView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	public WhatConnectionView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init()
	{
		// Passing this as the root attaches the layout's children directly under this view. It
		// runs after the base constructor has finished.
		inflate(getContext(), R.layout.view_welcome_2_2_what_connection, this);
	}
}
