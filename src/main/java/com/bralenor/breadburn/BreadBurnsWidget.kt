/*
 * Shows a loyalty-points offer at checkout where the user picks one product variant to redeem, or
 * declines, and each step is reported to Analytics. bind must run first: it stores the Listener,
 * fills the redeem message and points text from the promotion code, and appends one radio button
 * per variant plus a no-thanks button. Tapping a variant passes the offer id and variant code to
 * Listener.generateCoupon and blocks further variant taps. updateLayout then re-enables them and
 * switches between the pre-redeem and post-redeem panels; the post-redeem panel names the last
 * tapped product.
 */
package com.bralenor.breadburn

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RadioButton
import androidx.annotation.UiThread
import androidx.core.content.ContextCompat
import androidx.core.text.parseAsHtml
import com.bralenor.analytics.Analytics
import com.bralenor.ecommerce.order.util.StringUtil
import com.bralenor.helper.MenuHelper
import com.bralenor.utils.setViewGone
import com.bralenor.utils.setViewVisible
import com.vallerel.R
import com.vallerel.databinding.BreadBurnsBinding

class BreadBurnsWidget(context: Context) : FrameLayout(context) {

    /**
     * The host supplies these through bind; removal is triggered by the underlined remove link,
     * and coupon generation by a variant button tap.
     */
    interface Listener {
        fun removeBreadFromCart()
        fun generateCoupon(offerId: String, variantCode: String)
    }

    /**
     * Set only in bind, and lateinit, so a tap on the remove link or on a variant before bind
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var bbListener: Listener
    /**
     * The first variant tap clears this, so later taps send no more coupon requests; only
     * updateLayout sets it back to true.
     */
    private var allowClick = true
    /**
     * Label of the last tapped variant button; it stays null until a variant is tapped.
     */
    private var currentProductName: String? = null
    var binding: BreadBurnsBinding

