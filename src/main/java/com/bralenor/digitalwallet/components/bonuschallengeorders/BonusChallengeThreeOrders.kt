/*
 * Custom ConstraintLayout for a three-order bonus challenge. Construction inflates and attaches
 * the layout. bind then starts the button gradient animation and fills the three titles. It passes
 * the done and pending counts to shared helpers, together with two index-aligned lists of order
 * views and titles.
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
import com.vallerel.databinding.CoordinatorThreeOrdersBinding

class BonusChallengeThreeOrders
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr),
    BonusChallengeOrders {

    private val binding by lazy {
        CoordinatorThreeOrdersBinding.inflate(
            LayoutInflater.from(context)
        )
    }

    // Entry i here and entry i in ordersTitleSchema describe the same order, so the two lists must
    // keep the same order and length.
    private val ordersViewSchema: List<View> by lazy {
        listOf(
            binding.orderViewOne,
            binding.orderViewTwo,
            binding.orderViewThree
        )
    }

    private val ordersTitleSchema: List<TextView> by lazy {
        listOf(
            binding.bonusChallengeOrderTitleOne,
            binding.orderTitleTwo,
            binding.orderTitleThree
        )
    }

    init {
        addView(binding.rootLayout)
    }

    // The parameter named context shadows View.context, which is why getContext() is called for
    // the Context used by the animation and the tint lookup.
    fun bind(
        context: BonusChallengeThreeOrdersContext
    ) {
        setupGradientAnimation(
            getContext(),
            binding.bonusChallengeButtonBackground
        )
        ordersTitleSchema.bindTexts()
        bindOrdersVisibility(
            context.ordersDone,
            ordersViewSchema,
            ordersTitleSchema
        )
        // Pending orders get their background tinted
        bindPendingOrders(
            ordersViewSchema,
            context.pendingOrders
        ) { view ->
            view.backgroundTintList = ContextCompat.getColorStateList(
                getContext(),
                R.color.bonus_challenge_pending_order
            )
        }
    }
}
