/*
 * Binds seven day buttons, Monday to Sunday, to one WidgetSelectDay data context. Each button gets
 * the same click listener, which forwards the clicked View to the context's onDayButtonSelected.
 * Setting the context or invalidating sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later reads and clears those bits under the object's lock and reapplies the
 * listener to all seven buttons. One OnClickListenerImpl is kept and pointed at the current
 * context, and a null context leaves every button with a null listener.
 */
package com.dorvovex.internetbox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class WidgetSelectDaysLayoutBindingImpl extends WidgetSelectDaysLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null because the layout has no included layouts and no views found by id alone,
        // so mapBindings locates only the seven tagged buttons.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Created lazily in executeBindings and reused on every rebind; only the context it points at
     * changes.
     */
    private OnClickListenerImpl mDataContextOnDayButtonSelectedAndroidViewViewOnClickListener;

    public WidgetSelectDaysLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings fills a seven-slot array from the root views, and each button's slot
        // position is fixed by the layout.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
    }
    private WidgetSelectDaysLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The super constructor takes the buttons in alphabetical field order, so the slots are
        // reordered here: slot 0 is Monday, 1 Tuesday, 2 Wednesday, 3 Thursday, 4 Friday, 5
        // Saturday and 6 Sunday.
        super(bindingComponent, roots[0], 0
            , (com.dorvovex.internetbox.views.widgets.WidgetSelectDayButton) bindings[4]
            , (com.dorvovex.internetbox.views.widgets.WidgetSelectDayButton) bindings[0]
            , (com.dorvovex.internetbox.views.widgets.WidgetSelectDayButton) bindings[5]
            , (com.dorvovex.internetbox.views.widgets.WidgetSelectDayButton) bindings[6]
            , (com.dorvovex.internetbox.views.widgets.WidgetSelectDayButton) bindings[3]
            , (com.dorvovex.internetbox.views.widgets.WidgetSelectDayButton) bindings[1]
            , (com.dorvovex.internetbox.views.widgets.WidgetSelectDayButton) bindings[2]
            );
        // The tags used to locate the buttons are cleared now that the fields hold them.
        this.scheduleDaysFri.setTag(null);
        this.scheduleDaysMon.setTag(null);
        this.scheduleDaysSat.setTag(null);
        this.scheduleDaysSun.setTag(null);
        this.scheduleDaysThu.setTag(null);
        this.scheduleDaysTue.setTag(null);
        this.scheduleDaysWed.setTag(null);
        // invalidateAll schedules the first bind, so the listener pass runs even before any
        // context is set.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing any pending bits with 0x2; because
                // executeBindings tests the 0x3 mask, either bit forces a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the dirty bits are checked, since this layout has no child bindings to ask.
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
            setDataContext((com.dorvovex.internetbox.views.widgets.WidgetSelectDay) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataContext(@Nullable com.dorvovex.internetbox.views.widgets.WidgetSelectDay DataContext) {
        // The field is written before the dirty bit is set, so the rebind requested afterwards
        // sees the new context.
        this.mDataContext = DataContext;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so change notifications never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means bits set during this pass wait for the
            // next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener dataContextOnDayButtonSelectedAndroidViewViewOnClickListener = null;
        com.dorvovex.internetbox.views.widgets.WidgetSelectDay DataContext = mDataContext;
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null context the local listener stays null, and the calls below clear every
            // button's listener.
            if (DataContext != null) {
                // read com.dorvovex.internetbox.views.widgets.WidgetSelectDay.onDayButtonSelected(android.view.View)
                    if (mDataContextOnDayButtonSelectedAndroidViewViewOnClickListener == null) {
                        mDataContextOnDayButtonSelectedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns this same instance for a non-null context, so all seven
                    // buttons share one listener object.
                    dataContextOnDayButtonSelectedAndroidViewViewOnClickListener = mDataContextOnDayButtonSelectedAndroidViewViewOnClickListener.setValue(DataContext);
            }

            if ((dirtyFlags & 0x3L) != 0) {

                // Every button receives the identical listener, so the context can only tell the
                // days apart by the View passed to onDayButtonSelected.
                this.scheduleDaysFri.setOnClickListener(dataContextOnDayButtonSelectedAndroidViewViewOnClickListener);
                this.scheduleDaysMon.setOnClickListener(dataContextOnDayButtonSelectedAndroidViewViewOnClickListener);
                this.scheduleDaysSat.setOnClickListener(dataContextOnDayButtonSelectedAndroidViewViewOnClickListener);
                this.scheduleDaysSun.setOnClickListener(dataContextOnDayButtonSelectedAndroidViewViewOnClickListener);
                this.scheduleDaysThu.setOnClickListener(dataContextOnDayButtonSelectedAndroidViewViewOnClickListener);
                this.scheduleDaysTue.setOnClickListener(dataContextOnDayButtonSelectedAndroidViewViewOnClickListener);
                this.scheduleDaysWed.setOnClickListener(dataContextOnDayButtonSelectedAndroidViewViewOnClickListener);
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dorvovex.internetbox.views.widgets.WidgetSelectDay value;
        /**
         * Returns this for a non-null value and null otherwise, so the result can go straight to
         * setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.dorvovex.internetbox.views.widgets.WidgetSelectDay value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here because executeBindings attaches this listener only after a
            // setValue call with a non-null context.
            this.value.onDayButtonSelected(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): DataContext
        flag 1 (0x2L): null
    flag mapping end*/
}
