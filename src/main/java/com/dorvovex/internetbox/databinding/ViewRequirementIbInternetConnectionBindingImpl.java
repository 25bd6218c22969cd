/*
 * Concrete binding for the IB internet connection layout that maps fourteen views into the
 * parent's fields and sends clicks on setupIsVerifiedButton to the data context's
 * onSetupIsVerifiedClick. Views with an id but no binding expression are located through
 * sViewsWithIds, and the tagged root and button are located by tag. The constructor creates one
 * listener with source id 1 and calls invalidateAll. The resulting executeBindings pass sees bit
 * 0x2 and attaches the listener. setDataContext stores the object and sets bit 0x1 without
 * touching views, because the click callback reads mDataContext when the click happens.
 */
package com.dorvovex.internetbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;

public class ViewRequirementIbInternetConnectionBindingImpl extends ViewRequirementIbInternetConnectionBinding implements com.dorvovex.internetbox.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to bindings-array slots 2 to 13 for views reached only by id; slots 0
        // and 1, the root and the button, come from binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.group, 2);
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.description, 5);
        sViewsWithIds.put(R.id.point_1, 6);
        sViewsWithIds.put(R.id.text_1, 7);
        sViewsWithIds.put(R.id.point_2, 8);
        sViewsWithIds.put(R.id.text_2, 9);
        sViewsWithIds.put(R.id.point_3, 10);
        sViewsWithIds.put(R.id.text_3, 11);
        sViewsWithIds.put(R.id.point_4, 12);
        sViewsWithIds.put(R.id.text_4, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback26;

    public ViewRequirementIbInternetConnectionBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: indices 0 to 13, matching the highest slot in sViewsWithIds plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewRequirementIbInternetConnectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot goes to the parameter of the same view, for example bindings[5], the
        // R.id.description view, becomes description, and bindings[1] becomes
        // setupIsVerifiedButton.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (com.weldenor.commonutilityandroid.view.extended.ExButton) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the button carry binding tags, so only they are cleared; the id-only
        // views keep their tags.
        this.setupIsVerifiedButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback26 = new com.dorvovex.internetbox.generated.callback.OnClickListener(this, 1);
        // Overwrites the all-ones initial flags with 0x2 and schedules the first pass, which
        // attaches the button listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any pending 0x1, which drives no view work, so nothing is lost.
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
        // Id 5 is the one paired with setDataContext's notifyPropertyChanged; other ids return
        // false, and a value of another type fails the cast.
        if (5 == variableId) {
            setDataContext((com.dorvovex.internetbox.tabs.newdesign.base.RequirementIBInternetConnectionState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDataContext(@Nullable com.dorvovex.internetbox.tabs.newdesign.base.RequirementIBInternetConnectionState DataContext) {
        this.mDataContext = DataContext;
        synchronized(this) {
            // OR keeps any earlier pending bits, such as 0x2 before the first pass.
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
            // Reading and clearing under one lock means a concurrent setter's bit survives for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorvovex.internetbox.tabs.newdesign.base.RequirementIBInternetConnectionState dataContext = mDataContext;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.setupIsVerifiedButton.setOnClickListener(mCallback26);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // dataContext
        com.dorvovex.internetbox.tabs.newdesign.base.RequirementIBInternetConnectionState dataContext = mDataContext;
        // dataContext != null
        boolean dataContextJavaLangObjectNull = false;



        // Skips the call while no data context is set; the local copy pins the object across the
        // check and the call.
        dataContextJavaLangObjectNull = (dataContext) != (null);
        if (dataContextJavaLangObjectNull) {


            dataContext.onSetupIsVerifiedClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataContext
        flag 1 (0x2L): null
    flag mapping end*/
}
