/*
 * Shows the phone's own contacts on top of BaseVoipContactsView. It supplies the title string, the
 * activity opened for a contact and a MobileContactsAdapter, and hides the add button when the
 * layout has one.
 */
package com.dorvovex.internetbox.views.voip;

import android.view.View;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.MobileContactViewActivity;
import com.dorvovex.internetbox.adapters.BasicContactsAdapter;
import com.dorvovex.internetbox.adapters.MobileContactsAdapter;

public class VoipMobileContactsView extends BaseVoipContactsView {
    /**
     * May be null, because the binding looks it up with a plain findViewById.
     */
    @BindView(R.id.tab_action_add)
    protected View addBtn;

    @Override
    protected int getTitleId() {
        return R.string.ContactDetails;
    }

    @Override
    protected Class getContactsViewClass() {
        return MobileContactViewActivity.class;
    }

    @Override
    protected BasicContactsAdapter createAdapter() {
        return new MobileContactsAdapter(this);
    }

    @Override
    public void prepareView() {
        super.prepareView();

        if (addBtn != null) {
            addBtn.setVisibility(View.GONE);
        }
    }
}
