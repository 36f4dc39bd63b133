/*
 * Builds the rows of a sides section: each bind method adds one SideView per side or product to
 * the llContainer layout, with a DividerView between rows but not after the last. bindSides works
 * out a starting quantity for each side, while the dipping-cup binders reset each product to zero.
 * bindDippingCups hides rows past the third behind a MoreLessView toggle. All bind methods need
 * mainLayoutToAdd, which onAfterViews sets.
 */
package com.bralenor.product.builder.view

import android.content.Context
import android.widget.LinearLayout
import com.bralenor.R
import com.bralenor.common.BaseLinearLayout
import com.bralenor.ecommerce.order.models.menu.Product
import com.bralenor.ecommerce.order.models.menu.Side
import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.bralenor.ecommerce.order.models.order.ToppingOption
import com.bralenor.ecommerce.order.models.order.ToppingSide
import com.bralenor.helper.MenuHelper
import com.bralenor.product.builder.util.ProductActivityUtil
import com.bralenor.utils.ProductUtil
import com.bralenor.utils.ToppingUtil
import com.bralenor.utils.isVisible
import com.bralenor.utils.setViewGone
import com.bralenor.utils.setViewVisible
import com.bralenor.views.DividerView
import com.bralenor.views.custom.TextView

class SidesView(context: Context) : BaseLinearLayout(context) {
    companion object {
        const val INDEX_DISPLAY_VALUE = 3
    }

    /**
     * Set only in onAfterViews; a bind call before that throws because the lateinit property is
     * unset.
     */
    private lateinit var mainLayoutToAdd: LinearLayout

    fun bindSides(availableSidesForProduct: List<Side>, productLine: OrderProduct, product: Product, menuHelper: MenuHelper, isEditMode: Boolean, isSingleUsePlasticStore: Boolean, isShowSugarWaringStore: Boolean , listener: Listener) {
        val defaultSides = menuHelper.getDefaultSidesForVariant(productLine.variantCode)
        // Defaults are suppressed only when all three hold: the store is single-use-plastic, the
        // product's category is tagged single-use plastic, and this is not edit mode. Then
        // existing line quantities are skipped and menu defaults are ignored.
        val shouldSetDefault = !(isSingleUsePlasticStore && menuHelper.getCategoryForProduct(product.code)?.tags?.isSingleUsePlastic == true && !isEditMode)
        availableSidesForProduct.forEachIndexed { index, side ->
            var sideOption: ToppingOption? = null
            // Reuses the side already on the line and writes its own whole quantity back onto it.
            // If the lookup returns null, the null check below still builds an option.
            if (ProductActivityUtil.containsTopping(side.code, productLine.toppingOptionList) && shouldSetDefault) {
                sideOption = ToppingUtil.getToppingOptionFromProductLine(side.code, productLine)
                ToppingUtil.setQuantityForPart(sideOption, ToppingSide.WHOLE, ToppingUtil.getQuantityForPart(sideOption, ToppingSide.WHOLE))
            }
            if (sideOption == null) {
                val productLineTopping = productLine.toppingOptionList.firstOrNull { it.code == side.code }
                // Precedence: the menu default when allowed, then, for wings only, the first
                // weight of the line's matching topping, else 0. For example, wings with no menu
                // default and a topping weight of 2 give 2.0f.
                val defaultQuantity = when {
                    defaultSides.containsKey(side.code) && shouldSetDefault -> defaultSides[side.code]!!.defaultQuantity
                    ProductUtil.isWings(product) && productLineTopping != null -> productLineTopping.weightDistribution.firstOrNull()?.weight ?: 0
                    else -> 0
                }.toFloat()
                // Falls back to a fresh ToppingOption carrying only the side code when the line
                // has none, so sideOption is non-null at the bind below.
                sideOption = ToppingUtil.getToppingOptionFromProductLine(side.code, productLine)
                if (sideOption == null) {
                    sideOption = ToppingOption()
                    sideOption.code = side.code
                }
                ToppingUtil.setQuantityForPart(sideOption, ToppingSide.WHOLE, defaultQuantity)
            }
            val sideView = SideView(context)
            // Elvis binds tighter than &&, so the warning needs the store flag and a true tag.
            // Missing sideTags count as false.
            sideView.bind(side.name, sideOption!!, isShowSugarWaringStore && side.sideTags?.isSugarWarningEnabled ?: false, listener)
            mainLayoutToAdd.addView(sideView)
            if (index != availableSidesForProduct.lastIndex) {
                mainLayoutToAdd.addView(DividerView(context))
            }
        }
    }

