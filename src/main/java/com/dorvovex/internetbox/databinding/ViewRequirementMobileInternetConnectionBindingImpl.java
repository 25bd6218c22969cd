/*
 * Connects the mobile-internet-connection requirement layout to its RequirementConnectionState.
 * The constructor maps the three layout views, creates two click listeners and marks everything
 * dirty, and executeBindings then attaches those listeners. Clicks come back through
 * _internalCallbackOnClick with the listener's source id, which picks the action to run on the
 * current data context. The state shared between the setters and executeBindings is the
 * mDirtyFlags bit mask, which is always read and written while synchronized on this.
 */
package com.dorvovex.internetbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewRequirementMobileInternetConnectionBindingImpl extends ViewRequirementMobileInternetConnectionBinding implements com.dorvovex.internetbox.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.weldenor.commonutilityandroid.view.extended.ExButton mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ViewRequirementMobileInternetConnectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of three slots, cast below as index 0 the
        // ConstraintLayout root, 1 the first button and 2 the systemSettings button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewRequirementMobileInternetConnectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.weldenor.commonutilityandroid.view.extended.ExButton) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout used to let mapBindings locate this view, so the view no
        // longer carries it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.weldenor.commonutilityandroid.view.extended.ExButton) bindings[1];
        this.mboundView1.setTag(null);
        this.systemSettings.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback10 = new com.dorvovex.internetbox.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 are the case labels _internalCallbackOnClick switches on: id 1
        // belongs to mCallback10 on the first button, id 2 to this listener on systemSettings.
        mCallback11 = new com.dorvovex.internetbox.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones starting mask with 0x2 and requests a rebind, so the first
        // executeBindings attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings tests only bit 0x2, so this bit is what makes the listeners get
                // set again; plain assignment also drops any pending 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit, including the 0x1 left by setDataContext, has not yet
            // been cleared by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the dataContext id, the same one passed to notifyPropertyChanged; any other id
        // returns false and the value is ignored. A value of another type throws
        // ClassCastException.
        if (5 == variableId) {
            setDataContext((com.dorvovex.internetbox.tabs.newdesign.base.RequirementConnectionState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDataContext(@Nullable com.dorvovex.internetbox.tabs.newdesign.base.RequirementConnectionState DataContext) {
        this.mDataContext = DataContext;
        synchronized(this) {
            // ORs instead of assigning, so a pending 0x2 from invalidateAll survives. A new
            // context sets only 0x1, which executeBindings does not act on; clicks read
            // mDataContext when they happen instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are tracked and no field change asks
        // for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the mask in one locked step, so bits set by a setter after this
            // point wait for the next pass and are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorvovex.internetbox.tabs.newdesign.base.RequirementConnectionState dataContext = mDataContext;

        // Example: right after construction the mask is 0x2, so both listeners are set; after only
        // a setDataContext call it is 0x1 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback10);
            this.systemSettings.setOnClickListener(mCallback11);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // dataContext != null
        boolean dataContextJavaLangObjectNull = false;
        // dataContext
        com.dorvovex.internetbox.tabs.newdesign.base.RequirementConnectionState dataContext = mDataContext;



        switch(sourceId) {
            case 1: {
                // A click before any context is set, or after it is set to null, does nothing.
                dataContextJavaLangObjectNull = (dataContext) != (null);
                if (dataContextJavaLangObjectNull) {
                    // dataContext != null
                    com.dorvovex.internetbox.tabs.newdesign.base.RequiredViewInterface dataContextRoot = dataContext.getRoot();

                    dataContextJavaLangObjectNull = (dataContextRoot) != (null);
                    if (dataContextJavaLangObjectNull) {
                        // Runs only when both the context and its getRoot() result are non-null.
                        dataContextRoot.tryAgain();
                    }
                }
                break;
            }
            case 2: {
                // Id 2 comes from mCallback11 on systemSettings; the action is skipped when there
                // is no context.
                dataContextJavaLangObjectNull = (dataContext) != (null);
                if (dataContextJavaLangObjectNull) {
                    dataContext.openWLANSettings();
                }
                break;
            }
        }
    }
}
