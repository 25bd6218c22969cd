/*
 * Shows a wizard row with a title and a subtitle that shrinks to fit, taking both texts from an
 * RVHomeWizardLabelValue.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.home.items.RVHomeWizardLabelValue;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;
import com.weldenor.commonutilityandroid.utils.TextViewUtils;

public class VHHomeWizardLabelValue extends AbstractRecyclerItemView
{

    @BindView(R.id.view_home_wizard_select_title)
    protected TextView title;
    @BindView(R.id.view_home_wizard_select_subtitle)
    protected TextView subtitle;
    @BindView(R.id.view_home_wizard_select_parent)
    protected View parent;

    private VHHomeWizardLabelValue(View itemView)
    {
        super(itemView);
    }

    /**
     * Inflates without attaching; the parent only supplies layout parameters.
     */
    public static VHHomeWizardLabelValue createView(ViewGroup parent)
    {
        LayoutInflater inflater = AppHolder.getLayoutInflater();
        View v = inflater.inflate(R.layout.view_home_wizard_label_value, parent, false);
        return new VHHomeWizardLabelValue(v);
    }

    @Override
    public void bindView(int position, AbstractRecyclerItem item)
    {
        // The item must be an RVHomeWizardLabelValue, or this cast throws.
        RVHomeWizardLabelValue selectItem = (RVHomeWizardLabelValue) item;
        title.setText(selectItem.getTitle());
        // The subtitle text is resized to fit, with its largest size taken from an integer
        // resource.
        TextViewUtils.setTextAndAutoresizeWithMaxTextSize(subtitle, selectItem.getSubtitle(), AppHolder.getInteger(R.integer.wizard_select_view_max_size));
    }
}