    fun bindDippingCups(dippingCupProducts: List<OrderProduct>, menuHelper: MenuHelper, listener: Listener) {
        val sideViews: ArrayList<SideView> = arrayListOf()
        dippingCupProducts.forEachIndexed { index, product ->
            val sideView = SideView(context)
            // Mutates the caller's OrderProduct, so every cup starts unselected however it
            // arrived.
            product.quantity = 0
            sideView.bind(menuHelper, product, listener)
            // Indices 0 to 2 stay visible. With 5 cups, indices 3 and 4 start gone, and since 5 >
            // 3 a More/Less button follows.
            if (index >= INDEX_DISPLAY_VALUE)
                sideView.setViewGone()
            mainLayoutToAdd.addView(sideView)
            sideViews.add(sideView)
            if (index != dippingCupProducts.lastIndex)
                mainLayoutToAdd.addView(DividerView(context))

        }
        if (sideViews.size > INDEX_DISPLAY_VALUE) {
            val moreLessView = MoreLessView(context).apply {
                this.bindMoreLessButton(context.getString(R.string.label_more), context.getString(R.string.label_less)) {
                    // Flips each extra row on its own. This works as a group toggle because all
                    // extras start gone together.
                    for (sideView in sideViews.subList(INDEX_DISPLAY_VALUE, sideViews.size)) {
                        if (sideView.isVisible()) {
                            sideView.setViewGone()
                        } else {
                            sideView.setViewVisible()
                        }
                    }
                }
            }
            mainLayoutToAdd.addView(moreLessView)
        }
    }

    fun bindSectionHeader(number: Int? = null, title: String? = null) {
        if (title == null) {
            // A null title selects the dipping-cups heading and passes true as the third argument.
            // A given title uses the two-argument bind.
            val headerTitle = getString(R.string.pizza_builder_extra_dipping_cups_text)
            findViewById<SectionHeader>(R.id.lowerSectionHeader).bind(number, headerTitle, true)
        } else {
            findViewById<SectionHeader>(R.id.lowerSectionHeader).bind(number, title)
        }
    }

    fun bindTwistUpsellDippingCup(orderProductsAndNames: Pair<List<OrderProduct>, List<String>>, menuHelper: MenuHelper, listener: Listener) {
        orderProductsAndNames.first.forEachIndexed { index, product ->
            val sideView = SideView(context)
            product.quantity = 0
            // Names are read in parallel by index, so second must be at least as long as first or
            // this throws.
            sideView.bind(orderProductsAndNames.second[index], menuHelper, product, listener)
            mainLayoutToAdd.addView(sideView)
            if (index != orderProductsAndNames.first.lastIndex)
                mainLayoutToAdd.addView(DividerView(context))
        }
    }

    /**
     * A null header does nothing and returns null. Otherwise the header text is shown and a
     * divider is appended to the container.
     */
    fun bindSubHeader(header: String?) = header?.let {
        findViewById<TextView>(R.id.header).apply {
            text = it
            setViewVisible()
        }
        mainLayoutToAdd.addView(DividerView(context))
    }

    override fun getLayoutId() = R.layout.view_sides

    override fun onAfterViews() {
        mainLayoutToAdd = findViewById(R.id.llContainer)
    }

    interface Listener {
        fun updateSideQuantity(sideOption: ToppingOption, quantity: Int, quantityIncreased: Boolean, sideName: String)
        fun updateDippingCupQuantity(orderProduct: OrderProduct, quantityIncreased: Boolean)
    }

}
