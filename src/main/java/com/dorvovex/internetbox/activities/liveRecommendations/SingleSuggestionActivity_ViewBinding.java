/*
 * Performs the view lookups behind SingleSuggestionActivity's @BindView fields. The constructor
 * resolves each field from a source view, by default the window's decor view, and unbind clears
 * them again. Utils.findRequiredViewAsType casts each match to the field's type, and its string
 * argument names the field in error messages.
 */
package com.dorvovex.internetbox.activities.liveRecommendations;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.R;
import com.weldenor.commonutilityandroid.view.extended.ExButton;

public class SingleSuggestionActivity_ViewBinding implements Unbinder {
	private SingleSuggestionActivity target;

	public SingleSuggestionActivity_ViewBinding(SingleSuggestionActivity target) {
		// The decor view holds the content only after setContentView, so the bindings must be
		// created after it.
		this(target, target.getWindow().getDecorView());
	}

	public SingleSuggestionActivity_ViewBinding(SingleSuggestionActivity target, View source) {
		this.target = target;

		// R here is com.airbnb.lottie.R, matching the ID used in the field's @BindView; the other
		// fields use fully qualified app R classes.
		target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
		target.description1 = Utils.findRequiredViewAsType(source, com.dorvovex.internetbox.dev.R.id.description1, "field 'description1'", TextView.class);
		target.description2 = Utils.findRequiredViewAsType(source, com.dorvovex.internetbox.dev.R.id.description2, "field 'description2'", TextView.class);
		target.description3 = Utils.findRequiredViewAsType(source, com.dorvovex.internetbox.dev.R.id.description3, "field 'description3'", TextView.class);
		target.description4 = Utils.findRequiredViewAsType(source, com.dorvovex.internetbox.dev.R.id.description4, "field 'description4'", TextView.class);
		target.additionalInfo = Utils.findRequiredViewAsType(source, com.dorvovex.internetbox.R.id.additional_info, "field 'additionalInfo'", TextView.class);
		target.btnBlue = Utils.findRequiredViewAsType(source, com.dorvovex.internetbox.R.id.btnBlue, "field 'btnBlue'", ExButton.class);
	}

	@Override
	public void unbind() {
		SingleSuggestionActivity target = this.target;
		// The first call nulls target, so a second call throws. Clearing the fields drops the
		// activity's references to its views.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.image = null;
		target.description1 = null;
		target.description2 = null;
		target.description3 = null;
		target.description4 = null;
		target.additionalInfo = null;
		target.btnBlue = null;
	}
}
