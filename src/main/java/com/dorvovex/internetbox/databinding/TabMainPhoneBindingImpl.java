/*
 * Binds a tab layout and keeps an optional PhoneTabView as its data context. The RelativeLayout
 * root holds a TabLayout, a separator View and a TabViewPager. The constructor maps the four views
 * by id into fixed indexes, tags the root and marks the binding dirty. setDataContext stores the
 * context, sets bit 0 of mDirtyFlags and requests a rebind. executeBindings drains the flags under
 * the lock, and because no observable field is registered, the context's own changes never cause a
 * rebind.
 */
package com.dorvovex.internetbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TabMainPhoneBindingImpl extends TabMainPhoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tab_layout, separator and view_pager take indexes 1, 2 and 3 after the root at 0, which
        // gives the 4 slots used below.
        sViewsWithIds.put(com.dorvovex.internetbox.R.id.separator, 2);
        sViewsWithIds.put(com.dorvovex.internetbox.R.id.tab_layout, 1);
        sViewsWithIds.put(com.dorvovex.internetbox.R.id.view_pager, 3);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public TabMainPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TabMainPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the views in the order separator, tab layout, root, pager, which is
        // why the indexes read 2, 1, 0, 3.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.weldenor.commonutilityandroid.view.tabs.TabViewPager) bindings[3]
            );
        this.tabRoot.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1 alone and overwrites the all-ones start value; any nonzero value
                // makes hasPendingBindings report true.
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
            setDataContext((com.dorvovex.internetbox.tabs.newdesign.PhoneTabView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDataContext(@Nullable com.dorvovex.internetbox.tabs.newdesign.PhoneTabView DataContext) {
        // There is no updateRegistration call, so the context is held but its property changes are
        // not observed; null is stored as it is.
        this.mDataContext = DataContext;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field slots were registered, so no field change can apply.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags out under the lock lets a setDataContext from another thread set
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorvovex.internetbox.tabs.newdesign.PhoneTabView dataContext = mDataContext;

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataContext
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
