/*
 * Renders a five-slot order view by inflating its own layout and adding it as a child. On bind, it
 * runs the gradient setup, then the title texts, then the done-order visibility and pending-order
 * tint over the slot lists below.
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
import com.vallerel.databinding.BonusChallengeFiveOrdersBinding

class BonusChallengeFiveOrders @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), BonusChallengeOrders {

    /**
     * Inflated without a parent on first access, which happens in init; addView then attaches the
     * root.
     */
    private val binding: BonusChallengeFiveOrdersBinding by lazy {
        BonusChallengeFiveOrdersBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * List position is slot position, in the same order as ordersTitleSchema.
     */
    private val ordersViewSchema: List<View> by lazy {
        listOf(
            binding.orderOne,
            binding.orderTwo,
            binding.orderThree,
            binding.orderFour,
            binding.orderFive,
        )
    }

    private val ordersTitleSchema: List<TextView> by lazy {
        listOf(
            binding.orderTitleOne,
            binding.orderTitleTwo,
            binding.orderTitleThree,
            binding.orderTitleFour,
            binding.orderTitleFive,
        )
    }

    init {
        addView(binding.root)
    }

    /**
     * The parameter named context hides the view's Context, so this.context is used wherever an
     * Android Context is needed.
     */
    fun bind(context: BonusChallengeFiveOrdersContext) {
        this.run {
            setupGradientAnimation(
                this.context,
                binding.fadeBonusChallengeOrders
            )
            ordersTitleSchema.bindTexts()
            bindOrdersVisibility(context.ordersDone, ordersViewSchema, ordersTitleSchema)
            // bindPendingOrders decides which slots this tint lambda is applied to.
            bindPendingOrders(ordersViewSchema, context.pendingOrders, { view ->
                view.backgroundTintList = ContextCompat.getColorStateList(this.context, R.color.dominos_blue)
            })
        }
    }
}
