package com.dorvovex.internetbox.ngti.internal.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;

/**
 * Alert View for used on each card. Its composed from the title, the description and the colour border on its left.
 *
 */
public class CardAlert extends LinearLayout {

    /**
     * Bound by ButterKnife in onFinishInflate, so this and the other two view fields stay null
     * until inflation finishes; calling a setter before then throws a NullPointerException.
     */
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

    /**
     * Sets the card title text.
     *
     * @param text The text for title.
     */
    public void setTitleText(String text) {
        titleTextView.setText(text);
    }

    /**
     * Sets the card description text.
     *
     * @param text The text for description.
     */
    public void setDescriptionText(String text) {
        descriptionTextView.setText(text);
    }

    /**
     * Sets the colour for the border that its locate on the left side.
     *
     * @param resourceColour The colour value that will be set.
     */
    public void setBorderColor(int resourceColour) {
        // Takes a resolved colour value such as 0xFFFF0000, not a colour resource id; passing an
        // R.color id would paint an arbitrary colour.
        borderView.setBackgroundColor(resourceColour);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Binding runs only after the children exist; binding in a constructor would fail to find
        // the title, description and border views.
        ButterKnife.bind(this, this);
    }

}
