/*
 * Keeps the listen, talk, siren, record and snapshot buttons of the camera menu in step with a
 * CameraWithMenuViewHolder. Setting the holder, or a change to one of its observed properties,
 * sets a bit in mDirtyFlags and requests a rebind. Later, executeBindings takes and clears those
 * bits under the lock. It rereads only the holder values the bits cover, then writes visibility,
 * enabled and selected state, margins, chain style and click listeners to the views. Record clicks
 * go through _internalCallbackOnClick, which may show a surveillance dialog first; the other
 * buttons call startCameraAction through the shared OnClickListenerImpl.
 */
package com.dorvovex.internetbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.utils.DataBindingAdapter;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.camerastreamlibrary.interfaces.CameraCommand;

public class CameraStaticMenuBindingImpl extends CameraStaticMenuBinding implements com.dorvovex.internetbox.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null, so mapBindings is given no included layouts and no extra id-only views, only
     * the six bound views.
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
     * Listener for the record button only; it forwards each click with source id 1 to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Created on the first bind with a non-null holder and reused afterwards; only its target
     * holder changes between binds.
     */
    private OnClickListenerImpl startCameraListener;
    /**
     * Pending changes as bits: 0x1 holder replaced, 0x2 videoView, 0x4 progressVisible, 0x8
     * listening, 0x10 talking, 0x20 sirenOn, 0x40 recording, 0x80 snapshotDisabled, 0x100 full
     * rebind. The start value of -1 makes hasPendingBindings true until invalidateAll runs, and
     * every access is synchronized on this.
     */
    private long mDirtyFlags = -1L;

    public CameraStaticMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of views to map; bindings[0] is the root ConstraintLayout and
        // bindings[1] to bindings[5] are the buttons, cast in the order the base constructor takes
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CameraStaticMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable slots; slot 0 is filled by setViewHolder through
        // updateRegistration.
        super(bindingComponent, root, 1
            , (com.weldenor.commonutilityandroid.view.buttons.MultiLayerImageButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.weldenor.commonutilityandroid.view.buttons.MultiLayerImageButton) bindings[4]
            , (com.weldenor.commonutilityandroid.view.buttons.ToggleMultiLayerImageButton) bindings[3]
            , (com.weldenor.commonutilityandroid.view.buttons.MultiLayerImageButton) bindings[5]
            , (com.weldenor.commonutilityandroid.view.buttons.MultiLayerImageButton) bindings[2]
            );
        // Clears the tags that located these views during mapping; the buttons get their
        // CameraCommand tags later, in the 0x100 block of executeBindings.
        this.listenImage.setTag(null);
        this.menuImageWrapper.setTag(null);
        this.recImage.setTag(null);
        this.sirenImage.setTag(null);
        this.snapshotImage.setTag(null);
        this.talkImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dorvovex.internetbox.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind, which is the only time the command tags and the record
        // listener are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, because the 0x100 bit alone passes every mask in
                // executeBindings, so any other bit would add nothing.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, the initial -1 included, means a rebind is still due.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 45 is the id of the viewHolder variable; any other id leaves nothing set and returns
        // false.
        boolean variableSet = true;
        // viewHolder
        if (45 == variableId) {
            setViewHolder((com.weldenor.camerastreamlibrary.viewholders.CameraWithMenuViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewHolder(@Nullable com.weldenor.camerastreamlibrary.viewholders.CameraWithMenuViewHolder ViewHolder) {
        // Moves observation of slot 0 to the new holder, so its property change events reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewHolder);
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            // Bit 0x1 is in every mask of executeBindings except the 0x100 one, so a new holder
            // has all its values reread and reapplied, but not the command tags or record
            // listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; an event for any other slot returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewHolder((com.weldenor.camerastreamlibrary.viewholders.CameraWithMenuViewHolder) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a holder property id to its dirty bit and returns true so a rebind is requested. Id 0
     * means all properties changed and is treated like a new holder, and an unknown id returns
     * false.
     */
    private boolean onChangeViewHolder(com.weldenor.camerastreamlibrary.viewholders.CameraWithMenuViewHolder ViewHolder, int fieldId) {
        // all properties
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
        // progressVisible
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // listening
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // talking
        else if (fieldId == 41) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // sirenOn
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // recording
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // snapshotDisabled
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the pending bits under the lock, so a change that arrives while views
        // are being written sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when viewHolder is null: every command button
        // GONE, the menu wrapper INVISIBLE, no click listeners, and buttons enabled because
        // progressVisible reads as false.
        int viewHolderCommandSupportedCameraCommandSNAPSHOTViewVISIBLEViewGONE = 0;
        float viewHolderSpreadInsideListenImageGetResourcesGetDimensionCameraStaticMenuSpreadInsideMarginListenImageGetResourcesGetDimensionCameraStaticMenuSpreadMargin = 0;
        float viewHolderSpreadInsideSnapshotImageGetResourcesGetDimensionCameraStaticMenuSpreadInsideMarginSnapshotImageGetResourcesGetDimensionCameraStaticMenuSpreadMargin = 0;
        com.weldenor.camerastreamlibrary.viewholders.CameraWithMenuViewHolder viewHolder = mViewHolder;
        boolean viewHolderCommandSupportedCameraCommandLISTEN = false;
        boolean viewHolderCommandSupportedCameraCommandTALK=false;
        int viewHolderVideoViewViewVISIBLEViewINVISIBLE=0;
        boolean viewHolderVideoView = false;
        boolean viewHolderCameraSirenOn = false;
        boolean viewHolderCommandSupportedCameraCommandSIREN = false;
        boolean viewHolderIsListening = false;
        int viewHolderCommandSupportedCameraCommandTALKViewVISIBLEViewGONE = 0;
        boolean viewHolderProgressVisible = false;
        boolean notViewHolderProgressVisible = false;
        boolean viewHolderSnapshotDisabled = false;
        boolean notViewHolderSnapshotDisabled = false;
        boolean viewHolderProgressVisibleViewHolderIsSnapshotDisabled = false;
        int viewHolderCommandSupportedCameraCommandSIRENViewVISIBLEViewGONE = 0;
        int viewHolderCommandSupportedCameraCommandLISTENViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener viewHolderStartCameraActionListener = null;
        boolean viewHolderSpreadInside = false;
        boolean viewHolderRecording = false;
        boolean viewHolderIsTalking = false;
        boolean viewHolderCommandSupportedCameraCommandSNAPSHOT = false;
        boolean viewHolderCommandSupportedCameraCommandRECORD = false;
        int viewHolderSpreadInsideChainSpreadInsideChainSpread = 0;
        int viewHolderCommandSupportedCameraCommandRECORDViewVISIBLEViewGONE=0;

        // 0x1ff covers the nine change bits; higher bits are only ever set on this local copy, to
        // record which side of a condition was taken.
        if ((dirtyFlags & 0x1ffL) != 0) {

            if ((dirtyFlags & 0x101L) != 0) {


                    if (viewHolder != null) {
                        // read viewHolder.commandSupported(CameraCommand.SNAPSHOT)
                        viewHolderCommandSupportedCameraCommandSNAPSHOT = viewHolder.isCommandSupported(CameraCommand.SNAPSHOT);
                        // read viewHolder.commandSupported(CameraCommand.SIREN)
                        viewHolderCommandSupportedCameraCommandSIREN = viewHolder.isCommandSupported(CameraCommand.SIREN);
                        // read viewHolder.shouldSpreadInside()
                        viewHolderSpreadInside = viewHolder.shouldSpreadInside();
                        // read viewHolder.commandSupported(CameraCommand.LISTEN)
                        viewHolderCommandSupportedCameraCommandLISTEN = viewHolder.isCommandSupported(CameraCommand.LISTEN);
                        // read viewHolder.commandSupported(CameraCommand.TALK)
                        viewHolderCommandSupportedCameraCommandTALK = viewHolder.isCommandSupported(CameraCommand.TALK);
                        // read viewHolder.commandSupported(CameraCommand.RECORD)
                        viewHolderCommandSupportedCameraCommandRECORD = viewHolder.isCommandSupported(CameraCommand.RECORD);
                        if (startCameraListener == null) {
                            startCameraListener = new OnClickListenerImpl();
                        }
                        // The holder is non-null here, so setValue returns the shared listener
                        // itself, now pointing at this holder.
                        viewHolderStartCameraActionListener = startCameraListener.setValue(viewHolder);
                    }
                if((dirtyFlags & 0x101L) != 0) {
                    if(viewHolderCommandSupportedCameraCommandSNAPSHOT) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x101L) != 0) {
                    if(viewHolderCommandSupportedCameraCommandSIREN) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                // Spread-inside selects three local bits at once because three values depend on
                // it: the listen margin, the snapshot margin and the chain style.
                if((dirtyFlags & 0x101L) != 0) {
                    if(viewHolderSpreadInside) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if((dirtyFlags & 0x101L) != 0) {
                    if(viewHolderCommandSupportedCameraCommandLISTEN) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x101L) != 0) {
                    if(viewHolderCommandSupportedCameraCommandTALK) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // After these branch bits, each supported command becomes VISIBLE or GONE, and
                // shouldSpreadInside picks the margin dimension and the chain style.
                if((dirtyFlags & 0x101L) != 0) {
                    if(viewHolderCommandSupportedCameraCommandRECORD) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // read viewHolder.commandSupported(CameraCommand.SNAPSHOT) ? View.VISIBLE : View.GONE
                    viewHolderCommandSupportedCameraCommandSNAPSHOTViewVISIBLEViewGONE = ((viewHolderCommandSupportedCameraCommandSNAPSHOT) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewHolder.commandSupported(CameraCommand.SIREN) ? View.VISIBLE : View.GONE
                    viewHolderCommandSupportedCameraCommandSIRENViewVISIBLEViewGONE = ((viewHolderCommandSupportedCameraCommandSIREN) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewHolder.shouldSpreadInside() ? @dimen/camera_static_menu_spread_inside_margin : @dimen/camera_static_menu_spread_margin
                    viewHolderSpreadInsideListenImageGetResourcesGetDimensionCameraStaticMenuSpreadInsideMarginListenImageGetResourcesGetDimensionCameraStaticMenuSpreadMargin = ((viewHolderSpreadInside) ? (this.listenImage.getResources().getDimension(R.dimen.camera_static_menu_spread_inside_margin)) : (this.listenImage.getResources().getDimension(R.dimen.camera_static_menu_spread_margin)));
                    // read viewHolder.shouldSpreadInside() ? @dimen/camera_static_menu_spread_inside_margin : @dimen/camera_static_menu_spread_margin
                    viewHolderSpreadInsideSnapshotImageGetResourcesGetDimensionCameraStaticMenuSpreadInsideMarginSnapshotImageGetResourcesGetDimensionCameraStaticMenuSpreadMargin = this.snapshotImage.getResources().getDimension((viewHolderSpreadInside) ? (R.dimen.camera_static_menu_spread_inside_margin) : (R.dimen.camera_static_menu_spread_margin));
                    // chain style: 1 = spread inside, 0 = spread
                    viewHolderSpreadInsideChainSpreadInsideChainSpread = ((viewHolderSpreadInside) ? (1) : (0));
                    // read viewHolder.commandSupported(CameraCommand.LISTEN) ? View.VISIBLE : View.GONE
                    viewHolderCommandSupportedCameraCommandLISTENViewVISIBLEViewGONE = ((viewHolderCommandSupportedCameraCommandLISTEN) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewHolder.commandSupported(CameraCommand.TALK) ? View.VISIBLE : View.GONE
                    viewHolderCommandSupportedCameraCommandTALKViewVISIBLEViewGONE = ((viewHolderCommandSupportedCameraCommandTALK) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewHolder.commandSupported(CameraCommand.RECORD) ? View.VISIBLE : View.GONE
                    viewHolderCommandSupportedCameraCommandRECORDViewVISIBLEViewGONE = ((viewHolderCommandSupportedCameraCommandRECORD) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Each block below rereads one property when its own bit, the holder bit 0x1 or the
            // full-rebind bit 0x100 is set; for example 0x141 is 0x100 plus 0x40 recording plus
            // 0x1.
            if ((dirtyFlags & 0x141L) != 0) {


                    if (viewHolder != null) {
                        // read viewHolder.recording
                        viewHolderRecording = viewHolder.isRecording();
                    }
            }
            // 0x185 also includes snapshotDisabled (0x80), because the snapshot button's enabled
            // state combines both values and needs progressVisible reread even when only
            // snapshotDisabled changed.
            if ((dirtyFlags & 0x185L) != 0) {


                    if (viewHolder != null) {
                        // read viewHolder.progressVisible
                        viewHolderProgressVisible = viewHolder.isProgressVisible();
                    }


                    // read !viewHolder.progressVisible
                    notViewHolderProgressVisible = !viewHolderProgressVisible;
                // 0x100000 records that no progress is shown and gates the snapshotDisabled read
                // further down; 0x80000 records the opposite case.
                if((dirtyFlags & 0x185L) != 0) {
                    if(notViewHolderProgressVisible) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
            if ((dirtyFlags & 0x121L) != 0) {


                    if (viewHolder != null) {
                        // read viewHolder.sirenOn
                        viewHolderCameraSirenOn = viewHolder.isSirenOn();
                    }
            }
            if ((dirtyFlags & 0x111L) != 0) {


                    if (viewHolder != null) {
                        // read viewHolder.talking
                        viewHolderIsTalking = viewHolder.isTalking();
                    }
            }
            if ((dirtyFlags & 0x103L) != 0) {


                    if (viewHolder != null) {
                        // read viewHolder.videoView
                        viewHolderVideoView = viewHolder.isVideoView();
                    }
                // INVISIBLE rather than GONE when there is no video view, so the menu wrapper
                // keeps its space in the layout.
                if((dirtyFlags & 0x103L) != 0) {
                    if(viewHolderVideoView) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                    // read viewHolder.videoView ? View.VISIBLE : View.INVISIBLE
                    viewHolderVideoViewViewVISIBLEViewINVISIBLE = ((viewHolderVideoView) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x109L) != 0) {


                    if (viewHolder != null) {
                        // read viewHolder.listening
                        viewHolderIsListening = viewHolder.isListening();
                    }
            }
        }
        // the snapshot state is only read while no progress is visible
        if ((dirtyFlags & 0x100000L) != 0) {

                if (viewHolder != null) {
                    // read viewHolder.snapshotDisabled
                    viewHolderSnapshotDisabled = viewHolder.isSnapshotDisabled();
                }
                notViewHolderSnapshotDisabled = !viewHolderSnapshotDisabled;
        }
        // Worked example: progressVisible false and snapshotDisabled false give true and the
        // snapshot button is enabled; progressVisible true gives false, and snapshotDisabled is
        // never read.
        if ((dirtyFlags & 0x185L) != 0) {

                // read !viewHolder.progressVisible ? !viewHolder.snapshotDisabled : false
                viewHolderProgressVisibleViewHolderIsSnapshotDisabled = ((notViewHolderProgressVisible) ? (notViewHolderSnapshotDisabled) : (false));
        }
        // Settings that depend only on the holder, not on its observable properties, so they run
        // only for a new holder or a full rebind; the record button gets its visibility here but
        // its listener under 0x100.
        if ((dirtyFlags & 0x101L) != 0) {

            DataBindingAdapter.setLeftMargin(this.listenImage, viewHolderSpreadInsideListenImageGetResourcesGetDimensionCameraStaticMenuSpreadInsideMarginListenImageGetResourcesGetDimensionCameraStaticMenuSpreadMargin);
            // With a null holder this local was never assigned, so each button is given a null
            // listener.
            this.listenImage.setOnClickListener(viewHolderStartCameraActionListener);
            this.listenImage.setVisibility(viewHolderCommandSupportedCameraCommandLISTENViewVISIBLEViewGONE);
            DataBindingAdapter.setConstraintHorizontalChainStyle(this.listenImage, viewHolderSpreadInsideChainSpreadInsideChainSpread);
            this.recImage.setVisibility(viewHolderCommandSupportedCameraCommandRECORDViewVISIBLEViewGONE);
            this.sirenImage.setOnClickListener(viewHolderStartCameraActionListener);
            this.sirenImage.setVisibility(viewHolderCommandSupportedCameraCommandSIRENViewVISIBLEViewGONE);
            // The same dimension choice spaces the chain from both ends: left margin on listen,
            // right margin on snapshot.
            DataBindingAdapter.setRightMargin(this.snapshotImage, viewHolderSpreadInsideSnapshotImageGetResourcesGetDimensionCameraStaticMenuSpreadInsideMarginSnapshotImageGetResourcesGetDimensionCameraStaticMenuSpreadMargin);
            this.snapshotImage.setOnClickListener(viewHolderStartCameraActionListener);
            this.snapshotImage.setVisibility(viewHolderCommandSupportedCameraCommandSNAPSHOTViewVISIBLEViewGONE);
            this.talkImage.setOnClickListener(viewHolderStartCameraActionListener);
            this.talkImage.setVisibility(viewHolderCommandSupportedCameraCommandTALKViewVISIBLEViewGONE);
        }
        // The mask lacks 0x80, yet notViewHolderProgressVisible is current here because 0x185
        // contains 0x105 and computes it whenever this block runs; the snapshot button is left out
        // since its enabled state comes from the combined value at the end.
        if ((dirtyFlags & 0x105L) != 0) {

            this.listenImage.setEnabled(notViewHolderProgressVisible);
            this.recImage.setEnabled(notViewHolderProgressVisible);
            this.sirenImage.setEnabled(notViewHolderProgressVisible);
            this.talkImage.setEnabled(notViewHolderProgressVisible);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            this.listenImage.setSelected(viewHolderIsListening);
        }
        // Each button's tag is set to its CameraCommand, and the record button gets mCallback1
        // instead of the shared listener.
        if ((dirtyFlags & 0x100L) != 0) {

            this.listenImage.setTag(CameraCommand.LISTEN);
            this.recImage.setTag(CameraCommand.RECORD);
            this.sirenImage.setTag(CameraCommand.SIREN);
            this.snapshotImage.setTag(CameraCommand.SNAPSHOT);
            this.talkImage.setTag(CameraCommand.TALK);
            this.recImage.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            this.menuImageWrapper.setVisibility(viewHolderVideoViewViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            this.recImage.setSelected(viewHolderRecording);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            this.sirenImage.setSelected(viewHolderCameraSirenOn);
        }
        if ((dirtyFlags & 0x185L) != 0) {

            this.snapshotImage.setEnabled(viewHolderProgressVisibleViewHolderIsSnapshotDisabled);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            this.talkImage.setSelected(viewHolderIsTalking);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewHolder
        com.weldenor.camerastreamlibrary.viewholders.CameraWithMenuViewHolder viewHolder = mViewHolder;
        // viewHolder != null
        boolean viewHolderJavaLangObjectNull = false;



        // sourceId is not checked because mCallback1 is the only callback; mViewHolder was copied
        // to a local so one holder is used for the whole click even if setViewHolder runs
        // meanwhile.
        viewHolderJavaLangObjectNull = (viewHolder) != (null);
        if (viewHolderJavaLangObjectNull) {
            // viewHolder.isRecordVideoNeedsMotionDetection()
            boolean viewHolderIsRecordVideoNeedsMotionDetection = viewHolder.isRecordVideoNeedsMotionDetection();
            // When recording needs motion detection, the click opens the dialog API's surveillance
            // dialog for this holder instead of starting the action; if there is no dialog API,
            // the click does nothing.
            if (viewHolderIsRecordVideoNeedsMotionDetection) {
                IBAppHolder.getDialogAPI();
                if (IBAppHolder.getDialogAPI() != null) {
                    IBAppHolder.getDialogAPI().showAcceptSurveillanceToRecordVideoDialog(viewHolder);
                }

            }
            else {
                viewHolder.startCameraAction(callbackArg_0);
            }
        }
    }

    /**
     * Click target bound to one holder; setValue retargets it and returns null for a null holder,
     * so views then get no listener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.weldenor.camerastreamlibrary.viewholders.CameraWithMenuViewHolder value;
        public OnClickListenerImpl setValue(com.weldenor.camerastreamlibrary.viewholders.CameraWithMenuViewHolder value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view, tagged with its CameraCommand in executeBindings, on to the
            // holder.
            this.value.startCameraAction(arg0); 
        }
    }
}
