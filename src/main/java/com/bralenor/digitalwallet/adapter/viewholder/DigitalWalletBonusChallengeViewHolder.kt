/*
 * Binds one bonus challenge item of a RecyclerView: a subtitle built from the required order
 * count, an expandable footer, and a progress area chosen by comparing orders done with orders
 * required. bind runs these steps in that order. The progress step takes one of three branches:
 * the winner layout when the goal is met, a press-start button when no order is done and the
 * campaign has not started, or otherwise the order-count component for the required count with the
 * order-now button. The press-start branch reaches that same order view after its button hides.
 * All views come from one binding created lazily from itemView.
 */
package com.bralenor.digitalwallet.adapter.viewholder

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnticipateInterpolator
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bralenor.digitalwallet.components.BonusChallengePressStartButton
import com.bralenor.digitalwallet.components.BonusChallengePressStartButtonContext
import com.bralenor.digitalwallet.components.DigitalWalletAnimations
import com.bralenor.digitalwallet.components.DigitalWalletBindings
import com.bralenor.digitalwallet.components.bonuschallengeorders.BonusChallengeFiveOrdersContext
import com.bralenor.digitalwallet.components.bonuschallengeorders.BonusChallengeThreeOrdersContext
import com.bralenor.digitalwallet.components.bonuschallengeorders.BonusChallengeTwoOrdersContext
import com.bralenor.digitalwallet.components.bonuschallengeorders.BonusChallengeWinnerComponent
import com.bralenor.digitalwallet.model.bonuschallenge.DigitalWalletBonusChallengeVO
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferFooter
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferFooterVO
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferVO
import com.bralenor.domcommons.extensions.toIntOrZero
import com.bralenor.dsl.extension.dp
import com.bralenor.utils.isVisible
import com.bralenor.views.custom.FontUtil
import com.vallerel.R
import com.vallerel.databinding.DwalletAdapterTypeBonusChallengeBinding

