/*
 * Helpers for a row of order slots in a bonus challenge, where each view and its title text are
 * matched by list index. bindOrdersVisibility makes the first ordersDone views invisible and adds
 * a white shadow to their titles. bindPendingOrders passes up to pendingOrders of the views that
 * isVisible() accepts to a callback. bindTexts numbers the titles, and setupGradientAnimation
 * sends three colors to the inherited animation helper.
 */
package com.bralenor.digitalwallet.components.bonuschallengeorders

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bralenor.digitalwallet.components.DigitalWalletAnimations
import com.bralenor.digitalwallet.components.DigitalWalletBindings
import com.bralenor.dsl.extension.dp
import com.bralenor.utils.isVisible
import com.vallerel.R

interface BonusChallengeOrders: DigitalWalletBindings, DigitalWalletAnimations {

    fun bindOrdersVisibility(
        ordersDone: Int,
        ordersViewSchema: List<View>,
        ordersTitleSchema: List<TextView>,
    ) {
        if (ordersDone != 0) {
            // getOrNull skips indexes past the end of either list, so an oversized count does not
            // throw; for example, 5 done over 3 views hides all 3.
            repeat(times = ordersDone) { index ->
                ordersViewSchema.getOrNull(index)?.visibility = View.INVISIBLE
                ordersTitleSchema.getOrNull(index)?.bindShadow(
                    Color.WHITE, 4F
                )
            }
        }
    }
    fun bindPendingOrders(
        ordersViewSchema: List<View>,
        pendingOrders: Int,
        onPendingOrderSetup: (View) -> Unit,
    ) {
        if (pendingOrders != 0) {
            var pending = pendingOrders
            for (view in ordersViewSchema) {
                // pending drops once per callback. With a count of 2 over views that are visible,
                // hidden, visible and visible, only indexes 0 and 2 are passed, in list order.
                if (view.isVisible() && pending > 0) {
                    onPendingOrderSetup.invoke(view)
                    pending--
                }
            }
        }
    }
    fun List<TextView>.bindTexts() {
        // Labels start at 1, so the first TextView shows "1".
        forEachIndexed { index, textView ->
            textView.text = (index + 1).toString()
        }
    }
    fun setupGradientAnimation(context: Context, background: ImageView) {
        // Colors go in start, center, end order; render builds a left-to-right gradient sized 100
        // by 40 dp and sets it as the view's foreground, not its background.
        setupGradientAnimation(
            context.getColor(R.color.gmp_ref_palette_neutral_tint30),
            Color.rgb(123, 50, 92),
            context.getColor(R.color.gmp_ref_palette_neutral_tint92),
            render = { startColor, centerColor, endColor ->
                val gradient = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(startColor, centerColor, endColor)
                )
                gradient.setSize(100.dp, 40.dp)
                gradient.cornerRadius = 120.dp.toFloat()
                background.foreground = gradient
            }
        )
    }
}
