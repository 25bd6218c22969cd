/*
 * Wires a button inside a ConstraintLayout root so that a click calls tryAgain on an optional
 * RequiredViewInterface. The constructor maps the root and the ExButton, tags both, creates one
 * click callback with source id 1 and marks the binding dirty. executeBindings attaches that
 * callback only when bit 1 is set, which invalidateAll provides. The click handler reads
 * mDataContext at click time, so a context set later is still used. setDataContext sets bit 0 and
 * requests a rebind but does not reattach the listener.
 */
package com.dorvovex.internetbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Acting as the callback listener lets mCallback100 be built with this binding and source id 1.
 */
public class ViewRequirementCentralStorageEnabledBindingImpl extends ViewRequirementCentralStorageEnabledBinding implements com.dorvovex.internetbox.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are mapped, and the root and the button fill the 2 slots of the array built
        // below.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.weldenor.commonutilityandroid.view.extended.ExButton mboundView1;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback100;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ViewRequirementCentralStorageEnabledBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewRequirementCentralStorageEnabledBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes no views, so both views are held as fields here.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.weldenor.commonutilityandroid.view.extended.ExButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback100 = new com.dorvovex.internetbox.generated.callback.OnClickListener(this, 1);
        // Comes after the callback is created, so the first executeBindings has a listener to
        // attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings tests bit 1 before it sets the listener, so each invalidateAll
                // reattaches the same callback.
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
        // Only id 5 is accepted, the same id setDataContext announces; other ids return false, and
        // an object of the wrong type fails the cast.
        if (5 == variableId) {
            setDataContext((com.dorvovex.internetbox.tabs.newdesign.base.RequiredViewInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDataContext(@Nullable com.dorvovex.internetbox.tabs.newdesign.base.RequiredViewInterface DataContext) {
        // The context is stored without observation, and the click handler reads this field
        // directly, so a new context takes effect on the next click even before a rebind.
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
            mDirtyFlags = 0;
        }
        com.dorvovex.internetbox.tabs.newdesign.base.RequiredViewInterface dataContext = mDataContext;

        // setDataContext sets only bit 0, so on its own it does not pass this test; for example,
        // flags 0x1 give 0x1 & 0x2 = 0.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback100);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is the only id given to a callback in this class, so any other id does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // dataContext
                com.dorvovex.internetbox.tabs.newdesign.base.RequiredViewInterface dataContext = mDataContext;
                // dataContext != null
                boolean dataContextJavaLangObjectNull = false;
                // A null context makes the click do nothing.
                dataContextJavaLangObjectNull = (dataContext) != (null);
                if (dataContextJavaLangObjectNull) {
                    dataContext.tryAgain();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataContext
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
