/*
 * Looks up the recovery switch in the activity's layout, stores it in the activity field, and
 * clears that field again on unbind.
 */
package com.dorvovex.internetbox.activities.passwordRecovery;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.custom_views.SimpleRowItemView;

public class PasswordRecoveryActivity_ViewBinding implements Unbinder
{
	private PasswordRecoveryActivity target;

	public PasswordRecoveryActivity_ViewBinding(PasswordRecoveryActivity target)
	{
		// With no source view given, the window's decor view is the root that is searched.
		this(target, target.getWindow().getDecorView());
	}

	public PasswordRecoveryActivity_ViewBinding(PasswordRecoveryActivity target, View source)
	{
		this.target = target;

		// Butter Knife's required lookup throws if the id is missing or the view has a different
		// type.
		target.passwordRecoverySwitch = Utils.findRequiredViewAsType(source, R.id.password_recovery_switch, "field 'passwordRecoverySwitch'", SimpleRowItemView.class);
	}

	@Override
	public void unbind()
	{
		PasswordRecoveryActivity target = this.target;
		// A second unbind fails here because the target was cleared by the first call.
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.passwordRecoverySwitch = null;
	}
}
