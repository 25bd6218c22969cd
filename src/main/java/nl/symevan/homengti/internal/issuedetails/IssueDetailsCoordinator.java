/*
 * Navigates into the issue-details screen. start builds an IssueDetailsView, attaches the caller's
 * argument Bundle, and shows it in R.id.parent through the inherited PopRender under the given
 * tag. runPlacingTipsView forwards to the PlacingTipsCoordinator.
 */
package nl.symevan.homengti.internal.issuedetails;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.MainCoordinator;
import nl.symevan.homengti.internal.placingtips.PlacingTipsCoordinator;
import nl.symevan.homengti.internal.render.PopRender;

public class IssueDetailsCoordinator extends MainCoordinator {

    private final PlacingTipsCoordinator placingTipsCoordinator;

    public IssueDetailsCoordinator(PopRender render,
        PlacingTipsCoordinator placingTipsCoordinator) {
        super(render);
        this.placingTipsCoordinator = placingTipsCoordinator;
    }

    public void start(FragmentManager fragmentManager, Bundle arguments, String tag) {
        IssueDetailsView issueDetailsView = new IssueDetailsView();
        // Arguments must be attached before the fragment is shown, because IssueDetailsModule
        // reads the "ISSUE_KEY" list from them when it builds the presenter.
        issueDetailsView.setArguments(arguments);
        getRender().showFragment(issueDetailsView, fragmentManager, R.id.parent, tag);
    }

    void runPlacingTipsView(FragmentManager fragmentManager){
        placingTipsCoordinator.start(fragmentManager);
    }

}
