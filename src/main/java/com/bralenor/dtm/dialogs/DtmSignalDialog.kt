/*
 * Shows a full-screen dialog with no title that raises the hosting activity's screen brightness to
 * full while it is open, unless power saving is on. The activity's brightness is read in
 * onAfterViews before any change and written back in onPause. The close button only dismisses the
 * dialog.
 */
package com.bralenor.dtm.dialogs

import com.vallerel.R
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.PowerManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageButton
import com.bralenor.common.kt.BaseDialogFragment

class DtmSignalDialog : BaseDialogFragment() {

    /**
     * This is null until onAfterViews runs, or when no activity window is available, and in that
     * case onPause restores nothing.
     */
    private var mCurrentBrightness: Float? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogCustom)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_dtm_signal, container, false)
    }

    override fun onAfterViews() {
        // This is captured before adjustBrightness runs, so the original value is restored rather
        // than the full override.
        mCurrentBrightness = activity?.window?.attributes?.screenBrightness

        val closeButton = requireView().findViewById<ImageButton>(R.id.btnClose)
        closeButton.setOnClickListener { onCloseClicked(this, it) }

        // Power saving mode skips the boost and leaves the window brightness unchanged.
        if (!isPowerSaveMode) adjustBrightness(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL)
    }

    private fun onCloseClicked(dialog: DtmSignalDialog, view: View) {
        dialog.dismiss()
    }


    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private val isPowerSaveMode: Boolean
        get() = (requireContext().getSystemService(Context.POWER_SERVICE) as PowerManager).isPowerSaveMode

    /**
     * Sets the screen brightness of the hosting activity's window.
     */
    private fun adjustBrightness(screenBrightness: Float) {
        val lp = requireActivity().window.attributes
        lp.screenBrightness = screenBrightness
        // The attributes are assigned back so the window applies the changed brightness.
        requireActivity().window.attributes = lp
    }

    override fun onPause() {
        super.onPause()
        mCurrentBrightness?.let { adjustBrightness(it) }
    }
}
