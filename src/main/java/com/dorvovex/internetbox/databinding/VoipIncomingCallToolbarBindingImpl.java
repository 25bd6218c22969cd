/*
 * Implements the incoming-call toolbar binding. It observes a VoipCallViewHolder as local field 0
 * and shows or hides the answer and decline buttons from its incomingWithoutRingtest and
 * incomingOn flags. Button clicks go through two click callbacks with source ids 1 and 2 to the
 * listener's onDecline and onAnswer. Setters and observed property changes set bits in mDirtyFlags
 * and request a rebind, and executeBindings consumes those bits and touches only the views whose
 * inputs changed.
 */
package com.dorvovex.internetbox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class VoipIncomingCallToolbarBindingImpl extends VoipIncomingCallToolbarBinding implements com.dorvovex.internetbox.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no views found by id. Both buttons are located by mapBindings
        // into slots 0 and 1 of a two-slot array.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * mCallback1 carries source id 1 and is attached to decline, while mCallback2 carries id 2 and
     * is attached to answer.
     */
    private final android.view.View.OnClickListener mCallback2;

    /**
     * The superclass receives roots[0] as the root view.
     */
    public VoipIncomingCallToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private VoipIncomingCallToolbarBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // One local field is declared for the data context. The abstract constructor takes answer
        // then decline, so slot 1 is the answer button and slot 0 is the decline button.
        super(bindingComponent, roots[0]
            , 1
            , (com.weldenor.commonutilityandroid.view.buttons.MultiLayerImageButton) bindings[1]
            , (com.weldenor.commonutilityandroid.view.buttons.MultiLayerImageButton) bindings[0]
            );
        this.incomingCallActivityAnswer.setTag(null);
        this.incomingCallActivityDecline.setTag(null);
        setRootTag(roots);
        // listeners
        mCallback1 = new com.dorvovex.internetbox.generated.callback.OnClickListener(this, 1);
        // Both callbacks are created before invalidateAll, so the first full pass can attach them.
        mCallback2 = new com.dorvovex.internetbox.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit and is contained in every mask in executeBindings
                // (0x19, 0x15 and 0x10). A full pass therefore sets both visibilities and the
                // click listeners.
                mDirtyFlags = 0x10L;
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
        // Id 5 is the data context and id 22 is the listener; any other id returns false.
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

    @Override
    public void setDataContext(@Nullable com.dorvovex.internetbox.views.voip.VoipCallViewHolder DataContext) {
        updateRegistration(0, DataContext);
        this.mDataContext = DataContext;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.dorvovex.internetbox.views.voip.VoipCallViewHolder.CallViewListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataContext((com.dorvovex.internetbox.views.voip.VoipCallViewHolder) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataContext(com.dorvovex.internetbox.views.voip.VoipCallViewHolder DataContext, int fieldId) {
        // Field id 0 means the whole holder changed, 14 means incomingOn changed and 15 means
        // incomingWithoutRingtest changed. Each sets its own bit so that only the affected button
        // is updated.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // incomingOn property
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // incomingWithoutRingtest property
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        boolean dataContextIncomingWithoutRingtest = false;
        int dataContextIncomingWithoutRingtestViewVISIBLEViewGONE = 0;
        com.dorvovex.internetbox.views.voip.VoipCallViewHolder dataContext = mDataContext;
        boolean dataContextIncomingOn = false;
        int dataContextIncomingOnViewVISIBLEViewGONE = 0;
        com.dorvovex.internetbox.views.voip.VoipCallViewHolder.CallViewListener mListener = this.mListener;

        // 0x1d combines context 0x1, incomingOn 0x4, incomingWithoutRingtest 0x8 and full refresh
        // 0x10.
        if ((dirtyFlags & 0x1dL) != 0) {

            // Answer-button inputs: context, incomingWithoutRingtest or full refresh. With a null
            // context the flag stays false and the button is set to GONE.
            if ((dirtyFlags & 0x19L) != 0) {
            if((dirtyFlags & 0x19L) != 0) {
                if(dataContext != null) {
                    // read dataContext.isIncomingWithoutRingtest()
                    dataContextIncomingWithoutRingtest = dataContext.isIncomingWithoutRingtest();
                }
            if((dirtyFlags & 0x19L) != 0) {
                if(dataContextIncomingWithoutRingtest) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read dataContext.isIncomingWithoutRingtest() ? View.VISIBLE : View.GONE
                dataContextIncomingWithoutRingtestViewVISIBLEViewGONE = ((dataContextIncomingWithoutRingtest) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            }
            // Decline-button inputs: context, incomingOn or full refresh (0x15). Example: a change
            // to field 14 gives flags 0x4, so only the decline visibility is recomputed.
            if ((dirtyFlags & 0x15L) != 0) {
            if((dirtyFlags & 0x15L) != 0) {
                if(dataContext != null) {
                    // read dataContext.isIncomingOn()
                    dataContextIncomingOn = dataContext.isIncomingOn();
                }
            if((dirtyFlags & 0x15L) != 0) {
                if(dataContextIncomingOn) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read dataContext.isIncomingOn() ? View.VISIBLE : View.GONE
                dataContextIncomingOnViewVISIBLEViewGONE = ((dataContextIncomingOn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.incomingCallActivityAnswer.setVisibility(dataContextIncomingWithoutRingtestViewVISIBLEViewGONE);
        }
        // Click listeners are attached only on a full refresh, which happens after construction or
        // an explicit invalidateAll, because the callbacks themselves never change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.incomingCallActivityAnswer.setOnClickListener(mCallback2);
            this.incomingCallActivityDecline.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.incomingCallActivityDecline.setVisibility(dataContextIncomingOnViewVISIBLEViewGONE);
        }
    }
    /**
     * Source id 1 calls onDecline and id 2 calls onAnswer. The listener is read at click time, and
     * a null listener makes the click do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener.onDecline()
        boolean listenerJavaLangObjectNull = false;
        com.dorvovex.internetbox.views.voip.VoipCallViewHolder.CallViewListener listener = mListener;
        // listener.onAnswer()
        boolean listenerJavaLangObjectNull1 = false;

        if (sourceId == 1) {
            listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {

                listener.onDecline();
            }
        }
        else if (sourceId == 2) {
            listenerJavaLangObjectNull1 = (listener) != (null);
            if (listenerJavaLangObjectNull1) {

                listener.onAnswer();
            }
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
