/*
 * Wires the five bottom navigation items of main_navigation_content to a MainTabView. The
 * constructor builds ten callback objects once, each carrying a numeric source id, and
 * executeBindings installs them on the items only when the all-bindings bit 0x2 is set, which only
 * invalidateAll sets. A tap or very long press makes the callback call back into this binding with
 * its source id. The two _internalCallback methods then map that id to a MainTabView call on
 * whatever data context is current at that moment, so changing the data context needs no
 * re-install of listeners.
 */
package com.dorvovex.internetbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvovex.internetbox.R;

public class MainNavigationContentBindingImpl extends MainNavigationContentBinding implements com.dorvovex.internetbox.generated.callback.OnVeryLongClickSuccessListener.Listener, com.dorvovex.internetbox.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no expression take slots 6 to 9, after the root in slot 0 and
        // the five action items in slots 1 to 5.
        sViewsWithIds.put(R.id.happy_moments_container, 6);
        sViewsWithIds.put(R.id.bottom_navigation, 7);
        sViewsWithIds.put(com.dorvovex.internetbox.dev.R.id.divider, 8);
        sViewsWithIds.put(R.id.view_pager, 9);
    }
    // listeners
    @NonNull
    private final com.dorvovex.internetbox.interfaces.OnVeryLongClickSuccessListener mCallback11;
    /**
     * A callback's field-name number differs from the source id it is built with; for example,
     * mCallback7 carries id 8 and becomes the long-press listener of actionPhone.
     */
    @NonNull
    private final com.dorvovex.internetbox.interfaces.OnVeryLongClickSuccessListener mCallback7;
    @NonNull
    private final android.view.View.OnClickListener mCallback12;
    @NonNull
    private final com.dorvovex.internetbox.interfaces.OnVeryLongClickSuccessListener mCallback9;
    @NonNull
    private final android.view.View.OnClickListener mCallback10;
    @NonNull
    private final com.dorvovex.internetbox.interfaces.OnVeryLongClickSuccessListener mCallback5;
    @NonNull
    private final android.view.View.OnClickListener mCallback8;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final com.dorvovex.internetbox.interfaces.OnVeryLongClickSuccessListener mCallback4;
    @NonNull
    private final android.view.View.OnClickListener mCallback6;

    /**
     * mapBindings fills a 10-slot array from the layout tags and sViewsWithIds.
     */
    public MainNavigationContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MainNavigationContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing here is observed, so the data context is held as a plain
        // reference.
        super(bindingComponent, root, 0
            , (com.dorvovex.internetbox.views.bottomnavigation.BottomNavigationItemView) bindings[1]
            , (com.dorvovex.internetbox.views.bottomnavigation.BottomNavigationItemView) bindings[2]
            , (com.dorvovex.internetbox.views.bottomnavigation.BottomNavigationItemView) bindings[3]
            , (com.dorvovex.internetbox.views.bottomnavigation.BottomNavigationItemView) bindings[4]
            , (com.dorvovex.internetbox.views.bottomnavigation.BottomNavigationItemView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.weldenor.commonutilityandroid.view.tabs.TabViewPager) bindings[9]
            );
        // Clears the lookup tags that mapBindings used to find these views.
        this.actionFavorite.setTag(null);
        this.actionHome.setTag(null);
        this.actionInternet.setTag(null);
        this.actionPhone.setTag(null);
        this.actionSupport.setTag(null);
        this.tabRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.dorvovex.internetbox.generated.callback.OnVeryLongClickSuccessListener(this, 10);
        // Odd source ids belong to OnClickListener objects and arrive in _internalCallbackOnClick;
        // even ids belong to OnVeryLongClickSuccessListener objects and arrive in
        // _internalCallbackOnVeryLongClickSuccess.
        mCallback7 = new com.dorvovex.internetbox.generated.callback.OnVeryLongClickSuccessListener(this, 8);
        mCallback12 = new com.dorvovex.internetbox.generated.callback.OnClickListener(this, 9);
        mCallback9 = new com.dorvovex.internetbox.generated.callback.OnVeryLongClickSuccessListener(this, 6);
        mCallback10 = new com.dorvovex.internetbox.generated.callback.OnClickListener(this, 7);
        mCallback5 = new com.dorvovex.internetbox.generated.callback.OnVeryLongClickSuccessListener(this, 4);
        mCallback8 = new com.dorvovex.internetbox.generated.callback.OnClickListener(this, 5);
        mCallback2 = new com.dorvovex.internetbox.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.dorvovex.internetbox.generated.callback.OnVeryLongClickSuccessListener(this, 2);
        mCallback6 = new com.dorvovex.internetbox.generated.callback.OnClickListener(this, 3);
        // Starts the first pass, which installs all ten listeners.
        invalidateAll();
    }

    /**
     * Bit 0x2 is the all-bindings bit and the only bit executeBindings tests.
     */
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

    /**
     * Id 5 is the same id that setDataContext passes to notifyPropertyChanged; other ids are left
     * unset and reported as false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setDataContext((com.dorvovex.internetbox.tabs.newdesign.MainTabView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No updateRegistration is made, so MainTabView itself is not observed. Bit 0x1 is recorded,
     * but executeBindings ignores it, so the rebind installs nothing new and the next click simply
     * reads the new value.
     */
    @Override
    public void setDataContext(@Nullable com.dorvovex.internetbox.tabs.newdesign.MainTabView DataContext) {
        this.mDataContext = DataContext;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Always false, since no local field is ever registered.
     */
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
        com.dorvovex.internetbox.tabs.newdesign.MainTabView dataContext = mDataContext;
        // Listeners are installed only in a full pass; they are final and look up mDataContext
        // when fired, so re-installing them on a data-context change would add nothing.
        if ((dirtyFlags & 0x2L) != 0) {

            // Item-to-id pairing: favorite gets click id 1 and long-press id 2, home 3 and 4,
            // internet 5 and 6, phone 7 and 8, support 9 and 10. The long-press setter is a static
            // method on BottomNavigationItemView that takes the view as its first argument.
            this.actionFavorite.setOnClickListener(mCallback2);
            com.dorvovex.internetbox.views.bottomnavigation.BottomNavigationItemView.setVeryLongClickSuccessListener(this.actionFavorite, mCallback4);
            this.actionHome.setOnClickListener(mCallback6);
            com.dorvovex.internetbox.views.bottomnavigation.BottomNavigationItemView.setVeryLongClickSuccessListener(this.actionHome, mCallback5);
            this.actionInternet.setOnClickListener(mCallback8);
            com.dorvovex.internetbox.views.bottomnavigation.BottomNavigationItemView.setVeryLongClickSuccessListener(this.actionInternet, mCallback9);
            this.actionPhone.setOnClickListener(mCallback10);
            com.dorvovex.internetbox.views.bottomnavigation.BottomNavigationItemView.setVeryLongClickSuccessListener(this.actionPhone, mCallback7);
            this.actionSupport.setOnClickListener(mCallback12);
            com.dorvovex.internetbox.views.bottomnavigation.BottomNavigationItemView.setVeryLongClickSuccessListener(this.actionSupport, mCallback11);
        }
    }
    @Override
    public final void _internalCallbackOnVeryLongClickSuccess(int sourceId) {
        // Every even id ends in the same argument-free onVeryLongTap, so the data context cannot
        // tell which item was pressed; an unknown id or a null context does nothing.
        boolean dataContextNotNull = false;
        switch(sourceId) {
            case 2: {
                // Reading mDataContext once into a local keeps the null test and the call on the
                // same reference even if setDataContext runs between them.
                com.dorvovex.internetbox.tabs.newdesign.MainTabView dataContext = mDataContext;
                // dataContext != null
                dataContextNotNull = (dataContext) != (null);
                if (dataContextNotNull) {
                    dataContext.onVeryLongTap();
                }
                break;
            }
            case 4: {
                com.dorvovex.internetbox.tabs.newdesign.MainTabView dataContext = mDataContext;
                // dataContext != null
                dataContextNotNull = (dataContext) != (null);
                if (dataContextNotNull) {
                    dataContext.onVeryLongTap();
                }
                break;
            }
            case 6: {
                com.dorvovex.internetbox.tabs.newdesign.MainTabView dataContext = mDataContext;
                // dataContext != null
                dataContextNotNull = (dataContext) != (null);
                if (dataContextNotNull) {
                    dataContext.onVeryLongTap();
                }
                break;
            }
            case 8: {
                com.dorvovex.internetbox.tabs.newdesign.MainTabView dataContext = mDataContext;
                // dataContext != null
                dataContextNotNull = (dataContext) != (null);
                if (dataContextNotNull) {
                    dataContext.onVeryLongTap();
                }
                break;
            }
            case 10: {
                com.dorvovex.internetbox.tabs.newdesign.MainTabView dataContext = mDataContext;
                // dataContext != null
                dataContextNotNull = (dataContext) != (null);
                if (dataContextNotNull) {
                    dataContext.onVeryLongTap();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // dataContext != null
        boolean dataContextNotNull = false;

        // Click ids map to section indexes as (id − 1) / 2: 1 gives 0 for favorite, 3 gives 1 for
        // home, 5 gives 2 for internet, 7 gives 3 for phone and 9 gives 4 for support. The clicked
        // view is not forwarded, and a null context or unknown id makes the click a no-op.
        switch(sourceId) {
            case 1: {
                com.dorvovex.internetbox.tabs.newdesign.MainTabView dataContext = mDataContext;
                // dataContext != null
                dataContextNotNull = (dataContext) != (null);
                if (dataContextNotNull) {
                    dataContext.onSectionClick(0);
                }
                break;
            }
            case 3: {
                com.dorvovex.internetbox.tabs.newdesign.MainTabView dataContext = mDataContext;
                // dataContext != null
                dataContextNotNull = (dataContext) != (null);
                if (dataContextNotNull) {
                    dataContext.onSectionClick(1);
                }
                break;
            }
            case 5: {
                com.dorvovex.internetbox.tabs.newdesign.MainTabView dataContext = mDataContext;
                // dataContext != null
                dataContextNotNull = (dataContext) != (null);
                if (dataContextNotNull) {
                    dataContext.onSectionClick(2);
                }
                break;
            }
            case 7: {
                com.dorvovex.internetbox.tabs.newdesign.MainTabView dataContext = mDataContext;
                // dataContext != null
                dataContextNotNull = (dataContext) != (null);
                if (dataContextNotNull) {
                    dataContext.onSectionClick(3);
                }
                break;
            }
            case 9: {
                com.dorvovex.internetbox.tabs.newdesign.MainTabView dataContext = mDataContext;
                // dataContext != null
                dataContextNotNull = (dataContext) != (null);
                if (dataContextNotNull) {
                    dataContext.onSectionClick(4);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
