/*
 * Concrete binding for the VoIP-activated view, whose single clickable button is the
 * activateTelephony field. The constructor maps the root and the button, builds one listener and
 * marks a full rebind. The first executeBindings attaches that listener to the button. A click
 * calls activateTelephony on whatever data context is set at that moment, and does nothing while
 * the context is null.
 */
package com.dorvovex.internetbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewRequirementVoipActivatedBindingImpl extends ViewRequirementVoipActivatedBinding implements com.dorvovex.internetbox.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  /**
   * Starting at -1 sets every bit, so hasPendingBindings is true from the start. Bit 0x1 marks a
   * data-context change and bit 0x2 a full rebind.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Built once with this binding as its listener and id 1. The click handler does not read
   * sourceId, since it has only one action.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback14;

  public ViewRequirementVoipActivatedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Maps two views: the root at index 0 and the activateTelephony button at index 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ViewRequirementVoipActivatedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero tracked fields, so onFieldChange has nothing to observe and returns false. The button
    // at index 1 becomes the public field through the parent constructor.
    super(bindingComponent, root, 0
      , (com.weldenor.commonutilityandroid.view.extended.ExButton) bindings[1]
      );
    this.activateTelephony.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Tags the root with this binding so that DataBindingUtil.getBinding can retrieve it from the
    // view.
    setRootTag(root);
    // listeners
    mCallback14 = new com.dorvovex.internetbox.generated.callback.OnClickListener(this, 1);
    // Schedules the first executeBindings, the pass that gives the button its listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets just the full-rebind bit that executeBindings checks.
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
    // Only id 5 is accepted; other ids return false. A non-null object that is not a
    // VoipActivationInterface throws ClassCastException.
    if (5 == variableId) {
      setDataContext((com.dorvovex.internetbox.interfaces.VoipActivationInterface) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setDataContext(@Nullable com.dorvovex.internetbox.interfaces.VoipActivationInterface DataContext) {
    this.mDataContext = DataContext;
    synchronized(this) {
      // Shares the lock with executeBindings, which reads and clears the flags.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    // The resulting pass finds only bit 0x1 set and does not touch the button.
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
      // Zeroing the flags inside the lock keeps any bit set during binding for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dorvovex.internetbox.interfaces.VoipActivationInterface dataContext = mDataContext;

    // Example: flags 0x2 after construction attach the listener; flags 0x1 after a lone
    // setDataContext skip this block.
    if ((dirtyFlags & 0x2L) != 0) {

        this.activateTelephony.setOnClickListener(mCallback14);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // dataContext != null
    boolean dataContextJavaLangObjectNull = false;
    // dataContext
    com.dorvovex.internetbox.interfaces.VoipActivationInterface dataContext = mDataContext;



    dataContextJavaLangObjectNull = (dataContext) != (null);
    // A null data context makes the click a no-op.
    if (dataContextJavaLangObjectNull) {



      dataContext.activateTelephony();
    }
  }
}
