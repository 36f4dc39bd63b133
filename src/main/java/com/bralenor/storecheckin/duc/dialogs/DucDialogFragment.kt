/*
 * Shows a yes/no dialog whose title, message and button labels come from string resource ids
 * stored in the fragment arguments, along with a type value that is passed back to a listener.
 * Callers use a companion show method, which packs the ids and type into a bundle and shows the
 * fragment under a fixed tag. onCreateView builds the binding, and onAfterViews then reads the
 * bundle to fill texts and wire clicks. The listener is found in onAttach and cleared in onDetach,
 * so callbacks do nothing when no host implements it.
 */
package com.bralenor.storecheckin.duc.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.bralenor.common.kt.BaseDialogFragment
import com.vallerel.R
import com.vallerel.databinding.DucDialogBinding

class DucDialogFragment: BaseDialogFragment() {

    companion object {
        private const val TAG = "DucDialogFragment"

        private const val BUNDLE_KEY_TITLE = "dominos/dialogs/bundle_key/title"
        private const val BUNDLE_KEY_MESSAGE = "dominos/dialogs/bundle_key/message"
        private const val BUNDLE_KEY_TYPE = "dominos/dialogs/bundle_key/type"
        private const val BUNDLE_KEY_YES = "dominos/dialogs/bundle_key/yes"
        private const val BUNDLE_KEY_NO = "dominos/dialogs/bundle_key/no"

        fun show(
            fragmentManager: FragmentManager,
            @StringRes titleId: Int?,
            @StringRes messageId: Int,
            type: DucDialogType
        ) {
            // With null labels the yes button falls back to common_yes, and the no button's text
            // is set to null while its visibility stays as the layout defines it.
            show(fragmentManager, titleId, messageId, type, null, null)
        }

        fun show(
            fragmentManager: FragmentManager,
            @StringRes titleId: Int?,
            @StringRes messageId: Int,
            type: DucDialogType,
            @StringRes yesTextId: Int?,
            @StringRes noTextId: Int?
        ) {
            val dialog = DucDialogFragment()

            // The enum is stored as a Serializable and null ids are stored as nulls, which
            // setAndShow reads back as a missing label.
            dialog.arguments = bundleOf(
                BUNDLE_KEY_TITLE to titleId,
                BUNDLE_KEY_MESSAGE to messageId,
                BUNDLE_KEY_TYPE to type,
                BUNDLE_KEY_YES to yesTextId,
                BUNDLE_KEY_NO to noTextId
            )

            dialog.show(fragmentManager, TAG)
        }

        /**
         * The stored type is reported before dismissing, so the listener knows which dialog was
         * answered; if the listener is null, the dialog only dismisses.
         */
        private fun onYesClicked(dialog: DucDialogFragment, bundle: Bundle, view: View) {
            dialog.listener?.onDucDialogYesPressed(bundle[BUNDLE_KEY_TYPE] as DucDialogType)
            dialog.dismiss()
        }

        private fun onNoClicked(dialog: DucDialogFragment, bundle: Bundle, view: View) {
            dialog.listener?.onDucDialogNoPressed(bundle[BUNDLE_KEY_TYPE] as DucDialogType)
            dialog.dismiss()
        }
    }

    private var binding: DucDialogBinding? = null
    private var listener: DucDialogListener? = null

    private fun setAndShow(
            textView: TextView,
            bundleKey: String,
            default: String? = null
    ) {
        arguments?.let {
            // For example, a null yes id with default "Yes" gives "Yes", while a null title id
            // with no default gives null.
            val text = (it[bundleKey] as Int?)?.let { id -> getString(id) } ?: default
            if (null != text) {
                // This only ever reveals a view and never hides one, so a view hidden in the
                // layout stays hidden when its text is null.
                textView.visibility = View.VISIBLE
            }
            textView.text = text
        }
    }

    override fun onAfterViews() {
        val bundle = this.arguments
        if (null != bundle) {
            // The !! throws if this runs before onCreateView or after onDestroyView has cleared
            // the binding.
            val ring = this.binding!!

            setAndShow(ring.titleText, BUNDLE_KEY_TITLE)
            setAndShow(ring.messageText, BUNDLE_KEY_MESSAGE)

            val yesButton = ring.yesButton
            val noButton = ring.noButton

            setAndShow(noButton, BUNDLE_KEY_NO)
            setAndShow(yesButton, BUNDLE_KEY_YES, getString(R.string.common_yes))

            yesButton.setOnClickListener { v -> onYesClicked(this, bundle, v) }
            noButton.setOnClickListener { v -> onNoClicked(this, bundle, v) }

            // Only these two types report a cancel, such as a back press; cancelling any other
            // type notifies nothing, and nothing is set when dialog is null.
            if (bundle[BUNDLE_KEY_TYPE] as DucDialogType == DucDialogType.SWITCH_TO_CARRYOUT || bundle[BUNDLE_KEY_TYPE] as DucDialogType == DucDialogType.SWITCH_DELIVERY_EXP_CONTACTLESS) {
                // When the user cancels the dialog, notify the listener that it was dismissed
                dialog?.setOnCancelListener {
                    listener?.onDucDialogDismissed(bundle[BUNDLE_KEY_TYPE] as DucDialogType)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A listening parent fragment takes priority over the host activity or context.
        listener = parentFragment as? DucDialogListener ?: context as? DucDialogListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.duc_dialog, container, false)
        val messageText = view.findViewById<TextView>(R.id.message_text)
        val titleText = view.findViewById<TextView>(R.id.title_text)
        val noButton = view.findViewById<Button>(R.id.no_button)
        val yesButton = view.findViewById<Button>(R.id.yes_button)

        // Each required view is checked up front, so a layout missing an id fails here and names
        // the missing resource.
        if (messageText == null) throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.message_text)}")
        if (titleText == null) throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.title_text)}")
        if (noButton == null) throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.no_button)}")
        if (yesButton == null) throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.yes_button)}")

        binding = DucDialogBinding(
            view as RelativeLayout,
            messageText,
            titleText,
            noButton,
            yesButton
        )

        return view
    }

    override fun onDestroyView() {
        // Clearing the binding releases the destroyed views, which is why onAfterViews must not
        // run after this.
        binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        // After detach, any click or cancel finds no listener and reports nothing.
        listener = null
        super.onDetach()
    }

    enum class DucDialogType {
        SWITCH_TO_CARRYOUT, NO_FUTURE_ORDERS, HERE_CALL_FAILED, VEHICLE_INFO, PHONE_LEGAL_INFO, SWITCH_DELIVERY_EXP_CONTACTLESS
    }

    /**
     * Every method has an empty default, so implementers override only the events they need.
     */
    interface DucDialogListener {
        fun onDucDialogYesPressed(type: DucDialogType) {}
        fun onDucDialogNoPressed(type: DucDialogType) {}
        fun onDucDialogDismissed(type: DucDialogType) {}
    }
}
