/*
 * Shows an emergency pizza offer as a dimmed modal dialog, in either a pre-claim or a post-claim
 * layout chosen by the arguments that newInstance stores. onAfterViews wires the buttons. The
 * close icon and close button only dismiss and post no result. The wallet button posts a
 * go-to-wallet result, and the claim button posts a claim result that carries the offer back. Both
 * results use the same request key, so the listener tells them apart by which boolean key the
 * bundle holds. The view binding exists only between onCreateView and onDestroyView.
 */
package com.bralenor.tracker.fragment

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.bralenor.common.BaseDialogFragment
import com.bralenor.loyalty.datasource.dto.OfferToDisplay
import com.bralenor.utils.setViewGone
import com.bralenor.utils.setViewVisible
import com.vallerel.R
import com.vallerel.databinding.DialogEmergencyPizzaBinding

/**
 * Modal dialog for an emergency pizza offer. It reports the user's choice to the parent fragment
 * manager as a result bundle through setFragmentResult, tagged "EmergencyPizzaDialogFragment".
 */
class EmergencyPizzaDialogFragment : BaseDialogFragment() {

    /**
     * Backing field for the view binding; it is non-null only while the view exists.
     */
    private var _binding: DialogEmergencyPizzaBinding? = null
    /**
     * Reading this outside the onCreateView to onDestroyView window throws a NullPointerException
     * because of the !! operator.
     */
    private val binding get() = _binding!!

    /**
     * Asks for the no-title feature before any content is set, since the window feature has to be
     * requested before setContentView.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCanceledOnTouchOutside(false)
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // A dim amount of 0.85 means the content behind the dialog is darkened to 85 percent.
        window?.setDimAmount(0.85f)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogEmergencyPizzaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart has shown the dialog, so the full-width, wrap-height size
        // overrides the window's default dialog width.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onAfterViews(savedInstance: Bundle?) {
        // Plain dismiss posts no fragment result, so the listener hears nothing when the user just
        // closes the dialog.
        binding.emergencyPizzaCloseIcon.setOnClickListener { dismiss() }
        binding.emergencyPizzaCloseButton.setOnClickListener { dismiss() }
        binding.emergencyPizzaWalletButton.setOnClickListener {
            closeEmergencyPizzaDialog(parentFragmentManager, "EmergencyPizzaDialogFragment")
        }
        // Android 13 (API 33) and later use the typed getParcelable. Older versions use the
        // untyped call with a safe cast, so a value of the wrong type becomes null.
        arguments?.let { args ->
            val offerToDisplay = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(ARG_OFFER_TO_DISPLAY, OfferToDisplay::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>(ARG_OFFER_TO_DISPLAY) as? OfferToDisplay
            }
            // With a null or missing offer, the claim button gets no listener and the description
            // keeps its layout text.
            offerToDisplay?.let {
                binding.emergencyPizzaClaimButton.setOnClickListener {
                    val result = Bundle().apply {
                        putBoolean(RESULT_CLAIM, true)
                        putParcelable(RESULT_OFFER_TO_DISPLAY, offerToDisplay)
                    }
                    // This uses the same key as the wallet result, so receivers must check
                    // RESULT_CLAIM rather than just the key.
                    parentFragmentManager.setFragmentResult("EmergencyPizzaDialogFragment", result)
                    dismiss()
                }
                binding.emergencyPizzaDescription.text = Html.fromHtml(getString(R.string.archer_order_emergency_pizza_description), Html.FROM_HTML_MODE_LEGACY)
            }
        }
        // This runs after the offer setup. A missing argument counts as false and keeps the
        // pre-claim layout.
        if (arguments?.getBoolean(ARG_IS_POST_CLAIM) == true) setupPostClaim()
    }

    /**
     * Switches to the post-claim state by hiding the pre-claim group, showing the post-claim group
     * and swapping the legal text and background.
     */
    private fun setupPostClaim() {
        binding.emergencyPizzaLegalText.text = Html.fromHtml(getString(R.string.emergency_pizza_legal_text_post_claim), Html.FROM_HTML_MODE_LEGACY)
        binding.groupEmergencyPizzaPreClaim.setViewGone()
        binding.groupEmergencyPizzaPostClaim.setViewVisible()
        binding.emergencyPizzaContainer.background = ContextCompat.getDrawable(requireContext(), R.drawable.emergency_pizza_bg_post_claim)
    }

    /**
     * Posts the go-to-wallet result under the given tag on the given manager, then dismisses.
     */
    private fun closeEmergencyPizzaDialog(manager: FragmentManager, tag: String) {
        val result = Bundle().apply { putBoolean(RESULT_GO_TO_WALLET, true) }
        manager.setFragmentResult(tag, result)
        dismiss()
    }

    companion object {
        const val RESULT_GO_TO_WALLET = "result.go.to.wallet"
        const val RESULT_CLAIM = "result.claim"
        const val RESULT_OFFER_TO_DISPLAY = "result.offer.to.display"

        private const val ARG_OFFER_TO_DISPLAY = "arg.offer.to.display"
        private const val ARG_IS_POST_CLAIM = "arg.is.post.claim"
        private const val EMERGENCY_PIZZA_LEGAL_COPY = "legalCopy"
        private const val ARG_IS_AUTO_CLAIM = "arg.is.auto.claim"

        /**
         * Builds the dialog with its arguments. The offer may be null, in which case the claim
         * button stays inactive.
         */
        fun newInstance(offerToDisplay: OfferToDisplay?, isPostClaim: Boolean, isAutoClaim: Boolean) =
            EmergencyPizzaDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_OFFER_TO_DISPLAY, offerToDisplay)
                    putBoolean(ARG_IS_POST_CLAIM, isPostClaim)
                    putBoolean(ARG_IS_AUTO_CLAIM, isAutoClaim)
                }
            }
    }
}
