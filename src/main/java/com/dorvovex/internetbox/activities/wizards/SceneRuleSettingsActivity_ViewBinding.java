/*
 * Binds the recyclerView field of SceneRuleSettingsActivity to the view with the recyclerView id.
 * The one-argument constructor looks it up under the window's decor view, the other under the
 * given root. unbind clears the field and releases the activity.
 */
package com.dorvovex.internetbox.activities.wizards;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class SceneRuleSettingsActivity_ViewBinding implements Unbinder {
  private SceneRuleSettingsActivity target;

  @UiThread
  public SceneRuleSettingsActivity_ViewBinding(SceneRuleSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SceneRuleSettingsActivity_ViewBinding(SceneRuleSettingsActivity target, View source) {
    this.target = target;

    // A missing view, or one of another type, makes this lookup throw.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SceneRuleSettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
