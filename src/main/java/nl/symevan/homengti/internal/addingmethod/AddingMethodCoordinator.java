/*
 * Starts the adding-method screen and sends it on to follow-up screens. start places a new
 * AddingMethodView in R.id.parent. The run methods, used from this package, pass control to the
 * issue details, adding-method information and placing tips coordinators. The issue details and
 * placing tips screens are started under the shared TAG, so they all use the same back stack entry
 * name.
 */
package nl.symevan.homengti.internal.addingmethod;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import nl.symevan.homengti.internal.MainCoordinator;
import nl.symevan.homengti.internal.addbox.AddBoxCoordinator;
import nl.symevan.homengti.internal.addingmethod.addingmethodinformation.AddingMethodInformationCoordinator;
import nl.symevan.homengti.internal.issuedetails.IssueDetailsCoordinator;
import nl.symevan.homengti.internal.issuemodel.Issue;
import nl.symevan.homengti.internal.placingtips.PlacingTipsCoordinator;
import nl.symevan.homengti.internal.render.PopRender;

public class AddingMethodCoordinator extends MainCoordinator {
    /**
     * Back stack tag passed to the issue details and placing tips screens. Its value is
     * AddBoxCoordinator's class name.
     */
    public static final String TAG = AddBoxCoordinator.class.getName();

    private final IssueDetailsCoordinator issueDetailsCoordinator;
    private final AddingMethodInformationCoordinator addingMethodInformationCoordinator;
    private final PlacingTipsCoordinator placingTipsCoordinator;

    public AddingMethodCoordinator(PopRender render,
                                   IssueDetailsCoordinator issueDetailsCoordinator,
                                   AddingMethodInformationCoordinator addingMethodInformationCoordinator,
                                   PlacingTipsCoordinator placingTipsCoordinator) {
        super(render);
        this.issueDetailsCoordinator = issueDetailsCoordinator;
        this.addingMethodInformationCoordinator = addingMethodInformationCoordinator;
        this.placingTipsCoordinator = placingTipsCoordinator;
    }

    /**
     * Shown with a null tag, unlike the follow-up screens, which use TAG.
     */
    public void start(FragmentManager fragmentManager) {
        AddingMethodView addingMethodView = new AddingMethodView();
        getRender().showFragment(addingMethodView, fragmentManager,
                nl.symevan.homengti.R.id.parent, null);
    }

    /**
     * The list travels as a parcelable list under the key "ISSUE_KEY", so the issue details screen
     * must read that same key.
     */
    void runIssueDetailsView(FragmentManager fragmentManager, ArrayList<Issue> issues) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("ISSUE_KEY", issues);

        issueDetailsCoordinator.start(fragmentManager, args, TAG);
    }

    /**
     * Takes an Activity rather than a FragmentManager, because that coordinator is started from
     * the activity.
     */
    void runAddingMethodInformationView(Activity activity) {
        addingMethodInformationCoordinator.start(activity);
    }

    void runPlacingTipsView(FragmentManager fragmentManager) {
        placingTipsCoordinator.startWithTag(fragmentManager, TAG);
    }
}
