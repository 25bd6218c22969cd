/*
 * Binds four views of IssueDetailsView by id onto its fields after the base view's bindings, and
 * clears them again on unbind.
 */
package nl.symevan.homengti.internal.issuedetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView_ViewBinding;

public class IssueDetailsView_ViewBinding extends BaseView_ViewBinding {
  private IssueDetailsView target;

  @UiThread
  public IssueDetailsView_ViewBinding(IssueDetailsView target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent from the layout or if the view found has another
    // type.
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.issue_desc, "field 'descriptionTextView'", TextView.class);
    target.tipTextView = Utils.findRequiredViewAsType(source, R.id.issue_tip, "field 'tipTextView'", TextView.class);
    target.issueImageView = Utils.findRequiredViewAsType(source, R.id.issue_image, "field 'issueImageView'", ImageView.class);
    target.issueLink = Utils.findRequiredViewAsType(source, R.id.issue_link, "field 'issueLink'", TextView.class);
  }

  @Override
  public void unbind() {
    IssueDetailsView target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descriptionTextView = null;
    target.tipTextView = null;
    target.issueImageView = null;
    target.issueLink = null;

    // The base bindings are cleared after this class's fields, the reverse of the constructor's
    // order.
    super.unbind();
  }
}
