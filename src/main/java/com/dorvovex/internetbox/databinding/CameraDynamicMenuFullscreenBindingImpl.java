/*
 * Keeps the five fullscreen camera menu buttons in step with a CameraWithMenuViewHolder. Setting
 * the holder, or a property-change notification from it, ORs bits into mDirtyFlags under the
 * instance lock and asks for a rebind. executeBindings then takes and clears those bits and
 * refreshes only the views whose masks they hit. Button visibility depends on the progress state
 * and on per-command support, selection states mirror listening, recording, siren and talking, and
 * snapshot enablement is the inverse of snapshotDisabled. Clicks on listen, siren, snapshot and
 * talk go straight to startCameraAction, while record clicks pass through _internalCallbackOnClick
 * first.
 */
package com.dorvovex.internetbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.generated.callback.OnClickListener;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.camerastreamlibrary.interfaces.CameraCommand;
import com.weldenor.camerastreamlibrary.viewholders.CameraWithMenuViewHolder;
import com.weldenor.commonutilityandroid.view.buttons.MultiLayerImageButton;
import com.weldenor.commonutilityandroid.view.buttons.ToggleMultiLayerImageButton;

/**
 * Implements the callback listener so that mCallback70, built with source id 1, delivers
 * record-button clicks to _internalCallbackOnClick on this instance.
 */
