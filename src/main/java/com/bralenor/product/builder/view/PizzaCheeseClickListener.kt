/*
 * Routes a click to one of four static PizzaCheeseView weight handlers, chosen by the
 * constructor's from value, so one listener class serves the minus and plus buttons of both the
 * primary and secondary weight.
 */
package com.bralenor.product.builder.view

import android.view.View
import kotlin.jvm.internal.e0

class PizzaCheeseClickListener constructor(
    private val pizzaCheeseView: PizzaCheeseView,
    private val selectedIndex: e0,
    private val from: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // from 0 and 2 decrement and 1 increments; any other value, 3 or out of range, falls to
        // the secondary increment.
        when (from) {
            0 -> PizzaCheeseView.decrementPrimaryWeight(pizzaCheeseView, selectedIndex, view)
            1 -> PizzaCheeseView.incrementPrimaryWeight(pizzaCheeseView, selectedIndex, view)
            2 -> PizzaCheeseView.decrementSecondaryWeight(pizzaCheeseView, selectedIndex, view)
            else -> PizzaCheeseView.incrementSecondaryWeight(pizzaCheeseView, selectedIndex, view)
        }
    }
}
