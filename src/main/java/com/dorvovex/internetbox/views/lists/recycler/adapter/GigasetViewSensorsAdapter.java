/*
 * Lists devices as simple rows showing the device name and a coloured status text. The adapter
 * builds every row in code as a SimpleRowItemView filling the width, and the inner holder picks
 * the status from the device's online flag and, for Gigaset sensors, from battery and position
 * state. The list starts empty and is replaced as a whole by setItems.
 */
package com.dorvovex.internetbox.views.lists.recycler.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.custom_views.SimpleRowItemView;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigasetSensor;

import java.util.ArrayList;
import java.util.List;

public class GigasetViewSensorsAdapter extends RecyclerView.Adapter<GigasetViewSensorsAdapter.GigasetViewViewHolder> {
    /**
     * Starts as an empty list so getItemCount works before setItems is called.
     */
    private List<Device> items = new ArrayList<>();

    @NonNull
    @Override
    public GigasetViewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SimpleRowItemView simpleRowItemView = new SimpleRowItemView(parent.getContext());
        // Rows are created in code rather than inflated, so layout params are set here: full
        // parent width, height from content.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        simpleRowItemView.setLayoutParams(params);

        return new GigasetViewViewHolder(simpleRowItemView);
    }

    @Override
    public void onBindViewHolder(@NonNull GigasetViewViewHolder holder, int position) {
        holder.bind(this.items.get(position));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Replaces the reference without notifying; the list must not be null, because getItemCount
     * calls size() on it directly.
     */
    public void setItems(List<Device> items) {
        this.items = items;
    }

    class GigasetViewViewHolder extends RecyclerView.ViewHolder {
        private SimpleRowItemView simpleRowItemView;

        GigasetViewViewHolder(@NonNull SimpleRowItemView itemView) {
            super(itemView);
            this.simpleRowItemView = itemView;
        }

        /**
         * Sets every row property on each bind, because a recycled holder still carries what the
         * previous device set.
         */
        void bind(Device viewItem) {
            simpleRowItemView.setType(SimpleRowItemView.Type.DEFAULT);
            simpleRowItemView.setLabelText(viewItem.getName());
            simpleRowItemView.showStateText(true);
            simpleRowItemView.showTopLine(false);
            simpleRowItemView.showBottomLine(false);

            int textState;
            int colorState;

            // The checks run in a fixed order and the first match wins: offline, then low battery,
            // then position. An offline sensor with a red battery shows Offline in orange; an
            // online sensor with a red battery and an open position shows LowBattery.
            if(!viewItem.isOnline()) {
                textState = R.string.Offline;
                colorState = R.color.interaction_orange;
            } else if (viewItem instanceof DeviceGigasetSensor) {
                DeviceGigasetSensor deviceGigasetSensor = (DeviceGigasetSensor) viewItem;
                if (DeviceGigasetSensor.BatteryState.RED == deviceGigasetSensor.getBatteryState()) {
                    textState = R.string.LowBattery;
                    colorState = R.color.interaction_orange;
                } else if (DeviceGigasetSensor.PositionState.OPEN == deviceGigasetSensor.getPositionState()) {
                    textState = R.string.GigasetSensorPositionStateOpen;
                    colorState = R.color.warm_grey;
                } else if (DeviceGigasetSensor.PositionState.CLOSED == deviceGigasetSensor.getPositionState()) {
                    textState = R.string.GigasetSensorPositionStateClosed;
                    colorState = R.color.warm_grey;
                } else if (DeviceGigasetSensor.PositionState.TILTED == deviceGigasetSensor.getPositionState()) {
                    textState = R.string.GigasetSensorPositionStateTitled;
                    colorState = R.color.warm_grey;
                } else if (DeviceGigasetSensor.PositionState.UNKNOWN == deviceGigasetSensor.getPositionState()) {
                    textState = R.string.Unknown;
                    colorState = R.color.warm_grey;
                } else {
                    textState = R.string.OkStatus;
                    colorState = R.color.jade_green;
                }
            } else {
                textState = R.string.OkStatus;
                colorState = R.color.jade_green;
            }

            simpleRowItemView.setStateText(textState);
            // colorState holds a resource id, so it is resolved against the row's context to get
            // the actual colour value.
            simpleRowItemView.setStateTextColor(ContextCompat.getColor(itemView.getContext(), colorState));
        }
    }
}
