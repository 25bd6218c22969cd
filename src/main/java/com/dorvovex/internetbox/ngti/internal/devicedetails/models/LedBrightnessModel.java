/*
 * Builds one LED brightness row from a title, a seek bar and a separator. bind sets the bar's
 * maximum to stepsCount and turns the stored brightness into a step through converter. It then
 * attaches a change listener that turns user-moved steps back into brightness and passes them to
 * seekbarListener. unbind removes that listener again, so bind and unbind must pair on each
 * holder.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BrightnessToProgressStepsConverter;
import com.dorvovex.internetbox.ngti.internal.util.LedBrightnessSeekBarChangeListener;

@EpoxyModelClass
public abstract class LedBrightnessModel extends EpoxyModelWithHolder<LedBrightnessModel.LedBrightnessHolder> {

  @EpoxyAttribute
  String title;
  /**
   * The last row of a section hides its separator.
   */
  @EpoxyAttribute
  boolean isLastInRow;
  @EpoxyAttribute
  int brightness;
  /**
   * Highest seek bar step; the converter maps steps to brightness values and back.
   */
  @EpoxyAttribute
  int stepsCount;
  @EpoxyAttribute
  BrightnessToProgressStepsConverter converter;
  @EpoxyAttribute
  LedBrightnessSeekBarChangeListener seekbarListener;

  @Override
  protected int getDefaultLayout() {
    return R.layout.row_device_details_ledbrightness;
  }

  @Override
  public void bind(@NonNull LedBrightnessHolder holder) {
    holder.titleView.setText(title);
    // The maximum is set before the progress, because SeekBar clamps progress to its current max
    // and an older, smaller max would cut the step short.
    holder.progress.setMax(stepsCount);
    holder.progress.setProgress(converter.brightnessToStep(brightness));
    holder.progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // setProgress in bind also calls onProgressChanged, with fromUser false. This check keeps
        // that programmatic update from being reported back as a brightness change.
        if (fromUser) {
          seekbarListener.onBrightnessProgressChanged(converter.stepToBrightness(progress));
        }
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
      }
    });
    holder.separator.setVisibility(isLastInRow ? View.GONE : View.VISIBLE);
  }

  @Override
  public void unbind(@NonNull LedBrightnessHolder holder) {
    // Detaching the listener keeps a recycled holder from reporting to this model's listener.
    holder.progress.setOnSeekBarChangeListener(null);
  }

  static class LedBrightnessHolder extends BaseEpoxyHolder {

    /**
     * Each id here must exist in the row layout with a matching view type.
     */
    @BindView(R.id.device_details_led_brightness_title)
    TextView titleView;
    @BindView(R.id.device_details_led_brightness)
    SeekBar progress;
    @BindView(R.id.device_details_led_brightness_separator)
    View separator;
  }

}
