/*
 * Connects VHRecommendationCard's annotated fields to its child views. It routes taps on the close
 * control and the action text to the card's two handlers. unbind clears those fields and both
 * click listeners, and fails if it is called a second time.
 */
package com.dorvovex.internetbox.views.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHRecommendationCard_ViewBinding implements Unbinder {
  private VHRecommendationCard target;

  /**
   * Kept so unbind can remove the listener after target.closeBtn has been set to null.
   */
  private View closeTabView;

  private View solveProblemView;

  public VHRecommendationCard_ViewBinding(VHRecommendationCard target) {
    // The card is also the view that holds the children, so it serves as its own source.
    this(target, target);
  }

  public VHRecommendationCard_ViewBinding(final VHRecommendationCard target, View source) {
    this.target = target;

    View view;
    target.topStripe = Utils.findRequiredView(source, R.id.topStripe, "field 'topStripe'");
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, com.dorvovex.internetbox.dev.R.id.description, "field 'description'", TextView.class);
    // The close control is stored as a plain View, so it needs no cast. The action text below is
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.closeTab, "field 'closeBtn' and method 'onClickCloseTab'");
    target.closeBtn = view;
    closeTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCloseTab();
      }
    });
    view = Utils.findRequiredView(source, R.id.textSolveProblem, "field 'solveProblem' and method 'onClickSolveProblem'");
    target.solveProblem = Utils.castView(view, R.id.textSolveProblem, "field 'solveProblem'", TextView.class);
    solveProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSolveProblem();
      }
    });
  }

  @Override
  public void unbind() {
    VHRecommendationCard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topStripe = null;
    target.title = null;
    target.description = null;
    target.closeBtn = null;
    target.solveProblem = null;

    closeTabView.setOnClickListener(null);
    closeTabView = null;
    solveProblemView.setOnClickListener(null);
    solveProblemView = null;
  }
}
