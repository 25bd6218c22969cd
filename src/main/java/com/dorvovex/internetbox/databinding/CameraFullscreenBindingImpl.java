/*
 * Binds a fullscreen camera layout whose root FrameLayout includes seven child layouts and passes
 * one CameraFullscreenViewHolder down to them. setViewHolder and the onChange handlers set bits in
 * mDirtyFlags under a lock and request a rebind. executeBindings later takes and clears those
 * bits, hands the holder to six children when the holder or full-refresh bit is set, and then runs
 * every child's pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner walk the
 * same children, so each included binding follows this parent's state.
 */
package com.dorvovex.internetbox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;

public class CameraFullscreenBindingImpl extends CameraFullscreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots are used: slot 0 is the root FrameLayout, and slots 1 to 7 receive
        // the included layouts. Position i in the three parallel arrays (name, slot, layout
        // resource) describes one include, so the arrays must stay aligned.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"camera_name", "camera_privacy", "camera_offline", "camera_name_bottom", "camera_dynamic_menu_fullscreen", "camera_record", "camera_loading"},
            new int[] {1, 2, 3, 4, 5, 6, 7},
            new int[] {R.layout.camera_name, R.layout.camera_privacy, R.layout.camera_offline, R.layout.camera_name_bottom, R.layout.camera_dynamic_menu_fullscreen, R.layout.camera_record, R.layout.camera_loading});
        // No extra views are looked up by ID; every bound object comes from the root or an
        // include.
        sViewsWithIds = null;
    }
    // views
    private final CameraLoadingBinding mboundView0;

    public CameraFullscreenBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an eight-element array indexed as set
        // up in sIncludes. The private constructor then casts each slot to its type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CameraFullscreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed up is the number of observable local fields, matching localFieldId 0 to 6
        // in onFieldChange. The loading binding in slot 7 is not passed to the superclass and is
        // kept in mboundView0 instead.
        super(bindingComponent, root, 7
            , (com.dorvovex.internetbox.databinding.CameraNameBottomBinding) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (com.dorvovex.internetbox.databinding.CameraNameBinding) bindings[1]
            , (com.dorvovex.internetbox.databinding.CameraDynamicMenuFullscreenBinding) bindings[5]
            , (com.dorvovex.internetbox.databinding.CameraOfflineBinding) bindings[3]
            , (com.dorvovex.internetbox.databinding.CameraPrivacyBinding) bindings[2]
            , (com.dorvovex.internetbox.databinding.CameraRecordBinding) bindings[6]
            );
        // Clears the root's tag that mapBindings used to recognise it; setRootTag below then links
        // the root view back to this binding.
        this.frameLayout.setTag(null);
        this.mboundView0 = (com.dorvovex.internetbox.databinding.CameraLoadingBinding) bindings[7];
        // Marks the loading binding as contained in this one, so its rebinding is driven from this
        // binding.
        setContainedBinding(this.mboundView0);
        setRootTag(root);
        // Construction ends with the full-refresh bit set, so the first executeBindings pushes the
        // holder to the children, even a null one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit. It replaces the current flags rather than being
                // ORed in, and together with 0x4 it forms the mask executeBindings tests before
                // pushing the view holder down.
                mDirtyFlags = 0x80L;
        }
        // Each child is invalidated too, so a full refresh re-runs all seven included bindings,
        // not only this one.
        label.invalidateAll();
        privacy.invalidateAll();
        offline.invalidateAll();
        bottomLabel.invalidateAll();
        menuImageWrapper.invalidateAll();
        recordIndicator.invalidateAll();
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own bits first, under the lock, then asks each child in turn
            // and stops at the first that has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (label.hasPendingBindings()) {
            return true;
        }
        if (privacy.hasPendingBindings()) {
            return true;
        }
        if (offline.hasPendingBindings()) {
            return true;
        }
        if (bottomLabel.hasPendingBindings()) {
            return true;
        }
        if (menuImageWrapper.hasPendingBindings()) {
            return true;
        }
        if (recordIndicator.hasPendingBindings()) {
            return true;
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 45 is handled here; any other id returns false, telling the caller the
        // variable does not belong to this layout. A value that is not a
        // CameraFullscreenViewHolder fails the cast with ClassCastException.
        boolean variableSet = true;
        if (45 == variableId) {
            setViewHolder((com.weldenor.camerastreamlibrary.viewholders.CameraFullscreenViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewHolder(@Nullable com.weldenor.camerastreamlibrary.viewholders.CameraFullscreenViewHolder ViewHolder) {
        // Registers the holder as observed local field 2, so its change notifications come back
        // through onFieldChange case 2.
        updateRegistration(2, ViewHolder);
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            // Sets the viewHolder bit, which executeBindings checks through the 0x84 mask.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of this binding for id 45, then schedules a rebind rather than
        // binding at once.
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Every child gets the same owner, including the loading binding that is held only in
        // mboundView0.
        label.setLifecycleOwner(lifecycleOwner);
        privacy.setLifecycleOwner(lifecycleOwner);
        offline.setLifecycleOwner(lifecycleOwner);
        bottomLabel.setLifecycleOwner(lifecycleOwner);
        menuImageWrapper.setLifecycleOwner(lifecycleOwner);
        recordIndicator.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects the observed object: 0 label, 1 privacy, 2 view holder, 3 record
        // indicator, 4 offline, 5 bottom label, 6 menu. These numbers must agree with the bit
        // mapping at the end of the class, and unknown ids return false so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeLabel((com.dorvovex.internetbox.databinding.CameraNameBinding) object, fieldId);
            case 1 :
                return onChangePrivacy((com.dorvovex.internetbox.databinding.CameraPrivacyBinding) object, fieldId);
            case 2 :
                return onChangeViewHolder((com.weldenor.camerastreamlibrary.viewholders.CameraFullscreenViewHolder) object, fieldId);
            case 3 :
                return onChangeRecordIndicator((com.dorvovex.internetbox.databinding.CameraRecordBinding) object, fieldId);
            case 4 :
                return onChangeOffline((com.dorvovex.internetbox.databinding.CameraOfflineBinding) object, fieldId);
            case 5 :
                return onChangeBottomLabel((com.dorvovex.internetbox.databinding.CameraNameBottomBinding) object, fieldId);
            case 6 :
                return onChangeMenuImageWrapper((com.dorvovex.internetbox.databinding.CameraDynamicMenuFullscreenBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLabel(com.dorvovex.internetbox.databinding.CameraNameBinding Label, int fieldId) {
        // Only fieldId 0 marks this child dirty and returns true; a change to any other property
        // id is ignored. The handlers below follow the same pattern with bits 0x2 to 0x40.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Child bits such as 0x1 are not tested in executeBindings. They only make
                        // mDirtyFlags nonzero, so hasPendingBindings reports work and a rebind
                        // runs.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePrivacy(com.dorvovex.internetbox.databinding.CameraPrivacyBinding Privacy, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewHolder(com.weldenor.camerastreamlibrary.viewholders.CameraFullscreenViewHolder ViewHolder, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A whole-object change of the holder sets 0x4, so the next
                        // executeBindings pushes the holder to the children again.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRecordIndicator(com.dorvovex.internetbox.databinding.CameraRecordBinding RecordIndicator, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeOffline(com.dorvovex.internetbox.databinding.CameraOfflineBinding Offline, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBottomLabel(com.dorvovex.internetbox.databinding.CameraNameBottomBinding BottomLabel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMenuImageWrapper(com.dorvovex.internetbox.databinding.CameraDynamicMenuFullscreenBinding MenuImageWrapper, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the flags in one locked step. A change that arrives while
        // binding is running then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldenor.camerastreamlibrary.viewholders.CameraFullscreenViewHolder viewHolder = mViewHolder;

        // Example: after setViewHolder the flags are 0x4, and 0x4 & 0x84 is nonzero, so the holder
        // is pushed. If only the privacy child changed, the flags are 0x2, 0x2 & 0x84 is 0, and
        // the children keep the holder they already have.
        if ((dirtyFlags & 0x84L) != 0) {

            // Only the six other children receive the holder here; mboundView0 is not given one.
            bottomLabel.setViewHolder(viewHolder);
            label.setViewHolder(viewHolder);
            menuImageWrapper.setViewHolder(viewHolder);
            offline.setViewHolder(viewHolder);
            privacy.setViewHolder(viewHolder);
            recordIndicator.setViewHolder(viewHolder);
        }
        // Each child's own pending bindings run after the holder has been passed down, so they
        // bind against the current holder.
        executeBindingsOn(label);
        executeBindingsOn(privacy);
        executeBindingsOn(offline);
        executeBindingsOn(bottomLabel);
        executeBindingsOn(menuImageWrapper);
        executeBindingsOn(recordIndicator);
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): label
        flag 1 (0x2L): privacy
        flag 2 (0x4L): viewHolder
        flag 3 (0x8L): recordIndicator
        flag 4 (0x10L): offline
        flag 5 (0x20L): bottomLabel
        flag 6 (0x40L): menuImageWrapper
        flag 7 (0x80L): null
    flag mapping end*/
}
