/*
 * Binds the ongoing-call toolbar. Its mute, number pad, speaker and decline buttons become visible
 * together when the data context's isOngoingWithoutNumberPadOn is true and GONE otherwise. Clicks
 * go to the listener's onMute, onNumberPad, onSpeaker or onDecline. Setters and the field-change
 * callback only OR bits into mDirtyFlags under a lock and request a rebind. executeBindings then
 * reads and clears those bits and updates only the views they cover. The listener is read at click
 * time, so changing it needs no rebind.
 */
package com.dorvovex.internetbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VoipOngoingCallToolbarBindingImpl extends VoipOngoingCallToolbarBinding implements com.dorvovex.internetbox.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null and are passed to mapBindings that way, with no included-layout or
     * id-only view table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Each callback is built once in the constructor with its own source id: mCallback3 has 1
     * (mute), mCallback4 has 2 (number pad), mCallback5 has 3 (speaker) and mCallback6 has 4
     * (decline).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public VoipOngoingCallToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings collects 4 views in the order the private constructor reads them: index 0
        // mute, 1 number pad, 2 speaker, 3 decline.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private VoipOngoingCallToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The 1 is the observed local field count, which matches the single updateRegistration
        // slot 0 used by setDataContext.
        super(bindingComponent, roots[0], 1
            , (com.weldenor.commonutilityandroid.view.buttons.MultiLayerImageButton) bindings[3]
            , (com.weldenor.commonutilityandroid.view.buttons.MultiLayerImageButton) bindings[0]
            , (com.weldenor.commonutilityandroid.view.buttons.MultiLayerImageButton) bindings[1]
            , (com.weldenor.commonutilityandroid.view.buttons.MultiLayerImageButton) bindings[2]
            );
        // Clears each button's tag after mapBindings has found it.
        this.ongoingCallActivityDecline.setTag(null);
        this.ongoingCallActivityMuteButton.setTag(null);
        this.ongoingCallActivityNumpadButton.setTag(null);
        this.ongoingCallActivitySpeakerButton.setTag(null);
        setRootTag(roots);
        // listeners
        mCallback5 = new com.dorvovex.internetbox.generated.callback.OnClickListener(this, 3);
        mCallback6 = new com.dorvovex.internetbox.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.dorvovex.internetbox.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.dorvovex.internetbox.generated.callback.OnClickListener(this, 2);
        // Called after all four callbacks exist, so the initial bind never attaches a null
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with 0x8, the initial-bind bit. 0x8 is
                // inside the 0xd mask as well, so the first pass sets visibility and attaches the
                // listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pending 0x2 from setListener alone still reports true, even though executeBindings
            // changes no view for it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 5 and 22 are the ones the setters pass to notifyPropertyChanged. Any other id
        // returns false, and a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (5 == variableId) {
            setDataContext((com.dorvovex.internetbox.views.voip.VoipCallViewHolder) variable);
        }
        else if (22 == variableId) {
            setListener((com.dorvovex.internetbox.views.voip.VoipCallViewHolder.CallViewListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDataContext(@Nullable com.dorvovex.internetbox.views.voip.VoipCallViewHolder DataContext) {
        // Observing the new object as local field 0 routes its property changes to onFieldChange;
        // registering it before the field is stored follows the same order as the number pad
        // binding.
        updateRegistration(0, DataContext);
        this.mDataContext = DataContext;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        // Only schedules the rebind; the views change later, when executeBindings runs.
        super.requestRebind();
    }
    public void setListener(@Nullable com.dorvovex.internetbox.views.voip.VoipCallViewHolder.CallViewListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x2 is outside the 0xd and 0x8 masks, so the new listener takes effect at the next
            // click without any view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id returns false, which means no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeDataContext((com.dorvovex.internetbox.views.voip.VoipCallViewHolder) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataContext(com.dorvovex.internetbox.views.voip.VoipCallViewHolder DataContext, int fieldId) {
        // 0: the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 29: ongoingWithoutNumberPadOn changed
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // A change to any other property returns false and sets no bit.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags under one lock, so a bit set while the views below are
        // updated waits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // If the data context is null, isOngoingWithoutNumberPadOn is not called and the value
        // stays false, so all four buttons end up GONE.
        boolean dataContextOngoingWithoutNumberPadOn = false;
        int dataContextOngoingWithoutNumberPadOnViewVISIBLEViewGONE = 0;
        com.dorvovex.internetbox.views.voip.VoipCallViewHolder dataContext = mDataContext;
        com.dorvovex.internetbox.views.voip.VoipCallViewHolder.CallViewListener mListener = this.mListener;

        // 0xd covers a new data context (0x1), a changed ongoingWithoutNumberPadOn (0x4) and the
        // initial bind (0x8). For example, flags 0x5 give 0x5 & 0xd = 0x5, so visibility is
        // recomputed, while flags 0x2 give 0 and the block is skipped.
        if ((dirtyFlags & 0xdL) != 0) {


                if (dataContext != null) {
                    // read dataContext.ongoingWithoutNumberPadOn
                    dataContextOngoingWithoutNumberPadOn = dataContext.isOngoingWithoutNumberPadOn();
                }
            if ((dirtyFlags & 0xdL) != 0) {
                if(dataContextOngoingWithoutNumberPadOn) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read dataContext.ongoingWithoutNumberPadOn ? View.VISIBLE : View.GONE
                dataContextOngoingWithoutNumberPadOnViewVISIBLEViewGONE = ((dataContextOngoingWithoutNumberPadOn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // All four buttons get the same value from this one test.
        if ((dirtyFlags & 0xdL) != 0) {

            this.ongoingCallActivityDecline.setVisibility(dataContextOngoingWithoutNumberPadOnViewVISIBLEViewGONE);
            this.ongoingCallActivityMuteButton.setVisibility(dataContextOngoingWithoutNumberPadOnViewVISIBLEViewGONE);
            this.ongoingCallActivityNumpadButton.setVisibility(dataContextOngoingWithoutNumberPadOnViewVISIBLEViewGONE);
            this.ongoingCallActivitySpeakerButton.setVisibility(dataContextOngoingWithoutNumberPadOnViewVISIBLEViewGONE);
        }
        // Only the initial bind attaches click listeners; later passes leave them as they are.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ongoingCallActivityDecline.setOnClickListener(mCallback6);
            this.ongoingCallActivityMuteButton.setOnClickListener(mCallback3);
            this.ongoingCallActivityNumpadButton.setOnClickListener(mCallback4);
            this.ongoingCallActivitySpeakerButton.setOnClickListener(mCallback5);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener != null
        boolean listenerJavaLangObjectNull = false;


        // The ids switched on here are the ones given in the constructor, so each case matches
        // exactly one button.
        switch(sourceId) {
            case 3: {
                // listener.onSpeaker()
                com.dorvovex.internetbox.views.voip.VoipCallViewHolder.CallViewListener listener = mListener;

                listenerJavaLangObjectNull = (listener) != (null);
                // A null listener turns the click into a no-op; this null check is repeated in
                // each case.
                if (listenerJavaLangObjectNull) {




                    listener.onSpeaker();
                }
                break;
            }
            case 4: {
                // listener.onDecline()
                com.dorvovex.internetbox.views.voip.VoipCallViewHolder.CallViewListener listener = mListener;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onDecline();
                }
                break;
            }
            case 1: {
                // listener.onMute()
                com.dorvovex.internetbox.views.voip.VoipCallViewHolder.CallViewListener listener = mListener;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onMute();
                }
                break;
            }
            case 2: {
                // listener.onNumberPad()
                com.dorvovex.internetbox.views.voip.VoipCallViewHolder.CallViewListener listener = mListener;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onNumberPad();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataContext
        flag 1 (0x2L): listener
        flag 2 (0x4L): dataContext.ongoingWithoutNumberPadOn
        flag 3 (0x8L): initial bind
        flag 4 (0x10L): dataContext.ongoingWithoutNumberPadOn ? View.VISIBLE : View.GONE == false
        flag 5 (0x20L): dataContext.ongoingWithoutNumberPadOn ? View.VISIBLE : View.GONE == true
    flag mapping end*/
}
