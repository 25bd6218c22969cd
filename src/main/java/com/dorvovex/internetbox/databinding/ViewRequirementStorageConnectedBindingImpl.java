/*
 * Concrete binding for the storage-connected view with two clickable buttons: the unnamed one at
 * index 1 and dorvovexMyCloud at index 2. The constructor maps the three views, builds one
 * listener per button with distinct ids and marks a full rebind. executeBindings then attaches
 * both listeners in the same pass. A click reaches _internalCallbackOnClick with its listener's
 * id: id 2 calls openDorvovexMyCloud on the data context, and id 1 calls tryAgain on the data
 * context's root. Each branch reads mDataContext at click time and does nothing while it is null.
 */
package com.dorvovex.internetbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewRequirementStorageConnectedBindingImpl extends ViewRequirementStorageConnectedBinding implements com.dorvovex.internetbox.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  /**
   * All bits start set, so a pending rebind is reported from the start. executeBindings acts only
   * on bit 0x2, which invalidateAll sets and setDataContext, using bit 0x1, does not.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final com.weldenor.commonutilityandroid.view.extended.ExButton mboundView1;
  /**
   * Both listeners are final and built once, so every full rebind reattaches the same two objects.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback16;
  @Nullable
  private final android.view.View.OnClickListener mCallback17;

  public ViewRequirementStorageConnectedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three views are mapped: root at 0, the unnamed button at 1, and dorvovexMyCloud at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ViewRequirementStorageConnectedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The button at index 2 is handed to the parent constructor, which stores it in the public
    // dorvovexMyCloud field used a few lines below.
    super(bindingComponent, root, 0
      , (com.weldenor.commonutilityandroid.view.extended.ExButton) bindings[2]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.weldenor.commonutilityandroid.view.extended.ExButton) bindings[1];
    this.mboundView1.setTag(null);
    this.dorvovexMyCloud.setTag(null);
    setRootTag(root);
    // listeners
    mCallback16 = new com.dorvovex.internetbox.generated.callback.OnClickListener(this, 1);
    // Id 2 belongs to dorvovexMyCloud and id 1 to mboundView1; changing these breaks the switch in
    // the click callback.
    mCallback17 = new com.dorvovex.internetbox.generated.callback.OnClickListener(this, 2);
    // Schedules the first executeBindings; neither button carries this binding's listener until
    // that pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the bit that makes executeBindings attach the listeners.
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
    // Variable id 5 goes to setDataContext, and any other id returns false. A non-null object of
    // the wrong type throws ClassCastException.
    if (5 == variableId) {
      setDataContext((com.dorvovex.internetbox.tabs.newdesign.base.RequirementStorageConnected) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setDataContext(@Nullable com.dorvovex.internetbox.tabs.newdesign.base.RequirementStorageConnected DataContext) {
    this.mDataContext = DataContext;
    synchronized(this) {
      // Flags the change under the lock shared with executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    // The pass this requests sees only bit 0x1 and leaves both listeners as they are.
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
      // Reads and clears the flags under the lock, so bits set while binding is running wait for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dorvovex.internetbox.tabs.newdesign.base.RequirementStorageConnected dataContext = mDataContext;

    // Example: after the constructor the flags are 0x2, and both buttons get their listener; after
    // a lone setDataContext the flags are 0x1, and this block is skipped.
    if ((dirtyFlags & 0x2L) != 0) {

        this.mboundView1.setOnClickListener(mCallback16);
        this.dorvovexMyCloud.setOnClickListener(mCallback17);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

    // Any sourceId other than 1 or 2 matches no case, so that click is ignored.
    switch(sourceId) {
      case 2: {
        // localize variables for thread safety
        // dataContext != null
        boolean dataContextJavaLangObjectNull = false;
        // dataContext
        com.dorvovex.internetbox.tabs.newdesign.base.RequirementStorageConnected dataContext = mDataContext;


        dataContextJavaLangObjectNull = (dataContext) != (null);
        // A null data context drops the click for dorvovexMyCloud.
        if (dataContextJavaLangObjectNull) {


          dataContext.openDorvovexMyCloud();
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        // dataContext.getRoot()
        com.dorvovex.internetbox.tabs.newdesign.base.RequiredViewInterface dataContextRoot = null;
        // dataContext != null
        boolean dataContextJavaLangObjectNull = false;
        // dataContext.getRoot() != null
        boolean dataContextRootJavaLangObjectNull = false;
        // dataContext
        com.dorvovex.internetbox.tabs.newdesign.base.RequirementStorageConnected dataContext = mDataContext;


        // Case 1 needs two non-null checks: first the data context, then the RequiredViewInterface
        // that its getRoot returns. If either is null, the click is dropped.
        dataContextJavaLangObjectNull = (dataContext) != (null);
        if (dataContextJavaLangObjectNull) {


          dataContextRoot = dataContext.getRoot();

          dataContextRootJavaLangObjectNull = (dataContextRoot) != (null);
          if (dataContextRootJavaLangObjectNull) {


            // tryAgain is called on the root object, not on the data context itself.
            dataContextRoot.tryAgain();
          }
        }
        break;
      }
    }
  }
}
