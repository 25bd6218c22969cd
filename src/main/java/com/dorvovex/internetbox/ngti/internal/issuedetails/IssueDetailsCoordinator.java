/*
 * Navigation for the issue details screen: start creates an IssueDetailsView, attaches the
 * caller's bundle as its arguments and shows it in R.id.parent through the inherited PopRender,
 * while runPlacingTipsView passes the FragmentManager on to the placing tips coordinator.
 */
package com.dorvovex.internetbox.ngti.internal.issuedetails;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.MainCoordinator;
import com.dorvovex.internetbox.ngti.internal.placingtips.PlacingTipsCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

public class IssueDetailsCoordinator extends MainCoordinator {
    private final PlacingTipsCoordinator placingTipsCoordinator;

    public IssueDetailsCoordinator(PopRender render, PlacingTipsCoordinator placingTipsCoordinator) {
        super(render);
        this.placingTipsCoordinator = placingTipsCoordinator;
    }

    public void start(FragmentManager fragmentManager, Bundle bundle, String origin) {
        IssueDetailsView view = new IssueDetailsView();
        // IssueDetailsModule reads the issue list from these arguments under "ISSUE_KEY", so the
        // bundle needs that entry.
        view.setArguments(bundle);
        getRender().showFragment(view, fragmentManager, R.id.parent, origin);
    }

    void runPlacingTipsView(FragmentManager fragmentManager) {
        placingTipsCoordinator.start(fragmentManager);
    }
}
