/*
 * Shows an offer card with two states that are switched by showing or hiding view groups. bind
 * fills the terms from the offer's HTML metadata and makes a tap claim that offer. setupPostClaim
 * makes a tap open the wallet, restyles the card and swaps which group is visible. setupAutoClaim
 * sets different terms and icon text, then goes straight to the post-claim state. Clicks read the
 * listener field when they fire, so setupPostClaim called alone needs an earlier bind or
 * setupAutoClaim, or taps do nothing.
 */
package com.bralenor.views

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.bralenor.R
import com.bralenor.common.BaseLinearLayout
import com.bralenor.loyalty.datasource.dto.OfferToDisplay
import com.bralenor.utils.setViewGone
import com.bralenor.utils.setViewVisible

class EmergencyPizzaView : BaseLinearLayout {

    constructor(context: Context) : super(context)

    override fun getLayoutId(): Int = R.layout.view_emergency_pizza

    /**
     * Read when a click fires, not captured when the click is set up, so the listener from the
     * most recent bind or setupAutoClaim call is the one used; while it is null, taps are ignored.
     */
    private var emergencyPizzaListener: EmergencyPizzaListener? = null

    interface EmergencyPizzaListener {
        fun claimEmergencyPizzaOffer(offerToDisplay: OfferToDisplay)
        fun goToDigitalWallet()
    }

    /**
     * Each lazy lookup runs on first access and is cached, so the layout from getLayoutId must
     * contain these ids.
     */
    private val mainContainer: ConstraintLayout by lazy {
        findViewById(R.id.emergency_pizza_container)
    }

    private val preClaimGroup: Group by lazy {
        findViewById(R.id.pre_claim_group)
    }

    private val postClaimGroup: Group by lazy {
        findViewById(R.id.post_claim_group)
    }

    private val termsTextView: TextView by lazy {
        findViewById(R.id.emergency_pizza_tandc_text)
    }

    override fun onAfterViews() {}

    companion object {
        private const val EMERGENCY_PIZZA_LEGAL_COPY = "legalCopy"
    }

    fun bind(listener: EmergencyPizzaListener, offerToDisplay: OfferToDisplay) {
        emergencyPizzaListener = listener
        // Replaces any earlier click listener on this view, including the wallet one from
        // setupPostClaim.
        setOnClickListener {
            emergencyPizzaListener?.claimEmergencyPizzaOffer(offerToDisplay)
        }

        // When metaData is null or has no legalCopy entry, the terms text keeps whatever it
        // already showed; flag 0 is HtmlCompat's legacy parsing mode.
        offerToDisplay.metaData?.let {
            val legalCopy = it[EMERGENCY_PIZZA_LEGAL_COPY]
            if (legalCopy != null) {
                termsTextView.text = HtmlCompat.fromHtml(legalCopy, 0)
            }
        }
    }

    fun setupAutoClaim(listener: EmergencyPizzaListener) {
        emergencyPizzaListener = listener
        termsTextView.text = getString(R.string.auto_claim_terms)
        findViewById<ImageView>(R.id.emergency_pizza_icon).setImageResource(R.drawable.ic_loyalty_crumb_card_logo)
        // The listener is stored first so the wallet click set in setupPostClaim has a target.
        setupPostClaim()
    }

    fun setupPostClaim() {
        setOnClickListener {
            emergencyPizzaListener?.goToDigitalWallet()
        }

        mainContainer.background = ContextCompat.getDrawable(
            context, R.drawable.ic_loyalty_card_background
        )

        termsTextView.setTextColor(
            ContextCompat.getColor(
                context, R.color.loyalty_brown
            )
        )

        termsTextView.setLinkTextColor(
            ContextCompat.getColor(
                context, R.color.loyalty_brown
            )
        )

        // Hiding or showing a ConstraintLayout Group changes every view it references at once,
        // which flips the card between its two states.
        preClaimGroup.setViewGone()
        postClaimGroup.setViewVisible()
    }
}
