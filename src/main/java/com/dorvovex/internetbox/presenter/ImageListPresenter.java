/*
 * Presents the image list as two tabs. Page 0 shows all pictures and any other page shows folders.
 * It supplies image-specific detail and thumbnail adapters to the inherited list logic.
 */
package com.dorvovex.internetbox.presenter;

import com.dorvovex.internetbox.activities.media.image.ImageAdapter;
import com.dorvovex.internetbox.activities.media.image.ImageThumbAdapter;
import com.dorvovex.internetbox.adapters.DetailItemsAdapter;
import com.dorvovex.internetbox.adapters.ThumbsAdapter;
import com.dorvovex.internetbox.dlna.DLNA;

public class ImageListPresenter extends ThumbsListPresenter {

    @Override
    public void onPageSelected(int position) {

        // Maps page index to view type; getViewTypeNumber below is the inverse mapping, so the two
        // must change together.
        DLNA.ViewType type = (position == 0) ? DLNA.ViewType.ALL_PICTURES : DLNA.ViewType.FOLDERS;

        changeViewType(type);

        if (type.equals(DLNA.ViewType.FOLDERS)) {
            setupQuickScroll();
        }
    }

    @Override
    protected int getViewTypeNumber(DLNA.ViewType viewType) {
        return DLNA.ViewType.FOLDERS.equals(viewType) ? 1 : 0;
    }

    @Override
    public DetailItemsAdapter getDetailItemsAdapter() {
        return new ImageAdapter(this, ui.getContext());
    }

    @Override
    public ThumbsAdapter getThumbsAdapter() {
        return new ImageThumbAdapter(this, ui.getContext());
    }
}
