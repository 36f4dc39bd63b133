/*
 * Renders one digital wallet offer into a recycled card row. bind pushes each optional part of the
 * offer VO into its view through bindOrHide, then applies the lock styling. The lock flag runs
 * through several helpers: image greying, button background, container and text colours, alert
 * icon and the lock group. Each of these helpers sets both the locked and the unlocked look, so a
 * reused holder never keeps the previous offer's styling. Views are looked up by id on every bind
 * through viewOf.
 */
package com.bralenor.digitalwallet.adapter.viewholder

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bralenor.R
import com.bralenor.digitalwallet.adapter.accessibility.AccessibilityViewRoot
import com.bralenor.digitalwallet.adapter.accessibility.orderIn
import com.bralenor.digitalwallet.components.CollapsibleCardView
import com.bralenor.digitalwallet.components.DigitalWalletBadge
import com.bralenor.digitalwallet.components.DigitalWalletBadgeBinding
import com.bralenor.digitalwallet.components.DigitalWalletBadgeContext
import com.bralenor.digitalwallet.components.DigitalWalletBindings
import com.bralenor.digitalwallet.model.offer.DigitalWalletBadgeVO
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferButtonVO
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferFooter
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferFooterVO
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferImageVO
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferStateVO
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferVO
import com.bralenor.utils.isVisible
import com.bralenor.views.custom.FontUtil

