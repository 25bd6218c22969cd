/*
 * Binds the info view's list and link fields from the inflated layout and clears them again on
 * unbind. Both lookups are required, so a missing view or a view of the wrong type makes the
 * constructor fail with the field name in the message.
 */
package nl.symevan.homengti.internal.booster.info;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView_ViewBinding;
import nl.symevan.homengti.internal.util.IconInfoView;

public class BoosterInfoView_ViewBinding extends BaseView_ViewBinding {
    private BoosterInfoView target;

    @UiThread
    public BoosterInfoView_ViewBinding(BoosterInfoView target, View source) {
        super(target, source);

        this.target = target;

        target.boosterInfoList = Utils.findRequiredViewAsType(source, R.id.booster_info_list, "field 'boosterInfoList'", RecyclerView.class);
        target.linkBehaviour = Utils.findRequiredViewAsType(source, R.id.booster_info_link, "field 'linkBehaviour'", IconInfoView.class);
    }

    @Override
    public void unbind() {
        BoosterInfoView target = this.target;
        // unbind may run only once: the target is cleared before the fields, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.boosterInfoList = null;
        target.linkBehaviour = null;

        // This class's fields are cleared before the base class clears its own.
        super.unbind();
    }
}
