/*
 * Holds one checkable wizard row: its caller-assigned position, title, checked state, click
 * listener and left indent. Each constructor passes its values down to the first one, filling in
 * defaults. Only the checked state changes afterwards, through setChecked.
 */
package com.dorvovex.internetbox.model.home.items;

/**
 * A checkable row of a wizard list; position tells the listener which row was toggled and
 * marginLeft (in dp) indents the row.
 */
public class HomeWizardCheckItem extends AbstractHomeWizardItem {

    public interface OnCheckItemClickListener {
        /**
         * itemPosition is the value given to the constructor, so the receiver gets the caller's
         * own numbering, not an adapter index.
         */
        void onCheckClick(int itemPosition, boolean isOn);
    }

    /**
     * Every check row takes this fixed width of 2 columns.
     */
    private static final int COLUMNS_SIZE = 2;

    private final int position;
    private final String title;
    private boolean isChecked;
    private final OnCheckItemClickListener onCheckItemClickListener;
    private final int marginLeft;

    /**
     * The only constructor that takes a view type, so a caller can use a type other than Check,
     * such as SingleCheck, with the same data.
     */
    public HomeWizardCheckItem(HomeWizardViewType viewType, int position, String title, boolean isChecked,
                               OnCheckItemClickListener onCheckItemClickListener, int marginLeft) {
        super(viewType);
        this.position = position;
        this.title = title;
        this.isChecked = isChecked;
        this.onCheckItemClickListener = onCheckItemClickListener;
        this.marginLeft = marginLeft;
    }

    /**
     * Uses the Check view type.
     */
    public HomeWizardCheckItem(int position, String title, boolean isChecked,
                               OnCheckItemClickListener onCheckItemClickListener, int marginLeft) {
        this(HomeWizardViewType.Check, position, title, isChecked, onCheckItemClickListener, marginLeft);
    }

    /**
     * Leaves the row unindented: marginLeft is 0.
     */
    public HomeWizardCheckItem(int position, String title, boolean isChecked, OnCheckItemClickListener onCheckItemClickListener) {
        this(position, title, isChecked, onCheckItemClickListener, 0);
    }

    public int getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Updates only the stored flag; the listener is not called from here.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public OnCheckItemClickListener getOnCheckItemClickListener() {
        return onCheckItemClickListener;
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    @Override
    public int getSizeInColumns() {
        return COLUMNS_SIZE;
    }
}
