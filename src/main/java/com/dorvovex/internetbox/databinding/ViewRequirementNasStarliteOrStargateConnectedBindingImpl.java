/*
 * Concrete binding for a requirement view with a single clickable button. Construction maps the
 * root and the button, builds one click listener and marks a full rebind. The first
 * executeBindings attaches that listener to the button. A later setDataContext only flags bit 0x1
 * and leaves the button untouched, because the click handler reads mDataContext at the moment of
 * the click. A click with a non-null data context asks it to redirect using the
 * ShowInternetBoxesUrl string resource id.
 */
package com.dorvovex.internetbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;

public class ViewRequirementNasStarliteOrStargateConnectedBindingImpl extends ViewRequirementNasStarliteOrStargateConnectedBinding implements com.dorvovex.internetbox.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  /**
   * Bit 0x1 means the data context changed and bit 0x2 means a full rebind. Starting at -1 sets
   * every bit, so hasPendingBindings reports true even before the constructor's invalidateAll.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final com.weldenor.commonutilityandroid.view.extended.ExButton mboundView1;
  /**
   * Built once in the constructor, with this binding as its listener and id 1, and reused on every
   * full rebind.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback39;

  public ViewRequirementNasStarliteOrStargateConnectedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Maps two views: the root at index 0 and the button at index 1. With no includes and no id
    // table, both are found through their binding tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ViewRequirementNasStarliteOrStargateConnectedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable fields are tracked, which is why onFieldChange always returns
    // false.
    super(bindingComponent, root, 0
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the binding tags that the layout left on these views once they have been mapped.
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.weldenor.commonutilityandroid.view.extended.ExButton) bindings[1];
    this.mboundView1.setTag(null);
    // Tags the root with this binding so that DataBindingUtil.getBinding on the root view can find
    // it again.
    setRootTag(root);
    // listeners
    mCallback39 = new com.dorvovex.internetbox.generated.callback.OnClickListener(this, 1);
    // Schedules the first executeBindings; the button has no listener from this binding until that
    // pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the full-rebind bit, which is the one executeBindings tests.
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
    // Only variable id 5 is accepted and routed to setDataContext; any other id returns false. A
    // non-null object of another type throws ClassCastException at the cast.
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
      // Uses the same lock under which executeBindings reads and clears the flags.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    // The pass this schedules finds only bit 0x1 set and changes nothing on the button.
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
      // Because the flags are copied and zeroed inside the lock, a change made while binding runs
      // sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dorvovex.internetbox.tabs.newdesign.base.RequiredViewInterface dataContext = mDataContext;

    // Example: after the constructor the flags are 0x2, so the listener is set; after a lone
    // setDataContext they are 0x1, and this block is skipped.
    if ((dirtyFlags & 0x2L) != 0) {

        this.mboundView1.setOnClickListener(mCallback39);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // dataContext != null
    boolean dataContextJavaLangObjectNull = false;
    // dataContext
    com.dorvovex.internetbox.tabs.newdesign.base.RequiredViewInterface dataContext = mDataContext;



    dataContextJavaLangObjectNull = (dataContext) != (null);
    // While the data context is null, a click does nothing.
    if (dataContextJavaLangObjectNull) {



      // Passes the string resource id itself, not its text.
      dataContext.redirectUrl(R.string.ShowInternetBoxesUrl);
    }
  }
}
