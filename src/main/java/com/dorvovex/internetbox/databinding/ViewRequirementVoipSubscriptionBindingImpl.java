/*
 * Binds a layout whose single button, once clicked, asks the RequiredViewInterface data context to
 * open the telephony-offers string resource. The constructor maps two views, creates one click
 * callback with source id 1, and invalidates so the first executeBindings attaches it. Changing
 * the data context sets only bit 0x1, which executeBindings ignores. The callback reads
 * mDataContext when the click happens.
 */
package com.dorvovex.internetbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewRequirementVoipSubscriptionBindingImpl extends ViewRequirementVoipSubscriptionBinding implements com.dorvovex.internetbox.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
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
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback43;
    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x2, so
     * hasPendingBindings is true from the start.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewRequirementVoipSubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root ConstraintLayout and 1 the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewRequirementVoipSubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.weldenor.commonutilityandroid.view.extended.ExButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new com.dorvovex.internetbox.generated.callback.OnClickListener(this, 1);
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
        // Id 5 is the data context variable; any other id returns false.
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
            mDirtyFlags |= 0x1L;
        }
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
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setDataContext racing with this pass sets a bit
            // that survives to the next one.
            mDirtyFlags = 0;
        }
        com.dorvovex.internetbox.tabs.newdesign.base.RequiredViewInterface dataContext = mDataContext;
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener itself never changes, so it is only reattached on a full invalidation.
            this.mboundView1.setOnClickListener(mCallback43);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dorvovex.internetbox.tabs.newdesign.base.RequiredViewInterface dataContext = mDataContext;
        // dataContext != null
        boolean dataContextJavaLangObjectNull = false;



        dataContextJavaLangObjectNull = (dataContext) != (null);
        // A click before any data context is set, or after it is set to null, does nothing.
        if (dataContextJavaLangObjectNull) {






            dataContext.redirectUrl(com.dorvovex.internetbox.R.string.ShowTelephonyOffersLink);
        }
    }
}
