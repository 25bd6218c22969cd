/*
 * Binds the four issue widgets from the inflated layout to the view's fields, and clears them
 * again on unbind.
 */
package com.dorvovex.internetbox.ngti.internal.issuedetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;

public class IssueDetailsView_ViewBinding extends BaseView_ViewBinding {
  private IssueDetailsView target;

  public IssueDetailsView_ViewBinding(IssueDetailsView target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type fails here rather than
    // leaving the field null.
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.issue_desc, "field 'descriptionTextView'", TextView.class);
    target.tipTextView = Utils.findRequiredViewAsType(source, R.id.issue_tip, "field 'tipTextView'", TextView.class);
    target.issueImageView = Utils.findRequiredViewAsType(source, R.id.issue_image, "field 'issueImageView'", ImageView.class);
    target.issueLink = Utils.findRequiredViewAsType(source, R.id.issue_link, "field 'issueLink'", TextView.class);
  }

  @Override
  public void unbind() {
    IssueDetailsView target = this.target;
    // Nulling target makes a second unbind fail instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descriptionTextView = null;
    target.tipTextView = null;
    target.issueImageView = null;
    target.issueLink = null;

    // The base class unbinds its own fields after this class clears the four widgets.
    super.unbind();
  }
}
