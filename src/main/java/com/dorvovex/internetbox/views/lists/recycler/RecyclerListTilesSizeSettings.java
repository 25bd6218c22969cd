/*
 * Lets the user choose between normal and small smart-home tile sizes, with an explanatory line
 * below. initView looks up the two option rows and the description by id and wires the clicks.
 * Each click checks one option, unchecks the other and stores the choice in AppDataManager. The
 * initial selection and every updateView re-read the stored setting.
 */
package com.dorvovex.internetbox.views.lists.recycler;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.views.lists.ListItemID;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.BaseRecyclerViewItem;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemSimpleTextWithoutBackground;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemSizeOfTiles;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVBaseListSection;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVListSectionHeaderEmpty;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class RecyclerListTilesSizeSettings extends BaseDynamicRecyclerListView {

    private RVListItemSizeOfTiles normalSizeItem;
    private RVListItemSizeOfTiles smallSizeItem;

    public RecyclerListTilesSizeSettings() {
        // One section with an empty header holds the three row ids that initView later resolves
        // with getListItem.
        viewTypesList = new RVBaseListSection[]{
                new RVListSectionHeaderEmpty(new ListItemID[]{
                        ListItemID.SIZE_OF_SMART_HOME_TILE_NORMAL,
                        ListItemID.SIZE_OF_SMART_HOME_TILE_SMALL,
                        ListItemID.TILES_SIZE_DESCRIPTION})};
    }

    @Override
    protected void initView() {
        super.initView();
        getActivity().setTitle(R.string.DeviceTileSizeTitle);
        normalSizeItem = (RVListItemSizeOfTiles)getListItem(ListItemID.SIZE_OF_SMART_HOME_TILE_NORMAL);
        smallSizeItem = (RVListItemSizeOfTiles)getListItem(ListItemID.SIZE_OF_SMART_HOME_TILE_SMALL);

        // Clicks are wired and the selection is seeded only when both option rows are found; the
        // description is handled separately.
        if (null != normalSizeItem && null != smallSizeItem) {
            smallSizeItem.setOnClickListener(view -> {
                // The checked state changes on screen before the choice is saved.
                selectSmallTilesOption(true);
                saveSmallSizeTiles(true);
            });

            normalSizeItem.setOnClickListener(view -> {
                selectSmallTilesOption(false);
                saveSmallSizeTiles(false);
            });

            selectSmallTilesOption(AppDataManager.getInstance().isSmallSmartHomeTilesModeOn());
        }

        BaseRecyclerViewItem itemDescription = getListItem(ListItemID.TILES_SIZE_DESCRIPTION);
        if (null != itemDescription) {
            ((RVListItemSimpleTextWithoutBackground)itemDescription).setText(AppHolder.getString(R.string.DeviceTileSizeExplanation));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void updateView(String updatedField) {
        // The updated field name is ignored; the rows are re-synced from the stored value.
        selectSmallTilesOption(AppDataManager.getInstance().isSmallSmartHomeTilesModeOn());
    }

    /**
     * Exactly one option ends up checked: true checks small and unchecks normal, false does the
     * reverse. The list is then refreshed.
     */
    private void selectSmallTilesOption(boolean selectSmallTilesSize) {
        smallSizeItem.setChecked(selectSmallTilesSize);
        normalSizeItem.setChecked(!selectSmallTilesSize);
        refreshList();
    }

    private void saveSmallSizeTiles(boolean select) {
        AppDataManager.getInstance().setSmallSmartHomeTilesModeOn(select);
    }
}
