/*
 * Binds one camera tile layout: a root constraint layout with three included sub-layouts, a frame
 * layout with four more, and one view found by id, all fed from a single CameraTileViewHolder.
 * setViewHolder and invalidateAll set bits in mDirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits. When the view-holder bit or the full-refresh bit is set, it
 * hands the same holder to all seven included bindings, then runs their pending work. Changes
 * reported through onFieldChange only set the matching dirty bit.
 */
package com.dorvovex.internetbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvovex.internetbox.R;
import com.weldenor.camerastreamlibrary.viewholders.CameraTileViewHolder;

public class CameraTileBindingImpl extends CameraTileBinding  {

    /**
     * Index map for mapBindings: for each parent view index, which binding slots hold included
     * layouts and which layout each slot inflates.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 10 to match the ten binding slots, indices 0 to 9, passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // Slots 6, 7 and 8 are included directly under the root view at index 0.
        sIncludes.setIncludes(0, 
            new String[] {"camera_privacy", "camera_offline", "camera_static_menu"},
            new int[] {6, 7, 8},
            new int[] {R.layout.camera_privacy,
                R.layout.camera_offline,
                R.layout.camera_static_menu});
        // Slots 2 to 5 are included under the frame layout at index 1.
        sIncludes.setIncludes(1, 
            new String[] {"camera_name", "camera_dynamic_menu", "camera_record", "camera_loading"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.camera_name,
                R.layout.camera_dynamic_menu,
                R.layout.camera_record,
                R.layout.camera_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with id layout lands in slot 9, which the superclass receives as a plain View.
        sViewsWithIds.put(R.id.layout, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 5, the camera_loading include, is not among the superclass constructor arguments, so it
     * is kept here and forwarded to by hand in invalidateAll, hasPendingBindings,
     * setLifecycleOwner and executeBindings.
     */
    @NonNull
    private final com.dorvovex.internetbox.databinding.CameraLoadingBinding mboundView1;

