/*
 * Each bind method clears the section and rebuilds it from scratch: a header, then rows.
 * addToppings looks up the menu Topping for every ToppingOption using the order product's variant.
 * It skips options the menu does not know or that offer no amounts, and binds a
 * NonPizzaToppingView row with the shared Listener. The mac and cheese path does not use the
 * Listener; drizzle changes go straight to the caller's lambda.
 */
package com.bralenor.product.builder.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.bralenor.ecommerce.order.models.menu.Product
import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.bralenor.ecommerce.order.models.order.ToppingOption
import com.bralenor.helper.MenuHelper
import com.vallerel.R

/**
 * The toppings section of a product other than pizza: a numbered header, then one [NonPizzaToppingView] per
 * topping the product offers, in one list or split into meats and non-meats; or mac and cheese's drizzle toggle.
 */
class NonPizzaToppingsSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * The row passes itself with add and update events, so the listener can accept the change with
     * updateToppingOption or undo it with resetTopping. The index is the position of the chosen
     * amount in the topping's optionWeightAvailability.
     */
    interface Listener {
        fun onNonPizzaToppingAdded(toppingOption: ToppingOption, amountIndex: Int, nonPizzaToppingView: NonPizzaToppingView)
        fun onNonPizzaToppingRemoved(toppingOption: ToppingOption)
        fun onNonPizzaToppingWeightUpdate(toppingOption: ToppingOption, weightIndex: Int, nonPizzaToppingView: NonPizzaToppingView)
    }

    init {
        orientation = VERTICAL
    }

    fun bindToppingsSingleList(
        toppings: List<ToppingOption>, headerCount: Int?, menuHelper: MenuHelper,
        orderProduct: OrderProduct, product: Product, listener: Listener,
    ) {
        // Clearing first lets the section be bound again, for example after a variant change,
        // without duplicating rows.
        removeAllViews()
        addHeader(headerCount, context.getString(R.string.toppings_title))
        addToppings(toppings, menuHelper, orderProduct, listener)
    }

    fun bindToppingsMultiList(
        meatToppings: List<ToppingOption>, nonMeatToppings: List<ToppingOption>, headerCount: Int?,
        menuHelper: MenuHelper, orderProduct: OrderProduct, product: Product, listener: Listener,
    ) {
        removeAllViews()
        addHeader(headerCount, context.getString(R.string.toppings_title))
        // Each sub-header is added even when its list is empty or all of its toppings are skipped,
        // so a sub-header can appear with no rows under it.
        addSubHeader(context.getString(R.string.toppings_meat_caps))
        addToppings(meatToppings, menuHelper, orderProduct, listener)
        addSubHeader(context.getString(R.string.toppings_non_meat_caps))
        addToppings(nonMeatToppings, menuHelper, orderProduct, listener)
    }

    /** Mac and cheese's spicy buffalo drizzle, none or on; the line starts without it. */
    fun bindMacAndCheese(orderProduct: OrderProduct, onDrizzleChanged: (Float) -> Unit) {
        removeAllViews()
        // The drizzle header gets no number, unlike the toppings header, which takes headerCount.
        addHeader(null, context.getString(R.string.buffalo_drizzle_title))
        val optionWeightView = OptionWeightView(context)
        addView(optionWeightView)
        optionWeightView.bindMacAndCheese(false, onDrizzleChanged)
    }

    private fun addToppings(toppings: List<ToppingOption>, menuHelper: MenuHelper, orderProduct: OrderProduct, listener: Listener) {
        for (option in toppings) {
            // The lookup uses both the code and the variant, so an option missing from this
            // variant's toppings is dropped without an error.
            val topping = menuHelper.getToppingFromAvailableToppingList(option.code, orderProduct.variantCode) ?: continue
            // A topping with no amounts would give a row with nothing to choose, and its amount
            // index could never be found, so it is skipped.
            if (topping.optionWeightAvailability.isEmpty()) continue
            addView(NonPizzaToppingView(context).apply { bind(option, topping, listener) })
        }
    }

    private fun addHeader(number: Int?, title: String) {
        addView(SectionHeader(context).apply { bind(number, title) })
    }

    private fun addSubHeader(title: String) {
        addView(TextView(context).apply { text = title })
    }
}
