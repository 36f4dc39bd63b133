/*
 * Renders a four-slot version of the five-order view, inflating its own layout and adding it as a
 * child. Bind runs the same helper sequence over four ordered slots.
 */
package com.bralenor.digitalwallet.components.bonuschallengeorders

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.vallerel.R
import com.vallerel.databinding.BonusChallengeFourOrdersBinding

class BonusChallengeFourOrders @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), BonusChallengeOrders {

    /**
     * First accessed in init, so inflation happens during construction.
     */
    private val binding: BonusChallengeFourOrdersBinding by lazy {
        BonusChallengeFourOrdersBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Four entries, ordered like ordersTitleSchema.
     */
    private val ordersViewSchema: List<View> by lazy {
        listOf(
            binding.orderOne,
            binding.orderTwo,
            binding.orderThree,
            binding.orderFour,
        )
    }

    private val ordersTitleSchema: List<TextView> by lazy {
        listOf(
            binding.orderTitleOne,
            binding.orderTitleTwo,
            binding.orderTitleThree,
            binding.orderTitleFour,
        )
    }

    init {
        addView(binding.root)
    }

    /**
     * Takes BonusChallengeFiveOrdersContext, passing its two counts through unchanged;
     * this.context inside run is the view's Context, not this parameter.
     */
    fun bind(context: BonusChallengeFiveOrdersContext) {
        this.run {
            setupGradientAnimation(
                this.context,
                binding.fadeBonusChallengeOrders
            )
            ordersTitleSchema.bindTexts()
            bindOrdersVisibility(context.ordersDone, ordersViewSchema, ordersTitleSchema)
            bindPendingOrders(ordersViewSchema, context.pendingOrders) { view ->
                view.backgroundTintList = ContextCompat.getColorStateList(this.context, R.color.dominos_blue)
            }
        }
    }

}
