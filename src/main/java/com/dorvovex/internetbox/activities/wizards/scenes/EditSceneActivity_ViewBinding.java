/*
 * Connects EditSceneActivity's title view and close button to its layout on top of the base
 * class's bindings, and undoes both in unbind.
 */
package com.dorvovex.internetbox.activities.wizards.scenes;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.wizards.EditSceneRuleActivity_ViewBinding;

public class EditSceneActivity_ViewBinding extends EditSceneRuleActivity_ViewBinding {
  private EditSceneActivity target;

  private View view7f0b03bd;

  @UiThread
  public EditSceneActivity_ViewBinding(EditSceneActivity target) {
    // Searches the window's decor view for the bound views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditSceneActivity_ViewBinding(final EditSceneActivity target, View source) {
    // Base-class fields are bound first, before this class's own views.
    super(target, source);

    this.target = target;

    // ButterKnife's findRequired calls throw when the id is absent from the layout.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.nav_bar_name, "field 'titleView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.nav_bar_close, "method 'closeClicked'");
    view7f0b03bd = view;
    // The debouncing listener drops rapid repeat taps, so closeClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EditSceneActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;

    // Removing the listener drops the view's reference to the activity.
    view7f0b03bd.setOnClickListener(null);
    view7f0b03bd = null;

    super.unbind();
  }
}
