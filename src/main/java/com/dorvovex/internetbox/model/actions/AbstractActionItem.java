/*
 * Base for the rows of an action list shown through AbstractRecyclerItem: each item holds a view
 * type, a separator style, a selection flag and a list of CommandAction entries, one of which is
 * current, picked by currentCommandIndex (0 after construction). All command getters and setters
 * route through getCurrentCommand, which subclasses may override to choose the command another
 * way. toJSON turns the current command's key and value into a one-entry JSON object via
 * ActionCommands.
 */
package com.dorvovex.internetbox.model.actions;

import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;

import java.util.List;

import org.json.JSONObject;

public abstract class AbstractActionItem extends AbstractRecyclerItem {

    private String label;

    private Boolean selected;
    private ActionViewType viewType;

    private ActionSelectListener actionSelectListener;
    private SeparatorType separatorType;

    private String analyticsInfo;
    /**
     * Protected so subclasses can search it directly; when null, the guarded command accessors
     * return null or do nothing.
     */
    protected List<CommandAction> availableActions;
    /**
     * Not range-checked when set, so an out-of-range value surfaces only later as an exception
     * from List.get in getCurrentCommand.
     */
    private int currentCommandIndex;
    private static final int COLUMNS_SIZE = 1;

    public interface ActionSelectListener {
        void selectItemAction(AbstractActionItem abstractActionItem);
    }

    public enum SeparatorType {
        Full,
        Part,
        Non
    }

    /**
     * The shorter constructors delegate with selected false and, when not given,
     * SeparatorType.Non.
     */
    protected AbstractActionItem(ActionViewType actionViewType, List<CommandAction> availableActions) {
        this(actionViewType, availableActions, false, SeparatorType.Non);
    }

    protected AbstractActionItem(ActionViewType actionViewType, List<CommandAction> availableActions, SeparatorType separatorType) {
        this(actionViewType, availableActions, false, separatorType);
    }

    protected AbstractActionItem(ActionViewType actionViewType, List<CommandAction> availableActions, boolean selected, SeparatorType separatorType) {
        this.viewType = actionViewType;
        this.availableActions = availableActions;
        this.selected = selected;
        this.separatorType = separatorType;
        this.currentCommandIndex = 0;
    }

    public void setViewType(ActionViewType viewType) {
        this.viewType = viewType;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public ActionSelectListener getActionSelectListener() {
        return actionSelectListener;
    }

    public void setActionSelectListener(ActionSelectListener actionSelectListener) {
        this.actionSelectListener = actionSelectListener;
    }

    public SeparatorType getSeparatorType() {
        return separatorType;
    }

    public void setSeparatorType(SeparatorType separatorType) {
        this.separatorType = separatorType;
    }

    public int getCurrentCommandIndex() {
        return currentCommandIndex;
    }

    public void setCurrentCommandIndex(int currentCommandIndex) {
        this.currentCommandIndex = currentCommandIndex;
    }

    public String getAnalyticsInfo() {
        return analyticsInfo;
    }

    public void setAnalyticsInfo(String analyticsInfo) {
        this.analyticsInfo = analyticsInfo;
    }

    public String getActionCommandName(){
        CommandAction commandAction = getCurrentCommand();
        return commandAction == null? null : commandAction.getActionName();
    }

    public String getActionCommandKey(){
        CommandAction commandAction = getCurrentCommand();
        return commandAction == null? null : commandAction.getActionKey();
    }

    public Object getActionCommandValue(){
        CommandAction commandAction = getCurrentCommand();
        return commandAction == null? null : commandAction.getActionValue();
    }

    public void setActionCommandValue(Object actionValue) {
        CommandAction commandAction = getCurrentCommand();
        if (commandAction != null) {
            commandAction.setActionValue(actionValue);
        }
    }

	/**
	 * Expects a current command: with availableActions null the call fails with a
	 * NullPointerException.
	 */
	public void addOrReplaceArgument(String key, Object value){
		CommandAction commandAction = getCurrentCommand();
		CommandAction.ActionArgument actionArgument = new CommandAction.ActionArgument(key, value);
		commandAction.addOrReplaceArgument(actionArgument);
	}

	/**
	 * Same precondition as addOrReplaceArgument: a null availableActions makes this throw instead
	 * of returning null.
	 */
	public Object getArgument(String key){
		CommandAction commandAction = getCurrentCommand();
		return commandAction.getArgument(key);
	}

	public List<CommandAction.ActionArgument> getActionCommandArguments(){
        CommandAction commandAction = getCurrentCommand();
        return commandAction == null? null : commandAction.getActionArguments();
    }

    /**
     * Returns null only when the list itself is null; an empty list or an index past the end
     * throws IndexOutOfBoundsException from List.get.
     */
    protected CommandAction getCurrentCommand() {
        return availableActions == null? null : availableActions.get(currentCommandIndex);
    }

    /**
     * The ActionViewType ordinal serves as the recycler view-type int, so reordering that enum
     * changes the ints handed out.
     */
    @Override
    public int getViewType() {
        return viewType.ordinal();
    }


    @Override
    public int getSizeInColumns() {
        return COLUMNS_SIZE;
    }

    /**
     * For example a key "k" with value 40 gives {"k":40}; a subclass that overrides
     * getActionCommandValue or getCurrentCommand changes what ends up here.
     */
    public JSONObject toJSON(){
        String actionKey = getActionCommandKey();
        Object actionValue = getActionCommandValue();

        return ActionCommands.getJsonArgsFromKeyAndValue(actionKey, actionValue);
    }
}
