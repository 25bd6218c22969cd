/*
 * Contract for the app's dialogs. It wraps a MaterialDialog with an id, the owning activity's
 * name, show and dismiss control, and listener setters. Most customisation setters are default
 * no-ops, so an implementation overrides only the parts its layout has. The interface shares its
 * simple name with Android's DialogInterface, which is why the show and dismiss listener setters
 * spell out android.content.DialogInterface in full.
 */
package com.dorvovex.internetbox.dialog.utils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvovex.internetbox.activities.interfaces.ListMaterialDialogListener;
import com.dorvovex.internetbox.dialog.ProgressAndResultInfoDialog;
import com.dorvovex.internetbox.dialog.manager.data.EditTextDialogData;

import java.util.List;

public interface DialogInterface {
    MaterialDialog getDialog();
    boolean getIsValidCreation();
    void setDialogId(DialogId dialogId);

    boolean isShowing();
    void dismiss();

    DialogId dialogId();
    String getActivityName();

    /**
     * Delegates to getDialog, so getDialog must not return null whenever the tag is read.
     */
    default Object getDialogTag(){
        return getDialog().getTag();
    }

    void show();

    void setTitle(CharSequence text);

    /**
     * On a dialog that does not override these setters, calling them has no effect and reports no
     * error.
     */
    default void  setCustomTitle(CharSequence text){}

    default void  setCustomDescription(CharSequence text){}

    default void  setCustomDescriptionClickListener(DialogClickListener clickListener){}

    default void  setCustomButtonAcceptListener(CharSequence text, DialogClickListener clickListener){}

    default void setCustomSecondButtonListener(CharSequence text, DialogClickListener clickListener){}

    default void setCustomButtonDeleteListener(CharSequence text, DialogClickListener clickListener){}

    default void  setCustomButtonCancelListener(CharSequence text, DialogClickListener clickListener){}

    default void  setPreloaderMaxTimeout(long maxTimeout){}

    default void  setCustomHeaderIcon(Integer iconResource, Integer iconColor){}

    default void setUncompletedStepsList(List<Integer> descriptionResids){}

    default void setProgressResultDialogType(ProgressAndResultInfoDialog.ResultDialogType type){}

    void setOnShowListener(android.content.DialogInterface.OnShowListener onShowListener);

    void setOnDismissListener(android.content.DialogInterface.OnDismissListener onDismissListener);

    default void  setListSelectionListener(ListMaterialDialogListener listener){}

    default void  handleAcceptButtonClicked(){}

    default void  handleNegativeButtonClicked(){}

    default void setCustomDialogButtons(List<Integer> buttons, List<DialogListener> listeners, boolean reverse){}

    default void setShouldShowKeyboardAtStart(boolean shouldShowKeyboardAtStart){}

    default void setShouldHideKeyboardAtDismiss(boolean shouldHideKeyboardAtDismiss){}

    default void setEditTextContentsData(EditTextDialogData data){}

    default void setOnBackButtonListener(DialogListener listener){}

    /**
     * setCancelable has no default, so every implementation must decide whether its dialog can be
     * cancelled.
     */
    void setCancelable(boolean cancelable);
}
