/*
 * Holds one simple row of the action list: a title, a right icon resource and an optional left
 * icon, on top of the shared item state passed to AbstractActionItem with the Simple view type.
 * The shorter constructors all delegate to the five-argument one, defaulting the right icon to 0,
 * selection to false and the separator to Part.
 */
package com.dorvovex.internetbox.model.actions;

import java.util.List;

/**
 * Model for a simple action item with a title and optional icons
 */

public class RVActionSimpleItem extends AbstractActionItem {

    private String title;
    /**
     * Stays 0 when a constructor without an icon argument is used.
     */
    private int iconRight;
    /**
     * Boxed so it can stay null; no constructor sets it, only setIconLeft does.
     */
    private Integer iconLeft;

    public RVActionSimpleItem(String title, List<CommandAction> availableActions) {
        this(title, availableActions, false);
    }

    public RVActionSimpleItem(String title, List<CommandAction> availableActions, boolean selected) {
        this(title, availableActions, 0, selected, SeparatorType.Part);
    }

    public RVActionSimpleItem(String title, List<CommandAction> availableActions, int iconRight, boolean selected) {
        this(title, availableActions, iconRight, selected, SeparatorType.Part);
    }

    public RVActionSimpleItem(String title, List<CommandAction> availableActions, boolean selected, SeparatorType separatorType) {
        this(title, availableActions, 0, selected, separatorType);
    }

    public RVActionSimpleItem(String title, List<CommandAction> availableActions, int iconRight, boolean selected, SeparatorType separatorType) {
        super(ActionViewType.Simple, availableActions, selected, separatorType);
        this.title = title;
        this.iconRight = iconRight;

    }

    public String getTitle() {
        return title;
    }

    public int getIconRight() {
        return iconRight;
    }

    public Integer getIconLeft() {
        return iconLeft;
    }

    public void setIconLeft(Integer iconLeft) {
        this.iconLeft = iconLeft;
    }

}