    public CameraTileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a ten-slot array from the inflated views, and the private constructor
        // unpacks it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CameraTileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable local fields, matching cases 0 to 6 in onFieldChange.
        super(bindingComponent, root, 7
            , (com.dorvovex.internetbox.databinding.CameraStaticMenuBinding) bindings[8]
            , (android.widget.FrameLayout) bindings[1]
            , (com.dorvovex.internetbox.databinding.CameraNameBinding) bindings[2]
            , (android.view.View) bindings[9]
            , (com.dorvovex.internetbox.databinding.CameraDynamicMenuBinding) bindings[3]
            , (com.dorvovex.internetbox.databinding.CameraOfflineBinding) bindings[7]
            , (com.dorvovex.internetbox.databinding.CameraPrivacyBinding) bindings[6]
            , (com.dorvovex.internetbox.databinding.CameraRecordBinding) bindings[4]
            );
        // The tags of the two plain container views are set to null once the views have been
        // captured in the bindings array.
        this.frameLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dorvovex.internetbox.databinding.CameraLoadingBinding) bindings[5];
        // Links slot 5 to this binding as a contained child.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings pushes the current view holder
        // to every included binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit. It replaces any pending bits rather than adding to
                // them, and executeBindings treats it like a view-holder change because its mask
                // 0x88 includes it.
                mDirtyFlags = 0x80L;
        }
        label.invalidateAll();
        menuImageWrapper.invalidateAll();
        recordIndicator.invalidateAll();
        mboundView1.invalidateAll();
        privacy.invalidateAll();
        offline.invalidateAll();
        cameraStaticMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own dirty bits are checked first under the lock, then each included
            // binding in turn; the first one with work returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (label.hasPendingBindings()) {
            return true;
        }
        if (menuImageWrapper.hasPendingBindings()) {
            return true;
        }
        if (recordIndicator.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (privacy.hasPendingBindings()) {
            return true;
        }
        if (offline.hasPendingBindings()) {
            return true;
        }
        if (cameraStaticMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 45 is accepted; any other id returns false and changes nothing. A value
        // of another type passed under id 45 fails the cast with a ClassCastException.
        if (45 == variableId) {
            setViewHolder((CameraTileViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewHolder(@Nullable CameraTileViewHolder ViewHolder) {
        // Local field 3 starts observing the new holder, so its later changes arrive through
        // onFieldChange case 3.
        updateRegistration(3, ViewHolder);
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            // Bit 0x8 is the bit that executeBindings tests before forwarding the holder.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each included binding gets the same owner, including slot 5.
        label.setLifecycleOwner(lifecycleOwner);
        menuImageWrapper.setLifecycleOwner(lifecycleOwner);
        recordIndicator.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        privacy.setLifecycleOwner(lifecycleOwner);
        offline.setLifecycleOwner(lifecycleOwner);
        cameraStaticMenu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id n maps to dirty bit 1 shifted left by n, so id 4 sets 0x10; an id
        // outside 0 to 6 is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLabel((com.dorvovex.internetbox.databinding.CameraNameBinding) object, fieldId);
            case 1 :
                return onChangeCameraStaticMenu((com.dorvovex.internetbox.databinding.CameraStaticMenuBinding) object, fieldId);
            case 2 :
                return onChangePrivacy((com.dorvovex.internetbox.databinding.CameraPrivacyBinding) object, fieldId);
            case 3 :
                return onChangeViewHolder((CameraTileViewHolder) object, fieldId);
            case 4 :
                return onChangeRecordIndicator((com.dorvovex.internetbox.databinding.CameraRecordBinding) object, fieldId);
            case 5 :
                return onChangeOffline((com.dorvovex.internetbox.databinding.CameraOfflineBinding) object, fieldId);
            case 6 :
                return onChangeMenuImageWrapper((com.dorvovex.internetbox.databinding.CameraDynamicMenuBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLabel(com.dorvovex.internetbox.databinding.CameraNameBinding Label, int fieldId) {
        // Only field id 0, a change to the whole object, sets the bit; any other property id
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCameraStaticMenu(com.dorvovex.internetbox.databinding.CameraStaticMenuBinding CameraStaticMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrivacy(com.dorvovex.internetbox.databinding.CameraPrivacyBinding Privacy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewHolder(CameraTileViewHolder ViewHolder, int fieldId) {
        // This bit also triggers the view-holder push in executeBindings, unlike the bits for the
        // included bindings, which no mask there tests.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecordIndicator(com.dorvovex.internetbox.databinding.CameraRecordBinding RecordIndicator, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOffline(com.dorvovex.internetbox.databinding.CameraOfflineBinding Offline, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuImageWrapper(com.dorvovex.internetbox.databinding.CameraDynamicMenuBinding MenuImageWrapper, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared in one locked step, so a change that arrives while
            // binding runs sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so all seven included bindings get the same holder even if setViewHolder runs
        // meanwhile.
        CameraTileViewHolder viewHolder = mViewHolder;
        // Example: after setViewHolder the flags are 0x8, and 0x8 & 0x88 is nonzero, so the holder
        // is forwarded; flags of only 0x1 from the label give 0, so nothing is forwarded.
        if ((dirtyFlags & 0x88L) != 0) {

                this.cameraStaticMenu.setViewHolder(viewHolder);
                this.label.setViewHolder(viewHolder);
                this.mboundView1.setViewHolder(viewHolder);
                this.menuImageWrapper.setViewHolder(viewHolder);
                this.offline.setViewHolder(viewHolder);
                this.privacy.setViewHolder(viewHolder);
                this.recordIndicator.setViewHolder(viewHolder);
        }
        // Runs on every pass whatever the flags, so each included binding applies its own pending
        // changes.
        executeBindingsOn(label);
        executeBindingsOn(menuImageWrapper);
        executeBindingsOn(recordIndicator);
        executeBindingsOn(mboundView1);
        executeBindingsOn(privacy);
        executeBindingsOn(offline);
        executeBindingsOn(cameraStaticMenu);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): label
        flag 1 (0x2L): cameraStaticMenu
        flag 2 (0x4L): privacy
        flag 3 (0x8L): ViewHolder
        flag 4 (0x10L): recordIndicator
        flag 5 (0x20L): offline
        flag 6 (0x40L): menuImageWrapper
        flag 7 (0x80L): null
    flag mapping end*/
}