class DigitalWalletOfferCardViewHolder(private val context: Context, parent: ViewGroup) :
    RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_digital_wallet_offer_card, parent, false)),
    DigitalWalletBindings {

    /**
     * Order matters for the promo title and subtitle: their text is bound here first, and
     * setupLockContext later recolours the same two views by lock state. The accessibility order
     * is applied only when the offer supplies one.
     */
    fun bind(offer: DigitalWalletOfferVO) {
        val context = this.context

        setupCardClick(offer, viewOf(R.id.cvOfferCard))
        // In each bindOrHide lambda the offer's value is the receiver and the view is the
        // argument, so uppercase() and bindHtml(this) act on the offer's own value.
        bindOrHide(offer.headerTitle, viewOf<TextView>(R.id.vIapBadge)) { title ->
            title.text = uppercase()
        }
        setupState(offer.offerState, context)
        setup(offer.offerImage, context, offer.lock)
        bindOrHide(offer.offerTitle, viewOf<TextView>(R.id.tvPromoTitle)) { title ->
            title.bindHtml(this)
        }
        bindOrHide(offer.offerSubtitle, viewOf<TextView>(R.id.tvPromoSubtitle)) { title ->
            title.bindHtml(this)
        }
        bindOrHide(offer.offerDescription, viewOf<TextView>(R.id.tvPromoDescription)) { description ->
            description.bindHtml(this)
        }
        setupButton(offer.offerButton, context, offer.lock)
        setup(offer.footer, context)
        offer.accessibilityOrder?.orderIn(AccessibilityViewRoot(itemView))
        setupLockContext(offer)
        bindOrHide(offer.badgeSubtitle, viewOf<TextView>(R.id.tvOfferFinePrint)) { subtitle ->
            subtitle.bindHtml(this)
        }
    }

    private fun setupCardClick(
        offer: DigitalWalletOfferVO,
        cardView: CollapsibleCardView,
    ) {
        // The listener captures this bind's offer and is replaced on every bind, so a recycled
        // holder calls the current offer's handler.
        cardView.setOnClickListener {
            offer.onClick.invoke()
        }
        cardView.setupInitialBodyStateBehavior(false)
    }

    private fun setup(
        image: DigitalWalletOfferImageVO?,
        context: Context,
        isLocked: Boolean,
    ) {
        // Glide loads source at its original pixel size with disk caching turned off, so no disk
        // copy of the image is written or read; these options leave the memory cache as it is.
        bindOrHide(image, viewOf<ImageView>(R.id.ivPromo)) { imageView ->
            Glide.with(context)
                .load(source)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .into(imageView)
            // The filter is added when locked and cleared otherwise, so a reused holder shows an
            // unlocked offer's image in full colour and opacity.
            if (isLocked) {
                lock(imageView)
            } else {
                imageView.clearColorFilter()
                // 255 is full opacity and undoes the 128 set by lock.
                imageView.imageAlpha = 255
            }
        }
    }

    /**
     * Greys a locked offer's image. Saturation 0.5 keeps half the colour (0 would be greyscale, 1
     * unchanged), and alpha 128 of 255 draws it at about 50% opacity.
     */
    private fun lock(imageView: ImageView) = with(imageView) {
        setColorFilter(
            ColorMatrixColorFilter(
                ColorMatrix().apply { setSaturation(0.5f) }
            )
        )
        imageAlpha = 128
    }

    private fun setup(
        footer: DigitalWalletOfferFooterVO?,
        context: Context,
    ) {
        // The footer title doubles as the toggle label. show is the footer's own title and hide is
        // the fixed string; both are resolved once per bind and captured by the listener.
        bindOrHide(footer, viewOf<View>(R.id.infoView)) { container ->
            val footerTitle = viewOf<TextView>(R.id.tvDetailsTitle)
            val footerValue = viewOf<TextView>(R.id.tvDetailsContent)
            val show = title(context)
            val hide = context.getString(R.string.str_hide)
            // OR-ing keeps any flags already on the paint and adds underline, so repeating it on
            // rebind changes nothing.
            footerTitle.paintFlags = footerTitle.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            footerTitle.text = show
            footerValue.text = content(context)
            // Toggles the details and reports the state they had before the click
            container.setOnClickListener {
                val expanded = footerValue.isVisible()
                footerValue.visibility = if (footerValue.isVisible()) View.GONE else View.VISIBLE
                footerTitle.text = if (footerValue.isVisible()) hide else show
                onClick?.invoke(if (expanded) DigitalWalletOfferFooter.Expanded else DigitalWalletOfferFooter.Collapsed)
            }
        }
    }

    private fun setupButton(
        button: DigitalWalletOfferButtonVO?,
        context: Context,
        isLocked: Boolean,
    ) {
        // The lambda's receiver is the button VO, so title, enabled and onClick are its members.
        bindOrHide(button, viewOf<Button>(R.id.myViewButton)) { buttonView ->
            buttonView.background = context.getDrawable(if (isLocked) R.drawable.btn_green_rectangle_border else R.drawable.btn_red_rectangle_black_border)
            val action = title(context).uppercase()
            buttonView.text = action
            // Android delivers no clicks to a disabled button, so the listener below runs only
            // while enabled is true.
            buttonView.isEnabled = enabled
            buttonView.setOnClickListener { onClick() }
            FontUtil.applyDominosFont(buttonView)
        }
    }

    private fun setupState(
        state: DigitalWalletOfferStateVO?,
        context: Context,
    ) {
        // With no state the status group is hidden, as for a hidden state.
        if (state == null || state.hide) {
            // Hiding a ConstraintLayout Group hides every view it references. The bottom bar, its
            // overlay, the text and the icon are listed first so they are all hidden together.
            viewOf<Group>(R.id.statusGroup).run {
                referencedIds = intArrayOf(
                    R.id.bottomBar,
                    R.id.vBottomBarOverlay,
                    R.id.accrueText,
                    R.id.accrueIcon,
                )
                visibility = View.GONE
            }
            return
        }
        viewOf<Group>(R.id.statusGroup).visibility = View.VISIBLE
        val textview = viewOf<TextView>(R.id.accrueText)
        val imageView = viewOf<ImageView>(R.id.accrueIcon)
        // backgroundColor and fontColor take the context and return objects whose color field is
        // the int applied here; the font colour also tints the icon below.
        viewOf<View>(R.id.bottomBar).setBackgroundColor(state.backgroundColor(context).color)
        textview.setTextColor(state.fontColor(context).color)
        textview.text = state.title(context)
        // icon is a function of the context that yields a drawable resource. When it is absent the
        // icon view is hidden, so a reused row does not show the last offer's icon.
        state.icon?.let {
            imageView.visibility = View.VISIBLE
            imageView.setImageResource(it.invoke(context))
            imageView.setColorFilter(state.fontColor(context).color)
        } ?: run { imageView.visibility = View.GONE }
    }

    private fun setupLockContext(offer: DigitalWalletOfferVO) {
        val context = this.context
        val containerView = viewOf<View>(R.id.vGroupContainer)

        if (offer.lock) containerView.setBackgroundColor(context.colorOf(R.color.medium_red))
        else containerView.setBackgroundColor(context.colorOf(R.color.black))

        // offer.badge(context) supplies the badge VO that becomes the lambda receiver, and
        // badgeState turns it into the binding for the DigitalWalletBadge view.
        bindOrHide(offer.badge(context), viewOf<DigitalWalletBadge>(R.id.digitalWalletBadge)) { badge ->
            val badgeBinding = badgeState(offer, this)
            badge.bind(badgeBinding)
        }
        // Whether the icon shows depends only on alertingMessage; which drawable it uses depends
        // on lock.
        bindOrHide(offer.alertingMessage, viewOf<ImageView>(R.id.viewMemberOnlyBadge)) { badge ->
            if (offer.lock) badge.setImageResource(R.drawable.ic_alert_locked)
            else badge.setImageResource(R.drawable.ic_alert_default)
        }

        // These are the promo title and subtitle bound in bind. Locked offers get medium red and
        // dark orange, others black and dark gray.
        val footerTitle = viewOf<TextView>(R.id.tvPromoTitle)
        footerTitle.setTextColor(context.colorOf(if (offer.lock) R.color.medium_red else R.color.black))
        val footerValue = viewOf<TextView>(R.id.tvPromoSubtitle)
        footerValue.setTextColor(context.colorOf(if (offer.lock) R.color.dark_orange else R.color.dark_gray))
        val lockGroup = viewOf<View>(R.id.lockContext)
        // The lock group is shown only for locked offers and gone otherwise.
        lockGroup.visibility = if (offer.lock) View.VISIBLE else View.GONE
    }

    private fun badgeState(
        offer: DigitalWalletOfferVO,
        badge: DigitalWalletBadgeVO,
    ): DigitalWalletBadgeContext {
        // This when is an expression with no else branch, so it covers both badge types
        // exhaustively; adding another subtype stops compilation until it is handled here. Both
        // branches pass the inverse of lock, and only MemberOnly carries title text, which is
        // uppercased.
        return when (badge) {
            is DigitalWalletBadgeVO.MemberOnly -> {
                DigitalWalletBadgeContext(
                    badge.title.uppercase(),
                    !offer.lock,
                    DigitalWalletBadgeBinding.MemberOnly
                )
            }
            is DigitalWalletBadgeVO.BonusChallenge -> {
                DigitalWalletBadgeContext(
                    "",
                    !offer.lock,
                    DigitalWalletBadgeBinding.BonusChallenge,
                )
            }
        }
    }

    private fun Context.colorOf(resource: Int): Int = ContextCompat.getColor(this, resource)

    /**
     * Looks the view up by id on each call. Assigning to the non-null View throws if the id is
     * absent. The cast to T is unchecked, so a wrong type fails where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> viewOf(id: Int): T {
        val view: View = itemView.findViewById(id)
        return view as T
    }
}
