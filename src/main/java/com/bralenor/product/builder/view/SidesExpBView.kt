/*
 * Builds a section of side rows under a section header: an optional sub-header, then SideExpBView
 * rows either for a product line's ToppingOption sides or for separate dipping-cup OrderProducts.
 * All rows go into one inner LinearLayout. That layout is looked up in onAfterViews, so the bind
 * methods depend on it having run. Each row reports quantity changes through the Listener passed
 * in, which this class only hands on.
 */
package com.bralenor.product.builder.view

import android.content.Context
import android.widget.LinearLayout

import com.bralenor.R
import com.bralenor.common.BaseLinearLayout
import com.bralenor.ecommerce.order.models.menu.Side
import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.bralenor.ecommerce.order.models.order.ToppingOption
import com.bralenor.ecommerce.order.models.order.ToppingSide
import com.bralenor.helper.MenuHelper
import com.bralenor.product.builder.util.ProductActivityUtil
import com.bralenor.utils.ToppingUtil
import com.bralenor.utils.setViewVisible
import com.bralenor.views.DividerView
import com.bralenor.views.custom.TextView

class SidesExpBView: BaseLinearLayout {
    private lateinit var mainLayoutToAdd: LinearLayout

    constructor(context: Context) : super(context)

    override fun getLayoutId(): Int {
        return R.layout.product_builder_sides_section
    }

    override fun onAfterViews() {
        mainLayoutToAdd = findViewById(R.id.sides_exp_b_ll_main)
    }

    fun bindSectionHeader(
        number: Int? = null,
        title: String? = null
    ) {
        // With no title, the default dipping-sauce string is used along with an extra true
        // argument; a given title is passed without it.
        val header = findViewById<SectionHeader>(R.id.side_section_header)
        if (title == null) {
            header.bind(number, getString(R.string.add_sauces_for_dipping), true)
        } else {
            header.bind(number, title)
        }
    }

    /**
     * A null header changes nothing and returns null. Otherwise it shows the sub-header and adds a
     * divider to the inner layout, so that divider sits above the rows only if this runs before
     * they are added.
     */
    fun bindSubHeader(header: String?): Unit? =
        header?.let {
            val subHeaderView = findViewById<TextView>(R.id.product_option_name)
            subHeaderView.text =  header
            subHeaderView.setViewVisible()
            mainLayoutToAdd.addView(DividerView(context))
        }

    fun bindSides(availableSidesForProduct: List<Side>, productLine: OrderProduct,
                  menuHelper: MenuHelper, listener: Listener) {
        // Looked up once per call and used only for sides not already on the product line.
        val defaultSidesForVariant = menuHelper.getDefaultSidesForVariant(productLine.variantCode)
        availableSidesForProduct.forEachIndexed { index, side ->
            var defaultQuantity: Int
            // Keep the quantity already on the product line; otherwise fall back to the variant's default
            var sideTopping = if (ProductActivityUtil.containsTopping(side.code, productLine.toppingOptionList)) {
                ToppingUtil.getToppingOptionFromProductLine(side.code, productLine)
                        .apply {
                            // Writes back the same WHOLE quantity it just read.
                            ToppingUtil.setQuantityForPart(this, ToppingSide.WHOLE,
                                    ToppingUtil.getQuantityForPart(this, ToppingSide.WHOLE))
                        }
            } else null

            if (sideTopping == null) {
                // Example: a side missing from the line whose variant default is 2 gets 2, and a
                // side with no default entry gets 0.
                defaultQuantity = if (defaultSidesForVariant.containsKey(side.code)) {
                    defaultSidesForVariant[side.code]!!.defaultQuantity
                } else {
                    0
                }
                // An option found on the line is reused; otherwise a new option carrying only the
                // side code is created.
                sideTopping = ToppingUtil.getToppingOptionFromProductLine(side.code, productLine)
                        ?: ToppingOption().apply { code = side.code }
                ToppingUtil.setQuantityForPart(sideTopping, ToppingSide.WHOLE, defaultQuantity)
            }

            val sideView = SideExpBView(context)
            sideView.bind(side.name, sideTopping, listener)
            mainLayoutToAdd.addView(sideView)
            // Dividers go only between rows, so three sides add two dividers.
            if (index != availableSidesForProduct.lastIndex) {
                mainLayoutToAdd.addView(DividerView(context))
            }
        }
    }

    fun bindDippingCups(dippingCupProducts: List<OrderProduct>, menuHelper: MenuHelper, listener: Listener) {
        dippingCupProducts.forEachIndexed { index, dippingCup ->
            val sideView = SideExpBView(context)
            // Resets the caller's OrderProduct objects to zero, so every cup row starts at 0 and,
            // unlike sides, nothing is reported to the listener on bind.
            dippingCup.quantity = 0
            sideView.bind(menuHelper, dippingCup, listener)
            mainLayoutToAdd.addView(sideView)
            if (index != dippingCupProducts.lastIndex) {
                mainLayoutToAdd.addView(DividerView(context))
            }
        }
    }

    interface Listener {
        fun updateDippingCupQuantity(orderProduct: OrderProduct, quantityIncreased: Boolean)
        fun updateSideQuantity(sideOption: ToppingOption, quantity: Int, quantityIncreased: Boolean, sideName: String)
    }
}
