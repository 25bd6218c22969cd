/*
 * Fills up to three step views in a warning dialog from a list of integer entries and hides the
 * rest. Setting the list redraws the steps at once, so the visible steps always match the latest
 * list.
 */
package com.dorvovex.internetbox.dialog

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.dialog.manager.data.DialogData
import com.dorvovex.internetbox.ngti.internal.util.BulletedTextView
import com.dorvovex.internetbox.views.widgets.HTMLTextView

class IMCSetupPhoneFailedDialog(builder: MaterialDialog.Builder, dialogData: DialogData?)
    : WarningDialog(builder, dialogData) {
    private var uncompletedStepsList: List<Int> = mutableListOf()
    @JvmField
    var steps: List<HTMLTextView> = arrayListOf()


    override fun setUncompletedStepsList(uncompletedStepsList: MutableList<Int>) {
        this.uncompletedStepsList = uncompletedStepsList
        setSteps()
    }

    /**
     * Looks up the three step views once, on the first call. Entry i goes to view i, so the list
     * may hold at most three entries. Views past the end of the list are hidden. With two entries,
     * step1 and step2 show and step3 is hidden; with none, all three are hidden.
     */
    private fun setSteps() {
        if (steps == null || steps.isEmpty()) {
            steps = arrayListOf<HTMLTextView>(
                    findViewById<BulletedTextView>(R.id.step1),
                    findViewById<BulletedTextView>(R.id.step2),
                    findViewById<BulletedTextView>(R.id.step3))
        }
        uncompletedStepsList?.forEachIndexed { i: Int, s: Int ->
            val step = steps[i]
            step.visibility = View.VISIBLE
            step.setHtml(s)


        }
        for ( j in uncompletedStepsList.size until steps.size) {
            steps[j].visibility = View.GONE
        }

    }

}
