/*
 * Row holder for the volume action: a SeekBarHint shows the item's stored volume and reports
 * changes. While the user drags, each progress value is written back into the item as a string;
 * when the drag ends the final value goes to the item's VolumeChangeActionListener, the item is
 * selected if it was not, and an analytics event is tracked. bindView caches the item and listener
 * before the parent's bind, setupView adds the progress restore, and setupListeners attaches the
 * seek bar callback.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.actions;

import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import butterknife.BindView;

import com.dorvovex.internetbox.dev.R;
import com.dorvovex.internetbox.model.actions.ActionVolumeItem;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.utils.DpUtils;
import com.weldenor.seekbarhint.OnSeekBarHintChangeListener;
import com.weldenor.seekbarhint.SeekBarHint;

public class VHSeekbarItemAction extends VHSwitchableAnimatedItemAction {

    private ActionVolumeItem volumeItem;
    private ActionVolumeItem.VolumeChangeActionListener volumeChangeListener;

    public static final int ADDITIONAL_OFFSET_VALUE = 23;

    @BindView(R.id.action_seekbar_value)
    protected SeekBarHint mSeekBarHint;

    /**
     * Created once per holder and reused across binds; it reads volumeItem at call time, so
     * callbacks act on the most recently bound item.
     */
    private OnSeekBarHintChangeListener mOnSeekBarHintChangeListener = new OnSeekBarHintChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Programmatic changes such as setProgress in updateVolumeProgress report fromUser
            // false and so do not write back into the item.
            if (fromUser) {
                volumeItem.setActionCommandValue(String.valueOf(progress));
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The listener gets only the final position; e.g. dragging from 10 to 60 stores every
            // step in the item but reports 60 once.
            sendVolumeChangeAction(seekBar.getProgress());
            // Selection is requested only when the item is not already selected, so repeated drags
            // do not resend it.
            if (!volumeItem.getSelected()) {
                sendSelectItemAction();
            }
            TrackingHelper.trackAction(AppHolder.getString(com.dorvovex.internetbox.R.string.analytics_Volume));
        }
    };

    private VHSeekbarItemAction(View itemView) {
        super(itemView);
        // Computed once per holder from ADDITIONAL_OFFSET_VALUE via DpUtils.convertDpToPixel and
        // truncated to int.
        openOffsetValue = (int) DpUtils.convertDpToPixel(ADDITIONAL_OFFSET_VALUE);
    }

    public static VHSeekbarItemAction CreateView(ViewGroup parent) {
        View itemView = AppHolder.getLayoutInflater().inflate(com.dorvovex.internetbox.R.layout.view_action_seekbar, parent, false);
        return new VHSeekbarItemAction(create(itemView, parent));
    }

    @Override
    public void bindView(int holderPosition, AbstractRecyclerItem item) {
        // Fields are set before super.bindView so any setupView reached through it restores
        // progress from this item.
        this.volumeItem = (ActionVolumeItem) item;
        this.volumeChangeListener = volumeItem.getOnVolumeChangeListener();

        super.bindView(holderPosition, item);
    }

    @Override
    protected void setupView() {
        super.setupView();

        updateVolumeProgress();
    }

    @Override
    protected void setupListeners() {
        mSeekBarHint.setOnSeekBarChangeListener(mOnSeekBarHintChangeListener);
    }

    @Override
    protected void sendSelectItemAction() {
        super.sendSelectItemAction();
        // Checked after the parent's call; if getItem() still reports not selected, the stored
        // command value becomes the string "20".
        if (!getItem().getSelected()) {
            volumeItem.setActionCommandValue(String.valueOf(20));
        }
    }

    private void updateVolumeProgress() {
     // The command value must be a String holding an integer; anything else throws
     // ClassCastException or NumberFormatException.
     mSeekBarHint.setProgress(Integer.parseInt((String) volumeItem.getActionCommandValue()));
    }

    private void sendVolumeChangeAction(int progress) {
        // Without a listener the drag result is kept only in the item.
        if (volumeChangeListener != null) {
            volumeChangeListener.onVolumeChanged(progress);
        }
    }
}
