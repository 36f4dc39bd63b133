/*
 * Custom ConstraintLayout for a two-order bonus challenge. Construction inflates and attaches the
 * layout. bind runs three private steps in turn: it numbers the titles 1 and 2, hides the first
 * order view when oneOrderDone holds, and tints the backgrounds of pending orders.
 */
package com.bralenor.digitalwallet.components.bonuschallengeorders

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.vallerel.R
import com.vallerel.databinding.CoordinatorTwoOrdersBinding

class BonusChallengeTwoOrders
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    BonusChallengeOrders {

    private val binding by lazy {
        CoordinatorTwoOrdersBinding.inflate(
            LayoutInflater.from(context)
        )
    }

    init {
        this.addView(binding.rootLayout)
    }

    private fun bindOrdersVisibility(
        context: BonusChallengeTwoOrdersContext
    ) {

        // Nothing changes when the first order is not done. INVISIBLE rather than GONE keeps the
        // hidden view's space in the layout.
        if (!context.oneOrderDone) return
        this.binding.orderViewOne.setVisibility(
            View.INVISIBLE
        )
        // White shadow on the first order's title
        this.binding.bonusChallengeOrderTitleOne.bindShadow(
            -1,
            4.0f
        )
    }

    private fun bindPendingOrders(
        pendingOrders: Int
    ) {

        // This call passes a list and a lambda, so it resolves to the shared overload rather than
        // recursing into this one-argument private method. Here, context is the view's own
        // Context.
        bindPendingOrders(
            listOf(
                binding.orderViewOne,
                binding.orderViewTwo
            ),
            pendingOrders
        ) { view ->
            view.backgroundTintList = ContextCompat.getColorStateList(
                context,
                R.color.bonus_challenge_pending_order
            )
        }
    }

    private fun bindTexts() {

        // The order number is passed as a string argument to the title format resource.
        binding.bonusChallengeOrderTitleOne.text = this.context.getString(
            R.string.bonus_challenge_press_start_order_title,
            "1"
        )
        binding.orderTitleTwo.text = this.context.getString(
            R.string.bonus_challenge_press_start_order_title,
            "2"
        )
    }

    fun bind(
        context: BonusChallengeTwoOrdersContext
    ) {
        setupGradientAnimation(
            getContext(),
            binding.bonusChallengeButtonBackground
        )
        bindTexts()
        bindOrdersVisibility(context)
        bindPendingOrders(context.pendingOrders)
    }
}
