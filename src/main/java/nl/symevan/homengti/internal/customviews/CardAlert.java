/*
 * Alert card whose title, description and border views are bound by ButterKnife once its layout
 * has inflated; the setters then write directly into those child views.
 */
package nl.symevan.homengti.internal.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import nl.symevan.homengti.R;

public class CardAlert extends LinearLayout {

	@BindView(R.id.connection_test_alert_title)
	TextView titleTextView;

	@BindView(R.id.connection_test_alert_desc)
	TextView descriptionTextView;

	@BindView(R.id.connection_test_border)
	View borderView;

	public CardAlert(Context context) {
		super(context);
	}

	public CardAlert(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CardAlert(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void setTitleText(String titleText) {
		titleTextView.setText(titleText);
	}

	public void setDescriptionText(String descriptionText) {
		descriptionTextView.setText(descriptionText);
	}

	public void setBorderColor(int borderColor) {
		borderView.setBackgroundColor(borderColor);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Binding has to wait until inflation finishes because the children with these ids exist
		// only then; a setter called before this point finds its field still null.
		ButterKnife.bind(this, this);
	}
}
