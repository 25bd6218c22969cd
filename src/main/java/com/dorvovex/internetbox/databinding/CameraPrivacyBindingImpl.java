/*
 * Fills the privacy title with a string built from R.string.PrivacyTitleAndroid and the holder's
 * camera name. setViewHolder and property callbacks only set bits in mDirtyFlags and request a
 * rebind. When any bit in mask 0x7 is set, executeBindings reads the name, builds the title
 * through DataBindingUtils and sets it on textView14.
 */
package com.dorvovex.internetbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.utils.DataBindingUtils;

public class CameraPrivacyBindingImpl extends CameraPrivacyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Pending-change bits guarded by synchronized(this); -1 covers every bit until the
     * constructor's invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public CameraPrivacyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps two views, the root ConstraintLayout at index 0 and textView14 at index 1, while
        // only one field, the holder, is observed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CameraPrivacyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
        );
        // Both views drop their layout marker tags before the root is tagged with this binding and
        // a full pass is queued.
        this.privacy.setTag(null);
        this.textView14.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies in mask 0x7, so a full invalidation always rebuilds the title.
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
        // Id 0 sets 0x1 and id 4 sets 0x2, both within mask 0x7. Id 4 is also the id that redoes
        // the label text in the bottom label binding, the other place the camera name is shown.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 4) {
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
        java.lang.String privacyTitleText = null;
        java.lang.String viewHolderCameraName = null;

        com.weldenor.camerastreamlibrary.viewholders.CameraViewHolder viewHolder = mViewHolder;

        if ((dirtyFlags & 0x7L) != 0) {

                // With a null holder a null name goes to the formatter, and whatever string it
                // returns is still set as the text.
                if (viewHolder != null) {
                    // read ViewHolder.cameraName
                    viewHolderCameraName = viewHolder.getCameraName();
                }
                // read DataBindingUtils.getFormatedString(@string/PrivacyTitleAndroid, viewHolderCameraName)
                privacyTitleText = DataBindingUtils.getFormatedString(R.string.PrivacyTitleAndroid, viewHolderCameraName);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(textView14, privacyTitleText);
        }
    }
}
