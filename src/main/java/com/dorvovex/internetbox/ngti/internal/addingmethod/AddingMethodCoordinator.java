/*
 * Drives navigation around the connection-type screen. start places a new AddingMethodView in the
 * parent container. The view then calls the package-private run methods, which forward to the
 * issue-details, information and placing-tips coordinators passed in at construction. The back and
 * cancel navigation that the view uses comes from MainCoordinator.
 */
package com.dorvovex.internetbox.ngti.internal.addingmethod;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.MainCoordinator;
import com.dorvovex.internetbox.ngti.internal.addbox.AddBoxCoordinator;
import com.dorvovex.internetbox.ngti.internal.addingmethod.addingmethodinformation.AddingMethodInformationCoordinator;
import com.dorvovex.internetbox.ngti.internal.issuedetails.IssueDetailsCoordinator;
import com.dorvovex.internetbox.ngti.internal.issuemodel.Issue;
import com.dorvovex.internetbox.ngti.internal.placingtips.PlacingTipsCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

import java.util.ArrayList;

public class AddingMethodCoordinator extends MainCoordinator {

    /**
     * Tag passed to the issue-details and placing-tips coordinators whenever this class starts
     * them; its value is the class name of AddBoxCoordinator.
     */
    public static final String TAG = AddBoxCoordinator.class.getName();

    private final IssueDetailsCoordinator issueDetailsCoordinator;
    private final AddingMethodInformationCoordinator addingMethodInformationCoordinator;
    private final PlacingTipsCoordinator placingTipsCoordinator;

    public AddingMethodCoordinator(PopRender render, IssueDetailsCoordinator issueDetailsCoordinator, AddingMethodInformationCoordinator addingMethodInformationCoordinator, PlacingTipsCoordinator placingTipsCoordinator) {
        super(render);
        this.issueDetailsCoordinator = issueDetailsCoordinator;
        this.addingMethodInformationCoordinator = addingMethodInformationCoordinator;
        this.placingTipsCoordinator = placingTipsCoordinator;
    }

    public void start(FragmentManager fragmentManager) {
        AddingMethodView addingMethodView = new AddingMethodView();
        getRender().showFragment(addingMethodView, fragmentManager, R.id.parent, null);
    }

    void runIssueDetailsView(FragmentManager fragmentManager, ArrayList<Issue> issues) {
        Bundle bundle = new Bundle();
        // The issue list travels as parcelables under ISSUE_KEY, so the issue-details screen
        // started with this bundle must read the same key.
        bundle.putParcelableArrayList("ISSUE_KEY", issues);
        issueDetailsCoordinator.start(fragmentManager, bundle, TAG);
    }

    void runAddingMethodInformationView(Activity activity) {
        // Unlike the other targets, the information screen is started from the activity rather
        // than from a fragment manager.
        addingMethodInformationCoordinator.start(activity);
    }

    void runPlacingTipsView(FragmentManager fragmentManager) {
        placingTipsCoordinator.startWithTag(fragmentManager, TAG);
    }

}
