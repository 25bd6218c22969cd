/*
 * Renders a scene as a selectable tile with its name, a rule icon, a warning badge when the scene
 * involves an offline device, and a check mark for selection. bindView sets the first look from
 * the item's selected flag and wires a click handler that flips it. After binding, the check
 * icon's visibility is the holder's own record of the current selection. updateSelection keeps the
 * check mark, title colour and icon tint in step, and the item's listener is told the new value
 * before the view changes.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.model.home.items.HomeCheckableSceneItem;
import com.dorvovex.internetbox.utils.AutomationUtilsKt;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.RulesUtils;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;
import com.weldenor.redisconnectionlibrary.models.scenes.Scene;

public class VHHomeCheckableSceneView extends AbstractRecyclerItemView {
    @BindView(R.id.check_icon)
    ImageView checkIcon;
    @BindView(butterknife.R.id.icon)
    ImageView icon;
    @BindView(butterknife.R.id.title)
    TextView title;
    @BindView(R.id.warning)
    FrameLayout warning;
    private OnSceneSelectedListener listener;

    public static VHHomeCheckableSceneView createView(ViewGroup parent) {
        View view = AppHolder.getLayoutInflater().inflate(R.layout.view_home_chackable_scene, parent, false);
        return new VHHomeCheckableSceneView(view);
    }

    private VHHomeCheckableSceneView(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(int position, AbstractRecyclerItem item) {
        HomeCheckableSceneItem homeCheckableSceneItem = (HomeCheckableSceneItem) item;
        Scene scene = homeCheckableSceneItem.getScene();
        title.setText(scene.getName());

        int iconResource = RulesUtils.getIconResId(scene.getIcon());
        icon.setImageResource(iconResource);

        HAEngineController controller = IBAppHolder.getHAEngineController();
        // The badge is decided only here in bindView, from the shared HAEngineController, so it
        // shows device state as of the last bind.
        warning.setVisibility(AutomationUtilsKt.isAnyOfflineDevicePresentInAutomation(scene, controller)
                ? View.VISIBLE : View.GONE);

        boolean selected = homeCheckableSceneItem.getSelected();
        updateSelection(selected);

        listener = homeCheckableSceneItem.getSelectListener();

        itemView.setOnClickListener(v -> {
            // Selection is read from the check icon, not from the item, so repeated clicks keep
            // toggling even though this holder never changes the item's flag.
            boolean currentSelect = checkIcon.getVisibility() == View.VISIBLE;
            if (listener != null) {
                listener.select(scene.getId(), !currentSelect);
            }
            updateSelection(!currentSelect);
        });
    }

    /**
     * Selected shows the check and tints title and icon jade green; unselected hides the check
     * with a black title and a gray icon.
     */
    private void updateSelection(boolean selected) {
        checkIcon.setVisibility(selected ? View.VISIBLE : View.GONE);
        title.setTextColor(AppHolder.getColor(selected ? R.color.jade_green : R.color.black));
        icon.setColorFilter(AppHolder.getColor(selected ? R.color.jade_green : R.color.main_gray_color));
    }

    public interface OnSceneSelectedListener {
        void select(String id, boolean select);
    }
}
