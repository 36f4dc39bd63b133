/*
 * Confirms a pickup window check-in for a drive-up carryout order. newInstance stores the
 * guarantee flag in the arguments, and onAfterViews reads it back to choose the explanatory string
 * and wires the three buttons. onAttach resolves the listener from the parent fragment first, then
 * from the hosting context. Only the confirm handler reaches the listener. The listener is cleared
 * on detach, so a detached dialog holds no reference to its host.
 */
package com.bralenor.storecheckin.duc.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import com.bralenor.common.kt.BaseDialogFragment
import com.vallerel.R

/**
 * Asks before a drive-up carryout order checks in as a pickup window order: the text tells whether
 * the store's two-minute guarantee still applies to it. "Okay, got it" tells the host (the parent
 * fragment, else the activity) to check in; close and cancel only dismiss.
 */
class Dcd2mgPuwConfirmationDialogFragment : BaseDialogFragment() {

    interface Dcd2mgPuwConfirmationDialogFragmentListener {
        fun onOkayGotItClicked()
    }

    companion object {
        private const val ARG_IS_DCDG_PUW_GUARANTEE = "ARG_IS_DCDG_PUW_GUARANTEE"

        @JvmStatic
        fun newInstance(isDcdgPuwGuarantee: Boolean) = Dcd2mgPuwConfirmationDialogFragment().apply {
            // Keeping the flag in arguments rather than a field lets it survive the framework
            // recreating the fragment.
            arguments = bundleOf(ARG_IS_DCDG_PUW_GUARANTEE to isDcdgPuwGuarantee)
        }

        @JvmStatic
        fun onCloseClicked(fragment: Dcd2mgPuwConfirmationDialogFragment, view: View) {
            fragment.dismiss()
        }

        @JvmStatic
        fun onConfirmClicked(fragment: Dcd2mgPuwConfirmationDialogFragment, view: View) {
            // The listener is called before dismiss. If no listener was found on attach,
            // confirming only dismisses.
            fragment.listener?.onOkayGotItClicked()
            fragment.dismiss()
        }

        @JvmStatic
        fun onCancelClicked(fragment: Dcd2mgPuwConfirmationDialogFragment, view: View) {
            fragment.dismiss()
        }
    }

    private var listener: Dcd2mgPuwConfirmationDialogFragmentListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that implements the interface wins over the activity. If neither
        // implements it, listener stays null.
        listener = parentFragment as? Dcd2mgPuwConfirmationDialogFragmentListener
            ?: context as? Dcd2mgPuwConfirmationDialogFragmentListener
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_dcd_2_mg_puw_confirmation, container, false)

    override fun onAfterViews() {
        val view = requireView()
        // Missing arguments fall back to false, which selects the not-applies text.
        val guaranteed = arguments?.getBoolean(ARG_IS_DCDG_PUW_GUARANTEE) ?: false
        view.findViewById<TextView>(R.id.dialog_dcd_2mg_puw_tv_sub_2).setText(
            if (guaranteed) R.string.dcd_2mg_puw_guarantee_applies else R.string.dcd_2mg_puw_guarantee_not_applies
        )
        view.findViewById<View>(R.id.dialog_dcd_2mg_puw_bt_close).setOnClickListener(Dcd2mgPuwConfirmationClickListener(this, 0))
        view.findViewById<View>(R.id.dialog_dcd_2mg_puw_bt_okay_got_it).setOnClickListener(Dcd2mgPuwConfirmationClickListener(this, 1))
        view.findViewById<View>(R.id.dialog_dcd_2mg_puw_bt_cancel).setOnClickListener(Dcd2mgPuwConfirmationClickListener(this, 2))
    }
}
