package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import android.widget.SeekBar;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Chainable setters for the LED brightness row. brightness takes the stored value, which bind
 * divides by MULTIPLIER before showing it on the seek bar.
 */
public interface LedBrightnessModelBuilder {
  LedBrightnessModelBuilder brightness(int brightness);

  /**
   * The listener takes part in equals. A new listener instance on each build therefore marks the
   * model as changed.
   */
  LedBrightnessModelBuilder seekbarListener(SeekBar.OnSeekBarChangeListener seekBarChangeListener);

  LedBrightnessModelBuilder id(long id);

  LedBrightnessModelBuilder id(@Nullable Number... ids);

  LedBrightnessModelBuilder id(long id1, long id2);

  LedBrightnessModelBuilder id(@Nullable CharSequence key);

  LedBrightnessModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... extraKeys);

  LedBrightnessModelBuilder id(@Nullable CharSequence key, long id);

  LedBrightnessModelBuilder layout(@LayoutRes int layoutRes);

  LedBrightnessModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  LedBrightnessModelBuilder onBind(OnModelBoundListener<LedBrightnessModel_, LedBrightnessModel.LedBrightnessHolder> listener);

  LedBrightnessModelBuilder onUnbind(OnModelUnboundListener<LedBrightnessModel_, LedBrightnessModel.LedBrightnessHolder> listener);
}
