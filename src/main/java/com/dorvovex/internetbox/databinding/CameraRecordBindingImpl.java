/*
 * Implements the camera_record binding, which has no expression that writes to a view. The
 * constructor maps the view tree once into a three-slot array, hands the typed views to the parent
 * class, tags the root and queues a first pass through invalidateAll. Dirty flags are set by
 * invalidateAll or onChangeViewHolder and read and cleared under the object lock in
 * executeBindings. That pass then changes no view, so the flags only decide whether
 * hasPendingBindings reports work.
 */
package com.dorvovex.internetbox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.weldenor.camerastreamlibrary.viewholders.CameraViewHolder;

public class CameraRecordBindingImpl extends CameraRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 come from these ids; slot 0 has no id entry here and is the view passed on
        // as recordIndicator.
        sViewsWithIds.put(R.id.record_dot, 1);
        sViewsWithIds.put(R.id.record_timer, 2);
    }

    public CameraRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: slot 0 plus the two id-mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CameraRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves a single observed-field slot, which onFieldChange handles as local id 0.
        super(bindingComponent, root, 1
            , (com.weldenor.commonutilityandroid.view.BlinkingView) bindings[1]
            , (com.weldenor.commonutilityandroid.view.RecordTimerView) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Only slot 0's view has its tag cleared; setRootTag then tags the root view.
        this.recordIndicator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 0x2, so hasPendingBindings reports true
                // until the first executeBindings clears the field.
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
        // 45 is the only variable id accepted; any other id leaves the binding unchanged and
        // returns false.
        if (45 == variableId) {
            setViewHolder((CameraViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewHolder(@Nullable CameraViewHolder ViewHolder) {
        // Stores the reference only: no dirty flag is set and no rebind is requested, and
        // executeBindings reads nothing from the holder.
        this.mViewHolder = ViewHolder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewHolder((CameraViewHolder) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewHolder(CameraViewHolder ViewHolder, int fieldId) {
        // Only field id 0 sets 0x1; any other id returns false and leaves the flags as they were.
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
            // Copying and zeroing under the lock means a flag set during this pass survives for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewHolder
        flag 1 (0x2L): viewHolder.null
    flag mapping end*/
}
