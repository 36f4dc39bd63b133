/*
 * Forwards a click on a quantity selector to ProductBuilderQuantitySelectorView's static reduce or
 * increase handler, passing every captured constructor value unchanged along with the clicked
 * view.
 */
package com.bralenor.product.builder.view

import android.view.View
import kotlin.jvm.internal.c0

class QuantitySelectorClickListener constructor(
    private val stateIndex: c0,
    private val quantitySelectorView: ProductBuilderQuantitySelectorView,
    private val caption: String?,
    private val originalQuantity: Int,
    private val configKey: Int,
    private val quantityChangeListener: ProductBuilderQuantitySelectorView.OnQuantityClickListener,
    private val from: Int
) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        // Only from 0 reduces; every other value, including negatives, increases, so both buttons
        // share this class and differ only in from.
        when (from) {
            0 -> ProductBuilderQuantitySelectorView.onReduceClicked(
                stateIndex, quantitySelectorView, caption,
                originalQuantity, configKey, quantityChangeListener, view
            )
            else -> ProductBuilderQuantitySelectorView.onIncreaseClicked(
                stateIndex, quantitySelectorView, caption,
                originalQuantity, configKey, quantityChangeListener, view
            )
        }
    }

}