public class CameraDynamicMenuFullscreenBindingImpl extends CameraDynamicMenuFullscreenBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array. Only change_size_icon is listed, so
     * mapBindings places it at index 6, where the constructor reads it as the ImageView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.change_size_icon, 6);
    }
    // variables
    @NonNull
    private final View.OnClickListener mCallback70;
    private CameraDynamicMenuFullscreenBindingImpl.OnClickListenerImpl mViewHolderStartCameraActionAndroidViewViewOnClickListener;

    public CameraDynamicMenuFullscreenBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: index 0 is the root ConstraintLayout, 1 to 5 are the menu buttons and 6 is
        // the id-mapped icon. The private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CameraDynamicMenuFullscreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot, id 0. setViewHolder fills it with
        // the holder so that the holder's notifications reach onFieldChange.
        super(bindingComponent, root, 1
            , (ImageView) bindings[6]
            , (MultiLayerImageButton) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (MultiLayerImageButton) bindings[4]
            , (ToggleMultiLayerImageButton) bindings[3]
            , (MultiLayerImageButton) bindings[5]
            , (MultiLayerImageButton) bindings[2]
            );
        // Clears the view tags before executeBindings stores a CameraCommand in each button's tag
        // on the first pass.
        this.listenImage.setTag(null);
        this.menuImageWrapper.setTag(null);
        this.recImage.setTag(null);
        this.sirenImage.setTag(null);
        this.snapshotImage.setTag(null);
        this.talkImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback70 = new OnClickListener(this, 1);
        // Sets the full-refresh bit so the first executeBindings writes tags, click handlers,
        // visibility and states for every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x80 is part of every mask tested in
                // executeBindings, so it alone forces every view to refresh. It is also the only
                // bit that runs the tag and record-listener setup.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A bit left in mDirtyFlags means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 45 is accepted, the same id setViewHolder reports through notifyPropertyChanged.
        // Any other id returns false so the caller knows this binding has no such variable. A
        // non-holder object passed with id 45 fails the cast.
        if (45 == variableId) {
            setViewHolder((CameraWithMenuViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewHolder(@Nullable CameraWithMenuViewHolder ViewHolder) {
        // Registering at local field 0 before storing the holder makes this holder's property
        // changes arrive in onFieldChange.
        updateRegistration(0, ViewHolder);
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            // Bit 0x1 is in every holder-dependent mask, so a new holder refreshes all of its
            // views without rerunning the 0x80-only tag setup.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered observable. Any other id returns false and triggers
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewHolder((CameraWithMenuViewHolder) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id from the holder into one dirty bit, and returning true lets the
     * framework schedule a rebind. For example, id 23 sets 0x2, which only mask 0x83 tests, so
     * just the listening read and listenImage selection refresh. Likewise 32 sets 0x4 for progress
     * and visibility (mask 0x85), 41 sets 0x8 for talking, 37 sets 0x10 for siren, 33 sets 0x20
     * for recording and 39 sets 0x40 for snapshotDisabled.
     */
    private boolean onChangeViewHolder(CameraWithMenuViewHolder ViewHolder, int fieldId) {
        // Id 0 sets the same bit that setViewHolder uses, so every holder-dependent view
        // refreshes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Unknown property ids return false and leave the views unchanged. isCommandSupported has
        // no bit of its own, so support is reread only when 0x1, 0x4 or 0x80 is set.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the shared flags under the lock. A notification arriving during
        // binding then sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewHolderSirenOn = false;
        boolean viewHolderListening = false;
        boolean viewHolderSnapshotSupported = false;
        boolean viewHolderTalking = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewHolderRecording = false;
        boolean viewHolderSirenSupported = false;
        boolean viewHolderRecordSupported = false;
        int viewHolderRecordSupportedViewVISIBLEViewGONE = 0;
        int viewHolderListenSupportedViewVISIBLEViewGONE = 0;
        int viewHolderTalkSupportedViewVISIBLEViewGONE = 0;
        boolean viewHolderListenSupported = false;
        boolean viewHolderTalkSupported = false;
        boolean viewHolderSnapshotDisabled = false;
        int viewHolderSnapshotSupportedViewVISIBLEViewGONE = 0;
        View.OnClickListener viewHolderStartCameraActionAndroidViewViewOnClickListener = null;
        boolean viewHolderSnapshotDisabledXorTrue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewHolderProgressVisible = false;
        boolean viewHolderProgressVisibleXorTrue = false;
        int viewHolderSirenSupportedViewVISIBLEViewGONE = 0;
        // Reads the holder once into a local, so every value below comes from the same object even
        // if setViewHolder runs meanwhile.
        CameraWithMenuViewHolder viewHolder = mViewHolder;

        // All holder reads are skipped when none of the low eight bits is set.
        if ((dirtyFlags & 0xffL) != 0) {


            // safeUnbox turns a null result, including the one from a null holder, into false, so
            // a missing holder leaves recImage unselected.
            if ((dirtyFlags & 0xa1L) != 0) {

                    // read viewHolder.recording
                    androidxDatabindingViewDataBindingSafeUnboxViewHolderRecording = androidx.databinding.ViewDataBinding.safeUnbox(viewHolder != null ? viewHolder.isRecording() : null);
            }
            if ((dirtyFlags & 0x85L) != 0) {

                    // read viewHolder.progressVisible
                    androidxDatabindingViewDataBindingSafeUnboxViewHolderProgressVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewHolder != null ? viewHolder.isProgressVisible() : null);
                    // read !viewHolder.progressVisible
                    viewHolderProgressVisibleXorTrue = !androidxDatabindingViewDataBindingSafeUnboxViewHolderProgressVisible;

                // Marks in the local flags which branch of the progress conditional is live. With
                // progress hidden, the five isCommandSupported reads below run. With progress
                // shown they are skipped and every command counts as unsupported.
                if((dirtyFlags & 0x85L) != 0) {
                    if(viewHolderProgressVisibleXorTrue) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                    }
                }
            }
            if ((dirtyFlags & 0x91L) != 0) {

                    // read viewHolder.sirenOn
                    viewHolderSirenOn = androidx.databinding.ViewDataBinding.safeUnbox(viewHolder != null ? viewHolder.isSirenOn() : null);
            }
            // A null holder makes snapshotDisabled false, so snapshotImage ends up enabled.
            if ((dirtyFlags & 0xc1L) != 0) {

                    // read viewHolder.snapshotDisabled
                    viewHolderSnapshotDisabled = viewHolder != null ? viewHolder.isSnapshotDisabled() : false;
                    // read !viewHolder.snapshotDisabled
                    viewHolderSnapshotDisabledXorTrue = !viewHolderSnapshotDisabled;
            }
            if ((dirtyFlags & 0x89L) != 0) {

                    // read viewHolder.talking
                    viewHolderTalking = androidx.databinding.ViewDataBinding.safeUnbox(viewHolder != null ? viewHolder.isTalking() : null);
            }
            if ((dirtyFlags & 0x83L) != 0) {

                    // read viewHolder.listening
                    viewHolderListening = androidx.databinding.ViewDataBinding.safeUnbox(viewHolder != null ? viewHolder.isListening() : null);
            }
            if ((dirtyFlags & 0x81L) != 0) {

                // The cached listener is reused across passes and only repointed at the current
                // holder. With a null holder the local stays null, and the four shared-listener
                // buttons lose their click listener below.
                if (viewHolder != null) {
                    // read viewHolder::startCameraAction
                    viewHolderStartCameraActionAndroidViewViewOnClickListener = (((mViewHolderStartCameraActionAndroidViewViewOnClickListener == null) ? (mViewHolderStartCameraActionAndroidViewViewOnClickListener = new CameraDynamicMenuFullscreenBindingImpl.OnClickListenerImpl()) : mViewHolderStartCameraActionAndroidViewViewOnClickListener).setValue(viewHolder));
                }
            }
        }
        // the supported commands are only read while no progress is shown
        if ((dirtyFlags & 0x20000L) != 0) {

                if (viewHolder != null) {
                    // read viewHolder.isCommandSupported(SNAPSHOT)
                    viewHolderSnapshotSupported = viewHolder.isCommandSupported(CameraCommand.SNAPSHOT);
                }
        }
        if ((dirtyFlags & 0x200000L) != 0) {

                if (viewHolder != null) {
                    // read viewHolder.isCommandSupported(SIREN)
                    viewHolderSirenSupported = viewHolder.isCommandSupported(CameraCommand.SIREN);
                }
        }
        if ((dirtyFlags & 0x800L) != 0) {

                if (viewHolder != null) {
                    // read viewHolder.isCommandSupported(LISTEN)
                    viewHolderListenSupported = viewHolder.isCommandSupported(CameraCommand.LISTEN);
                }
        }
        if ((dirtyFlags & 0x80000L) != 0) {

                if (viewHolder != null) {
                    // read viewHolder.isCommandSupported(TALK)
                    viewHolderTalkSupported = viewHolder.isCommandSupported(CameraCommand.TALK);
                }
        }
        if ((dirtyFlags & 0x800000L) != 0) {

                if (viewHolder != null) {
                    // read viewHolder.isCommandSupported(RECORD)
                    viewHolderRecordSupported = viewHolder.isCommandSupported(CameraCommand.RECORD);
                }
        }
        // Combines progress and support. Example: progressVisible true gives GONE for all five
        // buttons whatever they support. With progressVisible false, TALK supported makes
        // talkImage VISIBLE, and SIREN unsupported makes sirenImage GONE.
        if ((dirtyFlags & 0x85L) != 0) {

                // read !viewHolder.progressVisible ? viewHolder.isCommandSupported(LISTEN) : false
                boolean viewHolderProgressVisibleViewHolderListenSupportedBooleanFalse = viewHolderProgressVisibleXorTrue ? viewHolderListenSupported : false;
                // read !viewHolder.progressVisible ? viewHolder.isCommandSupported(SNAPSHOT) : false
                boolean viewHolderProgressVisibleViewHolderSnapshotSupportedBooleanFalse = viewHolderProgressVisibleXorTrue ? viewHolderSnapshotSupported : false;
                // read !viewHolder.progressVisible ? viewHolder.isCommandSupported(TALK) : false
                boolean viewHolderProgressVisibleViewHolderTalkSupportedBooleanFalse = viewHolderProgressVisibleXorTrue ? viewHolderTalkSupported : false;
                // read !viewHolder.progressVisible ? viewHolder.isCommandSupported(SIREN) : false
                boolean viewHolderProgressVisibleViewHolderSirenSupportedBooleanFalse = viewHolderProgressVisibleXorTrue ? viewHolderSirenSupported : false;
                // read !viewHolder.progressVisible ? viewHolder.isCommandSupported(RECORD) : false
                boolean viewHolderProgressVisibleViewHolderRecordSupportedBooleanFalse = viewHolderProgressVisibleXorTrue ? viewHolderRecordSupported : false;

            if((dirtyFlags & 0x85L) != 0) {
                if(viewHolderProgressVisibleViewHolderListenSupportedBooleanFalse) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x85L) != 0) {
                if(viewHolderProgressVisibleViewHolderSnapshotSupportedBooleanFalse) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x85L) != 0) {
                if(viewHolderProgressVisibleViewHolderTalkSupportedBooleanFalse) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            if((dirtyFlags & 0x85L) != 0) {
                if(viewHolderProgressVisibleViewHolderSirenSupportedBooleanFalse) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if((dirtyFlags & 0x85L) != 0) {
                if(viewHolderProgressVisibleViewHolderRecordSupportedBooleanFalse) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // GONE rather than INVISIBLE, so hidden buttons take no space in the menu.
                viewHolderListenSupportedViewVISIBLEViewGONE = ((viewHolderProgressVisibleViewHolderListenSupportedBooleanFalse) ? (View.VISIBLE) : (View.GONE));
                viewHolderSnapshotSupportedViewVISIBLEViewGONE = ((viewHolderProgressVisibleViewHolderSnapshotSupportedBooleanFalse) ? (View.VISIBLE) : (View.GONE));
                viewHolderTalkSupportedViewVISIBLEViewGONE = ((viewHolderProgressVisibleViewHolderTalkSupportedBooleanFalse) ? (View.VISIBLE) : (View.GONE));
                viewHolderSirenSupportedViewVISIBLEViewGONE = ((viewHolderProgressVisibleViewHolderSirenSupportedBooleanFalse) ? (View.VISIBLE) : (View.GONE));
                viewHolderRecordSupportedViewVISIBLEViewGONE = ((viewHolderProgressVisibleViewHolderRecordSupportedBooleanFalse) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x81L) != 0) {

            // Listen, siren, snapshot and talk share one listener that calls startCameraAction
            // with the clicked view. Each of these views carries its CameraCommand in its tag,
            // which is set under bit 0x80.
            this.listenImage.setOnClickListener(viewHolderStartCameraActionAndroidViewViewOnClickListener);
            this.sirenImage.setOnClickListener(viewHolderStartCameraActionAndroidViewViewOnClickListener);
            this.snapshotImage.setOnClickListener(viewHolderStartCameraActionAndroidViewViewOnClickListener);
            this.talkImage.setOnClickListener(viewHolderStartCameraActionAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            this.listenImage.setSelected(viewHolderListening);
        }
        // Runs only on a full invalidate, since these tags and the record callback do not depend
        // on holder state.
        if ((dirtyFlags & 0x80L) != 0) {

            this.listenImage.setTag(CameraCommand.LISTEN);
            // Record clicks go through mCallback70 instead of the shared listener, so
            // _internalCallbackOnClick can check motion detection first.
            this.recImage.setOnClickListener(mCallback70);
            this.recImage.setTag(CameraCommand.RECORD);
            this.sirenImage.setTag(CameraCommand.SIREN);
            this.snapshotImage.setTag(CameraCommand.SNAPSHOT);
            this.talkImage.setTag(CameraCommand.TALK);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            this.listenImage.setVisibility(viewHolderListenSupportedViewVISIBLEViewGONE);
            this.recImage.setVisibility(viewHolderRecordSupportedViewVISIBLEViewGONE);
            this.sirenImage.setVisibility(viewHolderSirenSupportedViewVISIBLEViewGONE);
            this.snapshotImage.setVisibility(viewHolderSnapshotSupportedViewVISIBLEViewGONE);
            this.talkImage.setVisibility(viewHolderTalkSupportedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            this.recImage.setSelected(androidxDatabindingViewDataBindingSafeUnboxViewHolderRecording);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            this.sirenImage.setSelected(viewHolderSirenOn);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Enabled is the inverse of snapshotDisabled. Visibility is set separately by the
            // progress and support logic.
            this.snapshotImage.setEnabled(viewHolderSnapshotDisabledXorTrue);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            this.talkImage.setSelected(viewHolderTalking);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewHolder
        CameraWithMenuViewHolder viewHolder = mViewHolder;
        // viewHolder != null
        boolean viewHolderJavaLangObjectNull = false;



        // The holder is read once from the field. With no holder, the click does nothing.
        viewHolderJavaLangObjectNull = (viewHolder) != (null);
        if (viewHolderJavaLangObjectNull) {
            // recording may first need the user to accept surveillance
            if (viewHolder.isRecordVideoNeedsMotionDetection()) {
                IBAppHolder.getDialogAPI();
                // Without a dialog API the click is dropped and startCameraAction is not called.
                if (IBAppHolder.getDialogAPI() != null) {
                    // The holder is handed to the dialog, and startCameraAction is not called on
                    // this path.
                    IBAppHolder.getDialogAPI().showAcceptSurveillanceToRecordVideoDialog(viewHolder);
                }
            }
            else {
                // Reached only when motion detection is not required. The clicked record view,
                // tagged RECORD, is passed on.
                viewHolder.startCameraAction(callbackArg_0);
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private CameraWithMenuViewHolder value;
        public OnClickListenerImpl setValue(CameraWithMenuViewHolder value) {
            this.value = value;
            // Returns null for a null holder, so no listener gets installed whose onClick would
            // dereference a null value. Here it is only called with a non-null holder.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.startCameraAction(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
