/*
 * Holds the display data for one list row, plus the container that handles its clicks, toggles and
 * refreshes. Setters return the same instance so calls can be chained. The int overloads of label,
 * description, state, URL and link text resolve a string resource through AppHolder at the time
 * they are set, and the String overloads store the value as given. ListContainerInterface lists
 * the callbacks a container receives, keyed by the row's id.
 */
package com.dorvovex.internetbox.views.lists;

import android.view.View;
import android.widget.CompoundButton;

import com.dorvovex.internetbox.model.OnOffState;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildInterface;

public class ListItemContent {
    private String label;
    private String id;
    private String labelOff;

    private String description;
    private String additionalDescription;
    private String state;
    private String analyticsInfo;
    /**
     * Opaque value carried with the row for whoever handles it.
     */
    private Object parameter;
    private String url;

    /**
     * Resource ids stay 0 until set, and hasIcon treats 0 as no icon.
     */
    private int iconId;
    private int iconColorId;
    private int iconOffId;
    private int iconOffColorId;
    private int backgroundColorId;
    private int labelColorId;
    private boolean showDivider;
    private boolean showTopLine;
    private int customLeftMargin;
    private int customTopMargin;
    private int customBottomMargin;
    /**
     * Unlike the other flags, these two default to true.
     */
    private boolean isMarginAffectsDivider = true;
    private boolean visible = true;
    private int linkColorId;
    private boolean bigIcon;
    private boolean isThin;
    private boolean isBoldFont;
    /**
     * Nullable, so unlike the int ids they stay null until set.
     */
    private Integer automatedTestId;
    private Integer stateColorId;
    private View.OnClickListener onLinkClickedListener;
    /**
     * The owner of the row; getGroup exposes it only when it is a BaseListItem.
     */
    private ListContainerInterface container;
    private int dividerExtraLeftMargin;
    /**
     * Starts as NONE, a third state that is neither on nor off.
     */
    private OnOffState onOffState = OnOffState.NONE;
    private String linkText;

    public ListItemContent() {
    }

    public ListItemContent(String id) {
        this.id = id;
    }

    public View.OnClickListener getOnLinkClickedListener() {
        return onLinkClickedListener;
    }

    public void setOnLinkClickedListener(View.OnClickListener onLinkClickedListener) {
        this.onLinkClickedListener = onLinkClickedListener;
    }

    /**
     * Looks up the string now, so a later change of language does not update it.
     */
    public ListItemContent setLabel(int labelId) {
        this.label = AppHolder.getString(labelId);
        return this;
    }

    public ListItemContent setLabelOff(int labelId) {
        this.labelOff = AppHolder.getString(labelId);
        return this;
    }

    public ListItemContent setLabel(String label) {
        this.label = label;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public ListItemContent setDescription(int descriptionId) {
        this.description = AppHolder.getString(descriptionId);
        return this;
    }

    public ListItemContent setDescription(String description) {
        this.description = description;
        return this;
    }

    /**
     * State text is separate from onOffState; setting one does not change the other.
     */
    public ListItemContent setState(int stateId) {
        this.state = AppHolder.getString(stateId);
        return this;
    }

    public ListItemContent setState(String state) {
        this.state = state;
        return this;
    }

    public ListItemContent setAnalyticsInfo(String analyticsInfo) {
        this.analyticsInfo = analyticsInfo;
        return this;
    }

    /**
     * Stores the resolved string as the URL.
     */
    public ListItemContent setUrl(int uriId) {
        url = AppHolder.getString(uriId);
        return this;
    }

    public ListItemContent setUrl(String uri) {
        this.url = uri;
        return this;
    }

    /**
     * Always sets ON or OFF, so NONE can only come back through setOnOffState.
     */
    public ListItemContent setOn(boolean on) {
        this.onOffState = on ? OnOffState.ON : OnOffState.OFF;
        return this;
    }

    public ListItemContent setLinkText(int linkTextId) {
        this.linkText = AppHolder.getString(linkTextId);
        return this;
    }

    public ListItemContent setDividerExtraLeftMargin(int dividerExtraLeftMargin) {
        this.dividerExtraLeftMargin = dividerExtraLeftMargin;
        return this;
    }

    public int getDividerExtraLeftMargin() {
        return dividerExtraLeftMargin;
    }

    public boolean isOn() {
        // NONE and OFF both give false.
        return OnOffState.ON.equals(onOffState);
    }

    public boolean hasIcon() {
        return (iconId != 0);
    }

    /**
     * Returns null when there is no container or when it is not a BaseListItem.
     */
    public BaseListItem getGroup() {
        BaseListItem itemsGroup = null;
        if (container instanceof BaseListItem) {
            itemsGroup = (BaseListItem) container;
        }
        return itemsGroup;
    }

    public String getId() {
        return id;
    }

    /**
     * The id is the key the container's callbacks receive.
     */
    public ListItemContent setId(String id) {
        this.id = id;
        return this;
    }

    public String getLabel() {
        return label;
    }

    public String getLinkText() {
        return linkText;
    }

    public String getState() {
        return state;
    }

    public String getAdditionalDescription() {
        return additionalDescription;
    }

    public ListItemContent setAdditionalDescription(String additionalDescription) {
        this.additionalDescription = additionalDescription;
        return this;
    }

    public String getAnalyticsInfo() {
        return analyticsInfo;
    }

    public Object getParameter() {
        return parameter;
    }

    public ListItemContent setParameter(Object parameter) {
        this.parameter = parameter;
        return this;
    }

    public int getIconId() {
        return iconId;
    }

    public ListItemContent setIconId(int iconId) {
        this.iconId = iconId;
        return this;
    }

    public int getIconColorId() {
        return iconColorId;
    }

    public ListItemContent setIconColorId(int iconColorId) {
        this.iconColorId = iconColorId;
        return this;
    }

    public int getBackgroundColorId() {
        return backgroundColorId;
    }

    public boolean isShowDivider() {
        return showDivider;
    }

    public ListItemContent setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
        return this;
    }

