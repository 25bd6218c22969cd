/*
 * Concrete binding for list_item_device_icon: a root frame layout holding one included device tile
 * layout. setTileState observes the new DeviceTileSizeState and marks a dirty bit. executeBindings
 * forwards the state to the included binding when that bit or the full-refresh bit is set, then
 * lets the included binding run its own pending work.
 */
package com.dorvovex.internetbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListItemDeviceIconBindingImpl extends ListItemDeviceIconBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two binding slots: the root frame layout at index 0 and the included tile at index 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"view_home_grid_device_tile"},
            new int[] {1},
            new int[] {com.dorvovex.internetbox.R.layout.view_home_grid_device_tile});
        // No views are looked up by id, so this map is null.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.dorvovex.internetbox.databinding.ViewHomeGridDeviceTileBinding mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView01;

    public ListItemDeviceIconBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemDeviceIconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, the tile state at id 0.
        super(bindingComponent, root, 1
            );
        // Slot 1 is the included tile, linked as a contained child; slot 0 is the root, whose tag
        // is then set to null.
        this.mboundView0 = (com.dorvovex.internetbox.databinding.ViewHomeGridDeviceTileBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.FrameLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, replacing any pending bits.
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 43 is accepted; anything else returns false, and a value of another
        // type under id 43 fails the cast.
        if (43 == variableId) {
            setTileState((com.dorvovex.internetbox.model.DeviceTileSizeState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTileState(@Nullable com.dorvovex.internetbox.model.DeviceTileSizeState TileState) {
        // Local field 0 observes the new state, so its later changes come in through
        // onChangeTileState.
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
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTileState((com.dorvovex.internetbox.model.DeviceTileSizeState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTileState(com.dorvovex.internetbox.model.DeviceTileSizeState TileState, int fieldId) {
        // Only field id 0, a change to the whole object, marks the state dirty.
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
            // Copied and cleared under the lock so changes made during binding are kept for the
            // next pass.
            mDirtyFlags = 0;
        }
        com.dorvovex.internetbox.model.DeviceTileSizeState tileState = mTileState;
        // Mask 0x3 covers the tile-state bit 0x1 and the full-refresh bit 0x2. Right after
        // construction the flags are 0x2, so the current state, still null, is forwarded.
        if ((dirtyFlags & 0x3L) != 0) {

                this.mboundView0.setTileState(tileState);
        }
        // Runs on every pass so the tile applies its own pending changes.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tileState
        flag 1 (0x2L): null
    flag mapping end*/
}
