/*
 * Renders one wallet offer card in a RecyclerView row: bind takes a DigitalWalletDominosDropsVO
 * and fills the header state, image, HTML description, redeem button, expandable footer and
 * optional closed-box animation. Most sections go through bindOrHide from DigitalWalletBindings,
 * whose block gets the value as this and the target view as its parameter. The order in bind
 * matters: setupButton hides the button when showClosedBox is set, and setupClosedBox then sets
 * the root click listener. When the one-shot GIF finishes, its listener shows the button again and
 * reports itemRevealed.
 */
package com.bralenor.digitalwallet.adapter.viewholder

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bralenor.digitalwallet.components.DigitalWalletBindings
import com.bralenor.digitalwallet.model.dominosdrop.DigitalWalletDominosDropsVO
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferButtonVO
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferFooter
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferFooterVO
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferImageVO
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferStateVO
import com.bralenor.utils.ImageManagerCDN
import androidx.core.view.isVisible
import com.bralenor.views.custom.FontUtil
import com.vallerel.R
import com.vallerel.databinding.ViewDigitalWalletDominosDropsBinding
import java.util.Locale

class DigitalWalletDominosDropsViewHolder(private val context: Context, viewGroup: ViewGroup) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(context).inflate(R.layout.view_digital_wallet_dominos_drops, viewGroup, false),
    ),
    DigitalWalletBindings {

    /**
     * Created on first access from the inflated itemView, so every setup method shares the same
     * view references.
     */
    private val binding: ViewDigitalWalletDominosDropsBinding by lazy {
        ViewDigitalWalletDominosDropsBinding.bind(itemView)
    }

    /**
     * Each tap toggles the footer content and swaps the title. For example, if the content is
     * hidden, Collapsed is reported, the content becomes visible and the title becomes
     * hide_details.
     */
    private fun setup(footer: DigitalWalletOfferFooterVO?, context: Context) {
        bindOrHide(footer, binding.digitalWalletDominosDropsFooter) { footerView ->
            val footerVo = this
            val footerTitle = binding.digitalWalletDominosDropsFooterTitle
            val footerContent = binding.digitalWalletDominosDropsFooterContent
            val title = footerVo.title(context)
            val expandedTitle = context.getString(R.string.hide_details)
            // OR keeps the existing paint flags and only adds the underline.
            footerTitle.paintFlags = footerTitle.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            footerTitle.text = title
            footerContent.text = footerVo.content(context)
            footerView.setOnClickListener {
                // The state reported is the one before the toggle
                val footerState = if (footerContent.isVisible) {
                    DigitalWalletOfferFooter.Expanded
                } else {
                    DigitalWalletOfferFooter.Collapsed
                }
                footerContent.visibility = if (footerContent.isVisible) View.GONE else View.VISIBLE
                // Reads visibility after the toggle, so the original title returns when the
                // content has just been hidden.
                footerTitle.text = if (footerContent.isVisible.not()) title else expandedTitle
                footerVo.onClick?.invoke(footerState)
            }
        }
    }

    /**
     * Loads at the image's original size rather than the size of the view.
     */
    private fun setup(image: DigitalWalletOfferImageVO?) {
        bindOrHide(image, binding.digitalWalletDominosDropsImage) { imageView ->
            ImageManagerCDN.addImageFromUrlOverridingSize(imageView, this.source, Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
        }
    }

    fun bind(offer: DigitalWalletDominosDropsVO) {
        val walletOffer = offer.offer
        // Locale.ROOT keeps the uppercase result independent of the device locale.
        bindOrHide(walletOffer.headerTitle, binding.digitalWalletDominosDropsHeader.dwOfferCardHeaderTvTitle) { title ->
            title.text = this.uppercase(Locale.ROOT)
        }
        setupState(state = walletOffer.offerState, context = context)
        setup(image = walletOffer.offerImage)
        bindOrHide(walletOffer.offerDescription, binding.digitalWalletDominosDropsMessage) { message ->
            message.bindHtml(this)
        }
        // hideButton is showClosedBox, so with a closed box the button starts gone and is revealed
        // only when the animation ends.
        setupButton(
            buttonVo = walletOffer.offerButton,
            context = context,
            lock = walletOffer.lock,
            hideButton = offer.showClosedBox,
        )
        setup(footer = walletOffer.footer, context = context)
        setupClosedBox(offer = offer)
    }

    /**
     * lock only chooses the background drawable; whether the button is clickable comes separately
     * from vo.enabled.
     */
    private fun setupButton(
        buttonVo: DigitalWalletOfferButtonVO?,
        context: Context,
        lock: Boolean,
        hideButton: Boolean,
    ) {
        bindOrHide(buttonVo, binding.digitalWalletDominosDropsRedeemButton) { button ->
            val vo = this
            button.background = context.getDrawable(
                if (lock) R.drawable.bg_digital_wallet_button_locked else R.drawable.bg_digital_wallet_button_enabled,
            )
            button.text = vo.title(context).uppercase(Locale.ROOT)
            button.isEnabled = vo.enabled
            button.setOnClickListener { vo.onClick.invoke() }
            FontUtil.applyDominosFont(button)
            // Hiding happens after text, listener and font are set, so the button is ready when
            // onAnimationEnd makes it visible.
            if (hideButton) {
                button.gone()
            }
        }
    }

    /**
     * Decides what a tap on the whole card does: trigger the offer button directly, or first play
     * the box-opening GIF.
     */
    private fun setupClosedBox(offer: DigitalWalletDominosDropsVO) {
        if (!offer.showClosedBox) {
            binding.digitalWalletDominosDropsBoxAnimationImage.gone()
            // With no box, tapping anywhere on the card acts like the offer button; if offerButton
            // or its onClick is null, the tap does nothing.
            binding.root.setOnClickListener { offer.offer.offerButton?.onClick?.invoke() }
        } else {
            ImageManagerCDN.addBitMapImage(binding.digitalWalletDominosDropsBoxAnimationImage, R.drawable.cake_gift_close)
            // The first tap plays the opening animation, later taps trigger the offer button
            binding.root.setOnClickListener {
                ImageManagerCDN.addGifImage(
                    binding.digitalWalletDominosDropsBoxAnimationImage,
                    getRequestListener(offer),
                    R.drawable.cake_gift_close,
                )
                binding.root.setOnClickListener { offer.offer.offerButton?.onClick?.invoke() }
            }
        }
    }

    /**
     * Supplies the GIF load callbacks that turn the finished animation into the revealed state.
     */
    private fun getRequestListener(offer: DigitalWalletDominosDropsVO): RequestListener<GifDrawable> {
        return object : RequestListener<GifDrawable> {
            override fun onResourceReady(
                resource: GifDrawable,
                model: Any,
                target: Target<GifDrawable>,
                dataSource: DataSource,
                isFirstResource: Boolean,
            ): Boolean {
                // A single loop lets the animation end, which is what fires onAnimationEnd.
                resource.setLoopCount(1)
                resource.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                    override fun onAnimationEnd(drawable: Drawable) {
                        binding.digitalWalletDominosDropsBoxAnimationImage.gone()
                        binding.digitalWalletDominosDropsRedeemButton.visible()
                        // Tells the owner of the VO that the item has been revealed, after the box
                        // is hidden and the button is shown.
                        offer.itemRevealed.invoke(true)
                    }
                })
                // Returning false lets Glide go on and set the drawable on the target as usual.
                return false
            }

            /**
             * Returning false leaves the failure to Glide's default handling.
             */
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<GifDrawable>,
                isFirstResource: Boolean,
            ): Boolean = false
        }
    }

    /**
     * A null state leaves the header views as they are.
     */
    private fun setupState(state: DigitalWalletOfferStateVO?, context: Context) {
        if (state == null) return
        with(binding.digitalWalletDominosDropsHeader) {
            if (state.hide) {
                // Pointing the group at all four header views lets one visibility change on the
                // group hide them together.
                dwOfferCardHeaderGroup.setReferencedIds(
                    intArrayOf(
                        R.id.dw_offer_card_header_background,
                        R.id.dw_offer_card_header_tv_title,
                        R.id.dw_offer_card_header_iv_state_icon,
                        R.id.dw_offer_card_header_tv_state,
                    ),
                )
                dwOfferCardHeaderGroup.visibility = View.GONE
            } else {
                // Both the text and the icon tint use fontColor, so they always match.
                dwOfferCardHeaderGroup.visibility = View.VISIBLE
                dwOfferCardHeaderBackground.setBackgroundColor(state.backgroundColor(context).color)
                dwOfferCardHeaderTvState.setTextColor(state.fontColor(context).color)
                dwOfferCardHeaderTvState.text = state.title(context)
                // icon is called with the context to get the drawable resource; when it is null
                // the icon view is hidden instead.
                state.icon?.let {
                    dwOfferCardHeaderIvStateIcon.visibility = View.VISIBLE
                    dwOfferCardHeaderIvStateIcon.setImageResource(it(context))
                    dwOfferCardHeaderIvStateIcon.setColorFilter(state.fontColor(context).color)
                } ?: run { dwOfferCardHeaderIvStateIcon.visibility = View.GONE }
            }
        }
    }
}
