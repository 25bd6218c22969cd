package com.dorvovex.internetbox.views.grids.viewholders;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.home.items.HomeRearrangeHeaderItem;
import com.dorvovex.internetbox.utils.Utils;
import com.dorvovex.internetbox.views.custom_views.SimpleRowItemView;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;
import com.weldenor.commonutilityandroid.utils.ActivityUtils;
import com.weldenor.commonutilityandroid.view.CommonEditText;

/**
 * Header which is displayed when rearranging rooms.
 * It has Up & Down Arrows to move a room up / down.
 * It also has an {@link SimpleRowItemView} to set room hidden / shown
 * It also has a name component to rename a room
 */

public class HomeRearrangeHeaderView extends AbstractRecyclerItemView implements TextWatcher {

    @BindView(R.id.arrow_up)
    protected ImageView arrowUp;
    @BindView(R.id.arrow_down)
    protected ImageView arrowDown;
    @BindView(R.id.view_home_grid_header_title)
    protected EditText headerTitle;
    @BindView(R.id.present_room_switch)
    protected SimpleRowItemView presentRoomSwitch;

    private HomeRearrangeHeaderItem headerItem;

    private HomeRearrangeHeaderView(View itemView) {
        super(itemView);
    }

    /**
     * The name starts with a capital C, unlike the createView factories of the sibling views.
     */
    public static HomeRearrangeHeaderView CreateView(ViewGroup parent) {
        View view = AppHolder.getLayoutInflater().inflate(R.layout.view_home_grid_rearrange_header, parent, false);
        return new HomeRearrangeHeaderView(view);
    }

    private HomeRearrangeHeaderItem.RoomRearrangeListener roomRearrangeListener;

    @Override
    public void bindView(int position, AbstractRecyclerItem item) {
        headerItem = (HomeRearrangeHeaderItem) item;
        roomRearrangeListener = headerItem.getRoomRearrangeListener();

        headerTitle.setContentDescription(AppHolder.getString(R.string.analytics_ChangeRoomName));
        headerTitle.setText(headerItem.getRoomName());

        // The Done key and a touch outside both end editing the same way: the keyboard is hidden
        // and focus is cleared.
        headerTitle.setOnEditorActionListener((textView, actionID, keyEvent) -> {
            if (actionID == EditorInfo.IME_ACTION_DONE) {
                handleDoneEditing();
                return true;
            }
            return false;
        });

        ((CommonEditText) headerTitle).setOnTouchOutsideListener(this::handleDoneEditing);
        // The watcher is removed before being added, so a recycled EditText keeps a single
        // watcher writing into the current headerItem.
        headerTitle.removeTextChangedListener(this);
        headerTitle.addTextChangedListener(this);

        setupArrows(headerItem.getHeaderPosition());
        if (Utils.isDemoModeEnabled()) {
            presentRoomSwitch.setVisibility(View.VISIBLE);
            // The switch shows "present", the inverse of the hidden flag. The false argument
            // appears to keep this setup from reporting a change.
            presentRoomSwitch.setChecked(!headerItem.isRoomHidden(), false);
            presentRoomSwitch.setOnCheckedChangedListener((compoundButton, isOn) -> {
                headerItem.getOnRoomVisibilityChangeListener().
                        onRoomVisibilityChanged(headerItem.getRoomId(), isOn);
            });
        } else {
            presentRoomSwitch.setVisibility(View.GONE);
        }
    }

    private void handleDoneEditing() {
        ActivityUtils.hideKeyboard();
        headerTitle.clearFocus();
    }

    /**
     * Set the arrows up / down state depending on position of the header.
     */
    private void setupArrows(HomeRearrangeHeaderItem.HeaderPosition headerPosition) {
        // ONLY disables both arrows, FIRST disables up, LAST disables down, and MIDDLE enables
        // both.
        switch (headerPosition) {
            case ONLY:
                setArrowEnabled(arrowUp, false);
                setArrowEnabled(arrowDown, false);
                break;

            case FIRST:
                setArrowEnabled(arrowUp, false);
                setArrowEnabled(arrowDown, true);
                break;

            case LAST:
                setArrowEnabled(arrowUp, true);
                setArrowEnabled(arrowDown, false);
                break;

            case MIDDLE:
                setArrowEnabled(arrowUp, true);
                setArrowEnabled(arrowDown, true);
                break;

            default:
                break;
        }
    }

    /**
     * Helper to enable / disable the given arrowImage
     * When enabled it sets the color of the arrow to water_blue, else to grey.
     *
     * @param arrowImage Image to set enabled / disabled
     * @param isEnabled    Flag if the image should be enabled or disabled.
     */
    private void setArrowEnabled(ImageView arrowImage, boolean isEnabled) {

        arrowImage.setEnabled(isEnabled);
        arrowImage.setColorFilter(AppHolder.getColor(isEnabled ? R.color.water_blue : R.color.grey));
    }

    @OnClick(R.id.arrow_up)
    protected void onArrowUpClicked() {
        // The listener may be null; a click then does nothing.
        if (roomRearrangeListener != null) {
            roomRearrangeListener.onUp(headerItem);
        }
    }

    @OnClick(R.id.arrow_down)
    protected void onArrowDownClicked() {
        if (roomRearrangeListener != null) {
            roomRearrangeListener.onDown(headerItem);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The name is saved on each keystroke, so there is no separate commit step when editing
        // ends.
        headerItem.setRoomName(s.toString());
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Log.d(this, "editable:", editable.toString());
    }
}
