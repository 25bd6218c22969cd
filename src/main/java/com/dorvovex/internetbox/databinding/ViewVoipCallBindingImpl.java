/*
 * Binds the VoIP call screen. mapBindings splits the root view tree into eight slots: slots 2 to 4
 * hold the bindings of three included layouts, and slots 5 to 7 hold views found by id. The
 * private constructor hands these slots to the superclass. A VoipCallViewHolder set as data
 * context is observed as local field 2, and a new context or a change to its ringtest property
 * sets dirty bits that executeBindings turns into the visibility of callerType. The three child
 * bindings are observed as fields 0, 1 and 3, and invalidation, pending checks, lifecycle owner
 * and execution are all passed on to them. Dirty bits live in mDirtyFlags and are read and written
 * only while synchronized on this.
 */
package com.dorvovex.internetbox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorvovex.internetbox.R;

public class ViewVoipCallBindingImpl extends ViewVoipCallBinding {

    /**
     * For root slot 0, the three named layouts are included at binding slots 2, 3 and 4 with the
     * matching layout resources. The size 8 must equal the slot count passed to mapBindings in the
     * public constructor.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps the avatar, caller and callDetails ids to slots 5, 6 and 7, which the private
     * constructor casts back to their view types.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"voip_ongoing_call_toolbar", "voip_incoming_call_toolbar", "voip_ongoing_call_number_pad"},
            new int[] {2, 3, 4},
            new int[] {R.layout.voip_ongoing_call_toolbar,
                R.layout.voip_incoming_call_toolbar,
                R.layout.voip_ongoing_call_number_pad});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 5);
        sViewsWithIds.put(R.id.caller, 6);
        sViewsWithIds.put(R.id.callDetails, 7);
    }
    // views
    @NonNull
    private final com.weldenor.commonutilityandroid.components.ScalingRelativeLayout mboundView0;

    /**
     * Builds the slot array from the view tree and delegates to the private constructor. The casts
     * there depend on the slot numbers set in the static block.
     */
    public ViewVoipCallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewVoipCallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields are declared, matching the ids 0 to 3 handled in onFieldChange. Slot 0
        // is the root ScalingRelativeLayout kept in mboundView0.
        super(bindingComponent, root, 4
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (com.weldenor.commonutilityandroid.components.ScalingTextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (com.dorvovex.internetbox.databinding.VoipIncomingCallToolbarBinding) bindings[3]
            , (com.dorvovex.internetbox.databinding.VoipOngoingCallNumberPadBinding) bindings[4]
            , (com.dorvovex.internetbox.databinding.VoipOngoingCallToolbarBinding) bindings[2]
            );
        // Tags on the bound views are reset to null once the views are captured, and then
        // invalidateAll schedules the first full binding pass.
        this.callerType.setTag(null);
        this.mboundView0 = (com.weldenor.commonutilityandroid.components.ScalingRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. It lies inside the 0x34 mask tested in
                // executeBindings, so the next pass recomputes callerType visibility even with no
                // data context (0x20 & 0x34 = 0x20).
                mDirtyFlags = 0x20L;
        }
        // Children are invalidated too, so their own full pass runs when executeBindingsOn reaches
        // them.
        ongoingCallToolbar.invalidateAll();
        incomingCallToolbar.invalidateAll();
        ongoingCallNumberPad.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding's own bits are set or if any of the three children
        // still has pending bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (ongoingCallToolbar.hasPendingBindings()) {
            return true;
        }
        if (incomingCallToolbar.hasPendingBindings()) {
            return true;
        }
        if (ongoingCallNumberPad.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the data context. Any other id returns false, so the caller knows this
        // layout does not use that variable.
        if (5 == variableId) {
            setDataContext((com.dorvovex.internetbox.views.voip.VoipCallViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataContext(@Nullable com.dorvovex.internetbox.views.voip.VoipCallViewHolder DataContext) {
        // Registers the holder as local field 2, so its property changes come back through
        // onFieldChange case 2. Bit 0x4 then forces callerType to be recomputed on the next pass.
        updateRegistration(2, DataContext);
        this.mDataContext = DataContext;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to each child so that all four bindings follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        ongoingCallToolbar.setLifecycleOwner(lifecycleOwner);
        incomingCallToolbar.setLifecycleOwner(lifecycleOwner);
        ongoingCallNumberPad.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 3 are the ongoing toolbar, incoming toolbar, data context and
        // number pad. A true result means a dirty bit was set and the base class should schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeOngoingCallToolbar((com.dorvovex.internetbox.databinding.VoipOngoingCallToolbarBinding) object, fieldId);
            case 1 :
                return onChangeIncomingCallToolbar((com.dorvovex.internetbox.databinding.VoipIncomingCallToolbarBinding) object, fieldId);
            case 2 :
                return onChangeDataContext((com.dorvovex.internetbox.views.voip.VoipCallViewHolder) object, fieldId);
            case 3 :
                return onChangeOngoingCallNumberPad((com.dorvovex.internetbox.databinding.VoipOngoingCallNumberPadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOngoingCallToolbar(com.dorvovex.internetbox.databinding.VoipOngoingCallToolbarBinding OngoingCallToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncomingCallToolbar(com.dorvovex.internetbox.databinding.VoipIncomingCallToolbarBinding IncomingCallToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataContext(com.dorvovex.internetbox.views.voip.VoipCallViewHolder DataContext, int fieldId) {
        // Field id 0 means the whole holder changed and id 34 means the ringtest property changed.
        // Their bits 0x4 and 0x10 both fall inside the 0x34 mask in executeBindings, while other
        // ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // ringtest property
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOngoingCallNumberPad(com.dorvovex.internetbox.databinding.VoipOngoingCallNumberPadBinding OngoingCallNumberPad, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so changes that arrive during this pass set
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataContextRingtest = false;
        int dataContextRingtestViewGONEViewVISIBLE = 0;
        com.dorvovex.internetbox.views.voip.VoipCallViewHolder dataContext = mDataContext;

        // 0x34 covers full refresh 0x20, ringtest 0x10 and a new data context 0x4. With a null
        // context ringtest stays false, so callerType is shown.
        if ((dirtyFlags & 0x34L) != 0) {
        if((dirtyFlags & 0x34L) != 0) {
            if(dataContext != null) {
                // read dataContext.ringtest
                dataContextRingtest = dataContext.isRingtest();
            }
        if((dirtyFlags & 0x34L) != 0) {
            if(dataContextRingtest) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
            // read dataContext.ringtest ? View.GONE : View.VISIBLE
            dataContextRingtestViewGONEViewVISIBLE = ((dataContextRingtest) ? (View.GONE) : (View.VISIBLE));
        }
        }
        // Example: a ringtest change gives flags 0x10; if isRingtest() now returns true callerType
        // becomes GONE, and if false it becomes VISIBLE.
        if ((0x34L & dirtyFlags) != 0) {
            this.callerType.setVisibility(dataContextRingtestViewGONEViewVISIBLE);
        }
        // Children run their own pending bindings after this layout's views are updated.
        executeBindingsOn(ongoingCallToolbar);
        executeBindingsOn(incomingCallToolbar);
        executeBindingsOn(ongoingCallNumberPad);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
