/*
 * Rule row holder: bind copies the item's position, holiday flag, device id, automation and click
 * listener into fields, then fills the title, subtitle, icon, dimming and warning marker. The
 * click handler, attached by the binding class, reads those same fields, so a click acts on
 * whatever the most recent bind stored. With no automation the row shows just the subtitle at full
 * opacity.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.home.items.RVHomeRuleItem;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.RulesUtils;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationInterface;

public class VHHomeRule extends AbstractRecyclerItemView {

    @BindView(R.id.view_home_rule_icon) ImageView icon;
    @BindView(R.id.view_home_rule_title) TextView title;
    @BindView(R.id.view_home_rule_subtitle) TextView subtitle;
    @BindView(R.id.view_home_rule_parent) View parent;
    @BindView(R.id.view_home_rule_warning) View warning;

    /**
     * Fields set in bindView and read in onRuleClick; the holder is recycled, so each bind
     * overwrites all of them.
     */
    private int position;
    private boolean holidayMode;
    private String deviceId;
    private AutomationInterface automationInterface;
    private RVHomeRuleItem.OnRuleItemClickListener onRuleItemClickListener;

    private VHHomeRule(View itemView) {
        super(itemView);
    }

    public static VHHomeRule createView(ViewGroup parent) {
        View nv = AppHolder.getLayoutInflater().inflate(R.layout.view_home_rule, parent, false);
        return new VHHomeRule(nv);
    }

    @Override
    public void bindView(int position, AbstractRecyclerItem item) {
        RVHomeRuleItem ruleItem = (RVHomeRuleItem) item;
        boolean isInactiveLocationBasedRule = ruleItem.getIsInactiveLocationBasedRule();
        this.position = ruleItem.getPosition();
        this.holidayMode = ruleItem.isHolidayMode();
        this.deviceId = ruleItem.getDeviceId();
        this.automationInterface = ruleItem.getAutomationInterface();
        // Same object as automationInterface; the local is used for the null-checked display
        // branch.
        AutomationInterface ai = ruleItem.getAutomationInterface();
        this.onRuleItemClickListener = ruleItem.getOnRuleItemClickListener();
        // Stays null when there is no automation; the icon is then cleared.
        Integer rid = null;
        if (ai != null) {
            boolean deviceOffline = false;
            // Only rules tied to a device check online state; an unknown device id leaves the rule
            // treated as online.
            if (this.deviceId != null) {
                Device device = IBAppHolder.getHAEngineController().getDeviceByID(this.deviceId);
                deviceOffline = device != null && !device.isOnline();
            }
            title.setText(ai.getName());
            subtitle.setText(ruleItem.getSubtitle());
            rid = RulesUtils.getIconResId(ai.getIcon());

            // Any one condition dims the row to half opacity; for example, an active rule whose
            // device is offline gets 0.5.
            float alpha = ai.isActive() && !isInactiveLocationBasedRule && !deviceOffline ? 1F : 0.5F;
            icon.setAlpha(alpha);
            // automationInterface equals ai, so it is non-null in this branch.
            boolean hasDisabledActions = IBAppHolder.getAutomationConflictsController()
                    .getAutomationActionsConflictInfo(automationInterface.getCommands(), false).getHasDisabledActions();
            final boolean displayedAnyDeviceOffline = ruleItem.getAnyDeviceOffline();
            // The warning shows if any device is offline per the item, the rule is an inactive
            // location-based rule, it has disabled actions, or its own device is offline;
            // INVISIBLE keeps its layout space when hidden.
            warning.setVisibility(!displayedAnyDeviceOffline && !isInactiveLocationBasedRule && !hasDisabledActions && !deviceOffline ? View.INVISIBLE : View.VISIBLE);

            title.setAlpha(alpha);
            subtitle.setAlpha(alpha);
        } else {
            title.setText(null);
            subtitle.setText(ruleItem.getSubtitle());
            warning.setVisibility(View.INVISIBLE);
            icon.setAlpha(1F);
            title.setAlpha(1F);
            subtitle.setAlpha(1F);
        }
        // Clearing the drawable when rid is null stops a recycled row from showing the previous
        // rule's icon.
        if (rid != null) {
            icon.setImageResource(rid);
        } else {
            icon.setImageDrawable(null);
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.view_home_rule_parent)
    protected void onRuleClick() {

        // The version check is skipped if the last bind had no automation.
        if (automationInterface != null && automationInterface.isInvalidVersion()) {
            // A wrong-version rule shows the dialog and the listener is not called.
            IBAppHolder.getDialogAPI().showWrongVersionDialog();
        } else if (this.onRuleItemClickListener != null) {
            // No device id routes through the position and holiday-mode overload; otherwise the
            // automation and device id are passed.
            if (deviceId == null) {
                this.onRuleItemClickListener.onRuleClick(this.position, holidayMode);
            } else {
                this.onRuleItemClickListener.onRuleClick(automationInterface, deviceId);
            }
        }
    }
}
