/*
 * Shows the two-minute guarantee details. onAfterViews underlines the legal text and attaches
 * Dcd2MgDetailsDialogClickListener instances to it and to the close button. The companion's static
 * handlers receive the dialog together with the clicked view. Tapping the legal text swaps in the
 * full terms, and after that the text no longer responds to taps.
 */
package com.bralenor.storecheckin.duc.dialogs

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bralenor.common.kt.BaseDialogFragment
import com.vallerel.R

/**
 * The drive-up carryout two-minute guarantee explained (opened from the tracker's legal copy): the
 * guarantee text, a terms link that shows the full terms in place, and a close button.
 */
class Dcd2MgDetailsDialog : BaseDialogFragment() {

    companion object {
        @JvmStatic
        fun onTermsLinkClicked(dialog: Dcd2MgDetailsDialog, view: View) {
            val legal = view as TextView
            // Clearing the underline bit and dropping the click listener make the swap one-way:
            // the terms stay, and later taps do nothing.
            legal.paintFlags = legal.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
            legal.setText(R.string.dcd_2mg_details_terms)
            legal.setOnClickListener(null)
        }

        @JvmStatic
        fun onCloseClicked(dialog: Dcd2MgDetailsDialog, view: View) {
            dialog.dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_dcd_2_mg_details, container, false)

    override fun onAfterViews() {
        val view = requireView()
        val legal = view.findViewById<TextView>(R.id.dcd_2_mg_details_tv_legal)
        // Or-ing in the underline flag keeps the text's other paint flags intact.
        legal.paintFlags = legal.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        legal.setOnClickListener(Dcd2MgDetailsDialogClickListener(this, 0))
        view.findViewById<View>(R.id.dcd_2_mg_details_ib_close).setOnClickListener(Dcd2MgDetailsDialogClickListener(this, 1))
    }
}
