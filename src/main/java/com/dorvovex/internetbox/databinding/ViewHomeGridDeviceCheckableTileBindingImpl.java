/*
 * Implements the checkable tile binding. The constructor maps the layout into three slots: the
 * square parent at 0, an included view_home_grid_device_tile binding at 1, and the overlay at 2.
 * It then keeps the included binding as a child. Setting tileState registers it for change
 * observation, sets a dirty bit and requests a rebind, and executeBindings then forwards the state
 * to the included binding. Dirty bits are read and written only inside synchronized(this).
 * Invalidation, pending-binding checks and the lifecycle owner are all passed down to the included
 * binding.
 */
package com.dorvovex.internetbox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewHomeGridDeviceCheckableTileBindingImpl extends ViewHomeGridDeviceCheckableTileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 3 matches the count given to mapBindings. setIncludes on slot 0 declares that
        // the root contains the included tile layout, whose binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_home_grid_device_tile"},
            new int[] {1},
            new int[] {com.dorvovex.internetbox.R.layout.view_home_grid_device_tile});
        sViewsWithIds = new SparseIntArray();
        // The overlay has an id but no expression, so it is found by id and stored in slot 2.
        sViewsWithIds.put(com.dorvovex.internetbox.R.id.view_home_grid_device_overlay, 2);
    }
    // views
    @NonNull
    private final com.dorvovex.internetbox.databinding.ViewHomeGridDeviceTileBinding mboundView01;

    public ViewHomeGridDeviceCheckableTileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root using these two tables and fills a three-element array. The
        // private constructor then reads that array by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewHomeGridDeviceCheckableTileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: tileState, which setTileState registers at index 0.
        super(bindingComponent, root, 1
            , (com.weldenor.commonutilityandroid.view.SquareRelativeView) bindings[0]
            , (android.view.View) bindings[2]
            );
        this.mboundView01 = (com.dorvovex.internetbox.databinding.ViewHomeGridDeviceTileBinding) bindings[1];
        // Registering the included binding as a child lets this binding run the child's bindings
        // during its own pass.
        setContainedBinding(this.mboundView01);
        this.viewHomeGridCheckableDeviceParent.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass pushes tileState to the child even when it is
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit. executeBindings tests 0x3, so this bit alone is
                // enough to forward the state.
                mDirtyFlags = 0x2L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included tile also counts, so callers waiting on this binding also
        // wait for the child's views.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other id, which tells the caller this layout has no such variable.
        boolean variableSet = true;
        // 43 is the generated id of the tileState variable
        if (43 == variableId) {
            setTileState((com.dorvovex.internetbox.model.DeviceTileSizeState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTileState(@Nullable com.dorvovex.internetbox.model.DeviceTileSizeState TileState) {
        // Replaces the observer at local index 0, moving observation from the previous state
        // object to the new one.
        updateRegistration(0, TileState);
        this.mTileState = TileState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so observation inside the included layout follows the
        // same lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the tileState registration made in setTileState.
                return onChangeTileState((com.dorvovex.internetbox.model.DeviceTileSizeState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTileState(com.dorvovex.internetbox.model.DeviceTileSizeState TileState, int fieldId) {
        // 0 means that all properties changed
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorvovex.internetbox.model.DeviceTileSizeState tileState = mTileState;
        // After setTileState only, dirtyFlags is 0x1; after invalidateAll it is 0x2. Either value
        // masked with 0x3 is non-zero, so the child receives the state. When dirtyFlags is 0, the
        // child keeps what it has.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView01.setTileState(tileState);
        }
        // Runs the child's pending bindings in the same pass, so its views match the state that
        // was just forwarded.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tileState
        flag 1 (0x2L): null
    flag mapping end*/
}
