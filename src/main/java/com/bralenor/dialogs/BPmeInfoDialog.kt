/*
 * Shows an informational dialog with a body text, a close icon and a confirm button. The title is
 * removed both through the fragment style and on the created dialog window, and onStart widens the
 * window to full width. Once the views are ready, it records a page view and fills the body. Each
 * button records its own named event before dismissing.
 */
package com.bralenor.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageButton
import androidx.core.widget.i
import androidx.fragment.app.FragmentManager
import com.bralenor.R
import com.bralenor.analytics.Analytics
import com.bralenor.common.kt.BaseDialogFragment
import com.bralenor.views.custom.TextView

class BPmeInfoDialog : BaseDialogFragment() {

    companion object {
        /**
         * Each call builds a new instance and adds it under the fixed tag "BPmeInfoDialog".
         */
        fun show(fragmentManager: FragmentManager) {
            val dialog = BPmeInfoDialog()
            dialog.show(fragmentManager, "BPmeInfoDialog")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart because the window exists by then. Width fills the screen while height
        // follows the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bpme_dialog, container, false)
    }

    override fun onAfterViews() {
        Analytics.trackPageView(Analytics.Builder("bp Legal").build())

        val bodyTv = requireView().findViewById<TextView>(R.id.bpmeDialogBody)
        bodyTv.text = getString(R.string.bpme_dialog_body)
        i.e(bodyTv)

        val closeBtn = requireView().findViewById<ImageButton>(R.id.bpmeDialogClose)
        closeBtn.setOnClickListener {
            Analytics.trackEvent(Analytics.Builder("bp Legal").eventName("Close").build())
            dismiss()
        }

        val gotItBtn = requireView().findViewById<Button>(R.id.bpmeDialogBtn)
        // Behaves like the close icon except for the event name, so the two exits can be told
        // apart in analytics.
        gotItBtn.setOnClickListener {
            Analytics.trackEvent(Analytics.Builder("bp Legal").eventName("Got It").build())
            dismiss()
        }
    }
}
