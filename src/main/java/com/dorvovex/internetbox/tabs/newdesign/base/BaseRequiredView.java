/*
 * Hosts a child content layout behind an ordered list of requirement overlays and forwards
 * lifecycle, page, connectivity and activity-result callbacks to that child. retry is the hub:
 * resume, page selection, connectivity changes, phone-switch updates and requirement observers all
 * call it. It records which requirement blocks, then inflates the child, reports a state change,
 * or, for a newly failing main-view requirement outside a main tab, sends the user to
 * MainNavigationActivity. Requirements release their observers when the view leaves the window.
 */
package com.dorvovex.internetbox.tabs.newdesign.base;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dorvovex.internetbox.activities.MainNavigationActivity;
import com.dorvovex.internetbox.controller.navigation.MainActivityTabController;
import com.dorvovex.internetbox.controller.navigation.NavigationLevel;
import com.dorvovex.internetbox.interfaces.VoipActivationInterface;
import com.dorvovex.internetbox.tabs.newdesign.SecondTabView;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.views.voip.VoipDataLoader;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.view.tabs.AbstractTabViewSingleChildLayout;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;
import com.weldenor.commonutilityandroid.view.tabs.ExtraPathAnalyticsInterface;

import java.util.ArrayList;

/**
 * Base class for views for new design (MVVM).
 */
public class BaseRequiredView extends AbstractViewSingleChildLayout implements
    RequiredViewInterface, VoipActivationInterface, VoipDataLoader.VoipSetupListener,
    ExtraPathAnalyticsInterface {
    protected AbstractViewSingleChildLayout childLayout;
    protected ArrayList<AbstractRequirementView> requirements;
    /**
     * Holds the result of the previous retry. It starts false, so a first check that fails fires
     * no callback, because nothing changed.
     */
    protected boolean requirementsFulfilled;
    /**
     * Index returned by the last checkAll, or -1 when every requirement passed;
     * onRequirementsNotFulfill and getExtraPath read it.
     */
    private int requirementIndex;

    public BaseRequiredView(Context context) {
        super(context);
        // A view built from XML starts with no requirements, so checkAll returns -1 and retry
        // treats it as fulfilled.
        requirements = new ArrayList<>();
    }

    public BaseRequiredView(Context context, AttributeSet attributes) {
        super(context, attributes);
        requirements = new ArrayList<>();
    }

    public BaseRequiredView(Context context, AttributeSet attributes, int defStyleAttr) {
        super(context, attributes, defStyleAttr);
        requirements = new ArrayList<>();
    }

    public BaseRequiredView(AbstractViewSingleChildLayout childLayout) {
        super(childLayout.getContext());
        this.childLayout = childLayout;
        // RequirementUtils chooses the requirement list from the child's class and is given this
        // view.
        requirements = RequirementUtils.getRequirements(this, childLayout.getClass());
    }

    @Override
    protected void inflateYourself() {
        addView(childLayout);
    }

    @Override
    public AbstractViewSingleChildLayout getChildLayout() {
        return childLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requirements are re-checked before the child resumes, so the overlays and the fulfilled
        // flag are current when the child's own onResume runs.
        retry();
        if (childLayout != null) {
            childLayout.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (childLayout != null) {
            childLayout.onPause();
        }
    }

    @Override
    public void onPageSelected() {
        super.onPageSelected();
        retry();
        if (childLayout != null) {
            childLayout.onPageSelected();
        }
    }

    @Override
    public void onPageUnselected() {
        super.onPageUnselected();
        if (childLayout != null) {
            childLayout.onPageUnselected();
        }
    }

    @Override
    public void onRequirementsFulfill() {
        super.onRequirementsFulfill();
        if (childLayout != null) {
            childLayout.onRequirementsFulfill();
        }
    }

    @Override
    public void onRequirementsNotFulfill() {
        // Relies on retry having stored a failing index; with -1 here the get call throws
        // IndexOutOfBoundsException.
        AbstractRequirementView requirement = requirements.get(requirementIndex);
        // With the default isMainViewRequirement of true, a failure on any screen other than a
        // main tab does not show an overlay. It opens MainNavigationActivity with the back stack
        // cleared instead.
        if (requirement.isMainViewRequirement() && !isMainTabViewChildLayout()) {
            NavigationUtils.changeActivityClearTop(MainNavigationActivity.class);
        } else {
            super.onRequirementsNotFulfill();
            if (childLayout != null) {
                childLayout.onRequirementsNotFulfill();
            }
        }
    }

    private boolean isMainTabViewChildLayout() {
        // A missing child counts as a main tab, while SecondTabView is excluded even though it is
        // a tab layout.
        return childLayout == null || (childLayout instanceof AbstractTabViewSingleChildLayout && !(childLayout instanceof SecondTabView));
    }

    @Override
    public String getAnalyticsPath() {
        return childLayout != null ? childLayout.getAnalyticsPath() : null;
    }

    private void clearRequirements() {
        if (requirements != null) {
            for (AbstractRequirementView requirement : requirements) {
                requirement.clear();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Lets requirements drop the controller observers they registered in their constructors.
        clearRequirements();
    }

    @Override
    public void onInternetConnectionChanged() {
        super.onInternetConnectionChanged();
        retry();
        if (childLayout != null) {
            childLayout.onInternetConnectionChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (childLayout != null) {
            childLayout.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public ViewGroup self() {
        return this;
    }

    @Override
    public void redirectUrl(int resourceId) {
        NavigationUtils.runLinkInWebBrowser(AppHolder.getString(resourceId));
    }

    @Override
    public void activateTelephony() {
        MainActivityTabController.navigateTo(NavigationLevel.PHONE_SETTINGS);
    }

    @Override
    public void setupVoip(boolean setUp) {

    }

    @Override
    public void updatePhoneSwitch() {
        retry();
    }

    @Override
    public void retry() {
        // Worked example: the previous state was fulfilled and checkAll now returns 2. Fulfilled
        // becomes false, fulfillmentOccurred is true, and onRequirementsNotFulfill runs. Repeating
        // the same result does nothing.
        requirementIndex = AbstractRequirementView.checkAll(requirements);
        boolean fulfilled = requirementIndex == -1;
        boolean fulfillmentOccurred = fulfilled != requirementsFulfilled;
        requirementsFulfilled = fulfilled;
        if (requirementsFulfilled) {
            // The first fulfilled pass inflates the child instead of firing onRequirementsFulfill;
            // only later changes from failing to passing fire it.
            if (!inflated) {
                doInflate();
            } else if (fulfillmentOccurred) {
                onRequirementsFulfill();
            }
        } else if (fulfillmentOccurred) {
            onRequirementsNotFulfill();
        }
    }

    @Override
    public void tryAgain() {
        if (!requirements.isEmpty()) {
            // Expects the first requirement to be a RequirementTryAgainLoading; any other type
            // makes this cast throw ClassCastException.
            RequirementTryAgainLoading tryAgain = (RequirementTryAgainLoading) requirements.get(0);
            if (tryAgain != null) {
                tryAgain.setShow(true);
            }
        }

        retry();
    }

    @Override
    public String getExtraPath() {
        // Reports the blocking requirement's analytics path, which is null unless that requirement
        // overrides getAnalyticsPath.
        return requirementIndex == -1 ? null : requirements.get(requirementIndex).getAnalyticsPath();
    }
}
