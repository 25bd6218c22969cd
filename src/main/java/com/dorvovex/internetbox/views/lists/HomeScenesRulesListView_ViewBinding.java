/*
 * Binds HomeScenesRulesListView's fields to the views found by id in a source view, and wires its
 * two empty-view buttons to its click handlers through DebouncingOnClickListener. unbind reverses
 * this: it nulls the fields and detaches the listeners, and a second call throws.
 */
package com.dorvovex.internetbox.views.lists;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.dev.R;
import com.dorvovex.internetbox.views.grids.AbstractGridView_ViewBinding;
import com.dorvovex.internetbox.views.widgets.ExtendedLottieAnimationView;
import com.weldenor.commonutilityandroid.view.extended.ExImageButton;

public class HomeScenesRulesListView_ViewBinding extends AbstractGridView_ViewBinding {
  /**
   * Set in the constructor and cleared in unbind; a null value marks the bindings as cleared.
   */
  private HomeScenesRulesListView target;

  /**
   * The two button views are kept so unbind can remove their click listeners.
   */
  private View emptyViewButtonView;

  private View emptyViewDiscoverButtonView;

  @UiThread
  public HomeScenesRulesListView_ViewBinding(HomeScenesRulesListView target) {
    // Uses the view itself as the root in which the ids are looked up.
    this(target, target);
  }

  @UiThread
  public HomeScenesRulesListView_ViewBinding(final HomeScenesRulesListView target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the source
    // view.
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.emptyStateMovieFrameView = Utils.findRequiredViewAsType(source, com.dorvovex.internetbox.R.id.movieFrameView, "field 'emptyStateMovieFrameView'", ImageView.class);
    target.animationPlaceholder = Utils.findRequiredViewAsType(source, com.dorvovex.internetbox.R.id.animationPlaceholder, "field 'animationPlaceholder'", ExtendedLottieAnimationView.class);
    target.playButton = Utils.findRequiredViewAsType(source, com.dorvovex.internetbox.R.id.play_button, "field 'playButton'", ExImageButton.class);
    target.emptyViewDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'emptyViewDescription'", TextView.class);
    target.emptyViewTitle = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'emptyViewTitle'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler. castView then checks that it is a
    // Button.
    view = Utils.findRequiredView(source, com.dorvovex.internetbox.R.id.emptyViewButton, "field 'emptyViewButton' and method 'onEmptyViewButtonClicked'");
    target.emptyViewButton = Utils.castView(view, com.dorvovex.internetbox.R.id.emptyViewButton, "field 'emptyViewButton'", Button.class);
    emptyViewButtonView = view;
    // The debouncing listener drops extra clicks that arrive right after one, before calling the
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmptyViewButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, com.dorvovex.internetbox.R.id.emptyViewDiscoverButton, "field 'emptyViewDiscoverButton' and method 'onEmptyViewDiscoverButtonClicked'");
    target.emptyViewDiscoverButton = Utils.castView(view, com.dorvovex.internetbox.R.id.emptyViewDiscoverButton, "field 'emptyViewDiscoverButton'", Button.class);
    emptyViewDiscoverButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmptyViewDiscoverButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HomeScenesRulesListView target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.emptyStateMovieFrameView = null;
    target.animationPlaceholder = null;
    target.playButton = null;
    target.emptyViewDescription = null;
    target.emptyViewTitle = null;
    target.emptyViewButton = null;
    target.emptyViewDiscoverButton = null;

    // Listeners are removed so the old buttons no longer call into the target.
    emptyViewButtonView.setOnClickListener(null);
    emptyViewButtonView = null;
    emptyViewDiscoverButtonView.setOnClickListener(null);
    emptyViewDiscoverButtonView = null;

    // The superclass unbinds its own fields after this class's bindings are cleared.
    super.unbind();
  }
}
