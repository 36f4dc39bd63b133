/*
 * A ConstraintLayout that inflates a badge layout, checks that its four required child views
 * exist, and adds the layout root to itself. The binding is lazy, but init reads it, so a missing
 * view fails while the badge is being constructed. bind passes a DigitalWalletBadgeContext on to
 * that context's own badgeBinding.
 */
package com.bralenor.digitalwallet.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import com.bralenor.views.custom.TextView
import com.vallerel.R
import com.vallerel.databinding.DigitalWalletBadgeViewBinding

class DigitalWalletBadge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy, yet forced at once by the init block below.
     */
    private val binding: DigitalWalletBadgeViewBinding by lazy {
        createBinding(context)
    }

    init {
        addView(binding.root)
    }

    private fun createBinding(context: Context): DigitalWalletBadgeViewBinding {
        // Inflated without a parent, so the root is attached only through the addView call in
        // init.
        val view = LayoutInflater.from(context).inflate(R.layout.digital_wallet_badge_view, null, false)
        // missingId is advanced before each lookup, so a failed check reports the first absent id
        // in the order background, icon, group, text.
        var missingId = R.id.digital_wallet_badge_background
        val digitalWalletBadgeBackground = ViewBindings.findChildViewById<View>(view, R.id.digital_wallet_badge_background) as ImageView?
        if (digitalWalletBadgeBackground != null) {
            missingId = R.id.digital_wallet_badge_icon
            val digitalWalletBadgeIcon = ViewBindings.findChildViewById<View>(view, R.id.digital_wallet_badge_icon) as ImageView?
            if (digitalWalletBadgeIcon != null) {
                missingId = R.id.digital_wallet_badge_group
                val digitalWalletBadgeIconGroup = ViewBindings.findChildViewById<View>(view, R.id.digital_wallet_badge_group) as Group?
                if (digitalWalletBadgeIconGroup != null) {
                    missingId = R.id.digital_wallet_badge_text
                    val digitalWalletBadgeText = ViewBindings.findChildViewById<View>(view, R.id.digital_wallet_badge_text) as TextView?
                    if (digitalWalletBadgeText != null) {
                        // The root is cast to CoordinatorLayout; a layout with another root type
                        // fails here with ClassCastException rather than the NullPointerException
                        // below.
                        return DigitalWalletBadgeViewBinding(
                            view as CoordinatorLayout,
                            digitalWalletBadgeBackground,
                            digitalWalletBadgeIcon,
                            digitalWalletBadgeIconGroup,
                            digitalWalletBadgeText
                        )
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    fun bind(badgeContext: DigitalWalletBadgeContext) {
        // Runs with badgeBinding as the receiver of with, calling bind on this view's binding and
        // passing the whole context.
        with(badgeContext.badgeBinding) { binding.bind(badgeContext) }
    }
}
