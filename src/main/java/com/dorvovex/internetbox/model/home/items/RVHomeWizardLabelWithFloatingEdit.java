package com.dorvovex.internetbox.model.home.items;

/**
 * A labelled text field of a wizard list (for example the name of a rule or scene) with a hint;
 * the listener hears each change and the end of editing.
 */
public class RVHomeWizardLabelWithFloatingEdit extends AbstractHomeWizardItem {

    public interface OnTextChangeListener {
        void textChange();

        void textChangeFinish();
    }

    private static final int COLUMNS_SIZE = 2;

    private final String title;
    private String value;
    private final String hint;
    private OnTextChangeListener onTextChangeListener;
    private boolean clickingDisabled;

    public RVHomeWizardLabelWithFloatingEdit(String title, String value, String hint) {
        super(HomeWizardViewType.LabelWithFloatingEdit);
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

    public void setValue(String value) {
        this.value = value;
    }

    public String getHint() {
        return hint;
    }

    public OnTextChangeListener getOnTextChangeListener() {
        return onTextChangeListener;
    }

    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.onTextChangeListener = onTextChangeListener;
    }

    public boolean isClickingDisabled() {
        return clickingDisabled;
    }

    @Override
    public int getSizeInColumns() {
        return COLUMNS_SIZE;
    }
}
