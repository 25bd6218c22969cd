/*
 * Creates the view holders for the home wizard screens, one holder class per HomeWizardViewType.
 * The items go to AbstractRecyclerAdapter, which does binding and counting; this class only
 * chooses and builds the holder for each view type. Most types map to their own holder, while the
 * three button types share VHHomeButton with different layouts, and anything unmatched becomes a
 * separator.
 */
package com.dorvovex.internetbox.views.lists.recycler.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.home.items.HomeWizardViewType;
import com.dorvovex.internetbox.views.grids.viewholders.HomeButtonGroupView;
import com.dorvovex.internetbox.views.grids.viewholders.HomeEmptySpaceView;
import com.dorvovex.internetbox.views.grids.viewholders.HomeSeparatorView;
import com.dorvovex.internetbox.views.grids.viewholders.HomeWizardCheckView;
import com.dorvovex.internetbox.views.grids.viewholders.HomeWizardSwitchView;
import com.dorvovex.internetbox.views.grids.viewholders.VHDeviceAction;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeButton;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeFooter;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeHeader;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeRuleOption;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeWizardDualNumberPicker;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeWizardEditText;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeWizardLabelValue;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeWizardLabelWithFloatingEdit;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeWizardSelect;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeWizardSingleCheckView;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeWizardSlider;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeWizardTimePicker;
import com.dorvovex.internetbox.views.grids.viewholders.VHRulesWizardHeader;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

import java.util.List;

public class HomeWizardAdapter extends AbstractRecyclerAdapter {
    /**
     * Accepts any List, unlike the adapters here that require an ArrayList.
     */
    public HomeWizardAdapter(List<AbstractRecyclerItem> items) {
        super(items);
    }

    @Override
    public AbstractRecyclerItemView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is read as a HomeWizardViewType ordinal; a number outside the enum's range
        // throws ArrayIndexOutOfBoundsException, and changing the order of the enum constants
        // changes which holder each number gets.
        switch (HomeWizardViewType.values()[viewType]) {
            case Header:
                return VHHomeHeader.createView(parent);
            case Footer:
                return VHHomeFooter.createView(parent);
            case RulesWizzardHeader:
                return VHRulesWizardHeader.createView(parent);
            // Device rows use the device action holder.
            case Device:
                return VHDeviceAction.createView(parent);
            case EditText:
                return VHHomeWizardEditText.createView(parent);
            case Switch:
                return HomeWizardSwitchView.createView(parent);
            case Select:
                return VHHomeWizardSelect.createView(parent);
            case LabelValue:
                return VHHomeWizardLabelValue.createView(parent);
            case Slider:
                return VHHomeWizardSlider.createView(parent);
            case Check:
                return HomeWizardCheckView.createView(parent);
            case SingleCheck:
                return VHHomeWizardSingleCheckView.createView(parent);
            case TimePicker:
                return VHHomeWizardTimePicker.createView(parent);
            case Button:
                // Plain buttons use VHHomeButton's default layout; the grey and red variants below
                // pass their own layout resource to the same holder.
                return VHHomeButton.createView(parent);
            case ButtonGrey:
                return VHHomeButton.createView(parent, R.layout.view_home_grid_button_grey);
            case ButtonRed:
                return VHHomeButton.createView(parent, R.layout.view_home_grid_button_red);
            case ScheduleOption:
                // Schedule options are shown with the rule option holder.
                return VHHomeRuleOption.createView(parent);
            case EmptySpace:
                return HomeEmptySpaceView.createView(parent);
            case ButtonGroup:
                return HomeButtonGroupView.createView(parent);
            case LabelWithFloatingEdit:
                return VHHomeWizardLabelWithFloatingEdit.createView(parent);
            case DualNumberPicker:
                return VHHomeWizardDualNumberPicker.createView(parent);
            // Any type not listed, for example a newly added constant, is drawn as a separator, so
            // a missing case here shows a divider rather than crashing.
            default:
                return HomeSeparatorView.createView(parent);
        }
    }
}
