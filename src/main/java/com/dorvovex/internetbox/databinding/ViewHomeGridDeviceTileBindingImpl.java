/*
 * Binds one device tile's view tree to a size-state object and switches nine of its views between
 * two sets of dimension resources, depending on whether that state reports a small tile. The
 * constructor collects 17 views from the inflated tree, passes them to the superclass and
 * schedules a first binding pass. setTileState, observable changes routed through onFieldChange,
 * and invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the object lock, reads the small-tile flag once, and writes
 * every derived size, margin, padding, text size and gravity to the views. Because all output
 * depends on that single flag, any pending bit causes the full recompute.
 */
package com.dorvovex.internetbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvovex.internetbox.R;

public class ViewHomeGridDeviceTileBindingImpl extends ViewHomeGridDeviceTileBinding  {

    /**
     * No included sub-layouts, so mapBindings is given null for the include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that carry no binding expression but
     * still need a field; slots 0 to 9 are found through tags in the layout instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 10 to 16 are filled here, so together with the tagged slots 0 to 9 the array needs
        // exactly 17 entries, matching the size passed to mapBindings in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_home_grid_device_square, 10);
        sViewsWithIds.put(R.id.view_home_grid_device_background, 11);
        sViewsWithIds.put(R.id.view_home_grid_device_icon_wrapper, 12);
        sViewsWithIds.put(R.id.view_home_grid_device_tile_icon, 13);
        sViewsWithIds.put(R.id.lottie_device_animated_icon_off, 14);
        sViewsWithIds.put(R.id.lottie_device_animated_icon_on_and_idle, 15);
        sViewsWithIds.put(R.id.view_home_grid_device_title_container, 16);
    }
    /**
     * Warning-icon image at slot 2; it is bound to size and margin values but is not exposed as a
     * public field by the superclass.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;

    /**
     * Entry point used when the layout is inflated; the root must already contain every view the
     * slot table and layout tags refer to, or the casts in the private constructor receive null.
     */
    public ViewHomeGridDeviceTileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns an Object array of length 17 indexed by
        // slot, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view class declared in the layout at that slot; a mismatch throws
     * ClassCastException here rather than at binding time.
     */
    private ViewHomeGridDeviceTileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields this binding tracks, which is the single
        // tile state registered under local id 0 in setTileState.
        super(bindingComponent, root, 1
            , (com.dorvovex.internetbox.views.widgets.ExtendedLottieAnimationView) bindings[14]
            , (com.dorvovex.internetbox.views.widgets.ExtendedLottieAnimationView) bindings[15]
            , (com.dorvovex.internetbox.views.widgets.TwoColorBackground) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (com.weldenor.commonutilityandroid.view.extended.ExImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[0]
            , (com.weldenor.commonutilityandroid.view.SquareRelativeView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // The remaining arguments above are the superclass fields in its own parameter order, not
        // slot order, so slot indices and argument positions must be kept aligned by hand when the
        // layout changes.
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        // Clearing the tag that identified each bound view during mapBindings leaves the views'
        // tags free for other code.
        this.mboundView2.setTag(null);
        this.viewHomeGridDeviceCheckbox.setTag(null);
        this.viewHomeGridDeviceCheckboxBackground.setTag(null);
        this.viewHomeGridDeviceGroup.setTag(null);
        this.viewHomeGridDeviceLock.setTag(null);
        this.viewHomeGridDeviceOptions.setTag(null);
        this.viewHomeGridDeviceParent.setTag(null);
        this.viewHomeGridDeviceSubtitle.setTag(null);
        this.viewHomeGridDeviceWarning.setTag(null);
        this.viewHomeNewDeviceTitle.setTag(null);
        // Marks the root view as owned by this binding so the library can find the binding from
        // the view later.
        setRootTag(root);
        // At this point the mDirtyFlags initializer (all bits set) has already run, because field
        // initializers execute after super(...); invalidateAll replaces it with 0x4, so the first
        // pass is driven by that bit alone.
        invalidateAll();
    }

    /**
     * Bit 0x4 means rebind everything; it overwrites, rather than ORs into, the pending bits
     * because a full pass subsumes the per-field bits 0x1 and 0x2.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports pending work only from this binding's own flags; there are no child bindings to
     * consult.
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
     * Generic setter used by the library when the variable is set by id; 43 is the only id
     * handled, and any other id, or a value of the wrong type for id 43 (ClassCastException), is
     * not accepted.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (43 == variableId) {
            setTileState((com.dorvovex.internetbox.model.DeviceTileSizeState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed: the registration is dropped and executeBindings then treats the tile as not
     * small, applying the large-tile dimensions.
     */
    public void setTileState(@Nullable com.dorvovex.internetbox.model.DeviceTileSizeState TileState) {
        // Registers a change listener on the new state under local field id 0, replacing any
        // listener on a previous state, so property changes on it arrive in onFieldChange.
        updateRegistration(0, TileState);
        this.mTileState = TileState;
        synchronized(this) {
            // Bit 0x1 records that the state reference itself changed; it is set under the lock
            // because executeBindings reads and clears the flags under the same lock.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding see that variable 43 changed before the views are
        // updated.
        notifyPropertyChanged(43);
        // Schedules executeBindings rather than running it now, so several setter calls in a row
        // are folded into one pass.
        super.requestRebind();
    }

    /**
     * Called by the library when a registered observable fires; returning true tells it a rebind
     * is needed. Only local id 0 is registered, so every other id yields false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTileState((com.dorvovex.internetbox.model.DeviceTileSizeState) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the library's whole-object change id and maps to the same bit as replacing the
     * state; field 38 gets its own bit 0x2. Both bits fall inside the 0x7 mask, so either one
     * recomputes every view value.
     */
    private boolean onChangeTileState(com.dorvovex.internetbox.model.DeviceTileSizeState TileState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Changes to any other property of the state leave the views as they are.
        return false;
    }

    /**
     * Runs on the binding pass after a rebind request and is the only place mDirtyFlags is cleared
     * apart from the invalidateAll overwrite.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot then zero under the lock: a change arriving while the views are being updated
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float viewHomeGridDeviceLockHeight = 0;
        float viewHomeGridDeviceGroupTextSize = 0;
        float viewHomeGridDeviceCheckboxMargin = 0;
        float viewHomeGridDeviceSubtitleMargin = 0;
        float viewHomeGridDeviceCheckboxBackgroundMargin = 0;
        float viewHomeGridDeviceWarningSize = 0;
        int tileGravity = 0;
        float viewHomeGridDeviceOptionsHeight = 0;
        float viewHomeNewDeviceTitleMargin = 0;
        float viewHomeGridDeviceLockWidth = 0;
        float viewHomeGridDeviceGroupTopMargin = 0;
        float viewHomeGridDeviceCheckboxSize = 0;
        float viewHomeGridDeviceOptionsPaddingStart = 0;
        float viewHomeGridDeviceOptionsPaddingTop = 0;
        float viewHomeGridDeviceGroupPaddingBottom = 0;
        float viewHomeGridDeviceSubtitleBottomMargin = 0;
        float mboundView2Margin = 0;
        float mboundView2Size = 0;
        float viewHomeGridDeviceSubtitleTextSize = 0;
        float viewHomeNewDeviceTitleTextSize = 0;
        float viewHomeGridDeviceCheckboxBackgroundSize = 0;
        float viewHomeGridDeviceOptionsWidth = 0;
        float viewHomeGridDeviceOptionsPaddingEnd = 0;
        float viewHomeGridDeviceGroupPaddingStart = 0;
        float viewHomeGridDeviceLockMargin = 0;
        float viewHomeGridDeviceGroupPaddingEnd = 0;
        // The field is read once into a local so the whole pass uses one consistent state even if
        // setTileState runs concurrently.
        com.dorvovex.internetbox.model.DeviceTileSizeState tileState = mTileState;
        // Defaults to false, so a null state produces the large-tile layout; for example, before
        // any setTileState call the first pass (flags 0x4) binds large-tile dimensions.
        boolean smallTile = false;

        // Bits 0x1, 0x2 and 0x4 all lead to the same full recompute; with no pending bits nothing
        // is read or written.
        if ((dirtyFlags & 0x7L) != 0) {



                // isSmallTile is read only here; every dimension below is chosen from this one
                // boolean.
                if (tileState != null) {
                    // read tileState.smallTile
                    smallTile = tileState.isSmallTile();
                }
            if((dirtyFlags & 0x7L) != 0) {
                // These ORs touch only the local copy of the flags: a small tile sets every other
                // bit from 0x10 up to 0x40000000000000, a large tile the bits between them from
                // 0x8 up to 0x20000000000000.
                if(smallTile) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags |= 0x400000000L;
                        dirtyFlags |= 0x1000000000L;
                        dirtyFlags |= 0x4000000000L;
                        dirtyFlags |= 0x10000000000L;
                        dirtyFlags |= 0x40000000000L;
                        dirtyFlags |= 0x100000000000L;
                        dirtyFlags |= 0x400000000000L;
                        dirtyFlags |= 0x1000000000000L;
                        dirtyFlags |= 0x4000000000000L;
                        dirtyFlags |= 0x10000000000000L;
                        dirtyFlags |= 0x40000000000000L;
                } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x800000000L;
                        dirtyFlags |= 0x2000000000L;
                        dirtyFlags |= 0x8000000000L;
                        dirtyFlags |= 0x20000000000L;
                        dirtyFlags |= 0x80000000000L;
                        dirtyFlags |= 0x200000000000L;
                        dirtyFlags |= 0x800000000000L;
                        dirtyFlags |= 0x2000000000000L;
                        dirtyFlags |= 0x8000000000000L;
                        dirtyFlags |= 0x20000000000000L;
                }
            }
                // Every value below is read from the Resources of the view it will be applied to;
                // getDimension returns pixels as a float, already scaled for the current display
                // density.
                if (smallTile) {
                    viewHomeGridDeviceLockHeight = viewHomeGridDeviceLock.getResources().getDimension(R.dimen.home_grid_small_tile_lock_height);
                } else {
                    viewHomeGridDeviceLockHeight = viewHomeGridDeviceLock.getResources().getDimension(R.dimen.home_grid_tile_lock_height);
                }

                if (smallTile) {
                    viewHomeGridDeviceGroupTextSize = viewHomeGridDeviceGroup.getResources().getDimension(R.dimen.ultra_tiny_font_size);
                } else {
                    viewHomeGridDeviceGroupTextSize = viewHomeGridDeviceGroup.getResources().getDimension(R.dimen.tiny_font_size);
                }

                // The checkbox and its background read the same margin and size resources, so the
                // two stay stacked exactly over each other in both tile sizes.
                if (smallTile) {
                    viewHomeGridDeviceCheckboxMargin = viewHomeGridDeviceCheckbox.getResources().getDimension(R.dimen.home_grid_small_tile_checkbox_margin);
                } else {
                    viewHomeGridDeviceCheckboxMargin = viewHomeGridDeviceCheckbox.getResources().getDimension(R.dimen.home_grid_tile_checkbox_margin);
                }

                if (smallTile) {
                    // One subtitle margin value is later applied to both the start and end
                    // margins, keeping the text inset symmetrically.
                    viewHomeGridDeviceSubtitleMargin = viewHomeGridDeviceSubtitle.getResources().getDimension(R.dimen.home_grid_small_tile_subtitle_margin);
                } else {
                    viewHomeGridDeviceSubtitleMargin = viewHomeGridDeviceSubtitle.getResources().getDimension(R.dimen.home_grid_tile_subtitle_margin);
                }

                if (smallTile) {
                    viewHomeGridDeviceCheckboxBackgroundMargin = viewHomeGridDeviceCheckboxBackground.getResources().getDimension(R.dimen.home_grid_small_tile_checkbox_margin);
                } else {
                    viewHomeGridDeviceCheckboxBackgroundMargin = viewHomeGridDeviceCheckboxBackground.getResources().getDimension(R.dimen.home_grid_tile_checkbox_margin);
                }

                if (smallTile) {
                    // The warning view later receives this one value as both width and height, so
                    // it stays square.
                    viewHomeGridDeviceWarningSize = viewHomeGridDeviceWarning.getResources().getDimension(R.dimen.home_grid_small_tile_warning_size);
                } else {
                    viewHomeGridDeviceWarningSize = viewHomeGridDeviceWarning.getResources().getDimension(R.dimen.home_grid_tile_warning_size);
                }

                // Gravity.CENTER_HORIZONTAL for small tiles, Gravity.CENTER otherwise
                if (smallTile) {
                    tileGravity = 1;
                } else {
                    tileGravity = 17;
                }

                if (smallTile) {
                    viewHomeGridDeviceOptionsHeight = viewHomeGridDeviceOptions.getResources().getDimension(R.dimen.home_grid_small_tile_options_height);
                } else {
                    viewHomeGridDeviceOptionsHeight = viewHomeGridDeviceOptions.getResources().getDimension(R.dimen.home_grid_tile_options_height);
                }

                if (smallTile) {
                    // Like the subtitle, the title uses one margin value for both start and end.
                    viewHomeNewDeviceTitleMargin = viewHomeNewDeviceTitle.getResources().getDimension(R.dimen.home_grid_small_tile_title_margin);
                } else {
                    viewHomeNewDeviceTitleMargin = viewHomeNewDeviceTitle.getResources().getDimension(R.dimen.home_grid_tile_title_margin);
                }

                if (smallTile) {
                    viewHomeGridDeviceLockWidth = viewHomeGridDeviceLock.getResources().getDimension(R.dimen.home_grid_small_tile_lock_width);
                } else {
                    viewHomeGridDeviceLockWidth = viewHomeGridDeviceLock.getResources().getDimension(R.dimen.home_grid_tile_lock_width);
                }

                if (smallTile) {
                    // The group label's top margin, bottom padding, start and end padding are
                    // resolved separately below, so a small tile can shrink each independently.
                    viewHomeGridDeviceGroupTopMargin = viewHomeGridDeviceGroup.getResources().getDimension(R.dimen.home_grid_small_tile_group_top_margin);
                } else {
                    viewHomeGridDeviceGroupTopMargin = viewHomeGridDeviceGroup.getResources().getDimension(R.dimen.home_grid_tile_group_top_margin);
                }

                if (smallTile) {
                    viewHomeGridDeviceCheckboxSize = viewHomeGridDeviceCheckbox.getResources().getDimension(R.dimen.home_grid_small_tile_checkbox_size);
                } else {
                    viewHomeGridDeviceCheckboxSize = viewHomeGridDeviceCheckbox.getResources().getDimension(R.dimen.home_grid_tile_checkbox_size);
                }

                if (smallTile) {
                    viewHomeGridDeviceOptionsPaddingStart = viewHomeGridDeviceOptions.getResources().getDimension(R.dimen.home_grid_small_tile_options_padding_start);
                } else {
                    viewHomeGridDeviceOptionsPaddingStart = viewHomeGridDeviceOptions.getResources().getDimension(R.dimen.home_grid_tile_options_padding_start);
                }

                if (smallTile) {
                    viewHomeGridDeviceOptionsPaddingTop = viewHomeGridDeviceOptions.getResources().getDimension(R.dimen.home_grid_small_tile_options_padding_top);
                } else {
                    viewHomeGridDeviceOptionsPaddingTop = viewHomeGridDeviceOptions.getResources().getDimension(R.dimen.home_grid_tile_options_padding_top);
                }

                if (smallTile) {
                    viewHomeGridDeviceGroupPaddingBottom = viewHomeGridDeviceGroup.getResources().getDimension(R.dimen.home_grid_small_tile_group_padding_bottom);
                } else {
                    viewHomeGridDeviceGroupPaddingBottom = viewHomeGridDeviceGroup.getResources().getDimension(R.dimen.home_grid_tile_group_padding_bottom);
                }

                if (smallTile) {
                    // Resource names refer to the title container, but the value is applied as the
                    // subtitle's bottom margin.
                    viewHomeGridDeviceSubtitleBottomMargin = viewHomeGridDeviceSubtitle.getResources().getDimension(R.dimen.home_grid_small_tile_title_container_bottom_margin);
                } else {
                    viewHomeGridDeviceSubtitleBottomMargin = viewHomeGridDeviceSubtitle.getResources().getDimension(R.dimen.home_grid_tile_title_container_bottom_margin);
                }

                if (smallTile) {
                    // The warning icon at slot 2 gets its own margin and size pair, separate from
                    // the warning view's size above.
                    mboundView2Margin = mboundView2.getResources().getDimension(R.dimen.home_grid_small_tile_warning_icon_margin);
                } else {
                    mboundView2Margin = mboundView2.getResources().getDimension(R.dimen.home_grid_tile_warning_icon_margin);
                }

                if (smallTile) {
                    mboundView2Size = mboundView2.getResources().getDimension(R.dimen.home_grid_small_tile_warning_icon_size);
                } else {
                    mboundView2Size = mboundView2.getResources().getDimension(R.dimen.home_grid_tile_warning_icon_size);
                }

                if (smallTile) {
                    // Subtitle and title share the same text-size resources in each branch, so the
                    // two lines always match in size.
                    viewHomeGridDeviceSubtitleTextSize = viewHomeGridDeviceSubtitle.getResources().getDimension(R.dimen.even_more_tiny_font_size);
                } else {
                    viewHomeGridDeviceSubtitleTextSize = viewHomeGridDeviceSubtitle.getResources().getDimension(R.dimen.small_font_size);
                }

                if (smallTile) {
                    viewHomeNewDeviceTitleTextSize = viewHomeNewDeviceTitle.getResources().getDimension(R.dimen.even_more_tiny_font_size);
                } else {
                    viewHomeNewDeviceTitleTextSize = viewHomeNewDeviceTitle.getResources().getDimension(R.dimen.small_font_size);
                }

                if (smallTile) {
                    // Same resource as the checkbox size, so the background square tracks the
                    // checkbox exactly.
                    viewHomeGridDeviceCheckboxBackgroundSize = viewHomeGridDeviceCheckboxBackground.getResources().getDimension(R.dimen.home_grid_small_tile_checkbox_size);
                } else {
                    viewHomeGridDeviceCheckboxBackgroundSize = viewHomeGridDeviceCheckboxBackground.getResources().getDimension(R.dimen.home_grid_tile_checkbox_size);
                }

                if (smallTile) {
                    // Width and height of the options view come from separate resources, so unlike
                    // the checkbox and warning views it need not be square.
                    viewHomeGridDeviceOptionsWidth = viewHomeGridDeviceOptions.getResources().getDimension(R.dimen.home_grid_small_tile_options_width);
                } else {
                    viewHomeGridDeviceOptionsWidth = viewHomeGridDeviceOptions.getResources().getDimension(R.dimen.home_grid_tile_options_width);
                }

                if (smallTile) {
                    viewHomeGridDeviceOptionsPaddingEnd = viewHomeGridDeviceOptions.getResources().getDimension(R.dimen.home_grid_small_tile_options_padding_end);
                } else {
                    viewHomeGridDeviceOptionsPaddingEnd = viewHomeGridDeviceOptions.getResources().getDimension(R.dimen.home_grid_tile_options_padding_end);
                }

                if (smallTile) {
                    viewHomeGridDeviceGroupPaddingStart = viewHomeGridDeviceGroup.getResources().getDimension(R.dimen.home_grid_small_tile_group_padding_start);
                } else {
                    viewHomeGridDeviceGroupPaddingStart = viewHomeGridDeviceGroup.getResources().getDimension(R.dimen.home_grid_tile_group_padding_start);
                }

                if (smallTile) {
                    viewHomeGridDeviceLockMargin = viewHomeGridDeviceLock.getResources().getDimension(R.dimen.home_grid_small_tile_lock_margin);
                } else {
                    viewHomeGridDeviceLockMargin = viewHomeGridDeviceLock.getResources().getDimension(R.dimen.home_grid_tile_lock_margin);
                }

                if (smallTile) {
                    viewHomeGridDeviceGroupPaddingEnd = viewHomeGridDeviceGroup.getResources().getDimension(R.dimen.home_grid_small_tile_group_padding_end);
                } else {
                    viewHomeGridDeviceGroupPaddingEnd = viewHomeGridDeviceGroup.getResources().getDimension(R.dimen.home_grid_tile_group_padding_end);
                }
        }
        // Same mask as the read block, so values are written only when they were just recomputed;
        // no write uses a stale default of 0.
        if ((dirtyFlags & 0x7L) != 0) {

            // Width and height both receive the one size value, keeping the icon square; the
            // margin call passes a single value.
            com.dorvovex.internetbox.utils.DataBindingAdapter.setLayoutWidth(this.mboundView2, mboundView2Size);
            com.dorvovex.internetbox.utils.DataBindingAdapter.setLayoutHeight(this.mboundView2, mboundView2Size);
            com.dorvovex.internetbox.utils.DataBindingAdapter.setMargin(this.mboundView2, mboundView2Margin);
            // Checkbox and checkbox background receive identical size and margin values, as
            // resolved above.
            com.dorvovex.internetbox.utils.DataBindingAdapter.setLayoutWidth(this.viewHomeGridDeviceCheckbox, viewHomeGridDeviceCheckboxSize);
            com.dorvovex.internetbox.utils.DataBindingAdapter.setLayoutHeight(this.viewHomeGridDeviceCheckbox, viewHomeGridDeviceCheckboxSize);
            com.dorvovex.internetbox.utils.DataBindingAdapter.setMargin(this.viewHomeGridDeviceCheckbox, viewHomeGridDeviceCheckboxMargin);
            com.dorvovex.internetbox.utils.DataBindingAdapter.setLayoutWidth(this.viewHomeGridDeviceCheckboxBackground, viewHomeGridDeviceCheckboxBackgroundSize);
            com.dorvovex.internetbox.utils.DataBindingAdapter.setLayoutHeight(this.viewHomeGridDeviceCheckboxBackground, viewHomeGridDeviceCheckboxBackgroundSize);
            com.dorvovex.internetbox.utils.DataBindingAdapter.setMargin(this.viewHomeGridDeviceCheckboxBackground, viewHomeGridDeviceCheckboxBackgroundMargin);
            // Top margin and bottom padding go through the app's own adapter, while start and end
            // padding use the binding library's ViewBindingAdapter.
            com.dorvovex.internetbox.utils.DataBindingAdapter.setTopMargin(this.viewHomeGridDeviceGroup, viewHomeGridDeviceGroupTopMargin);
            // The same gravity value is applied to the group label, the subtitle and the title so
            // their alignment switches together.
            viewHomeGridDeviceGroup.setGravity(tileGravity);
            com.dorvovex.internetbox.utils.DataBindingAdapter.setPaddingBottom(this.viewHomeGridDeviceGroup, viewHomeGridDeviceGroupPaddingBottom);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.viewHomeGridDeviceGroup, viewHomeGridDeviceGroupPaddingEnd);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.viewHomeGridDeviceGroup, viewHomeGridDeviceGroupPaddingStart);
            // The library's TextViewBindingAdapter sets the size in pixels, matching the pixel
            // values from getDimension, so no second density scaling occurs.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.viewHomeGridDeviceGroup, viewHomeGridDeviceGroupTextSize);
            com.dorvovex.internetbox.utils.DataBindingAdapter.setLayoutWidth(this.viewHomeGridDeviceLock, viewHomeGridDeviceLockWidth);
            com.dorvovex.internetbox.utils.DataBindingAdapter.setLayoutHeight(this.viewHomeGridDeviceLock, viewHomeGridDeviceLockHeight);
            com.dorvovex.internetbox.utils.DataBindingAdapter.setMargin(this.viewHomeGridDeviceLock, viewHomeGridDeviceLockMargin);
            // Options padding is applied on start, end and top only; its bottom padding is not
            // bound here.
            com.dorvovex.internetbox.utils.DataBindingAdapter.setLayoutWidth(this.viewHomeGridDeviceOptions, viewHomeGridDeviceOptionsWidth);
            com.dorvovex.internetbox.utils.DataBindingAdapter.setLayoutHeight(this.viewHomeGridDeviceOptions, viewHomeGridDeviceOptionsHeight);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.viewHomeGridDeviceOptions, viewHomeGridDeviceOptionsPaddingEnd);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.viewHomeGridDeviceOptions, viewHomeGridDeviceOptionsPaddingStart);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.viewHomeGridDeviceOptions, viewHomeGridDeviceOptionsPaddingTop);
            // Start and end margins take the same value, so the subtitle remains horizontally
            // centred within its margins in both tile sizes.
            com.dorvovex.internetbox.utils.DataBindingAdapter.setStartMargin(this.viewHomeGridDeviceSubtitle, viewHomeGridDeviceSubtitleMargin);
            com.dorvovex.internetbox.utils.DataBindingAdapter.setEndMargin(this.viewHomeGridDeviceSubtitle, viewHomeGridDeviceSubtitleMargin);
            viewHomeGridDeviceSubtitle.setGravity(tileGravity);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.viewHomeGridDeviceSubtitle, viewHomeGridDeviceSubtitleTextSize);
            com.dorvovex.internetbox.utils.DataBindingAdapter.setBottomMargin(this.viewHomeGridDeviceSubtitle, viewHomeGridDeviceSubtitleBottomMargin);
            // The warning view gets only width and height here; its margin is not bound.
            com.dorvovex.internetbox.utils.DataBindingAdapter.setLayoutWidth(this.viewHomeGridDeviceWarning, viewHomeGridDeviceWarningSize);
            com.dorvovex.internetbox.utils.DataBindingAdapter.setLayoutHeight(this.viewHomeGridDeviceWarning, viewHomeGridDeviceWarningSize);
            // Last group of writes: title margins, gravity and text size mirror the subtitle's so
            // the two text lines change layout as a pair.
            com.dorvovex.internetbox.utils.DataBindingAdapter.setStartMargin(this.viewHomeNewDeviceTitle, viewHomeNewDeviceTitleMargin);
            com.dorvovex.internetbox.utils.DataBindingAdapter.setEndMargin(this.viewHomeNewDeviceTitle, viewHomeNewDeviceTitleMargin);
            viewHomeNewDeviceTitle.setGravity(tileGravity);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.viewHomeNewDeviceTitle, viewHomeNewDeviceTitleTextSize);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