class DigitalWalletBonusChallengeViewHolder(
    private val context: Context,
    viewGroup: ViewGroup
) : RecyclerView.ViewHolder(
    LayoutInflater.from(context).inflate(
        R.layout.dwallet_adapter_type_bonus_challenge,
        viewGroup,
        false
    )
),
    DigitalWalletBindings {

    /**
     * Created on first access from the already inflated itemView, then reused for every later bind
     * of this holder.
     */
    private val binding by lazy { DwalletAdapterTypeBonusChallengeBinding.bind(itemView) }

    /**
     * The orders state is bound last because the winner branch hides the subtitle and footer
     * section that the first two steps fill.
     */
    fun bind(bonusChallenge: DigitalWalletBonusChallengeVO) {
        with(binding) {
            setupSubtitle(text = dwBonusChallengeSubtitle, bonusChallenge = bonusChallenge)
            bonusChallenge.offer.footer.setup(context = context, view = this)
            setupOrdersState(bonusChallenge)
        }
    }

    /**
     * Gets the title and description text from the footer's providers using the holder's context.
     * It underlines the title while keeping its existing paint flags, then wires the toggle.
     */
    private fun DigitalWalletOfferFooterVO?.setup(
        context: Context,
        view: DwalletAdapterTypeBonusChallengeBinding
    ) {
        bindOrHide(this, view.dwBonusChallengeFooterSection) { footer ->
            val offerFooterTitle = view.dwBonusChallengeFooterExpandableTitle
            val offerFooterDescription = view.dwBonusChallengeFooterExpandableDescription
            val offerTitle = title.invoke(context)
            val offerButtonText = context.getString(R.string.dwallet_bonus_challenge_toggle_footer_collapse)
            with(offerFooterTitle) {
                paintFlags = offerFooterTitle.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                text = offerTitle
            }
            offerFooterDescription.text = content.invoke(context)
            // Toggles the footer content and reports the state it had before the toggle
            footer.setOnClickListener {
                val footerState = when (offerFooterDescription.isVisible()) {
                    true -> DigitalWalletOfferFooter.Expanded
                    false -> DigitalWalletOfferFooter.Collapsed
                }
                offerFooterDescription.visibility =
                    if (offerFooterDescription.isVisible()) View.GONE else View.VISIBLE
                // Runs after the visibility change. An expanded description shows the collapse
                // label in the title, and a collapsed one brings back the offer title.
                offerFooterTitle.text =
                    if (!offerFooterDescription.isVisible()) offerTitle else offerButtonText
                // The callback is optional. With a null onClick the toggle still works, but
                // nothing is reported.
                onClick?.invoke(footerState)
            }
        }
    }

    private fun setupOrdersState(bonusChallenge: DigitalWalletBonusChallengeVO) {
        // Missing or non-numeric counts become 0. With required "3" and done null, 0 < 3 leads on
        // to the start or progress branches. If required is also missing, 0 >= 0 selects the
        // winner layout.
        val ordersRequired = bonusChallenge.offer.ordersRequired?.toIntOrNull() ?: 0
        val ordersDone = bonusChallenge.offer.ordersDone?.toIntOrNull() ?: 0
        if (ordersDone >= ordersRequired) {
            bindWinnerLayout(bonusChallenge = bonusChallenge.offer)
        } else {
            // A negative done count also counts as nothing done here.
            if (ordersDone <= 0 && !bonusChallenge.campaignStarted) {
                binding.dwBonusChallengePressStartButton.setupPressStartButton(
                    bonusChallenge = bonusChallenge,
                    ordersRequired = ordersRequired,
                    ordersDone = ordersDone
                )
                // A null footer or a null placeholder falls back to the string resource.
                val descriptionPlaceHolder = bonusChallenge.offer.footer?.descriptionPlaceHolder
                    ?: context.getString(R.string.dwallet_bonus_challenge_description_placeholder)
                setupDescription(binding.dwBonusChallengeDescription, descriptionPlaceHolder)
            } else {
                setupOrdersView(
                    offerVO = bonusChallenge.offer,
                    requiredOrders = ordersRequired,
                    ordersDone = ordersDone
                )
            }
        }
    }

    private fun setupOrdersView(
        offerVO: DigitalWalletOfferVO,
        requiredOrders: Int,
        ordersDone: Int
    ) {
        val expirationDate = offerVO.availability ?: ""
        // Only an explicit enabled == false hides the order-now button. A null button or a null
        // flag leaves it shown.
        val isOfferButtonDisabled = offerVO.offerButton?.enabled == false
        // Required counts without a map entry, such as 0 or 6, give null. No progress component is
        // then shown and no description is set, yet the order-now button below is still bound.
        val evaluation = ordersEvaluation(expirationDate, offerVO)[requiredOrders]
        evaluation?.invoke(ordersDone)
        binding.dwBonusChallengeButton.setupOrderNowButton(isOfferButtonDisabled) { offerVO.onClick() }
    }

    /**
     * On press, startCampaign runs first. Then, in the block given to hide, the button turns
     * invisible and the order view is bound with the counts captured when the item was bound, not
     * fresh values.
     */
    private fun BonusChallengePressStartButton.setupPressStartButton(
        bonusChallenge: DigitalWalletBonusChallengeVO,
        ordersRequired: Int,
        ordersDone: Int
    ) {
        bind(
            BonusChallengePressStartButtonContext {
                bonusChallenge.startCampaign()
                hide {
                    invisible()
                    setupOrdersView(
                        offerVO = bonusChallenge.offer,
                        requiredOrders = ordersRequired,
                        ordersDone = ordersDone
                    )
                }
            }
        )
    }

    private fun Button.setupOrderNowButton(
        hide: Boolean,
        onClick: () -> Unit
    ) {
        // Hiding returns early, so a hidden button keeps whatever text and listener it already
        // had. The shown path resets visibility, enabled state, label, listener and font on every
        // call.
        if (hide) {
            gone()
            return
        }
        visible()
        text = context.getText(R.string.dwallet_windsurf_order_now)
        isEnabled = true
        setOnClickListener { onClick() }
        FontUtil.applyDominosFont(this)
    }

    // Keyed by the number of orders the challenge requires
    private fun ordersEvaluation(
        expirationDate: String,
        offer: DigitalWalletOfferVO
    ): Map<Int, (Int) -> Unit> {
        // pendingOrders is parsed as an int, and is 0 when missing or not a number. Each component
        // receives it, but the one-order component only learns whether it is at least 1.
        val statusPrefix = offer.pendingOrders?.toIntOrNull() ?: 0
        return mapOf(
            1 to { ordersDone: Int ->
                binding.dwBonusChallengeOneOrder.apply {
                    bind(
                        offer.pillText
                            ?: this@DigitalWalletBonusChallengeViewHolder.context.getString(R.string.challenge_pill_first),
                        statusPrefix >= 1
                    )
                    startFadeInAnimation()
                }
                val placeholders = context.resources.getStringArray(R.array.dwallet_offer_footer_one_order_single)
                setupDescription(ordersDone, expirationDate, placeholders, offer)
            },
            2 to { ordersDone: Int ->
                binding.dwBonusChallengeTwoOrders.apply {
                    // This component is told only whether exactly one order is done. It uses the
                    // same singular placeholders as the one-order case.
                    bind(BonusChallengeTwoOrdersContext(ordersDone == 1, statusPrefix))
                    startFadeInAnimation()
                }
                val placeholders = context.resources.getStringArray(R.array.dwallet_offer_footer_one_order_single)
                setupDescription(ordersDone, expirationDate, placeholders, offer)
            },
            3 to { ordersDone: Int ->
                binding.dwBonusChallengeThreeOrders.apply {
                    bind(BonusChallengeThreeOrdersContext(ordersDone, statusPrefix))
                    startFadeInAnimation()
                }
                val placeholders = context.resources.getStringArray(R.array.dwallet_offer_footer_one_order_plural)
                setupDescription(ordersDone, expirationDate, placeholders, offer)
            },
            4 to { ordersDone: Int ->
                binding.dwBonusChallengeFourOrders.apply {
                    // Four and five required orders share the five-orders context type and the
                    // same placeholder array.
                    bind(BonusChallengeFiveOrdersContext(ordersDone, statusPrefix))
                    startFadeInAnimation()
                }
                val placeholders = context.resources.getStringArray(R.array.dwallet_offer_footer_one_order_four)
                setupDescription(ordersDone, expirationDate, placeholders, offer)
            },
            5 to { ordersDone: Int ->
                binding.dwBonusChallengeFiveOrders.apply {
                    bind(BonusChallengeFiveOrdersContext(ordersDone, statusPrefix))
                    startFadeInAnimation()
                }
                val placeholders = context.resources.getStringArray(R.array.dwallet_offer_footer_one_order_four)
                setupDescription(ordersDone, expirationDate, placeholders, offer)
            }
        )
    }

    private fun setupDescription(
        ordersDone: Int,
        expirationDate: String,
        placeholders: Array<String>,
        offer: DigitalWalletOfferVO
    ) {
        // The footer description wins; otherwise the placeholder at index ordersDone is formatted
        // with the expiration date. With a three-entry array, ordersDone 1 picks entry 1, while
        // ordersDone 3 finds nothing and the method returns, leaving the earlier text in place.
        val description = offer.footer?.description
            ?: placeholders.getOrNull(ordersDone)?.format(expirationDate)
            ?: return
        setupDescription(binding.dwBonusChallengeDescription, description)
    }

    private fun setupDescription(
        text: TextView,
        description: String?
    ) {
        text.text = description
    }

    private fun bindWinnerLayout(bonusChallenge: DigitalWalletOfferVO) {
        with(binding) {
            dwBonusChallengeTitle.invisible()
            dwBonusChallengeSubtitle.gone()
            dwBonusChallengeFooterSection.invisible()
            (dwBonusChallengeFooterSection.layoutParams as? ConstraintLayout.LayoutParams)?.topMargin = (-12).dp
            dwBonusChallengeFooterSection.invisible()
            dwBonusChallengeButton.gone()
            val footer = bonusChallenge.footer
            val description = footer?.description ?: context.getString(R.string.dwallet_bonus_challenge_description_winner)
            setupDescription(dwBonusChallengeDescription, description)
            dwBonusChallengePressStartButton.invisible()
            dwBonusChallengeWinnerTitle.visible()
            dwBonusChallengeWinnerTitle.text =
                bonusChallenge.headerTitle ?: context.getString(R.string.dwallet_bonus_challenge_winner_title)
            dwBonusWinnerButton.bindWinnerButton(bonusChallenge)
        }
    }

    private fun BonusChallengeWinnerComponent.bindWinnerButton(bonusChallenge: DigitalWalletOfferVO) {
        val offerVO = bonusChallenge
        this.visible()
        this.bind(offerVO.pillText)
        // Chains two scale animations: the first goes to 1.6f, and when it ends a second returns
        // to 1F, so the button pulses once.
        this.scaleAnimation(1.6f, 1.6f, 600L, 800L, AnticipateInterpolator()).withEndAction {
            scaleAnimation(1F, 1F, 600L, 1000L, AnticipateInterpolator()).start()
        }
    }

    private fun setupSubtitle(
        text: TextView,
        bonusChallenge: DigitalWalletBonusChallengeVO
    ) {
        bindOrHide(bonusChallenge.offer.ordersRequired, text) { subtitle ->
            val expirationDate = bonusChallenge.offer.statusDate ?: ""
            val visibleOrders: String = bonusChallenge.offer.ordersRequired ?: ""
            // The offer description is uppercased. When it is null, the default details string is
            // used as it stands.
            val details = bonusChallenge.offer.offerDescription
                ?.uppercase()
                ?: text.context.getString(R.string.dwallet_bonus_challenge_order_details_pizza)
            // The plural form follows the required count read through toIntOrZero, while the raw
            // string is what gets inserted, so "3" picks the quantity-3 form and shows "3". The
            // date here is statusDate, not the availability used for descriptions.
            val orderDetails = text.context.resources.getQuantityString(
                R.plurals.dwallet_bonus_challenge_order_details,
                visibleOrders.toIntOrZero(),
                details,
                visibleOrders,
                expirationDate
            )
            subtitle.bindHtml(orderDetails)
        }
    }

    private fun <T> T.startFadeInAnimation() where T : View, T : DigitalWalletBindings, T : DigitalWalletAnimations {
        // Made visible before the fade starts so the animation can be seen. T must be a View that
        // also implements both wallet interfaces.
        visible()
        startAnimation(
            fadeIn(400L)
        )
    }
}
