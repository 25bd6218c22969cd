/*
 * Declares the suggestions header row of the improvement list. The row layout is inflated, the
 * holder gets its title TextView bound, and bind sets that text from a string resource id held as
 * a model attribute. The attribute is set through the generated subclass, which also includes it
 * in equality.
 */
package com.dorvovex.internetbox.ngti.internal.wlantestimprovement;

import android.annotation.SuppressLint;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.devicedetails.models.BaseEpoxyHolder;

@SuppressLint("NonConstantResourceId")
@EpoxyModelClass
public abstract class WlanTestImprovementHeaderEpoxyModel extends EpoxyModelWithHolder<WlanTestImprovementHeaderEpoxyModel.WlanTestImprovementHeader> {

    @EpoxyAttribute
    int headerTitleResourceId;

    @Override
    protected int getDefaultLayout() {
        return R.layout.row_wlan_test_improvements_header;
    }

    @Override
    public void bind(WlanTestImprovementHeader holder) {
        // The int overload of setText looks up a string resource, so headerTitleResourceId must
        // hold a valid string id when the row is bound.
        holder.headerTitleView.setText(headerTitleResourceId);
    }

    static class WlanTestImprovementHeader extends BaseEpoxyHolder {

        @BindView(R.id.wlan_test_improvement_header_title)
        TextView headerTitleView;

    }
}
