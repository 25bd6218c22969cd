/*
 * Connects SetInternetBoxPasswordActivity to its layout. It looks up each view by id, stores it in
 * the activity's matching protected field, and routes taps on the submit button to
 * onSetNewPasswordClicked through a debouncing listener. unbind reverses this by clearing every
 * field and the click listener, and it may run only once per binding.
 */
package com.dorvovex.internetbox.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.widgets.EditTextWithError;

public class SetInternetBoxPasswordActivity_ViewBinding implements Unbinder {
  private SetInternetBoxPasswordActivity target;

  private View setNewPasswordView;

  public SetInternetBoxPasswordActivity_ViewBinding(SetInternetBoxPasswordActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set
    // before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public SetInternetBoxPasswordActivity_ViewBinding(final SetInternetBoxPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted field name if the id is missing from the layout, so
    // a missing view fails at binding time.
    target.passwordPreview = Utils.findRequiredView(source, R.id.password_preview, "field 'passwordPreview'");
    target.internetBoxImg = Utils.findRequiredViewAsType(source, R.id.internet_box_animation_view, "field 'internetBoxImg'", LottieAnimationView.class);
    target.setPasswordDescriptionText = Utils.findRequiredViewAsType(source, R.id.set_password_description, "field 'setPasswordDescriptionText'", TextView.class);
    target.newPasswordEditText = Utils.findRequiredViewAsType(source, R.id.password_input, "field 'newPasswordEditText'", EditTextWithError.class);
    target.confirmPasswordEditText = Utils.findRequiredViewAsType(source, R.id.confirm_password_input, "field 'confirmPasswordEditText'", EditTextWithError.class);
    target.requirementLengthText = Utils.findRequiredViewAsType(source, R.id.requirement_length_tv, "field 'requirementLengthText'", TextView.class);
    target.requirementLengthImage = Utils.findRequiredViewAsType(source, R.id.requirement_length_iv, "field 'requirementLengthImage'", ImageView.class);
    target.requirementLettersText = Utils.findRequiredViewAsType(source, R.id.requirement_letters_tv, "field 'requirementLettersText'", TextView.class);
    target.requirementLettersImage = Utils.findRequiredViewAsType(source, R.id.requirement_letters_iv, "field 'requirementLettersImage'", ImageView.class);
    target.requirementNumbersText = Utils.findRequiredViewAsType(source, R.id.requirement_numbers_tv, "field 'requirementNumbersText'", TextView.class);
    target.requirementNumbersImage = Utils.findRequiredViewAsType(source, R.id.requirement_numbers_iv, "field 'requirementNumbersImage'", ImageView.class);
    target.requirementUmlautsText = Utils.findRequiredViewAsType(source, R.id.requirement_umlauts_tv, "field 'requirementUmlautsText'", TextView.class);
    target.requirementUmlautsImage = Utils.findRequiredViewAsType(source, R.id.requirement_umlauts_iv, "field 'requirementUmlautsImage'", ImageView.class);
    // The submit button is found once and used both as a field and as a click source; its
    // description names both so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.set_new_password, "field 'setNewPassword' and method 'onSetNewPasswordClicked'");
    target.setNewPassword = Utils.castView(view, R.id.set_new_password, "field 'setNewPassword'", Button.class);
    // Kept so unbind can remove the click listener after the activity's field has been cleared.
    setNewPasswordView = view;
    // The debouncing listener drops repeated taps that arrive close together, which limits
    // duplicate password submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetNewPasswordClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SetInternetBoxPasswordActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passwordPreview = null;
    target.internetBoxImg = null;
    target.setPasswordDescriptionText = null;
    target.newPasswordEditText = null;
    target.confirmPasswordEditText = null;
    target.requirementLengthText = null;
    target.requirementLengthImage = null;
    target.requirementLettersText = null;
    target.requirementLettersImage = null;
    target.requirementNumbersText = null;
    target.requirementNumbersImage = null;
    target.requirementUmlautsText = null;
    target.requirementUmlautsImage = null;
    target.setNewPassword = null;

    setNewPasswordView.setOnClickListener(null);
    setNewPasswordView = null;
  }
}
