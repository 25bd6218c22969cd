/*
 * Recycler view holder that shows a brightness seek bar for a bulb action item. bindView stores
 * the item and its brightness listener before calling the superclass bind. The setupView and
 * setupListeners hooks extend the superclass ones: the first moves the bar to the item's stored
 * value, the second attaches the seek-bar listener. While the user drags, each progress value is
 * written into the item. On release, the final value goes to the listener, the item is selected if
 * it was not, and an analytics action is logged.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.actions;

import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import butterknife.BindView;

import com.dorvovex.internetbox.dev.R;
import com.dorvovex.internetbox.model.actions.ActionBulbBrightness;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.utils.DpUtils;
import com.weldenor.redisconnectionlibrary.models.data.colors.BulbColor;
import com.weldenor.seekbarhint.OnSeekBarHintChangeListener;
import com.weldenor.seekbarhint.SeekBarHint;

public class VHActionBulbBrightness extends VHSwitchableAnimatedItemAction {
    /**
     * Extra open offset in dp; the constructor converts it to pixels for the inherited
     * openOffsetValue.
     */
    public static final int ADDITIONAL_OFFSET_VALUE = 23;

    @BindView(R.id.action_seekbar_value)
    protected SeekBarHint mSeekBarHint;

    private OnSeekBarHintChangeListener mOnSeekBarHintChangeListener;

    private ActionBulbBrightness.BrightnessChangeActionListener brightnessChangeActionListener;

    private ActionBulbBrightness bulbItem;

    private VHActionBulbBrightness(View itemView) {
        super(itemView);
        openOffsetValue = (int) DpUtils.convertDpToPixel(ADDITIONAL_OFFSET_VALUE);
        mOnSeekBarHintChangeListener = new OnSeekBarHintChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the model; programmatic setProgress calls, such as the
                // one in updateBrightnessProgress, arrive with fromUser false and are not written
                // back.
                if (fromUser) {
                    // Relies on bindView having set bulbItem before any user interaction.
                    bulbItem.setActionCommandValue(progress);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The listener gets one value per release, not one per drag step.
                sendBrightnessChangeAction(seekBar.getProgress());
                // Touching the slider on an unselected item also selects it.
                if (!bulbItem.getSelected()) {
                    sendSelectItemAction();
                }

                TrackingHelper.trackAction(AppHolder.getString( com.dorvovex.internetbox.R.string.analytics_BrightSlider ));
            }
        };
    }


    public static VHActionBulbBrightness CreateView(ViewGroup parent) {
        View viewToAttachToItemView = AppHolder.getLayoutInflater().inflate(com.dorvovex.internetbox.R.layout.view_action_seekbar, parent, false);
        return new VHActionBulbBrightness(create(viewToAttachToItemView, parent));
    }

    @Override
    public void bindView(int position, AbstractRecyclerItem item) {
        // Both fields are set before super.bindView so that any hook it runs, such as setupView
        // reading bulbItem, sees the new item.
        bulbItem = (ActionBulbBrightness) item;
        brightnessChangeActionListener = bulbItem.getOnBrightnessChangeActionListener();
        super.bindView(position, item);
    }

    @Override
    protected void setupView() {
        super.setupView();
        updateBrightnessProgress();
    }

    @Override
    protected void setupListeners() {
        super.setupListeners();
        mSeekBarHint.setOnSeekBarChangeListener(mOnSeekBarHintChangeListener);
    }

    private void updateBrightnessProgress() {
        // The command value must be a non-null Integer for this cast and unboxing to succeed.
        mSeekBarHint.setProgress(((Integer) bulbItem.getActionCommandValue()));
    }

    @Override
    protected void sendSelectItemAction() {
        super.sendSelectItemAction();

        // If the item returned by getItem() is still unselected after the superclass call, the
        // stored value is reset to full brightness, which is 100 percent converted by BulbColor.
        if(!getItem().getSelected()) {
            bulbItem.setActionCommandValue(BulbColor.convertPercentBrightnessToInt(100));
        }
    }

    private void sendBrightnessChangeAction(int value) {
        // With no listener the value is only kept in the item.
        if (brightnessChangeActionListener != null) {
            brightnessChangeActionListener.onBrightnessChange(value);
        }
    }
}
