/*
 * Row holder for the favourite action: it shows the chosen favourite's name, or a default string
 * when none is set, and forwards taps on the row to the item's FavouriteActionListener. bindView
 * caches the item and its listener before passing on to VHSwitchableAnimatedItemAction, and
 * setupView extends the parent's setup with the favourite label. The option text view and the
 * click hook are wired up by VHFavouriteItemAction_ViewBinding.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.actions;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvovex.internetbox.dev.R;
import com.dorvovex.internetbox.model.actions.ActionFavouriteItem;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;

public class VHFavouriteItemAction extends VHSwitchableAnimatedItemAction {

    private ActionFavouriteItem favouriteItem;
    private ActionFavouriteItem.FavouriteActionListener favouriteActionListener;

    @BindView(R.id.action_favourite_option)
    protected TextView option;

    private VHFavouriteItemAction(View itemView) {
        super(itemView);
    }

    /**
     * Inflates view_action_favourite without attaching it to parent, then passes it through the
     * inherited create helper before wrapping it.
     */
    public static VHFavouriteItemAction CreateView(ViewGroup parent) {
        View itemView = AppHolder.getLayoutInflater().inflate(com.dorvovex.internetbox.R.layout.view_action_favourite, parent, false);
        return new VHFavouriteItemAction(create(itemView, parent));
    }

    @Override
    public void bindView(int holderPosition, AbstractRecyclerItem item) {
        // Both fields are assigned before super.bindView so setupFavouriteOption, which reads
        // favouriteItem, sees the current item on any path that reaches setupView.
        this.favouriteItem = (ActionFavouriteItem) item;
        this.favouriteActionListener = favouriteItem.getFavouriteActionListener();

        super.bindView(holderPosition, item);
    }


    @Override
    protected void setupView() {
        super.setupView();

        setupFavouriteOption();
    }

    private void setupFavouriteOption() {
        // SelectMusic is the fallback and is replaced only when getFavoriteName is neither null
        // nor empty, e.g. a name of "" still shows the fallback.
        String value = AppHolder.getString(com.dorvovex.internetbox.R.string.SelectMusic);

        if (!TextUtils.isEmpty(favouriteItem.getFavoriteName())) {
            value = favouriteItem.getFavoriteName();
        }

        option.setText(value);
    }

    @OnClick(R.id.action_favourite_parent)
    protected void onFavoriteClicked() {
        // The listener is optional; with none set the tap is ignored.
        if (favouriteActionListener != null) {
            favouriteActionListener.onFavouriteClick();
        }
    }
}
