/*
 * A concrete device bar with an icon, the device name, an optional room line, and either a close
 * icon or a Done label. The attribute read in setupView picks which of the last two is shown.
 * Name, room and icon come from the base class's updateView. Both buttons end in close(), which
 * calls a caller-supplied listener or else finishes the current activity.
 */
package com.dorvovex.internetbox.views.device_settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.converter.DeviceIconUtils;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.Device;

public class DeviceNavBar extends AbstractDeviceNavBar {
    @BindView(R.id.view_device_nav_bar_icon)
    ImageView icon;
    @BindView(R.id.view_device_nav_bar_name)
    TextView name;
    @BindView(R.id.view_device_nav_bar_room)
    TextView room;
    @BindView(R.id.view_device_nav_bar_close)
    ImageView close;
    @BindView(R.id.view_device_nav_bar_done)
    TextView done;

    /**
     * When this is null, close() finishes the current activity.
     */
    View.OnClickListener onDoneListener;

    public DeviceNavBar(Context context) {
        super(context);
    }

    public DeviceNavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DeviceNavBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected @LayoutRes int getLayoutResId() {
        return R.layout.view_device_nav_bar;
    }

    /**
     * This runs after the base class has already filled the name, room and icon. A missing
     * attribute, or null attrs, gives style 0, which shows the close icon.
     */
    @Override
    protected void setupView(AttributeSet attrs) {
        int closeStyleAttr = 0;
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.DeviceNavBar);
            closeStyleAttr = typedArray.getInt(0, 0);
            typedArray.recycle();
        }
        setCloseButton(closeStyleAttr);
    }

    /**
     * Both buttons are hidden first, so any style other than 0 or 1 leaves both invisible;
     * INVISIBLE keeps their layout space.
     */
    private void setCloseButton(int closeStyle) {
        close.setVisibility(INVISIBLE);
        done.setVisibility(INVISIBLE);

        switch (closeStyle) {
            case 0:
                close.setVisibility(VISIBLE);
                break;

            case 1:
                done.setVisibility(VISIBLE);
                break;
        }
    }

    public void setDoneButtonLabel(String label) {
        done.setText(label);
    }

    @Override
    protected void setupName(String name) {
        this.name.setText(name);
    }

    /**
     * A null and an empty room name are treated alike: the room line is removed.
     */
    @Override
    protected void setupRoom(String roomName) {
        if (!TextUtils.isEmpty(roomName)) {
            showRoom(roomName);
        }else {
            hideRoom();
        }
    }

    private void showRoom(String label) {
        room.setText(label);
        room.setVisibility(VISIBLE);
        name.setGravity(Gravity.NO_GRAVITY);
    }

    /**
     * With the room line gone, the name is centred vertically, as it now fills the space alone.
     */
    private void hideRoom() {
        room.setVisibility(GONE);
        name.setGravity(Gravity.CENTER_VERTICAL);
    }

    @Override
    protected void setupIcon(Device device) {
        // An off device gets its icon dimmed to 60% opacity; an on device stays fully opaque.
        icon.setAlpha(device.isOn() ? 1.0f : 0.6f);
        final int iconResID = DeviceIconUtils.getTileIconPath(device.getIconOfDeviceOrGroup());
        icon.setImageResource(iconResID);
    }

    /**
     * The close icon is disabled after the first click so that later taps do not trigger it; the
     * Done label stays enabled.
     */
    @OnClick(R.id.view_device_nav_bar_close)
    void closeClicked() {
        close();
        close.setEnabled(false);
    }

    @OnClick(R.id.view_device_nav_bar_done)
    void doneClicked() {
        close();
    }

    /**
     * A set listener gets this bar as its clicked view and replaces finishing the activity.
     */
    public void close() {
        if (onDoneListener != null) {
            onDoneListener.onClick(this);
        } else {
            AppHolder.getCurrentActivity().finish();
        }
    }

    /**
     * Can override default close action.
     */
    public void setOnDoneListener(OnClickListener onDoneListener) {
        this.onDoneListener = onDoneListener;
    }
}
