/*
 * Connects ReminderDialog's header, date and time pickers and two buttons to views found under a
 * source view, and routes button clicks to the dialog's onAcceptButtonClicked() and
 * onCancelButtonClicked(). Each lookup is required, so a missing id or a wrong view type fails at
 * bind time instead of leaving a null field. unbind() reverses everything: it nulls the dialog's
 * fields and detaches both click listeners, and it may be called only once.
 */
package com.dorvovex.internetbox.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.dev.R;

public class ReminderDialog_ViewBinding implements Unbinder {
    private ReminderDialog target;

    /**
     * The raw button views are kept here so unbind() can detach the click listeners after the
     * dialog's fields are nulled.
     */
    private View acceptButtonView;
    private View declineButtonView;

    @UiThread
    public ReminderDialog_ViewBinding(ReminderDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReminderDialog_ViewBinding(final ReminderDialog target, View source) {
        this.target = target;

        target.headerLabel = Utils.findRequiredViewAsType(source, R.id.header, "field 'headerLabel'", TextView.class);
        target.headerImageView = Utils.findRequiredViewAsType(source, com.dorvovex.internetbox.R.id.header_image, "field 'headerImageView'", ImageView.class);
        target.datePicker = Utils.findRequiredViewAsType(source, com.dorvovex.internetbox.R.id.date_picker, "field 'datePicker'", DatePicker.class);
        target.timePicker = Utils.findRequiredViewAsType(source, com.dorvovex.internetbox.R.id.time_picker, "field 'timePicker'", TimePicker.class);
        // Looked up first as a plain View so the same object can be stored for unbind() and given
        // the listener, then cast to Button for the field.
        View acceptButton = Utils.findRequiredView(source, com.dorvovex.internetbox.R.id.button_first_accept, "field 'acceptButton' and method 'onAcceptButtonClicked'");
        target.acceptButton = Utils.castView(acceptButton, com.dorvovex.internetbox.R.id.button_first_accept, "field 'acceptButton'", Button.class);
        acceptButtonView = acceptButton;
        // DebouncingOnClickListener ignores further clicks until its posted re-enable has run on
        // the main thread, so a quick double tap calls the handler once.
        acceptButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAcceptButtonClicked();
            }
        });
        View declineButton = Utils.findRequiredView(source, com.dorvovex.internetbox.R.id.button_cancel, "field 'declineButton' and method 'onCancelButtonClicked'");
        target.declineButton = Utils.castView(declineButton, com.dorvovex.internetbox.R.id.button_cancel, "field 'declineButton'", Button.class);
        declineButtonView = declineButton;
        declineButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelButtonClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReminderDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerLabel = null;
        target.headerImageView = null;
        target.datePicker = null;
        target.timePicker = null;
        target.acceptButton = null;
        target.declineButton = null;

        // Without this, a later click would still call the handler on a dialog whose fields are
        // now null.
        acceptButtonView.setOnClickListener(null);
        acceptButtonView = null;
        declineButtonView.setOnClickListener(null);
        declineButtonView = null;
    }
}
