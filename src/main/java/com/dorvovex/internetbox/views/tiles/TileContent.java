/*
 * Observable data-binding model of one tile's appearance: label text, icon resource ids for the
 * plain, on and off states, colour resource ids and display flags. Each setter stores its value
 * and returns this, so a tile can be configured in one chained expression, as TileContentFactory
 * does. Many setters also call notifyPropertyChanged with a fixed property id, so bound views
 * refresh without being rebuilt. Labels can be given directly or as string resource ids resolved
 * through AppHolder.
 */
package com.dorvovex.internetbox.views.tiles;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;

/**
 * Model holding tile properties. All tiles' content are determined in
 * 'TileContentFactory'.
 */
public class TileContent extends BaseObservable {
    /**
     * Fixed at construction; the only value the constructor takes, every other property starts at
     * its default.
     */
    private final TileID id;
    private boolean isScene;

    /**
     * Boxed so it can stay null until a setter runs, giving a third "unknown" state beside true
     * and false.
     */
    private Boolean isOn;
    private int drawableId, drawableOnId, drawableOffId;
    private Integer newDrawableId;
    /**
     * Resource-id defaults that apply until a setter replaces them; a tile built without colour
     * setters still renders in gray, blue and white.
     */
    private int infoIconColorId = R.color.main_gray_color;
    private Integer drawableColorId = R.color.main_blue_color;
    private String label;
    private int backgroundColorId = R.color.white;
    private boolean isNewTile;
    private boolean isSchedulerVisible;
    private String newLabel;
    private String swipeLabel;
    /**
     * Left null until setLabelColorId runs, unlike the other colour ids, which start with
     * defaults.
     */
    private Integer labelColorId;
    private TileControllerType controllerType;

    public TileContent(TileID id) {
        this.id = id;
    }

    @Bindable
    public String getLabel() {
        return label;
    }

    /**
     * Stores the label and notifies binding listeners; getSwipeLabel reads this field whenever no
     * explicit swipe label was set.
     */
    public TileContent setLabel(String label) {
        this.label = label;
        notifyPropertyChanged(20);
        return this;
    }

    @Bindable
    public String getSwipeLabel() {
        // An explicit swipe label always wins; otherwise the last line of the label is used, e.g.
        // "Living\nRoom" gives "Room". If the label is "\n", split drops the trailing empty
        // strings and returns an empty array, so the length check falls through and the raw label
        // is returned. A null or empty label is returned unchanged.
        if (swipeLabel != null) {
            return swipeLabel;
        }
        if (!TextUtils.isEmpty(label)) {
            String[] strings = label.split("\n");
            if(strings.length > 0) {
                return strings[strings.length - 1];
            }
        }
        return label;
    }

    public TileContent setSwipeLabel(String swipeLabel) {
        this.swipeLabel = swipeLabel;
        return this;
    }

    /**
     * Resolves the string resource once through AppHolder and delegates to setLabel, so the same
     * change notification fires.
     */
    public TileContent setLabelId(int id) {
        setLabel(AppHolder.getString(id));
        return this;
    }

    @Bindable
    public int getDrawableId() {
        return drawableId;
    }

    public TileContent setDrawableId(int drawableId) {
        this.drawableId = drawableId;
        notifyPropertyChanged(7);
        return this;
    }

    @Bindable
    public Integer getDrawableColorId() {
        return drawableColorId;
    }

    public TileContent setDrawableColorId(Integer drawableColorId) {
        this.drawableColorId = drawableColorId;
        notifyPropertyChanged(6);
        return this;
    }

    @Bindable
    public Integer getLabelColorId() {
        return labelColorId;
    }

    public TileContent setLabelColorId(int labelColorId) {
        this.labelColorId = labelColorId;
        notifyPropertyChanged(21);
        return this;
    }

    @Bindable
    public Boolean getIsOn() {
        return isOn;
    }

    public TileContent setIsOn(Boolean isOn) {
        this.isOn = isOn;
        notifyPropertyChanged(18);
        return this;
    }

    @Bindable
    public int getDrawableOnId() {
        return drawableOnId;
    }

    public TileContent setDrawableOnId(int drawableOnId) {
        this.drawableOnId = drawableOnId;
        notifyPropertyChanged(9);
        return this;
    }

    @Bindable
    public int getDrawableOffId() {
        return drawableOffId;
    }

    public TileContent setDrawableOffId(int drawableOffId) {
        this.drawableOffId = drawableOffId;
        notifyPropertyChanged(8);
        return this;
    }

    @Bindable
    public String getNewLabel() {
        return newLabel;
    }

    /**
     * The resource is resolved at call time; the stored newLabel does not follow later changes to
     * the resource lookup.
     */
    public TileContent setNewLabelId(int labelId) {
        this.newLabel = AppHolder.getString(labelId);
        notifyPropertyChanged(26);
        return this;
    }

    @Bindable
    public Integer getNewDrawableId() {
        return newDrawableId;
    }

    public TileContent setNewDrawableId(int newDrawableId) {
        this.newDrawableId = newDrawableId;
        return this;
    }

    @Bindable
    public boolean getIsNewTile() {
        return isNewTile;
    }

    public TileContent setIsNewTile(boolean isNewTile) {
        this.isNewTile = isNewTile;
        notifyPropertyChanged(17);
        return this;
    }

    @Bindable
    public boolean getIsSchedulerVisible() {
        return isSchedulerVisible;
    }

    public TileContent setIsSchedulerVisible(boolean schedulerVisible) {
        isSchedulerVisible = schedulerVisible;
        notifyPropertyChanged(19);
        return this;
    }

    @Bindable
    public int getInfoIconColorId() {
        return infoIconColorId;
    }

    public TileContent setInfoIconColorId(int infoIconColorId) {
        this.infoIconColorId = infoIconColorId;
        notifyPropertyChanged(16);
        return this;
    }

    @Bindable
    public int getBackgroundColorId() {
        return backgroundColorId;
    }

    public TileContent setBackgroundColorId(int backgroundColorId) {
        this.backgroundColorId = backgroundColorId;
        notifyPropertyChanged(1);
        return this;
    }

    @Bindable
    public boolean isScene() {
        return isScene;
    }

    public TileContent setIsScene(boolean scene) {
        isScene = scene;
        return this;
    }

    public TileID getId() {
        return id;
    }

    /**
     * Reads and writes the same isOn field as getIsOn and setIsOn.
     */
    public Boolean getOn() {
        return isOn;
    }

    public TileContent setOn(Boolean on) {
        isOn = on;
        return this;
    }

    /**
     * Writes the same isScene field as setIsScene.
     */
    public TileContent setScene(boolean scene) {
        isScene = scene;
        return this;
    }


    public TileContent setControllerType(TileControllerType controllerType) {
        this.controllerType = controllerType;
        return this;
    }
}
