/*
 * Binds a camera tile view holder to a live-camera environment panel, filling the temperature,
 * humidity and illumination texts and setting the visibility of the whole panel. setViewHolder
 * registers the holder as observed local field 0, so the holder's property changes come back
 * through onFieldChange and set dirty bits. executeBindings later consumes all accumulated bits at
 * once, calls only the getters whose bits are set, and writes those values to the views. The
 * dirty-bit word mDirtyFlags is shared by these methods and is read or written only under the
 * instance lock.
 */
package com.dorvovex.internetbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvovex.internetbox.dev.R;

public class LiveCameraEnviromentsBindingImpl extends LiveCameraEnviromentsBinding  {

    /**
     * No included sub-layouts are declared, so mapBindings is given null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression take binding slots 4 through 13, after
        // the tagged views in slots 0 to 3; the constructor reads them back by these slot numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_line, 4);
        sViewsWithIds.put(com.dorvovex.internetbox.R.id.temperature_icon, 5);
        sViewsWithIds.put(com.dorvovex.internetbox.R.id.temperature_degrees, 6);
        sViewsWithIds.put(com.dorvovex.internetbox.R.id.temperature_description, 7);
        sViewsWithIds.put(com.dorvovex.internetbox.R.id.humidity_icon, 8);
        sViewsWithIds.put(com.dorvovex.internetbox.R.id.humidity_percentage, 9);
        sViewsWithIds.put(com.dorvovex.internetbox.R.id.humidity_description, 10);
        sViewsWithIds.put(com.dorvovex.internetbox.R.id.ilumination_icon, 11);
        sViewsWithIds.put(com.dorvovex.internetbox.R.id.ilumination_percentage, 12);
        sViewsWithIds.put(com.dorvovex.internetbox.R.id.ilumination_description, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * mapBindings walks the inflated tree into a 14-slot array (0 to 13) and hands it to the
     * private constructor.
     */
    public LiveCameraEnviromentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LiveCameraEnviromentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields and matches the single registration slot 0
        // that setViewHolder uses; each cast must agree with the view found in that slot, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[4]
            );
        // Clears the lookup tags that mapBindings used to find the bound views; setRootTag then
        // tags the root with this binding.
        this.humidity.setTag(null);
        this.ilumination.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.temperature.setTag(null);
        setRootTag(root);
        // Marks every binding stale so the first pass writes all views, replacing the all-ones
        // start value of mDirtyFlags.
        invalidateAll();
    }

    /**
     * Assigns bit 0x20 instead of OR-ing it in: every test mask in executeBindings contains 0x20,
     * so this one bit forces all three texts and the visibility to be recomputed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while some set or change has not yet been consumed by executeBindings, which zeroes the
     * word.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 45 is the same id that setViewHolder passes to notifyPropertyChanged; any other id is
     * left unset and reported as false, and a value that is neither null nor a
     * CameraTileViewHolder makes the cast throw.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (45 == variableId) {
            setViewHolder((com.weldenor.camerastreamlibrary.viewholders.CameraTileViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewHolder(@Nullable com.weldenor.camerastreamlibrary.viewholders.CameraTileViewHolder ViewHolder) {
        // Registering under local field 0 makes later property changes on this holder arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewHolder);
        this.mViewHolder = ViewHolder;
        // Bit 0x1 is part of every read mask, so a new holder, null included, refreshes all four
        // outputs.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so any other id returns false and schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewHolder((com.weldenor.camerastreamlibrary.viewholders.CameraTileViewHolder) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewHolder(com.weldenor.camerastreamlibrary.viewholders.CameraTileViewHolder ViewHolder, int fieldId) {
        // Field id 0 means the holder reported that all its properties changed, so it sets the
        // same bit 0x1 as a new holder; each named property sets only its own bit, and an unknown
        // id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // videoView
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // temperature
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // humidity
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // illumination
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags in one locked step means a change signalled while the
        // views are being written sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewHolderTemperature = null;
        java.lang.String ViewHolderIllumination = null;
        int videoViewViewVISIBLEViewGONEViewvideoView = 0;
        boolean videoView = false;
        com.weldenor.camerastreamlibrary.viewholders.CameraTileViewHolder viewHolder = mViewHolder;
        java.lang.String ViewHolderHumidity = null;

        // 0x3f covers bits 0 to 5, the only bits that can make a holder value stale; if none is
        // set, no getter is called.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Each mask is the property's own bit plus 0x1 and 0x20. For example, a temperature
            // change alone gives 0x4: 0x4 & 0x25 is nonzero but 0x4 & 0x31 is zero, so only the
            // temperature getter runs. With a null holder the strings stay null and null is
            // written to the texts.
            if ((dirtyFlags & 0x25L) != 0) {
                if (viewHolder != null) {
                    // read viewHolder.temperature
                    ViewHolderTemperature = viewHolder.getTemperature();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewHolder != null) {
                    // read viewHolder.illumination
                    ViewHolderIllumination = viewHolder.getIllumination();
                }
            }
            // With a null holder videoView stays false, so the panel becomes GONE.
            if ((dirtyFlags & 0x23L) != 0) {
                if (viewHolder != null) {
                    // read viewHolder.videoView
                    videoView = viewHolder.isVideoView();
                }
                // The branch bits 0x40 and 0x80 are set only on the local copy and record which
                // arm of the visibility choice was taken.
                if(videoView) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }


                // read videoView ? View.VISIBLE : View.GONE
                videoViewViewVISIBLEViewGONEViewvideoView = ((videoView) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (viewHolder != null) {
                    // read viewHolder.humidity
                    ViewHolderHumidity = viewHolder.getHumidity();
                }
            }
        }
        // Each write mask equals its read mask above, so a view is touched only when its value was
        // just recomputed.
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.humidity, ViewHolderHumidity);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ilumination, ViewHolderIllumination);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // Visibility is applied to the root layout, so all environment values show or hide
            // together; GONE also gives up the panel's space in its parent.
            this.rootLayout.setVisibility(videoViewViewVISIBLEViewGONEViewvideoView);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.temperature, ViewHolderTemperature);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewHolder
        flag 1 (0x2L): viewHolder.videoView
        flag 2 (0x4L): viewHolder.temperature
        flag 3 (0x8L): viewHolder.humidity
        flag 4 (0x10L): viewHolder.illumination
        flag 5 (0x20L): all bindings
        flag 6 (0x40L): videoView ? View.VISIBLE : View.GONE == View.GONE
        flag 7 (0x80L): videoView ? View.VISIBLE : View.GONE == View.VISIBLE
    flag mapping end*/
}
