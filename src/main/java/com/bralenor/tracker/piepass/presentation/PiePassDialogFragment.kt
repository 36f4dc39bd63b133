/*
 * Shows one of the Pie Pass check-in dialogs, chosen by its arguments. The type and the lobby flag
 * are read lazily from the argument bundle, and onAfterViews picks the title and message strings
 * from them. The OK and close buttons each get a PiePassDialogClickHandler built from the
 * fragment, the type and an index.
 */
package com.bralenor.tracker.piepass.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bralenor.common.kt.BaseDialogFragment
import com.bralenor.tracker.piepass.utils.KEY_PIE_PASS_DIALOG_LOBBY
import com.bralenor.tracker.piepass.utils.KEY_PIE_PASS_DIALOG_TYPE
import com.vallerel.R

/**
 * The Pie Pass check-in dialogs (FragmentManager.showPiePassDialog): a check-in tapped before the order may be checked
 * in, or a check-in that failed; the lobby-closed wording when the store's lobby is closed. Both buttons close it.
 */
class PiePassDialogFragment : BaseDialogFragment() {

    /**
     * Read on first use. A bundle without the type makes this cast throw, so every caller must
     * pass it.
     */
    private val dialogType: PiePassDialogType by lazy {
        @Suppress("DEPRECATION")
        requireArguments().getSerializable(KEY_PIE_PASS_DIALOG_TYPE) as PiePassDialogType
    }
    /**
     * Bundle.getBoolean gives false for a missing key, so the regular early check-in wording is
     * the default.
     */
    private val isLobbyClosed: Boolean by lazy { requireArguments().getBoolean(KEY_PIE_PASS_DIALOG_LOBBY) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.NoTitleDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_pie_pass, container, false)

    override fun onAfterViews() {
        val view = requireView()
        view.findViewById<TextView>(R.id.pie_pass_dialog_title).setText(
            when (dialogType) {
                PiePassDialogType.EARLY_CHECK_IN -> R.string.pie_pass_early_check_in_title
                PiePassDialogType.CHECK_IN_FAILED -> R.string.pie_pass_check_in_failed_title
            }
        )
        view.findViewById<TextView>(R.id.pie_pass_dialog_message).setText(
            when (dialogType) {
                // The lobby flag changes only the early check-in message; the title and the failed
                // check-in texts ignore it.
                PiePassDialogType.EARLY_CHECK_IN ->
                    if (isLobbyClosed) R.string.pie_pass_early_check_in_message_lobby_closed else R.string.pie_pass_early_check_in_message
                PiePassDialogType.CHECK_IN_FAILED -> R.string.pie_pass_check_in_failed_message
            }
        )
        // Index 0 marks the OK button and 1 the close button; both handlers also carry the dialog
        // type.
        view.findViewById<Button>(R.id.pie_pass_dialog_ok_button).setOnClickListener(PiePassDialogClickHandler(this, dialogType, 0))
        view.findViewById<ImageButton>(R.id.pie_pass_dialog_close_button).setOnClickListener(PiePassDialogClickHandler(this, dialogType, 1))
    }

    companion object {
        /**
         * onOkClick and onCloseClick both dismiss, whatever dialog type they receive.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun onOkClick(fragment: PiePassDialogFragment, dialogType: PiePassDialogType, view: View) {
            fragment.dismiss()
        }

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun onCloseClick(fragment: PiePassDialogFragment, dialogType: PiePassDialogType, view: View) {
            fragment.dismiss()
        }
    }
}
