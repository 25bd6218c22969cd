/*
 * Binds one camera holder to a single bottom TextView, setting its text, background color, text
 * size, bottom margin and visibility from the holder's state. setViewHolder and onFieldChange only
 * set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * and reapplies only the view properties whose inputs changed. Each dirty bit selects a group of
 * outputs through the masks tested in executeBindings, and bit 0x80, set by invalidateAll, lies in
 * every mask, so it forces a full pass.
 */
package com.dorvovex.internetbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorvovex.internetbox.R;

public class CameraNameBottomBindingImpl extends CameraNameBottomBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Pending-change bits, guarded by synchronized(this); -1 marks every bit dirty until the
     * constructor's invalidateAll replaces it with 0x80.
     */
    private long mDirtyFlags = -1L;

    public CameraNameBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Looks up the layout's one view, the TextView at index 0, and hands the array to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private CameraNameBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // The 1 passed up is the count of observed local fields; only the view holder, registered
        // as field 0, is watched.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[0]
        );
        // Clearing the tag removes the layout marker used while mapping views; setRootTag then
        // ties this binding to the root, and invalidateAll queues the first full binding pass.
        this.bottomLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping any earlier bits; 0x80 alone is enough because
            // every mask in executeBindings includes it.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while a change is queued that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 45 is accepted; for any other id the object is ignored and false tells
        // the caller it was not bound.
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
        // Registering under local field 0 moves the observer to the new holder, so its later
        // property changes arrive in onFieldChange with localFieldId 0; a null holder just drops
        // the registration.
        updateRegistration(0, ViewHolder);
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            // Bit 0x1 lies in every mask, so replacing the holder recomputes all label properties.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class the change matters, so a rebind is scheduled;
        // changes on any other local field return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewHolder((com.weldenor.camerastreamlibrary.viewholders.CameraViewHolder) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewHolder(com.weldenor.camerastreamlibrary.viewholders.CameraViewHolder ViewHolder, int fieldId) {
        // Each watched field id sets its own bit, which picks the outputs to redo: 2 sets 0x2 for
        // size and margin (mask 0x83), 27 sets 0x4 for the background (0x85), 4 sets 0x8 for the
        // text (0x89), and 10, 11 and 44 set 0x10, 0x20 and 0x40 for visibility (0xf1); id 0 sets
        // 0x1 and redoes everything.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Field ids not listed above return false and leave the label untouched.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults hold when the holder is null or a branch is skipped, so a null holder
        // counts as not fullscreen, not a grid item, not offline, not a big tile and not a video
        // view.
        boolean viewHolderIsFullscreen = false;
        boolean viewHolderNotFullscreenNorGridItem = false;
        boolean viewHolderIsOfflineView = false;
        int offlineBottomLabelColor = 0;
        float bottomLabelTextSizeAndroidDimenBiggerFontSizeAndroidDimenNormalFontSize = 0;
        float bottomLabelBottomMarginAndroidDimenCameraBottomLabelMarginAndroidDimenCameraBottomLabelSmallMargin = 0;
        boolean viewHolderIsBigTile = false;
        boolean viewHolderNotVideoView = false;
        boolean viewHolderIsGridItem = false;
        java.lang.String viewHolderCameraName = null;
        boolean viewHolderVideoView = false;
        int bottomLabelVisibility = 0;

        com.weldenor.camerastreamlibrary.viewholders.CameraViewHolder viewHolder = mViewHolder;

        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xf1L) != 0) {

                    if (viewHolder != null) {
                        // read ViewHolder.isFullscreen
                        viewHolderIsFullscreen = viewHolder.isFullscreen();
                    }
                if((dirtyFlags & 0xf1L) != 0) {
                    // The fullscreen result decides whether isGridItem is read below: bit 0x40000
                    // is set only when not fullscreen, matching the short-circuit of the OR.
                    if(viewHolderIsFullscreen) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            }

            // Offline holders get a transparent background and all others the grey semitransparent
            // color, resolved here to a color int; a null holder counts as not offline and gets
            // grey.
            if ((dirtyFlags & 0x85L) != 0) {

                    if (viewHolder != null) {
                        // read ViewHolder.isOfflineView
                        viewHolderIsOfflineView = viewHolder.isOfflineView();
                    }
                if((dirtyFlags & 0x85L) != 0) {
                    if(viewHolderIsOfflineView) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // read ViewHolder.isOfflineView ? @android:color/transparent : @color/grey_semitransparent
                offlineBottomLabelColor = viewHolderIsOfflineView
                    ? getColorFromResource(bottomLabel, android.R.color.transparent)
                    : getColorFromResource(bottomLabel, R.color.grey_semitransparent)
                    ;
            }
            if ((dirtyFlags & 0x83L) != 0) {

                    if (viewHolder != null) {
                        // read ViewHolder.isBigTile
                        viewHolderIsBigTile = viewHolder.isBigTile();
                    }
                if((dirtyFlags & 0x83L) != 0) {
                    if(viewHolderIsBigTile) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }
                // getDimension returns pixels; big tiles get the bigger font and the larger
                // margin, while other tiles and a null holder get the normal font and the small
                // margin.
                bottomLabelTextSizeAndroidDimenBiggerFontSizeAndroidDimenNormalFontSize = bottomLabel.getResources().getDimension(viewHolderIsBigTile ? R.dimen.bigger_font_size : R.dimen.normal_font_size);
                bottomLabelBottomMarginAndroidDimenCameraBottomLabelMarginAndroidDimenCameraBottomLabelSmallMargin = bottomLabel.getResources().getDimension(
                    viewHolderIsBigTile
                        ? R.dimen.camera_bottom_label_margin
                        : R.dimen.camera_bottom_label_small_margin
                );
            }
            if ((dirtyFlags & 0x89L) != 0) {

                    if (viewHolder != null) {
                        // read ViewHolder.cameraName
                        viewHolderCameraName = viewHolder.getCameraName();
                    }
            }
        }

        // Bit 0x40000 is set only when isFullscreen was false, so a fullscreen holder is never
        // asked for isGridItem.
        if ((dirtyFlags & 0x40000L) != 0) {
            if (viewHolder != null) {
                // read ViewHolder.isGridItem
                viewHolderIsGridItem = viewHolder.isGridItem();
            }
        }

        if ((dirtyFlags & 0xf1L) != 0) {
            // read !(ViewHolder.isFullscreen || ViewHolder.isGridItem)
            viewHolderNotFullscreenNorGridItem = !(viewHolderIsFullscreen || viewHolderIsGridItem);
            if((dirtyFlags & 0xf1L) != 0) {
                if(viewHolderNotFullscreenNorGridItem) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }

        // Bit 0x200 is set only when the holder is neither fullscreen nor a grid item, so
        // isVideoView is read only then, since in the other cases the label is hidden anyway.
        if ((dirtyFlags & 0x200L) != 0) {
            if (viewHolder != null) {
                // read ViewHolder.videoView
                viewHolderVideoView = viewHolder.isVideoView();
            }
            viewHolderNotVideoView = !viewHolderVideoView;
        }
        if ((dirtyFlags & 0xf1L) != 0) {
            // the label is only shown outside fullscreen and grid mode, and not over a video
            boolean bottomLabelShown = viewHolderNotFullscreenNorGridItem
                ? viewHolderNotVideoView
                : false;
            if((dirtyFlags & 0xf1L) != 0) {
                if(bottomLabelShown) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            // Worked case: not fullscreen, not a grid item and not a video view gives VISIBLE,
            // while fullscreen true gives GONE without reading the other flags. A null holder
            // leaves every flag false, so the label ends up VISIBLE with null text.
            bottomLabelVisibility = bottomLabelShown ? View.VISIBLE : View.GONE;
        }

        // Each output is applied only when a bit in its mask is dirty, so a change to one holder
        // property touches only the affected view properties, using values computed above under
        // the same mask.
        if ((dirtyFlags & 0x83L) != 0) {
            com.dorvovex.internetbox.utils.DataBindingAdapter.setBottomMargin(bottomLabel, bottomLabelBottomMarginAndroidDimenCameraBottomLabelMarginAndroidDimenCameraBottomLabelSmallMargin);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(bottomLabel, bottomLabelTextSizeAndroidDimenBiggerFontSizeAndroidDimenNormalFontSize);
        }

        if ((dirtyFlags & 0x85L) != 0) {
            // Passes the color int resolved above to the app's adapter.
            com.dorvovex.internetbox.utils.DataBindingAdapter.setViewBackgroundResource(bottomLabel,
                    offlineBottomLabelColor);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(bottomLabel, viewHolderCameraName);
        }
        if ((dirtyFlags & 0xf1L) != 0) {
            bottomLabel.setVisibility(bottomLabelVisibility);
        }
    }
}
