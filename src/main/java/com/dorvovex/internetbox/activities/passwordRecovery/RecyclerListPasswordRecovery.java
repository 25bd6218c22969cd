/*
 * Builds a recycler list holding one spacer and one password-recovery toggle, and passes each
 * change of the toggle to a boolean consumer supplied by the caller. The rows are created in
 * onAttachedToWindow, after the attach callback has run, so the toggle field stays null until the
 * view is attached. setPasswordRecoveryEnabled must therefore be called only after attachment. The
 * external state is pushed in through that method, and user changes flow out through the consumer.
 */
package com.dorvovex.internetbox.activities.passwordRecovery;

import androidx.annotation.Nullable;

import com.dorvovex.internetbox.utils.Consumer;
import com.dorvovex.internetbox.views.lists.ListItemID;
import com.dorvovex.internetbox.views.lists.recycler.BaseDynamicRecyclerListView;
import com.dorvovex.internetbox.views.lists.recycler.listitem.RVModelAndContent;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemToggle;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVBaseListSection;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVListSectionEmpty;

public class RecyclerListPasswordRecovery extends BaseDynamicRecyclerListView {
    private static final String PASSWORD_RECOVERY_DESCRIPTION_FORMAT = "%s\n\n%s\n\n%s";

    @Nullable
    private Consumer<Boolean> onPasswordRecoveryToggle;
    @Nullable
    private Runnable onRecyclerViewAdded;

    private RVListItemToggle passwordRecoveryToggle;

    public RecyclerListPasswordRecovery() {
        // Starts with a single empty section that lists no item ids; the rows are appended later
        // through the adapter.
        viewTypesList = new RVBaseListSection[]{
                new RVListSectionEmpty(new ListItemID[]{}),
        };
    }

    public void setOnRecyclerViewAdded(@Nullable Runnable onRecyclerViewAdded) {
        this.onRecyclerViewAdded = onRecyclerViewAdded;
    }

    public void setOnPasswordRecoveryToggle(@Nullable Consumer<Boolean> onPasswordRecoveryToggle) {
        this.onPasswordRecoveryToggle = onPasswordRecoveryToggle;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs before the spacer and toggle below are inserted, so the callback cannot yet reach
        // the toggle.
        if (onRecyclerViewAdded != null) {
            onRecyclerViewAdded.run();
        }
        adapter.insertItemAtTheEndOfList(RVModelAndContent.getSeparatorRV(ListItemID.SEPARATOR_EMPTY, null, null));
        passwordRecoveryToggle = (RVListItemToggle) RVModelAndContent.getItemRV(ListItemID.PASSWORD_RECOVERY_TOGGLE, null);
        // The lambda reads the consumer field each time the toggle changes, so a consumer set or
        // cleared after attachment is still respected.
        passwordRecoveryToggle.setOnCheckedChangeListener((compoundButton, isOn) -> {
            if (onPasswordRecoveryToggle != null) {
                onPasswordRecoveryToggle.accept(isOn);
            }
        });
        adapter.insertItemAtTheEndOfList(passwordRecoveryToggle);
    }

    @Override
    protected void updateView(String id) {

    }

    public void setPasswordRecoveryEnabled(boolean enabled) {
        // Writes the new state into the toggle's content model and then redraws every row, because
        // the model change alone does not refresh the view.
        passwordRecoveryToggle.getContent().setOn(enabled);
        adapter.notifyDataSetChanged();
    }
}
