/*
 * A device bar built around an AppCompat Toolbar, with the device name as its title and the room
 * as its subtitle. It overrides neither setupView nor setupIcon, so apart from the text only the
 * base class's separator colour changes.
 */
package com.dorvovex.internetbox.views.device_settings;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.utils.CharSequenceUtils;

public class DeviceToolbar extends AbstractDeviceNavBar {
    @BindView(R.id.view_device_toolbar_view)
    protected Toolbar toolbar;

    public DeviceToolbar(Context context) {
        super(context);
    }

    public DeviceToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DeviceToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This is null until the base constructor has bound the layout.
     */
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    protected @LayoutRes int getLayoutResId() {
        return R.layout.view_device_toolbar;
    }

    @Override
    protected void setupName(String name) {
        toolbar.setTitle(name);
    }

    @Override
    protected void setupRoom(String roomName) {
        // Unlike DeviceNavBar, an empty room is not hidden; the subtitle is always set, with
        // navy_blue applied at half alpha by CharSequenceUtils.
        toolbar.setSubtitle(CharSequenceUtils.applyAlphaForegroundColorSpan(roomName,
                R.color.navy_blue, 0.5f));
    }
}
