/*
 * Concrete binding for the local connection layout with two buttons, each routed through its own
 * click listener to the data context. The constructor maps three tagged views, creates listeners
 * with source ids 1 and 2, and calls invalidateAll; the resulting executeBindings pass attaches
 * both listeners. A click arrives at _internalCallbackOnClick, whose switch on the source id picks
 * the action. Id 1 calls tryAgain on the data context's root object, and id 2 calls
 * openWLANSettings. setDataContext only stores the object and sets bit 0x1, because both actions
 * read mDataContext at click time.
 */
package com.dorvovex.internetbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewRequirementLocalConnectionBindingImpl extends ViewRequirementLocalConnectionBinding implements com.dorvovex.internetbox.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.weldenor.commonutilityandroid.view.extended.ExButton mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback41;
    private final android.view.View.OnClickListener mCallback42;

    public ViewRequirementLocalConnectionBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: 0 is the root, 1 the unnamed button and 2 systemSettings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewRequirementLocalConnectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes the public systemSettings field; slot 1 stays private to this class.
        super(bindingComponent, root, 0
            , (com.weldenor.commonutilityandroid.view.extended.ExButton) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.weldenor.commonutilityandroid.view.extended.ExButton) bindings[1];
        this.mboundView1.setTag(null);
        // All three views carry binding tags, and each one is cleared once it is held in a field.
        this.systemSettings.setTag(null);
        setRootTag(root);
        // listeners
        mCallback41 = new com.dorvovex.internetbox.generated.callback.OnClickListener(this, 1);
        mCallback42 = new com.dorvovex.internetbox.generated.callback.OnClickListener(this, 2);
        // Overwrites the all-ones initial flags with 0x2 and schedules the pass that attaches both
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any pending 0x1, which drives no view work here.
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
        // Id 5 matches setDataContext's notifyPropertyChanged; other ids return false, and a value
        // of another type fails the cast.
        if (5 == variableId) {
            setDataContext((com.dorvovex.internetbox.tabs.newdesign.base.RequirementConnectionState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDataContext(@Nullable com.dorvovex.internetbox.tabs.newdesign.base.RequirementConnectionState DataContext) {
        this.mDataContext = DataContext;
        synchronized(this) {
            // OR keeps earlier bits, such as 0x2 before the first pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
            // Snapshot and reset under the lock, so bits set during the pass are kept for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorvovex.internetbox.tabs.newdesign.base.RequirementConnectionState dataContext = mDataContext;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback41);
            // Both listeners are attached in the same 0x2 pass, so both buttons respond only after
            // that first executeBindings.
            this.systemSettings.setOnClickListener(mCallback42);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // An unknown source id matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // dataContext
                com.dorvovex.internetbox.tabs.newdesign.base.RequirementConnectionState dataContext = mDataContext;
                // dataContext != null
                boolean dataContextJavaLangObjectNull = false;



                // With no data context set, the click does nothing; the local copy keeps the
                // object fixed across the check and the call.
                dataContextJavaLangObjectNull = (dataContext) != (null);
                if (dataContextJavaLangObjectNull) {
                    // dataContext.getRoot()
                    com.dorvovex.internetbox.tabs.newdesign.base.RequiredViewInterface dataContextRoot = null;
                    // dataContext.getRoot() != null
                    boolean dataContextRootJavaLangObjectNull = false;

                    // A second null check follows, so a context whose getRoot returns null also
                    // makes this click a no-op.
                    dataContextRoot = dataContext.getRoot();

                    dataContextRootJavaLangObjectNull = (dataContextRoot) != (null);
                    if (dataContextRootJavaLangObjectNull) {


                        dataContextRoot.tryAgain();
                    }
                }
                break;
            }
            // Reached from the systemSettings button, whose listener carries id 2.
            case 2: {
                // localize variables for thread safety
                // dataContext
                com.dorvovex.internetbox.tabs.newdesign.base.RequirementConnectionState dataContext = mDataContext;
                // dataContext != null
                boolean dataContextJavaLangObjectNull = false;



                // The same null guard as in case 1, but openWLANSettings is called on the data
                // context directly rather than on its root.
                dataContextJavaLangObjectNull = (dataContext) != (null);
                if (dataContextJavaLangObjectNull) {


                    dataContext.openWLANSettings();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataContext
        flag 1 (0x2L): null
    flag mapping end*/
}
