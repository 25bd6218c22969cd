/*
 * Connects NetatmoLiveTabViewHolder's annotated fields to views found under a source view and
 * routes taps on the four icons to its onClick. The constructor looks up each view by id and fails
 * with the quoted field description when a view is missing or has the wrong type. It keeps its own
 * references to the clickable icons. unbind reverses this by clearing the target's fields and
 * removing the icon listeners, and it may run only once.
 */
package com.dorvovex.internetbox.views.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class NetatmoLiveTabViewHolder_ViewBinding implements Unbinder {
  /**
   * Set until unbind. A null value marks the bindings as cleared.
   */
  private NetatmoLiveTabViewHolder target;

  /**
   * Kept separately because unbind nulls the target's fields before it removes the click
   * listeners.
   */
  private View iconTemperatureView;

  private View iconCo2View;

  private View iconHumidityView;

  private View iconNoiseView;

  public NetatmoLiveTabViewHolder_ViewBinding(final NetatmoLiveTabViewHolder target, View source) {
    this.target = target;

    View view;
    target.sensorTitle = Utils.findRequiredViewAsType(source, R.id.sensor_title, "field 'sensorTitle'", TextView.class);
    // Looked up as a plain View first, so the same reference can receive the click listener before
    // it is cast into the field.
    view = Utils.findRequiredView(source, R.id.icon_temperature, "field 'iconTemperature' and method 'onClick'");
    target.iconTemperature = Utils.castView(view, R.id.icon_temperature, "field 'iconTemperature'", ImageView.class);
    iconTemperatureView = view;
    // A debounced listener that passes the tapped view to the holder's onClick. The other three
    // icons get the same wiring.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    view = Utils.findRequiredView(source, R.id.icon_co2, "field 'iconCo2' and method 'onClick'");
    target.iconCo2 = Utils.castView(view, R.id.icon_co2, "field 'iconCo2'", ImageView.class);
    iconCo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCo2 = Utils.findRequiredViewAsType(source, R.id.tv_co2, "field 'tvCo2'", TextView.class);
    target.tvCo2Desc = Utils.findRequiredViewAsType(source, R.id.tv_co2_desc, "field 'tvCo2Desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.icon_humidity, "field 'iconHumidity' and method 'onClick'");
    target.iconHumidity = Utils.castView(view, R.id.icon_humidity, "field 'iconHumidity'", ImageView.class);
    iconHumidityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHumidity = Utils.findRequiredViewAsType(source, R.id.tv_humidity, "field 'tvHumidity'", TextView.class);
    target.tvHumidityDesc = Utils.findRequiredViewAsType(source, R.id.tv_humidity_desc, "field 'tvHumidityDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.icon_noise, "field 'iconNoise' and method 'onClick'");
    target.iconNoise = Utils.castView(view, R.id.icon_noise, "field 'iconNoise'", ImageView.class);
    iconNoiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNoise = Utils.findRequiredViewAsType(source, R.id.tv_noise, "field 'tvNoise'", TextView.class);
    target.tvNoiseDesc = Utils.findRequiredViewAsType(source, R.id.tv_noise_desc, "field 'tvNoiseDesc'", TextView.class);
    // root is bound last, and the holder clones its constraints only after binding returns.
    target.root = Utils.findRequiredViewAsType(source, R.id.netatmo_live_tab_root, "field 'root'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    NetatmoLiveTabViewHolder target = this.target;
    // A second call throws instead of running on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sensorTitle = null;
    target.iconTemperature = null;
    target.tvTemperature = null;
    target.iconCo2 = null;
    target.tvCo2 = null;
    target.tvCo2Desc = null;
    target.iconHumidity = null;
    target.tvHumidity = null;
    target.tvHumidityDesc = null;
    target.iconNoise = null;
    target.tvNoise = null;
    target.tvNoiseDesc = null;
    target.root = null;

    iconTemperatureView.setOnClickListener(null);
    iconTemperatureView = null;
    iconCo2View.setOnClickListener(null);
    iconCo2View = null;
    iconHumidityView.setOnClickListener(null);
    iconHumidityView = null;
    iconNoiseView.setOnClickListener(null);
    iconNoiseView = null;
  }
}
