/*
 * Shows mask information in a full-width dialog and logs a page view once its views are set up.
 * Each of the two buttons logs its own analytics event before dismissing. On dismissal, an empty
 * fragment result is posted to the parent fragment manager under the key "MaskInfoDialog", so a
 * listener registered there learns that the dialog closed.
 */
package com.bralenor.contactless

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageButton
import androidx.fragment.app.DialogFragment
import com.bralenor.R
import com.bralenor.analytics.Analytics
import com.bralenor.common.kt.BaseDialogFragment

/**
 * @MaskInfoDialog use to show mask info
 **/
class MaskInfoDialog : BaseDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, 0)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Bundle(0) is an empty bundle with zero initial capacity; the result carries no data,
        // only the signal.
        parentFragmentManager.setFragmentResult("MaskInfoDialog", Bundle(0))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_mask_info, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Width fills the screen while height wraps the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onAfterViews() {
        Analytics.trackPageView(Analytics.Builder("Mask Modal Payment").build())

        requireView().findViewById<ImageButton>(R.id.ib_mask_close).setOnClickListener {
            // Both button events use the same page name as the page view. The dismiss that follows
            // also triggers the fragment result in onDismiss.
            Analytics.trackEvent(Analytics.Builder().pageName("Mask Modal Payment").eventName("X").build())
            dismiss()
        }

        requireView().findViewById<Button>(R.id.btn_gotit).setOnClickListener {
            Analytics.trackEvent(Analytics.Builder().pageName("Mask Modal Payment").eventName("Got It. Thanks").build())
            dismiss()
        }
    }
}
