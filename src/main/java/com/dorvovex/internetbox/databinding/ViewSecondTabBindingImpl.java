/*
 * Pushes a SecondTabView's button labels, content descriptions and split-type handler onto two
 * radio buttons and their segmented group. The constructor maps five views, clears tags and
 * invalidates. Each executeBindings snapshots and clears the dirty flags, reads every value from
 * the data context when either flag bit is set, and applies them together. The checked-change
 * listener is a reusable stub that forwards to the current data context, so a new context
 * retargets the same stub.
 */
package com.dorvovex.internetbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvovex.internetbox.R;

public class ViewSecondTabBindingImpl extends ViewSecondTabBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The pager has no bound expressions but needs a field, so it is mapped by id into slot 4;
        // slots 0 to 3 hold the root, segmented group and two buttons.
        sViewsWithIds.put(R.id.view_pager, 4);
    }
    // variables
    @Nullable
    private OnCheckedChangeListenerImpl mDataContextOnSplitTypeChangedAndroidWidgetRadioGroupOnCheckedChangeListener;
    /**
     * All ones until invalidateAll sets 0x2; bit 0x1 means the data context changed.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewSecondTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewSecondTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (info.hoang8f.android.segmented.SegmentedGroup) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.weldenor.commonutilityandroid.view.tabs.TabViewPager) bindings[4]
            );
        this.button1.setTag(null);
        this.button2.setTag(null);
        this.segmented.setTag(null);
        this.tabRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (5 == variableId) {
            setDataContext((com.dorvovex.internetbox.tabs.newdesign.SecondTabView) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setDataContext(@Nullable com.dorvovex.internetbox.tabs.newdesign.SecondTabView DataContext) {
        this.mDataContext = DataContext;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        // Bit 0x1 falls inside executeBindings' 0x3 mask, so a new data context refreshes the
        // texts and the listener.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are applied when the data context is null: zero ints, null strings and a
        // null listener.
        java.lang.String dataContextButton2AnalyticsText = null;
        int dataContextButton2Text = 0;
        int dataContextButton1Text = 0;
        android.widget.RadioGroup.OnCheckedChangeListener dataContextOnSplitTypeChangedAndroidWidgetRadioGroupOnCheckedChangeListener = null;
        java.lang.String dataContextButton1AnalyticsText = null;
        com.dorvovex.internetbox.tabs.newdesign.SecondTabView dataContext = mDataContext;

        if ((dirtyFlags & 0x3L) != 0) {



                // Example: after setDataContext(view) the flags are 0x1, 0x1 & 0x3 is nonzero, so
                // all five values are read from view; after setDataContext(null) they keep the
                // defaults above.
                if (dataContext != null) {
                    // read dataContext.button2Text
                    dataContextButton2Text = dataContext.getButton2Text();
                    // read dataContext.button2AnalyticsText
                    dataContextButton2AnalyticsText = dataContext.getButton2AnalyticsText();
                    // read dataContext.button1Text
                    dataContextButton1Text = dataContext.getButton1Text();
                    // read dataContext::onSplitTypeChanged
                    dataContextOnSplitTypeChangedAndroidWidgetRadioGroupOnCheckedChangeListener = (((mDataContextOnSplitTypeChangedAndroidWidgetRadioGroupOnCheckedChangeListener == null) ? (mDataContextOnSplitTypeChangedAndroidWidgetRadioGroupOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mDataContextOnSplitTypeChangedAndroidWidgetRadioGroupOnCheckedChangeListener).setValue(dataContext));
                    // read dataContext.button1AnalyticsText
                    dataContextButton1AnalyticsText = dataContext.getButton1AnalyticsText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.button1.setText(dataContextButton1Text);
            this.button2.setText(dataContextButton2Text);
            // The inverse listener is null because the checked state is not two-way bound; a null
            // listener removes any earlier one from the group.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.segmented, dataContextOnSplitTypeChangedAndroidWidgetRadioGroupOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
            if(getBuildSdkInt() >= 4) {
                this.button1.setContentDescription(dataContextButton1AnalyticsText);
                this.button2.setContentDescription(dataContextButton2AnalyticsText);
            }
        }
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements android.widget.RadioGroup.OnCheckedChangeListener{
        private com.dorvovex.internetbox.tabs.newdesign.SecondTabView value;
        public OnCheckedChangeListenerImpl setValue(com.dorvovex.internetbox.tabs.newdesign.SecondTabView value) {
            this.value = value;
            // Returning null for a null target makes the caller install no listener rather than
            // one that would forward to null.
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.RadioGroup arg0, int arg1) {
            // Forwards the group and checked id to whichever SecondTabView was set most recently.
            this.value.onSplitTypeChanged(arg0, arg1);
        }
    }
}
