package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import android.widget.SeekBar;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import com.dorvovex.internetbox.R;

@EpoxyModelClass
public abstract class LedBrightnessModel extends EpoxyModelWithHolder<LedBrightnessModel.LedBrightnessHolder> {

  @EpoxyAttribute
  int brightness;
  @EpoxyAttribute
  SeekBar.OnSeekBarChangeListener seekbarListener;

  /**
   * Brightness is kept at ten times the seek bar scale.
   */
  public static final int MULTIPLIER = 10;

  @Override
  protected int getDefaultLayout() {
    return R.layout.row_device_details_ledbrightness;
  }

  @Override
  public void bind(@NonNull LedBrightnessHolder holder) {
    // Integer division truncates. Brightness 70 shows as progress 7, and 75 also shows as 7.
    holder.progress.setProgress(brightness / MULTIPLIER);
    holder.progress.setOnSeekBarChangeListener(seekbarListener);
  }

  @Override
  public void unbind(@NonNull LedBrightnessHolder holder) {
    // Detaching the listener keeps a recycled holder from reporting to this model's listener.
    holder.progress.setOnSeekBarChangeListener(null);
  }

  static class LedBrightnessHolder extends BaseEpoxyHolder {

    @BindView(R.id.device_details_led_brightness)
    SeekBar progress;
  }

}
