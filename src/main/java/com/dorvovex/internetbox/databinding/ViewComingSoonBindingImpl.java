/*
 * Shows an icon and a text, both taken from an optional ComingSoonView, inside a ConstraintLayout
 * root. The constructor maps the root and its two children, tags the root and marks the binding
 * dirty. setDataContext stores the context, sets bit 0 and requests a rebind. executeBindings
 * drains the flags, reads getText and getIcon when the context is non-null, and pushes both values
 * into the views. The context is not registered for observation, so new values appear only after
 * setDataContext or invalidateAll.
 */
package com.dorvovex.internetbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewComingSoonBindingImpl extends ViewComingSoonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The icon and text take indexes 1 and 2 after the root at 0, giving the 3 slots used
        // below.
        sViewsWithIds.put(com.dorvovex.internetbox.R.id.coming_soon_icon, 1);
        sViewsWithIds.put(com.dorvovex.internetbox.R.id.coming_soon_text, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ViewComingSoonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewComingSoonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The base class has no field for the root, so this class keeps it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone is enough to refresh the views, because executeBindings tests the
                // 0x3 mask, which covers bit 0 and bit 1.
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
        // Only id 5 is accepted, the same id setDataContext announces; other ids return false, and
        // an object of the wrong type fails the cast.
        if (5 == variableId) {
            setDataContext((com.dorvovex.internetbox.views.ComingSoonView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDataContext(@Nullable com.dorvovex.internetbox.views.ComingSoonView DataContext) {
        // The context is stored without registration, so changes inside it do not mark the binding
        // dirty; null is allowed and leads to the defaults in executeBindings.
        this.mDataContext = DataContext;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorvovex.internetbox.views.ComingSoonView dataContext = mDataContext;
        // These are the values used when the context is null: no text and icon 0.
        java.lang.String dataContextText = null;
        int dataContextIcon = 0;
        // The 0x3 mask covers both the context bit and the invalidateAll bit, so either path
        // refreshes both views. For example, the flags 0x2 left by construction give 0x2 & 0x3 =
        // 2, which is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null context skips both getters and keeps the defaults.
                if (dataContext != null) {
                    // read dataContext.text
                    dataContextText = dataContext.getText();
                    // read dataContext.icon
                    dataContextIcon = dataContext.getIcon();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1
            if (dataContextIcon != 0) {
                // The image is set only for a nonzero icon, so a null context or icon 0 leaves the
                // current image in place.
                this.comingSoonIcon.setImageResource(dataContextIcon);
            }
            // The text is applied whether or not it is null, unlike the icon above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comingSoonText, dataContextText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataContext
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
