/*
 * Implements the camera_recordings binding, which pushes one derived value and one click handler
 * into its views. Construction maps the tree into a nine-slot array and keeps the root
 * ConstraintLayout and three RecordingThumbView children as private fields. It then builds one
 * click listener and queues a first pass through invalidateAll. setViewHolder and change callbacks
 * from the registered holder both set flag 0x1, and the next executeBindings then copies the
 * holder's isQbee into every thumb. The click listener is attached only on a pass with 0x2 set.
 * The listener is built with this binding as target, and _internalCallbackOnClick reads
 * mViewHolder at click time.
 */
package com.dorvovex.internetbox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.dev.R;
import com.dorvovex.internetbox.views.viewholders.CameraFeedViewHolder;

public class CameraRecordingsBindingImpl extends CameraRecordingsBinding implements com.dorvovex.internetbox.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 8 come from these ids; slots 0 to 3 have no id entry here and hold the root
        // and the three thumb views.
        sViewsWithIds.put(R.id.top_line, 4);
        sViewsWithIds.put(com.dorvovex.internetbox.R.id.recordings_header, 5);
        sViewsWithIds.put(com.dorvovex.internetbox.R.id.tv_recordings_badge, 6);
        sViewsWithIds.put(com.dorvovex.internetbox.R.id.last_three_recordings, 7);
        sViewsWithIds.put(com.dorvovex.internetbox.R.id.recordings_info, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.dorvovex.internetbox.views.widgets.RecordingThumbView mboundView1;
    @NonNull
    private final com.dorvovex.internetbox.views.widgets.RecordingThumbView mboundView2;
    @NonNull
    private final com.dorvovex.internetbox.views.widgets.RecordingThumbView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback23;

    public CameraRecordingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size, covering slots 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CameraRecordingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed-field slot, filled as local id 0 by updateRegistration in setViewHolder.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each view captured from slots 0 to 3 has its tag cleared; setRootTag then tags the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dorvovex.internetbox.views.widgets.RecordingThumbView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.dorvovex.internetbox.views.widgets.RecordingThumbView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.dorvovex.internetbox.views.widgets.RecordingThumbView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.dorvovex.internetbox.generated.callback.OnClickListener(this, 1);
        // Queues the first pass with 0x2, the only flag under which executeBindings attaches
        // mCallback23 to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier value, including the all-ones start; with 0x2 set, the next
                // pass both reattaches the click listener and recomputes isQbee.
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
        // 45 is the only variable id accepted, and the same id is reported by
        // notifyPropertyChanged in setViewHolder; other ids return false.
        if (45 == variableId) {
            setViewHolder((CameraFeedViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewHolder(@Nullable CameraFeedViewHolder ViewHolder) {
        // Puts the new holder in observer slot 0 so its change notifications arrive through
        // onFieldChange with local id 0.
        updateRegistration(0, ViewHolder);
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports variable 45 as changed, then requests the rebind that will run executeBindings
        // with 0x1 set.
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewHolder((CameraFeedViewHolder) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewHolder(CameraFeedViewHolder ViewHolder, int fieldId) {
        // Only field id 0 sets 0x1; changes reported under other ids return false.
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
        com.dorvovex.internetbox.views.viewholders.CameraFeedViewHolder viewHolder = mViewHolder;
        boolean viewHolderIsQbee = false;
        // With either flag set, isQbee is read from the current holder; a null holder leaves it
        // false, so every thumb is told false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewHolder != null) {
                    // read viewHolder.isQbee
                    viewHolderIsQbee = viewHolder.isQbee();
                }
        }
        // Example: after setViewHolder only 0x1 is set, so 0x1 & 0x2 is 0 and the listener stays
        // as attached earlier, while 0x1 & 0x3 is 1 and the thumbs are updated.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback23);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three thumbs receive the same value from one read of isQbee.
            this.mboundView1.setIsQbee(viewHolderIsQbee);
            this.mboundView2.setIsQbee(viewHolderIsQbee);
            this.mboundView3.setIsQbee(viewHolderIsQbee);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read at click time, so a holder swapped after the last bind is the one whose
        // showCameraEvents runs; sourceId is not consulted.
        com.dorvovex.internetbox.views.viewholders.CameraFeedViewHolder viewHolder = mViewHolder;
        // viewHolder != null
        boolean viewHolderJavaLangObjectNull = false;



        viewHolderJavaLangObjectNull = (viewHolder) != (null);
        // With no holder set, a click does nothing.
        if (viewHolderJavaLangObjectNull) {





            viewHolder.showCameraEvents();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewHolder
        flag 1 (0x2L): viewHolder.null
    flag mapping end*/
}
