/*
 * Butter Knife binding for WelcomeNoInternetView. The constructor finds each annotated view in the
 * source hierarchy, assigns it to the target's fields, and wires the setup button to
 * onSetupIsVerifiedClick through a debouncing listener. unbind reverses this by nulling those
 * fields and removing the listener, and it works only once per binding.
 */
package com.dorvovex.internetbox.views.welcome;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.view.extended.ExButton;

public class WelcomeNoInternetView_ViewBinding implements Unbinder
{
	/**
	 * Non-null from construction until unbind, which also uses null as its "already cleared"
	 * marker.
	 */
	private WelcomeNoInternetView target;

	/**
	 * Keeps the button so unbind can remove its listener even after the target's field has been
	 * nulled.
	 */
	private View view2131428851;

	public WelcomeNoInternetView_ViewBinding(WelcomeNoInternetView target)
	{
		// The one-argument form searches the target view's own hierarchy.
		this(target, target);
	}

	public WelcomeNoInternetView_ViewBinding(final WelcomeNoInternetView target, View source)
	{
		this.target = target;

		View view;
		// findRequiredViewAsType throws if the id is absent or the view has another type. The
		// quoted string names the field in that error. The R classes used match those in the
		// target's annotations.
		target.welcomeTitle = Utils.findRequiredViewAsType(source, R.id.welcome_title, "field 'welcomeTitle'", TextView.class);
		target.point1 = Utils.findRequiredViewAsType(source, com.dorvovex.internetbox.dev.R.id.point_1, "field 'point1'", TextView.class);
		target.point2 = Utils.findRequiredViewAsType(source, com.dorvovex.internetbox.dev.R.id.point_2, "field 'point2'", TextView.class);
		target.point3 = Utils.findRequiredViewAsType(source, com.dorvovex.internetbox.dev.R.id.point_3, "field 'point3'", TextView.class);
		target.point4 = Utils.findRequiredViewAsType(source, com.dorvovex.internetbox.dev.R.id.point_4, "field 'point4'", TextView.class);
		target.text1 = Utils.findRequiredViewAsType(source, com.dorvovex.internetbox.dev.R.id.text_1, "field 'text1'", TextView.class);
		target.text2 = Utils.findRequiredViewAsType(source, com.dorvovex.internetbox.dev.R.id.text_2, "field 'text2'", TextView.class);
		target.text3 = Utils.findRequiredViewAsType(source, com.dorvovex.internetbox.dev.R.id.text_3, "field 'text3'", TextView.class);
		target.text4 = Utils.findRequiredViewAsType(source, com.dorvovex.internetbox.dev.R.id.text_4, "field 'text4'", TextView.class);
		view = Utils.findRequiredView(source, R.id.setup_is_verified_button, "field 'setupIsVerifiedButton' and method 'onSetupIsVerifiedClick'");
		target.setupIsVerifiedButton = Utils.castView(view, R.id.setup_is_verified_button, "field 'setupIsVerifiedButton'", ExButton.class);
		view2131428851 = view;
		// DebouncingOnClickListener drops further clicks that arrive before it re-enables itself,
		// so a double tap calls the handler once.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onSetupIsVerifiedClick();
			}
		});
	}

	@Override
	public void unbind()
	{
		WelcomeNoInternetView target = this.target;
		// A second unbind call throws instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.welcomeTitle = null;
		target.point1 = null;
		target.point2 = null;
		target.point3 = null;
		target.point4 = null;
		target.text1 = null;
		target.text2 = null;
		target.text3 = null;
		target.text4 = null;
		target.setupIsVerifiedButton = null;

		view2131428851.setOnClickListener(null);
		view2131428851 = null;
	}
}
