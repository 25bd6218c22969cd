/*
 * Recycler item view for a wizard toggle row. bindView copies a HomeWizardSwitchItem's title and
 * on state into the title text and the ExSwitch. It also indents the divider by the item's left
 * margin, converted from dp to pixels. Toggling the switch writes the new state back into the
 * item. The change is passed on only when the item has a listener and the switch reports it is
 * ready to send analytics. The stored item is shared by bindView and the check handler, so it
 * follows the most recent bind.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.dorvovex.internetbox.dev.R;
import com.dorvovex.internetbox.model.home.items.HomeWizardSwitchItem;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;
import com.weldenor.commonutilityandroid.utils.DpUtils;
import com.weldenor.commonutilityandroid.view.extended.ExSwitch;

public class HomeWizardSwitchView extends AbstractRecyclerItemView {

    private HomeWizardSwitchView(View inflate) {
        super(inflate);
    }

    public static HomeWizardSwitchView createView(ViewGroup parent) {
        LayoutInflater inflater = AppHolder.getLayoutInflater();
        View view = inflater.inflate(com.dorvovex.internetbox.R.layout.view_home_wizard_switch, parent, false);
        return new HomeWizardSwitchView(view);
    }

    @BindView(com.dorvovex.internetbox.R.id.view_home_wizard_switch_parent)
    protected View parent;
    @BindView(com.dorvovex.internetbox.R.id.view_home_wizard_switch_title)
    protected TextView title;
    @BindView(com.dorvovex.internetbox.R.id.view_home_wizard_switch_switch)
    protected ExSwitch exSwitch;

    // the divider id comes from the dev flavour's resources
    @BindView(R.id.view2)
    protected View divider;

    /**
     * Set in bindView and written by onCheckChanged; the switch state is kept on the item, not
     * only in the view.
     */
    private HomeWizardSwitchItem switchItem;

    @Override
    public void bindView(int position, AbstractRecyclerItem item) {
        switchItem = (HomeWizardSwitchItem) item;
        title.setText(switchItem.getTitle());
        exSwitch.setChecked(switchItem.isOn(), false);

        // Changes the existing layout params object in place; the cast needs the divider's parent
        // to supply margin-aware params.
        ViewGroup.MarginLayoutParams parameters = (ViewGroup.MarginLayoutParams) divider.getLayoutParams();
        // The item's margin is taken as dp and truncated to whole pixels after conversion.
        parameters.setMarginStart((int)DpUtils.convertDpToPixel(switchItem.getMarginLeft()));
    }

    @OnCheckedChanged(com.dorvovex.internetbox.R.id.view_home_wizard_switch_switch)
    protected void onCheckChanged(boolean checked){
        // The item is updated before the listener check, so its state matches the switch even when
        // no listener is called.
        switchItem.setOn(checked);
        if(switchItem.getCheckedChangeListener() != null && exSwitch.isReadyToSendAnalytics()){
            switchItem.getCheckedChangeListener().onCheckedChanged(exSwitch, checked);
        }
    }

}
