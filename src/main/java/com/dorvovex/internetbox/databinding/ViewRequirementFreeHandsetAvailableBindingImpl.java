/*
 * Concrete binding for the free-handset layout that maps the root ConstraintLayout and one
 * ExButton, and routes clicks on that button to the data context's tryAgain. The constructor maps
 * both views, creates one click listener with source id 1, and calls invalidateAll, which sets
 * dirty bit 0x2 and schedules executeBindings. That pass attaches the listener to the button.
 * setDataContext only stores the object and sets bit 0x1, which drives no view update, because the
 * click callback reads mDataContext at click time. mDirtyFlags is read and written under
 * synchronized(this) in each method that touches it.
 */
package com.dorvovex.internetbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewRequirementFreeHandsetAvailableBindingImpl extends ViewRequirementFreeHandsetAvailableBinding implements com.dorvovex.internetbox.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because no view is reached by id alone; both views are found through binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.weldenor.commonutilityandroid.view.extended.ExButton mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback19;

    public ViewRequirementFreeHandsetAvailableBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of slots in the bindings array: slot 0 holds the root and slot 1 the
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewRequirementFreeHandsetAvailableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag is used only to locate the view during mapping, and is cleared once the view is
        // held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.weldenor.commonutilityandroid.view.extended.ExButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new com.dorvovex.internetbox.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with 0x2 and schedules the first
        // pass, which is where the click listener gets attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, so a pending 0x1 is dropped; that loses
                // nothing, since 0x1 triggers no view work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setDataContext or invalidateAll call until the next executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id this class maps to dataContext, and setDataContext notifies with the same
        // id; any other id returns false and changes nothing, while a value of the wrong type
        // fails the cast.
        if (5 == variableId) {
            setDataContext((com.dorvovex.internetbox.tabs.newdesign.base.RequiredViewInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDataContext(@Nullable com.dorvovex.internetbox.tabs.newdesign.base.RequiredViewInterface DataContext) {
        this.mDataContext = DataContext;
        synchronized(this) {
            // OR keeps bits already pending, such as 0x2 before the first pass has run.
            mDirtyFlags |= 0x1L;
        }
        // Informs property-change listeners of this binding first, then schedules executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a setter that runs during the pass sets fresh
            // bits for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorvovex.internetbox.tabs.newdesign.base.RequiredViewInterface dataContext = mDataContext;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback19);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // dataContext
        com.dorvovex.internetbox.tabs.newdesign.base.RequiredViewInterface dataContext = mDataContext;
        // dataContext != null
        boolean dataContextJavaLangObjectNull = false;



        // A null data context turns the click into a no-op; the local copy keeps the check and the
        // call on the same object even if setDataContext runs in between.
        dataContextJavaLangObjectNull = (dataContext) != (null);
        if (dataContextJavaLangObjectNull) {


            dataContext.tryAgain();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataContext
        flag 1 (0x2L): null
    flag mapping end*/
}
