/*
 * Holds what a warning dialog shows and does: a header (resource id or title), an icon, a
 * description, up to two accept buttons and a cancel button with their click listeners, dismiss
 * flags, and analytics ids. Lombok generates the getters, setters, all-fields constructor and
 * builder. Each hand-written constructor chains down to the five-argument one, which turns
 * dismissal on for accept and cancel. The builder and the all-fields constructor leave any unset
 * boolean false.
 */
package com.dorvovex.internetbox.dialog;

import android.view.View;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@Data
@AllArgsConstructor
@Builder
public class WarningDialogContent {
    public enum IconType {
        GREEN_INFO, WARNING, NONE, ORANGE_INFO;
    }

    /**
     * Only the all-fields constructor, the builder or a setter fills headerTitle; the hand-written
     * constructors set headerResId alone.
     */
    private int headerResId;
    private String headerTitle;
    private IconType headerIcon;
    private CharSequence description;
    private String firstAcceptButton;
    private String secondAcceptButton;
    /**
     * Stays 0 when a constructor without a cancel argument is used.
     */
    private int cancelButtonId;

    private View.OnClickListener descriptionOnClickListener;
    private View.OnClickListener firstAcceptButtonOnClickListener;
    private View.OnClickListener secondAcceptButtonOnClickListener;
    private View.OnClickListener cancelButtonOnClickListener;

    /**
     * Only the all-fields constructor, the builder or a setter can set dismissOnDescription; the
     * hand-written constructors leave it false.
     */
    private boolean dismissOnDescription;
    private boolean dismissOnAccept;
    private boolean dismissOnCancel;

    private int analyticsFirstAcceptBtnId;
    private int analyticsSecondAcceptBtnId;
    private int analyticsCancelBtnId;
    private String analyticsPath;
    /**
     * Boxed, so it can be null when unset, unlike the int analytics ids, which default to 0.
     */
    private Integer analyticsLevel;

    /**
     * Base of the constructor chain: it sets both dismiss flags to true and leaves the second
     * button, the cancel button and their listeners at null or 0.
     */
    public WarningDialogContent(int headerResId, IconType headerIcon, CharSequence description, String firstAcceptButton, View.OnClickListener firstAcceptButtonOnClickListener) {
        this.headerResId = headerResId;
        this.headerIcon = headerIcon;
        this.description = description;
        this.firstAcceptButton = firstAcceptButton;
        this.firstAcceptButtonOnClickListener = firstAcceptButtonOnClickListener;
        this.dismissOnAccept = true;
        this.dismissOnCancel = true;
    }

    public WarningDialogContent(int headerResId, IconType headerIcon, CharSequence description, String firstAcceptButton, int cancelButtonId, View.OnClickListener firstAcceptButtonOnClickListener) {
        this(headerResId, headerIcon, description, firstAcceptButton, firstAcceptButtonOnClickListener);
        this.cancelButtonId = cancelButtonId;
    }

    /**
     * Like the overload above, but also attaches a listener to the cancel button.
     */
    public WarningDialogContent(int headerResId, IconType headerIcon, CharSequence description, String firstAcceptButton, int cancelButtonId, View.OnClickListener firstAcceptButtonOnClickListener, View.OnClickListener cancelButtonOnClickListener) {
        this(headerResId, headerIcon, description, firstAcceptButton, cancelButtonId, firstAcceptButtonOnClickListener);
        this.cancelButtonOnClickListener = cancelButtonOnClickListener;
    }

    /**
     * The cancel button keeps a null listener here.
     */
    public WarningDialogContent(int headerResId, IconType headerIcon, CharSequence description, String firstAcceptButton, String secondAcceptButton, int cancelButtonId, View.OnClickListener firstAcceptButtonOnClickListener, View.OnClickListener secondAcceptButtonOnClickListener) {
        this(headerResId, headerIcon, description, firstAcceptButton, cancelButtonId, firstAcceptButtonOnClickListener);
        this.secondAcceptButton = secondAcceptButton;
        this.secondAcceptButtonOnClickListener = secondAcceptButtonOnClickListener;
    }

    /**
     * dismissOnCancel keeps the true set by the base constructor; only dismissOnAccept is
     * overridden.
     */
    public WarningDialogContent(int headerResId, IconType headerIcon, CharSequence description, String firstAcceptButton, String secondAcceptButton, int cancelButtonId, View.OnClickListener firstAcceptButtonOnClickListener, View.OnClickListener secondAcceptButtonOnClickListener, View.OnClickListener cancelButtonOnClickListener, boolean dismissOnAccept) {
        this(headerResId, headerIcon, description, firstAcceptButton, secondAcceptButton, cancelButtonId, firstAcceptButtonOnClickListener, secondAcceptButtonOnClickListener);
        this.cancelButtonOnClickListener = cancelButtonOnClickListener;
        this.dismissOnAccept = dismissOnAccept;
    }

    /**
     * Overrides both dismiss flags, so passing false, false keeps the dialog open after accept and
     * after cancel.
     */
    public WarningDialogContent(int headerResId, IconType headerIcon, CharSequence description, String firstAcceptButton, String secondAcceptButton, int cancelButtonId, View.OnClickListener firstAcceptButtonOnClickListener, View.OnClickListener secondAcceptButtonOnClickListener, View.OnClickListener cancelButtonOnClickListener, boolean dismissOnAccept, boolean dismissOnCancel) {
        this(headerResId, headerIcon, description, firstAcceptButton, secondAcceptButton, cancelButtonId, firstAcceptButtonOnClickListener, secondAcceptButtonOnClickListener);
        this.cancelButtonOnClickListener = cancelButtonOnClickListener;
        this.dismissOnAccept = dismissOnAccept;
        this.dismissOnCancel = dismissOnCancel;
    }

    /**
     * Sets the three button analytics ids in one call; analyticsPath and analyticsLevel still need
     * their own setters.
     */
    public void setAnalyticsDescriptions(int firstAcceptBtn, int secondAcceptBtn, int cancelBtn) {
        this.analyticsFirstAcceptBtnId = firstAcceptBtn;
        this.analyticsSecondAcceptBtnId = secondAcceptBtn;
        this.analyticsCancelBtnId = cancelBtn;
    }
}
