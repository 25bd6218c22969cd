/*
 * Connects the two buttons of SonosFavouritesEmptyView to its click handlers and undoes this on
 * unbind. The button views are kept so unbind can detach their listeners.
 */
package com.dorvovex.internetbox.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class SonosFavouritesEmptyView_ViewBinding implements Unbinder {
  private SonosFavouritesEmptyView target;

  private View openAppButtonView;
  private View learnMoreButtonView;

  public SonosFavouritesEmptyView_ViewBinding(SonosFavouritesEmptyView target) {
    // With no separate source, the target view itself is searched for the buttons.
    this(target, target);
  }

  public SonosFavouritesEmptyView_ViewBinding(final SonosFavouritesEmptyView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the debouncing listener drops
    // rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.open_app_button, "method 'onOpenSonosAppClicked'");
    openAppButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenSonosAppClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.learn_more_button, "method 'onLearnMoreClicked'");
    learnMoreButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLearnMoreClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    openAppButtonView.setOnClickListener(null);
    openAppButtonView = null;
    learnMoreButtonView.setOnClickListener(null);
    learnMoreButtonView = null;
  }
}
