/*
 * Binds one emergency pizza offer to a card. The offer state picks the title, description, banner,
 * restriction text and status icon, and a link opens or closes the terms text. For an Available
 * offer, tapping the image loads a claim GIF through ImageManagerCDN and passes in the listener
 * from getRequestListener. Once the GIF is ready it plays one loop, and its end callback runs the
 * offer button's onClick. The claim action therefore depends on the GIF loading and finishing.
 */
package com.bralenor.digitalwallet.adapter.viewholder

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bralenor.digitalwallet.components.DigitalWalletBadgeBinding
import com.bralenor.digitalwallet.model.offer.Applied
import com.bralenor.digitalwallet.model.offer.Available
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferVO
import com.bralenor.digitalwallet.model.offer.Upcoming
import com.bralenor.dsl.extension.vibrateContinuous
import com.bralenor.utils.ImageManagerCDN
import com.bralenor.views.custom.FontUtil
import com.vallerel.R
import com.vallerel.databinding.ViewDigitalWalletEmergencyPizzaBinding

class DigitalWalletEmergencyPizzaCardViewHolder(
    private val binding: ViewDigitalWalletEmergencyPizzaBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Taken from the root view and used for drawables and for the vibration call.
     */
    private val context: Context = binding.root.context

    /**
     * A new listener is built on each bind and captures that bind's offer, so the action that runs
     * after the animation belongs to the offer shown when the tap happened.
     */
    private fun getClaimFreePizzaListener(offer: DigitalWalletOfferVO): View.OnClickListener =
        View.OnClickListener { view ->
            ImageManagerCDN.addGifImage(
                binding.imgEmergencyPizzaPizzaAnim,
                getRequestListener(offer),
                R.drawable.emergency_pizza_claim_animation
            )
            // Shows the view that the claim GIF is being loaded into.
            binding.imgEmergencyPizzaPizzaAnim.visibility = View.VISIBLE
            // Claiming is allowed only once
            view.setOnClickListener(null)
            // Runs at once on the tap, without waiting for the GIF to load or play.
            context.vibrateContinuous()
        }

    private fun getRequestListener(offer: DigitalWalletOfferVO): RequestListener<GifDrawable> {
        return object : RequestListener<GifDrawable> {
            /**
             * Returning false leaves Glide's normal failure handling in place. On a failed load no
             * animation callback is registered, so the offer's onClick never runs for that tap.
             */
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<GifDrawable>,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }

            override fun onResourceReady(
                resource: GifDrawable,
                model: Any,
                target: Target<GifDrawable>,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // Play the animation once, then run the offer's action
                resource.setLoopCount(1)
                // This callback is the only path from a claim tap to the offer's action, and it
                // runs once the single loop ends.
                resource.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                    override fun onAnimationEnd(drawable: Drawable) {
                        // Both offerButton and onClick may be null, and then the animation ends
                        // without any action.
                        offer.offerButton?.onClick?.invoke()
                    }
                })
                // Returning false lets Glide put the GIF on the target view itself, which starts
                // playback.
                return false
            }
        }
    }

    fun bind(offer: DigitalWalletOfferVO) {

        // Applied offers use the applied texts and the post-claim banner. Every other state uses
        // header and offerDescription and leaves the banner image unchanged.
        when (offer.offerState) {
            is Applied -> {
                binding.title.text = offer.appliedHeader
                binding.description.text = offer.appliedDescription
                binding.emergencyPizzaImage.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.img_emergencypizza_tracker_postclaim_banner)
                )
            }
            else -> {
                binding.title.text = offer.header
                binding.description.text = offer.offerDescription
            }
        }

        binding.availability.text = offer.availability

        // For Applied the restrictions view is hidden by the gone() extension that
        // with(DigitalWalletBadgeBinding.MemberOnly) brings into scope. Other states show
        // offer.restrictions.
        if (offer.offerState is Applied) {
            with(DigitalWalletBadgeBinding.MemberOnly) { binding.restrictions.gone() }
        } else {
            binding.restrictions.text = offer.restrictions
        }

        // Applied, Available and Upcoming each get their own icon. Any other state falls back to
        // the Available icon.
        binding.statusIcon.setImageDrawable(
            ContextCompat.getDrawable(
                context, when (offer.offerState) {
                    is Applied -> R.drawable.dom_check_circle
                    is Available -> R.drawable.ic_boost_available
                    is Upcoming -> R.drawable.clock
                    else -> R.drawable.ic_boost_available
                }
            )
        )

        binding.tvEmergencyPizzaTermsExpandedText.text = offer.terms
        // Assigning the flag, rather than adding it, leaves underline as the only paint flag on
        // this link.
        binding.tvEmergencyPizzaTermsText.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        // Expanding shows the full terms and the show-less link, then hides this link. The
        // show-less listener below reverses these three changes.
        binding.tvEmergencyPizzaTermsText.setOnClickListener { expandBtn ->
            binding.tvEmergencyPizzaTermsExpandedText.visibility = View.VISIBLE
            binding.tvEmergencyPizzaShowLess.visibility = View.VISIBLE
            expandBtn.visibility = View.GONE
        }

        binding.tvEmergencyPizzaShowLess.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        // Collapsing brings back the expand link, then hides both the full terms and this link.
        binding.tvEmergencyPizzaShowLess.setOnClickListener { contractBtn ->
            binding.tvEmergencyPizzaTermsText.visibility = View.VISIBLE
            binding.tvEmergencyPizzaTermsExpandedText.visibility = View.GONE
            contractBtn.visibility = View.GONE
        }

        // Other states clear the listener, so a recycled view keeps no claim listener set for an
        // earlier Available offer.
        if (offer.offerState is Available) {
            binding.emergencyPizzaImage.setOnClickListener(getClaimFreePizzaListener(offer))
        } else {
            binding.emergencyPizzaImage.setOnClickListener(null)
        }

        // Runs last, so it reaches every view in the card after its text has been set.
        FontUtil.applyDominosFont(binding.root)
    }
}
