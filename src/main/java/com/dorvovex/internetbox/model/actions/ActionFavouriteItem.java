/*
 * Favourite row whose command value is a JSON object holding "uri" and "meta" entries.
 * retrieveOrCreateJSONObject reads the current command's value, and each setter puts its entry and
 * writes the object back through setActionCommandValue, so the two entries build up in one object.
 */
package com.dorvovex.internetbox.model.actions;

import com.weldenor.commonutilityandroid.log.Log;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionFavouriteItem extends AbstractActionItem {
    private FavouriteActionListener favouriteActionListener;

    private String favoriteName;

    public interface FavouriteActionListener {
        void onFavouriteClick();
    }

    public ActionFavouriteItem(boolean selected, SeparatorType separatorType, List<CommandAction> availableActions, FavouriteActionListener favouriteActionListener) {
        super(ActionViewType.Favourite, availableActions, selected, separatorType);
        this.favouriteActionListener = favouriteActionListener;
    }

    public FavouriteActionListener getFavouriteActionListener() {
        return favouriteActionListener;
    }

    public String getFavoriteName() {
        return favoriteName;
    }

    public void setFavoriteName(String favoriteName) {
        this.favoriteName = favoriteName;
    }

    /**
     * Returns the stored object itself when the value already is a JSONObject, so later puts
     * change it in place; any other value, null included, is replaced by a fresh object.
     */
    private JSONObject retrieveOrCreateJSONObject(){
        Object actionCommandValueObject = getActionCommandValue();
        JSONObject actionCommandJSONObject;
        if (actionCommandValueObject instanceof JSONObject) {
            actionCommandJSONObject = (JSONObject) actionCommandValueObject;
        } else {
            actionCommandJSONObject = new JSONObject();
        }

        return actionCommandJSONObject;
    }

    public void setFavoriteURI(String favoriteURI) {

        JSONObject actionCommandJSONObject = retrieveOrCreateJSONObject();
        try {
            actionCommandJSONObject.put("uri", favoriteURI);
        } catch (JSONException e) {
            Log.w(this, e);
        }
        // Needed when a fresh object was created; with no current command setActionCommandValue
        // does nothing and the URI is dropped.
        setActionCommandValue(actionCommandJSONObject);
    }

    /**
     * A missing "uri" key makes get throw; that is logged and null is returned.
     */
    public String getFavoriteURI() {
        JSONObject actionCommandJSONObject = retrieveOrCreateJSONObject();

        Object uriObject = null;
        try {
            uriObject = actionCommandJSONObject.get("uri");
        } catch (JSONException e) {
            Log.w(this, e);
        }

        return uriObject != null? (String) uriObject : null;
    }

    /**
     * As in setFavoriteURI, a value that was not a JSONObject is replaced, so a plain string value
     * becomes {"meta": favoriteMeta}.
     */
    public void setFavoriteMeta(String favoriteMeta) {
        JSONObject actionCommandJSONObject = retrieveOrCreateJSONObject();
        try {
            actionCommandJSONObject.put("meta", favoriteMeta);
        } catch (JSONException e) {
            Log.w(this, e);
        }
        setActionCommandValue(actionCommandJSONObject);
    }
}
