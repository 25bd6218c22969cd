/*
 * Gives typed access to the backup/restore requirement layout, exposing its systemSettings button
 * and a bindable RequirementRedisBackupRestoreState. Callers get an instance through inflate or
 * bind, and ViewRequirementBackupRestoreBindingImpl wires the layout's buttons to that state.
 */
package com.dorvovex.internetbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.tabs.newdesign.base.RequirementRedisBackupRestoreState;
import com.weldenor.commonutilityandroid.view.extended.ExButton;

public abstract class ViewRequirementBackupRestoreBinding extends ViewDataBinding {
  /**
   * The only view exposed publicly; the layout's other button is kept private by the concrete
   * binding.
   */
  @NonNull
  public final ExButton systemSettings;

  /**
   * The state whose restoreConfiguration and setupAsNewInternetBox the button clicks invoke;
   * clicks do nothing while it is null.
   */
  @Bindable
  protected RequirementRedisBackupRestoreState mDataContext;

  protected ViewRequirementBackupRestoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ExButton systemSettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.systemSettings = systemSettings;
  }

  /**
   * The concrete binding stores the state and requests a rebind; its click listeners read the
   * stored value at click time.
   */
  public abstract void setDataContext(@Nullable RequirementRedisBackupRestoreState dataContext);

  @Nullable
  public RequirementRedisBackupRestoreState getDataContext() {
    return mDataContext;
  }

  /**
   * Inflates view_requirement_backup_restore with the default component and adds it to root only
   * when attachToRoot is true.
   */
  @NonNull
  public static ViewRequirementBackupRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRequirementBackupRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRequirementBackupRestoreBinding>inflateInternal(inflater, R.layout.view_requirement_backup_restore, root, attachToRoot, component);
  }

  /**
   * Variant with no parent; the caller must add the returned root to a container.
   */
  @NonNull
  public static ViewRequirementBackupRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRequirementBackupRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewRequirementBackupRestoreBinding>inflateInternal(inflater, R.layout.view_requirement_backup_restore, null, false, component);
  }

  @NonNull
  public static ViewRequirementBackupRestoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Narrows the generic binding returned for this layout id to this type.
   */
  @NonNull
  @Deprecated
  public static ViewRequirementBackupRestoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewRequirementBackupRestoreBinding)bind(component, view, R.layout.view_requirement_backup_restore);
  }
}
