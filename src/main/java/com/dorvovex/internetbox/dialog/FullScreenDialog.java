/*
 * Sets the custom view's height to the screen height minus 120 dp converted to pixels, so the
 * builder must include a custom view.
 */
package com.dorvovex.internetbox.dialog;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvovex.internetbox.utils.MobileUtils;

public class FullScreenDialog extends MaterialDialog {

  protected FullScreenDialog(Builder builder) {
    super(builder);
    getCustomView().getLayoutParams().height = (int) (MobileUtils.getScreenHeight() - MobileUtils.convertDpToPixel(120, getContext()));
  }
}
