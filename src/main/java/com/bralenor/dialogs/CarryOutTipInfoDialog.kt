/*
 * Displays the tip_info_dialog layout in a full-screen, untitled dialog whose only wired control
 * is a close button that dismisses it. Callers obtain instances from newInstance and show them
 * themselves.
 */
package com.bralenor.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import com.bralenor.R
import com.bralenor.common.kt.BaseDialogFragment

class CarryOutTipInfoDialog : BaseDialogFragment() {

    companion object {

        fun newInstance(): CarryOutTipInfoDialog {
            return CarryOutTipInfoDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, so it is called here rather than after
        // the view exists.
        setStyle(STYLE_NO_TITLE, R.style.fullscreen_dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.tip_info_dialog, container, false)

    override fun onAfterViews() {
        requireView().findViewById<ImageButton>(R.id.close_button).setOnClickListener { dismiss() }
    }
}
