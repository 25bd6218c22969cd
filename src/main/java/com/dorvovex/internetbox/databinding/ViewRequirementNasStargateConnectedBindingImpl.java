/*
 * Connects the NAS stargate-connection requirement layout to a RequiredViewInterface. The
 * constructor maps the root and one button, creates one click listener and calls invalidateAll,
 * and executeBindings then attaches the listener. A click comes back through
 * _internalCallbackOnClick, which asks the current context to redirect to the URL held in the
 * ShowInternetBoxesUrl string resource. The mDirtyFlags mask passes pending work from the setters
 * to executeBindings and is always accessed while synchronized on this.
 */
package com.dorvovex.internetbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;

public class ViewRequirementNasStargateConnectedBindingImpl extends ViewRequirementNasStargateConnectedBinding implements com.dorvovex.internetbox.generated.callback.OnClickListener.Listener {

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
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ViewRequirementNasStargateConnectedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills an array of two slots: index 0 is the ConstraintLayout root and 1 is the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewRequirementNasStargateConnectedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout used to let mapBindings locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.weldenor.commonutilityandroid.view.extended.ExButton) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback18 = new com.dorvovex.internetbox.generated.callback.OnClickListener(this, 1);
        // Sets the mask to 0x2 and requests a rebind, so the first executeBindings attaches the
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit executeBindings tests; plain assignment also clears any
                // pending 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any non-zero mask, including a lone 0x1 from setDataContext.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5, the dataContext id, is handled; other ids return false. A value of the wrong
        // type throws ClassCastException.
        if (5 == variableId) {
            setDataContext((com.dorvovex.internetbox.tabs.newdesign.base.RequiredViewInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDataContext(@Nullable com.dorvovex.internetbox.tabs.newdesign.base.RequiredViewInterface DataContext) {
        this.mDataContext = DataContext;
        synchronized(this) {
            // OR keeps a pending 0x2. The 0x1 bit alone does not re-attach the listener, because
            // the click reads mDataContext when it happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields and no rebind comes from
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and zeroing under the lock means bits set during this pass are kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorvovex.internetbox.tabs.newdesign.base.RequiredViewInterface dataContext = mDataContext;

        // Example: after construction the mask is 0x2 and the listener is set; after only
        // setDataContext it is 0x1 and nothing happens.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback18);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // dataContext != null
        boolean dataContextJavaLangObjectNull = false;
        // dataContext
        com.dorvovex.internetbox.tabs.newdesign.base.RequiredViewInterface dataContext = mDataContext;



        // sourceId is ignored because only the listener with id 1 exists; a click with no context
        // does nothing.
        dataContextJavaLangObjectNull = (dataContext) != (null);
        if (dataContextJavaLangObjectNull) {
            // Passes the string resource id, not the URL text, so the context resolves the
            // resource itself.
            dataContext.redirectUrl(R.string.ShowInternetBoxesUrl);
        }
    }
}