    public boolean isShowTopLine() {
        return showTopLine;
    }

    public ListItemContent setShowTopLine(boolean showTopLine) {
        this.showTopLine = showTopLine;
        return this;
    }

    public int getCustomLeftMargin() {
        return customLeftMargin;
    }

    public int getCustomTopMargin() {
        return customTopMargin;
    }

    public int getCustomBottomMargin() {
        return customBottomMargin;
    }

    public boolean isMarginAffectsDivider() {
        return isMarginAffectsDivider;
    }

    public String getUrl() {
        return url;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * A row created without this call is visible.
     */
    public ListItemContent setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public OnOffState getOnOffState() {
        return onOffState;
    }

    /**
     * Accepts NONE as well, unlike setOn.
     */
    public ListItemContent setOnOffState(OnOffState onOffState) {
        this.onOffState = onOffState;
        return this;
    }

    public int getLabelColorId() {
        return labelColorId;
    }

    public ListItemContent setLabelColorId(int labelColorId) {
        this.labelColorId = labelColorId;
        return this;
    }

    public int getLinkColorId() {
        return linkColorId;
    }

    public boolean isBigIcon() {
        return bigIcon;
    }

    public ListItemContent setBigIcon(boolean bigIcon) {
        this.bigIcon = bigIcon;
        return this;
    }

    public boolean isThin() {
        return isThin;
    }

    public ListItemContent setThin(boolean thin) {
        isThin = thin;
        return this;
    }

    public Integer getAutomatedTestId() {
        return automatedTestId;
    }

    public ListItemContent setAutomatedTestId(Integer automatedTestId) {
        this.automatedTestId = automatedTestId;
        return this;
    }

    public Integer getStateColorId() {
        return stateColorId;
    }

    /**
     * Passing null clears the colour.
     */
    public ListItemContent setStateColorId(Integer stateColorId) {
        this.stateColorId = stateColorId;
        return this;
    }

    public ListContainerInterface getContainer() {
        return container;
    }

    /**
     * The container is not told that it was set.
     */
    public ListItemContent setContainer(ListContainerInterface container) {
        this.container = container;
        return this;
    }

    public ListItemContent setCustomLeftMargin(int customLeftMargin) {
        this.customLeftMargin = customLeftMargin;
        return this;
    }

    public ListItemContent setCustomTopMargin(int customTopMargin) {
        this.customTopMargin = customTopMargin;
        return this;
    }

    public ListItemContent setCustomBottomMargin(int customBottomMargin) {
        this.customBottomMargin = customBottomMargin;
        return this;
    }

    /**
     * Lets the custom margins apply to the row but not to its divider.
     */
    public ListItemContent setMarginAffectsDivider(boolean marginAffectsDivider) {
        this.isMarginAffectsDivider = marginAffectsDivider;
        return this;
    }

    public ListItemContent setBackgroundColorId(int backgroundColorId) {
        this.backgroundColorId = backgroundColorId;
        return this;
    }

    public ListItemContent setIconOffId(int iconOffId) {
        this.iconOffId = iconOffId;
        return this;
    }

    public ListItemContent setIconOffColorId(int iconOffColorId) {
        this.iconOffColorId = iconOffColorId;
        return this;
    }

    public boolean isBoldFont() {
        return isBoldFont;
    }

    public ListItemContent setBoldFont(boolean boldFont) {
        isBoldFont = boldFont;
        return this;
    }

    /**
     * Callbacks a row's container receives. Each passes the row id so one container can serve many
     * rows, and refreshList and updateItemView redraw all rows or a single row.
     */
    public interface ListContainerInterface extends AbstractViewSingleChildInterface {
        void handleClick(String itemId, View view);

        void handleToggle(String itemId, CompoundButton buttonView, boolean isChecked);

        void handleButtonClick(String itemId, View view);

        /**
         * The URL is passed with the id, so the handler does not have to look up the row again.
         */
        void handleWebLinkClick(String itemId, final String url, View view);

        void refreshList();

        void updateItemView(String itemId);

        void handleStateChange(String itemId, View view);
    }

}
