/*
 * Row with a shuffle toggle for the item's device. bindView colours the icon and text water_blue
 * when shuffle is on and gray when it is off. A tap records an analytics action, then switches the
 * device between the NORMAL and SHUFFLE_NOREPEAT play modes. Unlike the VHBase rows, it extends
 * AbstractRecyclerItemView and is built through createView.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.home.items.SonosShuffleItem;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSonos;

public class VHSonosShuffle extends AbstractRecyclerItemView {

    @BindView(R.id.sonos_song_shuffle_text)
    protected TextView shuffleText;
    @BindView(R.id.sonos_song_shuffle_icon)
    protected ImageView shuffleIcon;

    private SonosShuffleItem item;

    /**
     * Private, so instances come only from createView.
     */
    private VHSonosShuffle(View itemView) {
        super(itemView);
    }

    public static VHSonosShuffle createView(ViewGroup parent) {
        // attachToRoot is false: the parent only supplies layout params, and the recycler adds the
        // view itself.
        View view = AppHolder.getLayoutInflater().inflate(R.layout.list_item_sonos_shuffle, parent, false);
        return new VHSonosShuffle(view);
    }

    @Override
    public void bindView(int position, AbstractRecyclerItem recyclerItem) {
        // The cast throws ClassCastException for any item that is not a SonosShuffleItem.
        item = (SonosShuffleItem) recyclerItem;
        int color;
        // One colour is shared by the icon and the text, e.g. shuffle on gives water_blue for
        // both.
        color = DeviceUtils.isSonosShuffleOn(item.getDevice()) ? AppHolder.getColor(R.color.water_blue) : AppHolder.getColor(R.color.main_gray_color);
        shuffleIcon.setColorFilter(color);
        shuffleText.setTextColor(color);
    }


    @SuppressWarnings("unused")
    @OnClick({R.id.parent})
    protected void onCellClicked() {
        // The action is tracked before the mode change is requested.
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_PlayShuffle));
        DeviceUtils.isSonosShuffleOn(item.getDevice());
        // Toggles the mode: shuffle on requests NORMAL, shuffle off requests SHUFFLE_NOREPEAT.
        // Nothing here recolours the row; the colours change only when bindView runs again.
        item.getDevice().changePlayMode(DeviceUtils.isSonosShuffleOn(item.getDevice())
                ? DeviceSonos.PlayMode.NORMAL
                : DeviceSonos.PlayMode.SHUFFLE_NOREPEAT);
    }

}