    init {
        // Inflated without a parent and then added as the only child, so layout parameters on the
        // XML root are not applied.
        binding = BreadBurnsBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        val upsellTextView = binding.bbTvRemove
        upsellTextView.apply {
            // The OR keeps the existing paint flags and adds underline.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener {
                Analytics.trackEvent(
                    Analytics.Builder("Checkout").eventName("Remove").build()
                )
                bbListener.removeBreadFromCart()
            }
        }
    }

    @UiThread
    fun bind(listener: Listener, currentPoints: Int, response: Options, menuHelper: MenuHelper) {
        trackBinding(response.promotionCode)
        bbListener = listener
        // The code is lowercased before the tots check, so "TOTS" also selects the tots message.
        binding.bbTvRedeemMessage.text =
            redeemMessage(response.promotionCode)
        binding.bbTvPoints.text =
            resources.getString(R.string.bread_burns_you_have, currentPoints).parseAsHtml()
        addOptionsToRadioGroup(menuHelper, response)
    }

    private fun redeemMessage(promotionCode: String?) =
        if (promotionCode?.lowercase() == TOTS_CODE) totsRedeemMessage() else breadTwistRedeemMessage(
            translatePromoCodeToBreadType(promotionCode)
        )

    private fun totsRedeemMessage() = resources.getString(R.string.tots_redeem_message)
    /**
     * The price goes in first and the name second, e.g. ("Bread Twists", 30) formats the resource
     * with 30, then "Bread Twists".
     */
    private fun breadTwistRedeemMessage(pair: Pair<String, Int>) =
        resources.getString(R.string.bread_burn_redeem_message, pair.second, pair.first)

    @UiThread
    fun clearCheck() {
        binding.bbRgOptions.clearCheck()
    }

    @UiThread
    private fun addOptionsToRadioGroup(menuHelper: MenuHelper, breadBurnsResponse: Options) {
        val variants = variantCodesListWithGarlicBreadInFirst(breadBurnsResponse.variantCodes)
        for (variantCode in variants) {
            val radioButton = binding.bbRgOptions
            // One button per variant, labelled with the product name MenuHelper returns for that
            // code.
            RadioButton(context).apply {
                text = menuHelper.getProductFromVariantCode(variantCode).name
                initializeRB(this)
                setOnClickListener {
                    if (allowClick) {
                        allowClick = false
                        // Kept so postActivationWidgetVisible can name the chosen product.
                        currentProductName = text.toString()
                        val builder = Analytics.Builder("Checkout")
                            .eventName("E.g. $currentProductName")
                        // Only the tots offer adds the fixed coupon code to the event.
                        if (breadBurnsResponse.promotionCode == TOTS_CODE) {
                            builder.custom("coupon_code", TOTS_COUPON_CODE)
                        }
                        Analytics.trackEvent(builder.build())
                        // The promotion code serves as the offer id; variant taps stay blocked
                        // until updateLayout runs.
                        bbListener.generateCoupon(
                            offerId = breadBurnsResponse.promotionCode,
                            variantCode
                        )
                    }
                }
                radioButton.addView(this)
            }
        }
        val radioButton = binding.bbRgOptions
        // The trailing no-thanks button only sends an analytics event; it neither checks
        // allowClick nor calls the listener.
        RadioButton(context).apply {
            text = this.context.getString(R.string.bread_burns_no_thanks)
            initializeRB(this)
            setOnClickListener {
                Analytics.trackEvent(
                    Analytics.Builder("Checkout").eventName("No Thanks").build()
                )
            }
            radioButton.addView(this)
        }
    }

    @UiThread
    private fun initializeRB(view: RadioButton) {
        view.apply {
            val params = LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
            ).apply { setMargins(MARGIN_LEFT, 0, 0, 0) }
            layoutParams = params
            setTextColor(ContextCompat.getColor(context, R.color.orange_original))
            setTypeface(null, Typeface.BOLD)
        }
    }

    @UiThread
    fun updateLayout(toPostClaim: Boolean) {
        // Variant taps are re-enabled whichever panel is shown.
        allowClick = true
        if (toPostClaim) {
            postActivationWidgetVisible()
        } else {
            preActivationWidgetVisible()
        }
    }

    @UiThread
    private fun preActivationWidgetVisible() {
        binding.bbClPreRedeem.setViewVisible()
        binding.bbClPostRedeem.setViewGone()
    }

    @UiThread
    private fun postActivationWidgetVisible() {
        binding.bbClPreRedeem.setViewGone()
        binding.bbClPostRedeem.setViewVisible()
        // Unchecks every option before the redeemed text is shown.
        clearCheck()
        binding.bbTvRedeemed.text =
            context.getString(R.string.bread_burn_redeemed, currentProductName)
    }

    /**
     * A code that StringUtil.equalsIgnoreCase matches to "breadtwists" gives ("Bread Twists", 30);
     * any other code gives ("Stuffed Cheesy Bread", 40).
     */
    private fun translatePromoCodeToBreadType(promotionCode: String?): Pair<String, Int> =
        if (StringUtil.equalsIgnoreCase(promotionCode, BREAD_TWIST_CODE)) Pair(
            BREAD_TWIST,
            BREAD_TWIST_PRICE
        )
        else Pair(STUFFED_CHEESY_BREAD, STUFFED_CHEESY_BREAD_PRICE)

    private fun trackBinding(promotionCode: String?) {
        // These are exact, case-sensitive matches; any other value, null included, falls to the
        // stuffed cheesy bread events. Only the bread twist branch makes the legal text visible,
        // and no branch hides it.
        when (promotionCode) {
            BREAD_TWIST_CODE -> {
                Analytics.trackPageView(Analytics.Builder("Twists Offer - Shown").build())
                Analytics.trackEvent(
                    Analytics.Builder(
                        "Checkout",
                    ).eventName("Loyalty Points e.g.$BREAD_TWIST_PRICE").build()
                )
                binding.bbTvLegal.setViewVisible()
            }
            TOTS_CODE -> {
                Analytics.trackPageView(Analytics.Builder("Tots Offer - Shown").build())
                Analytics.trackEvent(
                    Analytics.Builder("Checkout").eventName("Loyalty Points e.g.$TOTS_PRICE").build()
                )
            }
            else -> {
                Analytics.trackPageView(Analytics.Builder("SCB Offer - Shown").build())
                Analytics.trackEvent(
                    Analytics.Builder("Checkout")
                        .eventName("Loyalty Points e.g.$STUFFED_CHEESY_BREAD_PRICE").build()
                )
            }
        }
    }

    /**
     * Copies the list and moves the first GARLIC_BREAD_TWIST_CODE entry to the front, e.g. [A,
     * B8PCGT, C] becomes [B8PCGT, A, C]; if that code is absent, the copy keeps the input order.
     */
    private fun variantCodesListWithGarlicBreadInFirst(variantCodes: List<String>): List<String> {
        val variants = variantCodes.toMutableList()
        val garlicBread =
            variantCodes.find { garlicBreadVariantCode -> garlicBreadVariantCode == GARLIC_BREAD_TWIST_CODE }
        garlicBread?.let {
            variants.remove(it)
            variants.add(0, it)
        }
        return variants
    }

    companion object {
        /**
         * These numbers are formatted into the redeem message and analytics event names;
         * TOTS_PRICE goes only into an event name.
         */
        private const val BREAD_TWIST_PRICE = 30
        private const val STUFFED_CHEESY_BREAD_PRICE = 40
        private const val TOTS_PRICE = 40
        /**
         * Applied as the left margin, in pixels, of every option button; the other margins are
         * zero.
         */
        private const val MARGIN_LEFT = -3
        const val BREAD_TWIST = "Bread Twists"
        const val BREAD_TWIST_CODE = "breadtwists"
        const val TOTS_COUPON_CODE = "LTY027"
        const val GARLIC_BREAD_TWIST_CODE = "B8PCGT"
        const val STUFFED_CHEESY_BREAD = "Stuffed Cheesy Bread"
        const val TOTS_CODE = "tots"
    }
}
