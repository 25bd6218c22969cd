/*
 * Fills the idle-state header views from an IdleStateHeaderView context: the title, description
 * and additional description as text, and the icon's top margin chosen between a small and a
 * regular dimension. setDataContext stores the context, sets a dirty bit and requests a rebind.
 * The library later calls executeBindings, which takes and clears the bits under a lock and pushes
 * the values to the views. The mDirtyFlags word is the state shared between the setters and
 * executeBindings, and invalidateAll forces a full refresh.
 */
package com.dorvovex.internetbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;

public class ViewIdleStateHeaderBindingImpl extends ViewIdleStateHeaderBinding  {

    /**
     * Passed to mapBindings as null, so no included layouts or extra id lookups are used when the
     * views are collected.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewIdleStateHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings walks the root views and returns an array of 4 views, one slot per bound
        // view, which the private constructor unpacks.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private ViewIdleStateHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot order matters: index 0 is the icon, 1 the title, 2 the description and 3 the
        // additional description; swapping them would cast the wrong views.
        super(bindingComponent, roots[0]
            , 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ImageView) bindings[0]
            , (TextView) bindings[1]
            );
        // Clearing the tags removes the markers used to locate the views once the references are
        // captured.
        this.additionalDescription.setTag(null);
        this.description.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        // Tags the root views with this binding so that bind can find it later.
        setRootTag(roots);
        // Schedules the first binding pass, since the views hold no context data yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than OR-ed: 0x2 alone means rebind everything, and
                // executeBindings treats it like a context change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings has not yet consumed a change.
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
        // Variable id 5 is the dataContext property; any other id returns false so the caller
        // knows it was not applied, and a value of another type throws ClassCastException at the
        // cast.
        if (5 == variableId) {
            setDataContext((com.dorvovex.internetbox.views.IdleStateHeaderView) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDataContext(@Nullable com.dorvovex.internetbox.views.IdleStateHeaderView DataContext) {
        this.mDataContext = DataContext;
        // The bit is set under the same lock that executeBindings uses, so a change made while
        // bindings run is kept for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and then cleared under the lock, so any setDataContext call made
        // afterwards sets fresh bits that the next pass will see.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataContextAdditionalDescription = null;
        com.dorvovex.internetbox.views.IdleStateHeaderView dataContext = mDataContext;
        boolean dataContextIsSmallMargin = false;
        float dataContextGetResourcesGetDimensionIconInBuildingRestoreViewSmallMarginIconGetResourcesGetDimensionIconInBuildingRestoreView = 0f;
        java.lang.CharSequence dataContextDescription = null;
        java.lang.String dataContextTitle = null;

        // Mask 0x3 covers both the context bit and the full-rebind bit; for example, after
        // construction and one setDataContext the flags are 0x3 and this block runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null context the texts stay null, so setText clears the views, and
                // isSmallMargin stays false, which selects the regular top margin.
                if (dataContext != null) {
                    // read dataContext.additionalDescription
                    dataContextAdditionalDescription = dataContext.getAdditionalDescription();
                    // read dataContext.isSmallMargin()
                    dataContextIsSmallMargin = dataContext.isSmallMargin();
                    // read dataContext.description
                    dataContextDescription = dataContext.getDescription();
                    // read dataContext.title
                    dataContextTitle = dataContext.getTitle();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataContextIsSmallMargin) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // small or regular error screen top margin for the icon
                dataContextGetResourcesGetDimensionIconInBuildingRestoreViewSmallMarginIconGetResourcesGetDimensionIconInBuildingRestoreView = icon.getResources().getDimension(dataContextIsSmallMargin ? R.dimen.error_screen_top_margin_small : R.dimen.error_screen_top_margin);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                        // The margin goes through the app's DataBindingAdapter.setTopMargin as the
                        // pixel float that getDimension returned.
                        com.dorvovex.internetbox.utils.DataBindingAdapter.setTopMargin(this.icon, (float) (dataContextGetResourcesGetDimensionIconInBuildingRestoreViewSmallMarginIconGetResourcesGetDimensionIconInBuildingRestoreView));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.additionalDescription, dataContextAdditionalDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, dataContextDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataContextTitle);
        }
    }
    // dirty flags: 0x1L dataContext changed, 0x2L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
