/*
 * Custom ConstraintLayout for a single-order bonus challenge. Construction inflates and attaches
 * the image-pair layout. bind sets the title text and starts the gradient animation on the second
 * image. It also tints the first image when the order is pending.
 */
package com.bralenor.digitalwallet.components.bonuschallengeorders

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.vallerel.R
import com.vallerel.databinding.CoordinatorImagePairBinding

class BonusChallengeOneOrder
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    BonusChallengeOrders {

    private val binding by lazy {
        CoordinatorImagePairBinding.inflate(
            LayoutInflater.from(context)
        )
    }

    // Reading binding here forces the lazy inflation during construction, so the child views exist
    // before bind is called.
    init {
        addView(binding.rootLayout)
    }

    fun bind(
        text: String,
        pendingOrder: Boolean
    ) = with(binding) {
        setupGradientAnimation(
            getContext(),
            secondImage
        )
        titleText.text = text
        // A pending order tints the order image
        if (pendingOrder) {
            firstImage.imageTintList = ContextCompat.getColorStateList(
                getContext(),
                R.color.bonus_challenge_pending_order
            )
        }
    }
}
