/*
 * Binds a requirement view with two buttons to a RequiredViewInterface data context. The
 * constructor maps three views from the root and clears their tags. It then creates two click
 * callbacks with source ids 1 and 2 and calls invalidateAll, so the first executeBindings attaches
 * them. Clicks return through _internalCallbackOnClick: source 1 asks the data context to open a
 * URL string resource, and source 2 sends the IMPORT_CONTACTS navigation name to the
 * NavigationController singleton. Dirty flags are read and written while synchronized on the
 * binding.
 */
package com.dorvovex.internetbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewRequirementVoipStarlinkUnsupportedBindingImpl extends ViewRequirementVoipStarlinkUnsupportedBinding implements com.dorvovex.internetbox.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback21;
    @NonNull
    private final android.view.View.OnClickListener mCallback20;
    /**
     * Starts with every bit set so the binding counts as pending before the constructor runs
     * invalidateAll; bit 0x1 marks a new data context and bit 0x2 a full rebind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewRequirementVoipStarlinkUnsupportedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 is the root ConstraintLayout, 1 the accept button and 2 the decline
        // button, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewRequirementVoipStarlinkUnsupportedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.weldenor.commonutilityandroid.view.extended.ExButton) bindings[1]
            , (com.weldenor.commonutilityandroid.view.extended.ExButton) bindings[2]
            );
        this.buttonAccept.setTag(null);
        this.buttonDecline.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.dorvovex.internetbox.generated.callback.OnClickListener(this, 2);
        // Source id 1 goes to buttonAccept and id 2 to buttonDecline in executeBindings; the id
        // picks the branch in _internalCallbackOnClick.
        mCallback20 = new com.dorvovex.internetbox.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 bit is replaced by the full-rebind
                // bit.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        // Only bit 0x1 is set, which executeBindings does not test, so a new data context leaves
        // the listeners in place; the callbacks read mDataContext when the click happens.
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
            // Flags are copied and cleared under the lock, so a change made during this pass sets
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorvovex.internetbox.tabs.newdesign.base.RequiredViewInterface dataContext = mDataContext;
        // The listeners do not depend on the data context, so they are attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x2L) != 0) {

            this.buttonAccept.setOnClickListener(mCallback20);
            this.buttonDecline.setOnClickListener(mCallback21);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean dataContextJavaLangObjectNull = false;
        switch(sourceId) {
            case 1: {
                com.dorvovex.internetbox.tabs.newdesign.base.RequiredViewInterface dataContext = mDataContext;
                // With no data context set, the accept click does nothing.
                dataContextJavaLangObjectNull = (dataContext) != (null);
                if (dataContextJavaLangObjectNull) {



                    dataContext.redirectUrl(com.dorvovex.internetbox.R.string.ShowInternetBoxesUrl);
                }
                break;
            }
            case 2: {
                com.dorvovex.internetbox.controller.navigation.NavigationController.getInstance();

                // The navigation name is passed only when both the singleton and the enum constant
                // are non-null; otherwise the click is ignored.
                if (com.dorvovex.internetbox.controller.navigation.NavigationController.getInstance() == null) {
                }
                else if (com.dorvovex.internetbox.controller.navigation.NavigationID.IMPORT_CONTACTS == null) {
                }
                else {


                    com.dorvovex.internetbox.controller.navigation.NavigationID.IMPORT_CONTACTS.name();

                    com.dorvovex.internetbox.controller.navigation.NavigationController.getInstance().handleClick(com.dorvovex.internetbox.controller.navigation.NavigationID.IMPORT_CONTACTS.name());
                }
                break;
            }
        }
    }
}
