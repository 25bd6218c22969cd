/*
 * Holds a wizard text field's title, hint and current value, plus an optional change listener. It
 * has the same data as RVHomeWizardLabelWithFloatingEdit and uses that class's listener interface,
 * but a different view type.
 */
package com.dorvovex.internetbox.model.home.items;

/**
 * A titled text field of a wizard list with a hint; the listener hears each change and the end of
 * editing.
 */
public class RVWizardEditText extends AbstractHomeWizardItem {

    private static final int COLUMNS_SIZE = 2;

    private final String title;
    private String value;
    private final String hint;
    /**
     * Typed by the listener interface of RVHomeWizardLabelWithFloatingEdit, so one listener can
     * serve both kinds of text field. It is null until set.
     */
    private RVHomeWizardLabelWithFloatingEdit.OnTextChangeListener onTextChangeListener;

    public RVWizardEditText(String title, String value, String hint) {
        // Uses the EditText view type, which is what tells it apart from the floating-label field.
        super(HomeWizardViewType.EditText);
        this.title = title;
        this.value = value;
        this.hint = hint;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    /**
     * Changes only the stored value; the listener is not called from here.
     */
    public void setValue(String value) {
        this.value = value;
    }

    public String getHint() {
        return hint;
    }

    public RVHomeWizardLabelWithFloatingEdit.OnTextChangeListener getOnTextChangeListener() {
        return onTextChangeListener;
    }

    public void setOnTextChangeListener(RVHomeWizardLabelWithFloatingEdit.OnTextChangeListener onTextChangeListener) {
        this.onTextChangeListener = onTextChangeListener;
    }

    @Override
    public int getSizeInColumns() {
        return COLUMNS_SIZE;
    }
}
