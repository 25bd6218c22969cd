/*
 * Binds the ongoing-call number pad layout. It shows or hides the decline button, the hide button
 * and the number pad together, based on the data context's isOngoingWithNumberPadOn, and sends
 * clicks on the two buttons to the listener's onDecline and onBackToCall. Setters and field-change
 * callbacks only set bits in mDirtyFlags under a lock and request a rebind. executeBindings later
 * takes and clears those bits and updates only the views those bits cover. Clicks read mListener
 * when they happen, so replacing the listener needs no view update.
 */
package com.dorvovex.internetbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VoipOngoingCallNumberPadBindingImpl extends VoipOngoingCallNumberPadBinding implements com.dorvovex.internetbox.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null and are passed to mapBindings that way, so mapBindings gets no
     * included-layout table and no id-only view table.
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
     * Both click handlers are built once in the constructor. mCallback25 carries source id 2
     * (decline) and mCallback24 carries source id 1 (hide), and _internalCallbackOnClick switches
     * on that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;

    public VoipOngoingCallNumberPadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings collects 3 views into the bindings array in the order the private
        // constructor reads them: index 0 is the number pad, 1 is the hide text view and 2 is the
        // decline button.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private VoipOngoingCallNumberPadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The 1 is the count of observed local fields; only field 0, the data context, is
        // registered through updateRegistration.
        super(bindingComponent, roots[0], 1
            , (com.weldenor.commonutilityandroid.view.buttons.MultiLayerImageButton) bindings[2]
            , (com.weldenor.commonutilityandroid.components.ScalingTextView) bindings[1]
            , (com.dorvovex.internetbox.views.voip.NumberPadView) bindings[0]
            );
        // Clears each view's tag once mapBindings has located that view.
        this.ongoingCallActivityNumberpadDecline.setTag(null);
        this.ongoingCallActivityNumberpadHide.setTag(null);
        this.voipNumpad.setTag(null);
        setRootTag(roots);
        // listeners
        mCallback25 = new com.dorvovex.internetbox.generated.callback.OnClickListener(this, 2);
        mCallback24 = new com.dorvovex.internetbox.generated.callback.OnClickListener(this, 1);
        // Called last, so the first rebind finds both callbacks already built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, and replaces the all-ones starting value with 0x8,
                // the initial-bind bit. Because the 0xd mask includes 0x8, the next
                // executeBindings both attaches the click listeners and sets visibility.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including 0x2 from a listener change, even though
            // executeBindings updates no view for that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 5 and 22 match the ids the setters pass to notifyPropertyChanged for dataContext and
        // listener. Any other id returns false and changes nothing. A value of the wrong type
        // throws ClassCastException at the cast.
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
        // Registers the new object as observed local field 0, so its later property changes reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, DataContext);
        this.mDataContext = DataContext;
        synchronized(this) {
            // Bit 0x1 falls inside the 0xd mask, so the next executeBindings reads
            // isOngoingWithNumberPadOn again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setListener(@Nullable com.dorvovex.internetbox.views.voip.VoipCallViewHolder.CallViewListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 lies outside both masks that executeBindings tests, so a listener change
            // alone updates no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed; any other id returns false, which means nothing was
        // marked dirty.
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
        // 28: ongoingWithNumberPadOn changed
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Changes to any other property return false and leave the flags untouched.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags in one locked step, so bits set while the views below are
        // updated stay in place for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults handle a null data context: isOngoingWithNumberPadOn is not called, the
        // value stays false, and all three views get GONE.
        boolean dataContextOngoingWithNumberPadOn = false;
        int dataContextOngoingWithNumberPadOnViewVISIBLEViewGONE = 0;
        com.dorvovex.internetbox.views.voip.VoipCallViewHolder dataContext = mDataContext;
        com.dorvovex.internetbox.views.voip.VoipCallViewHolder.CallViewListener mListener = this.mListener;

        // 0xd is 0x1 | 0x4 | 0x8, meaning a new data context, a changed ongoingWithNumberPadOn, or
        // the initial bind. For example, flags of 0x2 from setListener alone give 0x2 & 0xd = 0,
        // so this whole block is skipped.
        if ((dirtyFlags & 0xdL) != 0) {


                if (dataContext != null) {
                    // read dataContext.ongoingWithNumberPadOn
                    dataContextOngoingWithNumberPadOn = dataContext.isOngoingWithNumberPadOn();
                }
            if ((dirtyFlags & 0xdL) != 0) {
                if(dataContextOngoingWithNumberPadOn) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read dataContext.ongoingWithNumberPadOn ? View.VISIBLE : View.GONE
                dataContextOngoingWithNumberPadOnViewVISIBLEViewGONE = ((dataContextOngoingWithNumberPadOn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Click listeners are attached only on the initial bind: mCallback25 goes on decline and
        // mCallback24 goes on hide.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ongoingCallActivityNumberpadDecline.setOnClickListener(mCallback25);
            this.ongoingCallActivityNumberpadHide.setOnClickListener(mCallback24);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // All three views share one value: VISIBLE when isOngoingWithNumberPadOn is true and
            // GONE otherwise, and GONE also gives up their layout space.
            this.ongoingCallActivityNumberpadDecline.setVisibility(dataContextOngoingWithNumberPadOnViewVISIBLEViewGONE);
            this.ongoingCallActivityNumberpadHide.setVisibility(dataContextOngoingWithNumberPadOnViewVISIBLEViewGONE);
            this.voipNumpad.setVisibility(dataContextOngoingWithNumberPadOnViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener != null
        boolean listenerJavaLangObjectNull = false;


        // sourceId is the id handed to each OnClickListener in the constructor: 2 for decline and
        // 1 for hide.
        switch(sourceId) {
            case 2: {
                // listener.onDecline()
                com.dorvovex.internetbox.views.voip.VoipCallViewHolder.CallViewListener listener = mListener;

                listenerJavaLangObjectNull = (listener) != (null);
                // With a null listener the click does nothing.
                if (listenerJavaLangObjectNull) {




                    listener.onDecline();
                }
                break;
            }
            case 1: {
                // listener.onBackToCall()
                com.dorvovex.internetbox.views.voip.VoipCallViewHolder.CallViewListener listener = mListener;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onBackToCall();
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
        flag 2 (0x4L): dataContext.ongoingWithNumberPadOn
        flag 3 (0x8L): initial bind
        flag 4 (0x10L): dataContext.ongoingWithNumberPadOn ? View.VISIBLE : View.GONE == false
        flag 5 (0x20L): dataContext.ongoingWithNumberPadOn ? View.VISIBLE : View.GONE == true
    flag mapping end*/
}
