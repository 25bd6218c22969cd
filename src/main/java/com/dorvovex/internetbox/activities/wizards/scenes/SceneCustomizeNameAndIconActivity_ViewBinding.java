/*
 * Binds the scene name and icon activity's list the same way. The lookup throws when no
 * RecyclerView with that id exists under the root. The one-argument constructor searches the
 * window's decor view, so the layout must already be inflated.
 */
package com.dorvovex.internetbox.activities.wizards.scenes;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

/**
 * Binds the scene name and icon screen's list.
 */
public class SceneCustomizeNameAndIconActivity_ViewBinding implements Unbinder {
    private SceneCustomizeNameAndIconActivity target;

    public SceneCustomizeNameAndIconActivity_ViewBinding(SceneCustomizeNameAndIconActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SceneCustomizeNameAndIconActivity_ViewBinding(SceneCustomizeNameAndIconActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SceneCustomizeNameAndIconActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before the field is cleared, which makes every later unbind throw.
        this.target = null;

        target.recyclerView = null;
    }
}
