/*
 * Represents one precondition of a screen as an overlay layered over the screen's content. A true
 * result from checkRequirement means the precondition fails. checkAll then shows that entry's
 * overlay, hides the overlays of the entries before it and stops, so entries after it are not
 * evaluated in that pass.
 */
package com.dorvovex.internetbox.tabs.newdesign.base;

import android.view.LayoutInflater;
import android.view.View;

import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;

import java.util.ArrayList;

/**
 * Abstract class for overlay view which covers correct page layout.
 */
public abstract class AbstractRequirementView {
    protected LayoutInflater layoutInflater;
    protected View requiredView;
    protected RequiredViewInterface root;

    public AbstractRequirementView(RequiredViewInterface root) {
        layoutInflater = AppHolder.getLayoutInflater();
        this.root = root;
    }

    protected abstract boolean checkRequirement();

    protected abstract View inflateYourself();

    protected String getAnalyticsPath() {
        return null;
    }

    /**
     * Returns false when the overlay is shown. The overlay is inflated only on the first failure
     * and made clickable, so touches on it do not reach the content underneath. Later failures
     * only make it visible again and bring it to the front.
     */
    protected boolean tryInflateRequirementView(int requirementNumber) {
        if (checkRequirement()) {
            Log.d(this, "requirement not fulfilled ");
            if (requiredView == null) {
                requiredView = inflateYourself();
                requiredView.setClickable(true);
            } else {
                setVisibility(true);
            }
            return false;
        }

        setVisibility(false);
        return true;
    }

    /**
     * Returns the index of the first failing requirement, or -1 when all pass or the list is
     * empty. For example, with entries that pass, fail and fail, it returns 1.
     */
    public static int checkAll(ArrayList<AbstractRequirementView> requirements) {
        int requirementsNumber = requirements.size();
        for (int number = 0; number < requirementsNumber; number++) {
            AbstractRequirementView next = requirements.get(number);
            if (!next.tryInflateRequirementView(number)) {
                return number;
            }
        }

        return -1;
    }

    public void clear() {

    }

    public RequiredViewInterface getRoot() {
        return root;
    }

    protected void setVisibility(boolean item) {
        if (requiredView != null) {
            if (item) {
                requiredView.bringToFront();
                requiredView.setVisibility(View.VISIBLE);
            } else {
                requiredView.setVisibility(View.INVISIBLE);
            }
        }
    }

    public boolean isMainViewRequirement() {
        return true;
    }
}
