/*
 * Concrete binding for the internet-connection requirement layout: it wires click listeners on two
 * buttons and routes their clicks to the current RequirementConnectionState. A dirty-flag bit set
 * by invalidateAll makes executeBindings attach the listeners. setDataContext only swaps the
 * context object, which click handling reads again on each click. Clicks travel through
 * OnClickListener instances back into _internalCallbackOnClick, keyed by a source id.
 */
package com.dorvovex.internetbox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.generated.callback.OnClickListener;
import com.dorvovex.internetbox.tabs.newdesign.base.RequiredViewInterface;
import com.dorvovex.internetbox.tabs.newdesign.base.RequirementConnectionState;
import com.weldenor.commonutilityandroid.view.extended.ExButton;

public class ViewRequirementInternetConnectionBindingImpl extends ViewRequirementInternetConnectionBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ExButton mboundView1;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback17;
    @Nullable
    private final View.OnClickListener mCallback18;

    public ViewRequirementInternetConnectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views: index 0 is the root ConstraintLayout, 1 the unnamed
        // button and 2 the system settings button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewRequirementInternetConnectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ExButton) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Tags are cleared on every bound view; the root then gets this binding as its tag through
        // setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ExButton) bindings[1];
        this.mboundView1.setTag(null);
        this.systemSettings.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new OnClickListener(this, 1);
        mCallback18 = new OnClickListener(this, 2);
        // Queues the first binding pass, which is the pass that attaches these listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending dataContext bit is replaced by the
                // listener bit.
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
        // 26 is the id this binding accepts for dataContext; any other id is reported as not set
        // by returning false.
        if (26 == variableId) {
            setDataContext((RequirementConnectionState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDataContext(@Nullable RequirementConnectionState DataContext) {
        this.mDataContext = DataContext;
        synchronized(this) {
            // Bit 0x1 alone does not reattach listeners, because executeBindings only tests bit
            // 0x2. The new context is still used, since clicks read mDataContext directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
 return false;
        }
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving during binding
            // sets new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RequirementConnectionState dataContext = mDataContext;
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback17);
            this.systemSettings.setOnClickListener(mCallback18);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // dataContext
        RequirementConnectionState dataContext = mDataContext;
        // dataContext != null
        boolean dataContextJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                // dataContext
                RequirementConnectionState dataContext1 = mDataContext;
                // dataContext != null
                boolean dataContextJavaLangObjectNull1 = false;
                // dataContext.root != null
                boolean dataContextRootJavaLangObjectNull = false;
                // dataContext.root
                RequiredViewInterface dataContextRoot = null;


                // A null context, or a context with a null root, makes the click do nothing.
                dataContextJavaLangObjectNull1 = (dataContext1) != (null);
                if (dataContextJavaLangObjectNull1) {


                    dataContextRoot = dataContext1.getRoot();

                    dataContextRootJavaLangObjectNull = (dataContextRoot) != (null);
                    if (dataContextRootJavaLangObjectNull) {


                        dataContextRoot.tryAgain();
                    }
                }
                break;
            }
            // The settings button calls openWLANSettings on the context itself and is skipped when
            // no context is set.
            case 2: {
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
