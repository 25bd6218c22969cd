/*
 * Connects the two buttons of the backup/restore requirement layout to a
 * RequirementRedisBackupRestoreState, so that one button calls restoreConfiguration and
 * systemSettings calls setupAsNewInternetBox. The constructor builds two click listeners carrying
 * source ids 1 and 2. executeBindings attaches them on a full rebind, and _internalCallbackOnClick
 * dispatches each click by its id. Because every click reads mDataContext at that moment, a later
 * change of state needs only the stored reference, not new listeners.
 */
package com.dorvovex.internetbox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewRequirementBackupRestoreBindingImpl extends ViewRequirementBackupRestoreBinding implements com.dorvovex.internetbox.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.weldenor.commonutilityandroid.view.extended.ExButton mboundView1;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback8;
    @NonNull
    private final android.view.View.OnClickListener mCallback9;

    /**
     * mapBindings collects three views: index 0 is the ConstraintLayout root, 1 the unnamed button
     * and 2 systemSettings.
     */
    public ViewRequirementBackupRestoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewRequirementBackupRestoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only systemSettings goes to the superclass; the root and the other button stay private
        // here.
        super(bindingComponent, root, 0
            , (com.weldenor.commonutilityandroid.view.extended.ExButton) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.weldenor.commonutilityandroid.view.extended.ExButton) bindings[1];
        this.mboundView1.setTag(null);
        this.systemSettings.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.dorvovex.internetbox.generated.callback.OnClickListener(this, 1);
        mCallback9 = new com.dorvovex.internetbox.generated.callback.OnClickListener(this, 2);
        // Sets the full-rebind bit so the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is dataContext and other ids return false; a value of another type throws
        // ClassCastException.
        if (5 == variableId) {
            setDataContext((com.dorvovex.internetbox.tabs.newdesign.base.RequirementRedisBackupRestoreState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDataContext(@Nullable com.dorvovex.internetbox.tabs.newdesign.base.RequirementRedisBackupRestoreState DataContext) {
        this.mDataContext = DataContext;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so nothing here triggers rebinding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorvovex.internetbox.tabs.newdesign.base.RequirementRedisBackupRestoreState dataContext = mDataContext;
        // Listeners are set only when bit 0x2 is present; flags of 0x1 after a later
        // setDataContext skip this block, and the new state still takes effect through
        // mDataContext at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback8);
            this.systemSettings.setOnClickListener(mCallback9);
        }
    }
    /**
     * Runs when one of the two buttons is clicked; sourceId selects the action, and an unknown id
     * does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // dataContext
                com.dorvovex.internetbox.tabs.newdesign.base.RequirementRedisBackupRestoreState dataContext = mDataContext;
                // dataContext != null
                boolean dataContextJavaLangObjectNull = false;



                // With no state set the click is dropped instead of throwing NullPointerException.
                dataContextJavaLangObjectNull = (dataContext) != (null);
                if (dataContextJavaLangObjectNull) {


                    dataContext.restoreConfiguration();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // dataContext
                com.dorvovex.internetbox.tabs.newdesign.base.RequirementRedisBackupRestoreState dataContext = mDataContext;
                // dataContext != null
                boolean dataContextJavaLangObjectNull = false;



                dataContextJavaLangObjectNull = (dataContext) != (null);
                if (dataContextJavaLangObjectNull) {


                    // Reached from the systemSettings button through source id 2.
                    dataContext.setupAsNewInternetBox();
                }
                break;
            }
        }
    }
    // dirty flags: 0x1L dataContext changed, 0x2L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
