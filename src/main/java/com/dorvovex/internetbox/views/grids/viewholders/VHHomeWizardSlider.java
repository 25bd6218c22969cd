/*
 * Shows a horizontal, scrollable strip of icons for one wizard item and keeps the item's selected
 * icon in step with taps. Each bind takes the item's icon list, builds a fresh layout manager and
 * adapter, and scrolls to the selected icon if one is set. Tapping an icon updates the item, the
 * adapter highlight and the item's own listener. Tapping the row or the arrow opens a full
 * icon-selection screen, passing the list and the selected position in a Bundle.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.SelectIconsActivity;
import com.dorvovex.internetbox.model.home.items.RVHomeWizardSlider;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.views.lists.recycler.adapter.HomeWizardIconsAdapter;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemIcon;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

import java.util.ArrayList;

public class VHHomeWizardSlider extends AbstractRecyclerItemView implements VHListItemIcon.OnIconClickListener {
    @BindView(R.id.view_home_wizard_slider_parent)
    protected View parent;
    @BindView(R.id.view_home_wizard_slider_recycler_view)
    protected RecyclerView recyclerView;

    /**
     * These fields are held between a bind and later clicks. The bound item, its icon list and the
     * current adapter all come from the most recent bindView call.
     */
    private RVHomeWizardSlider sliderItem;
    private ArrayList icons;
    private LinearLayoutManager linearLayoutManager;
    private HomeWizardIconsAdapter adapter;

    public static VHHomeWizardSlider createView(ViewGroup parent) {
        View inflatedView = AppHolder.getLayoutInflater().inflate(R.layout.view_home_wizard_slider, parent, false);
        return new VHHomeWizardSlider(inflatedView);
    }

    private VHHomeWizardSlider(View itemView) {
        super(itemView);
    }

    /**
     * A row-level click is registered here, in addition to the arrow click wired by the binding,
     * so tapping anywhere on the row opens the selector.
     */
    @Override
    public void bindView(int position, AbstractRecyclerItem item) {
        sliderItem = (RVHomeWizardSlider) item;
        icons = sliderItem.getItems();
        setupGridLayoutManager();
        setupRecyclerView();
        itemView.setOnClickListener(v -> onOpenListSelectorClick());
    }

    private void setupGridLayoutManager() {
        linearLayoutManager = new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false);
    }

    private void setupRecyclerView() {
        adapter = new HomeWizardIconsAdapter(icons, sliderItem.getSelectedIconResId(), this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // Scrolls only when a selection exists. getSelectedIconPosition yields -1 when the
        // selected id is not in the list.
        if (sliderItem.getSelectedIconResId() != null) recyclerView.scrollToPosition(getSelectedIconPosition());
    }

    @OnClick(com.dorvovex.internetbox.dev.R.id.list_item_arrow)
    protected void onOpenListSelectorClick() {
        Bundle bundle = new Bundle();
        // The "ICON" entry holds the selected position as a string, not the resource id. For
        // example, it is "2" when the selected id is third in the list, and null when nothing is
        // selected.
        bundle.putString("ICON", getSelectedIconPosition() != null? getSelectedIconPosition().toString() : null);
        bundle.putCharSequence("TITLE", AppHolder.getString(R.string.RulesIconViewTitle));
        bundle.putIntegerArrayList("integerIconList", icons);
        NavigationUtils.changeActivityForResults(SelectIconsActivity.class, bundle, 714);
    }

    /**
     * Returns null when there is no selection. Otherwise it returns the index of the selected
     * resource id in icons, found with indexOf, which compares with equals.
     */
    private Integer getSelectedIconPosition() {
        return sliderItem.getSelectedIconResId() == null ? null : icons.indexOf(sliderItem.getSelectedIconResId());
    }

    @Override
    public void onIconClick(int iconResId) {
        sliderItem.setSelectedIconResId(iconResId);
        adapter.setSelectedIcon(iconResId);
        adapter.notifyDataSetChanged();
        if (sliderItem.getOnIconClickListener() != null) sliderItem.getOnIconClickListener().onIconClick(iconResId);
    }
}
