/*
 * Plain BaseMaterialDialog subclass that adds no behaviour beyond the base dialog's decoration and
 * setup.
 */
package com.dorvovex.internetbox.dialog

import com.afollestad.materialdialogs.MaterialDialog
import com.dorvovex.internetbox.dialog.manager.data.DialogData

class ExtendedMaterialDialog(builder: MaterialDialog.Builder, dialogData: DialogData?) : BaseMaterialDialog(builder, dialogData)
