/*
 * Binds a layout whose FrameLayout root holds a BlinkingView at live_label to an optional
 * CameraViewHolder. The constructor maps the two views, tags them and marks the binding dirty so
 * that a first rebind runs. Two paths set bit 0 of mDirtyFlags and lead to a rebind:
 * setViewHolder, and a change reported by the registered holder. executeBindings takes the flags
 * and clears them under the object's lock. The holder is registered in observable slot 0, so its
 * changes come back through onFieldChange.
 */
package com.dorvovex.internetbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CameraNameBindingImpl extends CameraNameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // live_label gets index 1 of the bindings array and the root keeps index 0, so the array
        // built below has 2 slots.
        sViewsWithIds.put(com.dorvovex.internetbox.R.id.live_label, 1);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CameraNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CameraNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable field slots, and setViewHolder fills slot 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            , (com.weldenor.commonutilityandroid.view.BlinkingView) bindings[1]
            );
        // Clears the view's tag before setRootTag stores this binding on the root.
        this.label.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1 alone, which replaces the all-ones start value; any nonzero value
                // makes hasPendingBindings report true.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, for example 0x1 left by setViewHolder.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 45 is accepted, the same id setViewHolder announces, and any other id returns
        // false. An object of the wrong type fails the cast with ClassCastException.
        if (45 == variableId) {
            setViewHolder((com.weldenor.camerastreamlibrary.viewholders.CameraViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewHolder(@Nullable com.weldenor.camerastreamlibrary.viewholders.CameraViewHolder ViewHolder) {
        // The holder is registered in slot 0 before it is stored, so its changes reach
        // onFieldChange; null is allowed.
        updateRegistration(0, ViewHolder);
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewHolder((com.weldenor.camerastreamlibrary.viewholders.CameraViewHolder) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewHolder(com.weldenor.camerastreamlibrary.viewholders.CameraViewHolder ViewHolder, int fieldId) {
        // Only fieldId 0 sets bit 0 and returns true; other field ids are ignored and report no
        // change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change made during binding sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldenor.camerastreamlibrary.viewholders.CameraViewHolder viewHolder = mViewHolder;

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewHolder
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
