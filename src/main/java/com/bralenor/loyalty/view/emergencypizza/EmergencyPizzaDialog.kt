/*
 * Shows a full-screen loyalty dialog whose picture depends on a state supplied by the view model.
 * When the views are ready, both buttons are wired to close the dialog and the disclaimer text
 * gets one tappable range. Then the state is observed and loaded with the session. Each state
 * reveals one prize image and places a shared image under it. Tapping the range opens the profile
 * screen on rewards and closes the dialog.
 */
package com.bralenor.loyalty.view.emergencypizza

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.viewModels
import com.bralenor.activities.ProfileActivity
import com.bralenor.common.kt.BaseDialogFragment
import com.bralenor.digitalwallet.components.DigitalWalletBindings
import com.bralenor.loyalty.model.EmergencyPizzaDialogState
import com.bralenor.loyalty.viewmodel.EmergencyPizzaDialogViewModel
import com.vallerel.R
import com.vallerel.databinding.DialogEmergencyPizzaLoyaltyBinding

class EmergencyPizzaDialog constructor() : BaseDialogFragment(), DigitalWalletBindings {

    private val viewModel: EmergencyPizzaDialogViewModel by viewModels()
    /**
     * Inflated with no parent on first access, which is in onCreateView, and reused afterwards.
     * That first access needs the fragment attached, because it reads context.
     */
    private val binding by lazy { DialogEmergencyPizzaLoyaltyBinding.bind(LayoutInflater.from(context).inflate(R.layout.dialog_emergency_pizza_loyalty, null, false)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied in onCreate so the no-title, fullscreen translucent theme is set before the
        // dialog window is built.
        setStyle(STYLE_NO_TITLE, R.style.Theme_P_MacCheese_EvilMacStyle_FullscreenTranslucent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onAfterViews() {
        bindDialogDefaults()
        // The observer is registered before the load call, so the state that the load produces
        // reaches bindDialogState. The dialog itself is the lifecycle owner.
        viewModel.dialogState.observe(this) { state -> bindDialogState(state) }
        viewModel.loadDialogState(session)
    }

    private fun bindDialogDefaults() {
        binding.closeButton.setOnClickListener { dismiss() }
        // Retry does the same as close here: it only dismisses.
        binding.retryButton.setOnClickListener { dismiss() }

        binding.descriptionText.let { view ->
            view.linksClickable = true
            // The link takes the current text color, so only the tap behavior marks it, not its
            // color.
            view.setLinkTextColor(view.currentTextColor)
            // Without a LinkMovementMethod the ClickableSpan would never receive taps.
            view.movementMethod = LinkMovementMethod.getInstance()

            val context = view.context
            Html.fromHtml(view.context.getString(R.string.emergency_pizza_disclaimer), Html.FROM_HTML_MODE_LEGACY)
                .run { termsSpannable(context, this) }
                .let { span -> view.setText(span, android.widget.TextView.BufferType.SPANNABLE) }
        }
    }

    private fun bindDialogState(state: EmergencyPizzaDialogState) {
        when (state) {
            EmergencyPizzaDialogState.BreadBites -> binding.dialogEmgLoyaltyImageParmesanBread.bindImages(R.drawable.png_gift_images_bread_bites)
            EmergencyPizzaDialogState.OneOrderAwayBreadBites -> binding.dialogEmgLoyaltyImageParmesanBread.bindImages(R.drawable.png_gift_images_bread_bites_1)
            EmergencyPizzaDialogState.TwoOrdersAwayBreadBites -> binding.dialogEmgLoyaltyImageParmesanBread.bindImages(R.drawable.png_gift_images_bread_bites_2)
            EmergencyPizzaDialogState.CheesyBread -> binding.dialogEmgLoyaltyImageCheesyBread.bindImages(R.drawable.png_gift_images_cheesy_bread)
            EmergencyPizzaDialogState.Pizza -> binding.dialogEmgLoyaltyImagePizza.bindImages(R.drawable.png_gift_images_pizza)
        }
    }

    /**
     * Makes the receiver image visible and then moves the shared image directly below it, centered
     * between the parent's start and end. For example, the Pizza state reveals the pizza image and
     * shows the pizza drawable beneath it.
     */
    private fun ImageView.bindImages(imageId: Int) {
        this.visible()
        binding.imageGreaterOrEqualTo6.run {
            val constraint = ConstraintSet()
            // Cloning copies the parent's current constraints, so only the three connections below
            // change when the set is applied.
            constraint.clone(binding.dialogEmgLoyaltyParent)
            constraint.connect(id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            constraint.connect(id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            constraint.connect(id, ConstraintSet.TOP, this@bindImages.id, ConstraintSet.BOTTOM)
            constraint.applyTo(binding.dialogEmgLoyaltyParent)
            this.visible()
            this.setImageResource(imageId)
        }
    }

    private fun termsClickableSpan(context: Context): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = ProfileActivity.IntentBuilder(context).navigateToRewards().build()
                // The intent is built with the context captured when the span was created. The
                // activity starts before the dialog is dismissed.
                this@EmergencyPizzaDialog.startActivity(intent)
                this@EmergencyPizzaDialog.dismiss()
            }
        }
    }

    private fun termsSpannable(context: Context, termsString: Spanned): SpannableString {
        return termsString
            .run { SpannableString(this) }
            .also { span ->
                val searchValue = context.getString(R.string.emergency_pizza_disclaimer_terms_link)
                // Only the first occurrence is marked. The link text must appear in the
                // disclaimer: if it is missing, start is -1 and setSpan throws. If the text is
                // found at index 40 and is 5 characters long, the span covers 40 up to 45,
                // exclusive.
                val start = termsString.indexOf(searchValue)
                val end = start + searchValue.length
                val clickTermsSpan = termsClickableSpan(context)
                span.setSpan(clickTermsSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
    }

    companion object {
        /**
         * Creates a new instance of the dialog.
         */
        fun instance(): EmergencyPizzaDialog = EmergencyPizzaDialog()
    }
}
