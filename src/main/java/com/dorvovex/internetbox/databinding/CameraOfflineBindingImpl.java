/*
 * Keeps the offline overlay's visibility in step with the camera holder: VISIBLE when the holder
 * reports isOfflineView, GONE otherwise. setViewHolder and property callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings takes the bits and, if any bit in mask 0x7 is
 * set, reads isOfflineView and applies the visibility.
 */
package com.dorvovex.internetbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class CameraOfflineBindingImpl extends CameraOfflineBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Pending-change bits guarded by synchronized(this); -1 covers every bit until the
     * constructor's invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public CameraOfflineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the layout's single view, the root ConstraintLayout at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private CameraOfflineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        // Clears the layout marker tag before the root is tagged with this binding and a full pass
        // is queued.
        this.offline.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is within the only mask, 0x7, so a full invalidation always redoes the
            // visibility.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 45 is bound; any other id returns false.
        if (45 == variableId) {
            setViewHolder((com.weldenor.camerastreamlibrary.viewholders.CameraViewHolder) variable);
        }

        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewHolder(@Nullable com.weldenor.camerastreamlibrary.viewholders.CameraViewHolder ViewHolder) {
        // Moves the observer to the new holder so its property changes reach onFieldChange as
        // local field 0.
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
        // Field id 0 sets 0x1 and id 27 sets 0x2; both lie in mask 0x7 and lead to the same
        // recomputation. Id 27 is also the id that redoes the background in the bottom label
        // binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Any other field id returns false, so no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits under the lock keeps changes made during binding for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewHolderIsOfflineView = false;
        int viewHolderIsOfflineViewOfflineGONEOfflineVISIBLE = 0;

        com.weldenor.camerastreamlibrary.viewholders.CameraViewHolder viewHolder = mViewHolder;

        // A null holder reads as not offline, so the overlay is GONE, while isOfflineView true
        // gives VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewHolder != null) {
                        // read ViewHolder.isOfflineView
                        viewHolderIsOfflineView = viewHolder.isOfflineView();
                    }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewHolderIsOfflineView) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // read ViewHolder.isOfflineView ? VISIBLE : GONE
                viewHolderIsOfflineViewOfflineGONEOfflineVISIBLE = viewHolderIsOfflineView
                    ? View.VISIBLE
                    : View.GONE
                    ;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            offline.setVisibility(viewHolderIsOfflineViewOfflineGONEOfflineVISIBLE);
        }
    }
}
