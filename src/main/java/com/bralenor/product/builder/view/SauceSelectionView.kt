/*
 * Builds the sauce section of the product builder as a header followed by one SauceView per sauce,
 * with dividers between them, inside the sauce container. bindSauceMultipleToppingList chooses
 * between a single-choice selector built by bindSauce and a list of independently toggled whole
 * sauces built by bindSauceList. bindSauceSingleToppingList always builds the toggle list. Either
 * entry point must run first, because it stores the listener, order product, product and menu
 * helper that the builders and callbacks use. Child views call back through the SauceView
 * interfaces; weight and whole-sauce events go straight to SauceSelectedListener, while onAddSauce
 * tracks the chosen view in the selector.
 */
package com.bralenor.product.builder.view

import android.content.Context
import android.widget.LinearLayout
import com.bralenor.R
import com.bralenor.common.BaseLinearLayout
import com.bralenor.ecommerce.order.models.menu.Product
import com.bralenor.ecommerce.order.models.menu.Topping
import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.bralenor.ecommerce.order.models.order.ToppingOption
import com.bralenor.ecommerce.order.models.order.ToppingSide
import com.bralenor.ecommerce.order.util.StringUtil
import com.bralenor.helper.MenuHelper
import com.bralenor.product.builder.util.ProductActivityUtil
import com.bralenor.product.builder.viewmodel.ProductBuilderViewModel
import com.bralenor.utils.ProductUtil
import com.bralenor.utils.ToppingUtil
import com.bralenor.views.DividerView

class SauceSelectionView(context: Context) : BaseLinearLayout(context),
    SauceView.OnUpdateSauce, SauceView.OnSauceAsWholeClickListener {

    private lateinit var sauceLn: LinearLayout
    /**
     * This is the view holding the current choice in the single-choice selector; bindSauce sets it
     * to the preselected sauce and onAddSauce replaces it.
     */
    private var currentSauceView: SauceView? = null
    /**
     * getCurrentSauce writes this as a side effect, and bindSauce passes it to each view; it may
     * be a newly built default option rather than one taken from the order.
     */
    private var currentToppingSauce: ToppingOption? = null
    private lateinit var listener: SauceSelectedListener
    private lateinit var orderProduct: OrderProduct
    private lateinit var product: Product
    private lateinit var menuHelper: MenuHelper

    override fun getLayoutId(): Int {
        return R.layout.sauce_selection
    }

    override fun onAfterViews() {
        sauceLn = findViewById(R.id.sauce_container)
    }

    /**
     * These overrides only relay to the listener, so a bind call must have set it before any
     * SauceView fires them.
     */
    override fun onUpdateSauceWeight(toppingOption: ToppingOption, weightIndex: Int) {
        listener.onSauceQuantityUpdate(toppingOption, weightIndex)
    }

    override fun onWholeSauceToppingAdded(toppingOption: ToppingOption, amountIndex: Int,
                                          sauceView: SauceView) {
        listener.onWholeSauceToppingAdded(toppingOption, amountIndex, sauceView)
    }

    override fun onWholeSauceToppingRemoved(toppingOption: ToppingOption) {
        listener.onWholeSauceToppingRemoved(toppingOption)
    }

    override fun onWholeSauceToppingWeightUpdate(
        toppingOption: ToppingOption,
        weightIndex: Int,
        sauceView: SauceView
    ) {
        listener.onWholeSauceToppingWeightUpdate(toppingOption, weightIndex, sauceView)
    }

    private fun bindSectionHeader(count: Int? = null) {
        findViewById<SectionHeader>(R.id.tv_sauce_selection_title)
            .bind(count, getString(R.string.sauce))
    }

    private fun bindSauceList(saucesToppingList: ArrayList<ToppingOption>) {
        val sauceLayout: LinearLayout = findViewById(R.id.sauce_container)
        // Each view's selected state comes from whether the order already contains the option;
        // dividers go between views only, so 3 sauces give 3 views and 2 dividers.
        for ((index, toppingOption) in saucesToppingList.withIndex()) {
            val sauceView = SauceView(context)
            val topping = menuHelper.getToppingFromAvailableToppingList(
                toppingOption.code,
                orderProduct.variantCode
            )
            sauceView.bindSauceAsWhole(
                toppingOption, topping,
                ProductActivityUtil.isToppingAdded(orderProduct, toppingOption), this
            )
            sauceView.addA11yTooltips()
            sauceLayout.addView(sauceView)
            if (index != saucesToppingList.lastIndex) sauceLayout.addView(DividerView(context))
        }
    }

    private fun bindSauce() {
        val sauceList: List<Topping> = ProductActivityUtil.getSauceList(orderProduct, product, menuHelper)

        val toppingOptions = orderProduct.toppingOptionList
        // This call must come before the loop, because besides returning the preselected sauce it
        // sets currentToppingSauce, which the loop hands to the views.
        val mSauce = getCurrentSauce(toppingOptions, product, orderProduct, menuHelper)

        for ((index, topping) in sauceList.withIndex()) {
            val sauceView = SauceView(context)
            // With a preselected sauce, every view receives its option and the view with the
            // matching code becomes currentSauceView; without one, views get null and none starts
            // as current.
            if(mSauce != null) {
                sauceView.bind(
                    topping, this, ProductUtil.isBuildYourOwnPasta(
                        product
                    ), currentToppingSauce
                )
                if (mSauce.code == sauceList[index].code) {
                    currentSauceView = sauceView
                }
            } else {
                sauceView.bind(
                    topping, this, ProductUtil.isBuildYourOwnPasta(
                        product
                    ), null
                )
            }
            sauceView.addA11yTooltips()
            sauceLn.addView(sauceView)
            if (index != sauceList.lastIndex) sauceLn.addView(DividerView(context))
        }
    }

    /**
     * Scans the order's options in order and returns at the first decision; if no option leads to
     * one, the result is null and currentToppingSauce is left unchanged.
     */
    private fun getCurrentSauce(
        toppingOptions: List<ToppingOption>,
        product: Product,
        orderProduct: OrderProduct,
        menuHelper: MenuHelper
    ): Topping? {
        for (toppingOption in toppingOptions) {
            if (!ToppingUtil.isToppingWholeWheightZero(toppingOption)) {
                val topping = menuHelper.getToppingFromAvailableToppingList(
                    toppingOption.code,
                    orderProduct.variantCode
                )
                // Known non-sauce toppings move on to the next option; a sauce with a non-zero
                // whole quantity is taken as is, and any other case falls to the default-sauce
                // branch.
                if (topping == null || topping.tags.isSauce()) if (topping != null && topping.tags.isSauce() && ToppingUtil.getQuantityForPart(
                        toppingOption, ToppingSide.WHOLE
                    ) != 0f
                ) {
                    currentToppingSauce = toppingOption
                    return topping
                } else if (StringUtil.isNotBlank(product.code)) {
                    // A missing default sauce ends the whole search with null, not just this
                    // iteration, while a default without the sauce tag lets the loop continue.
                    val defaultSauce = menuHelper.getDefaultSauce(orderProduct.variantCode)
                        ?: return null
                    if (defaultSauce.tags.isSauce()) {
                        // A new option is built from the default sauce's code and default weight
                        // on the whole side, so the selector has an option to show for it.
                        val toppingOption = ToppingOption()
                        toppingOption.setCode(defaultSauce.code)
                        ToppingUtil.setQuantityForPart(
                            toppingOption,
                            ToppingSide.WHOLE,
                            defaultSauce.defaultWeight
                        )
                        this.currentToppingSauce = toppingOption
                        return defaultSauce
                    }
                }
            }
        }
        return null
    }

    fun bindSauceMultipleToppingList(
        availableToppingList: List<Topping>, hideOption: String?,
        product: Product, listener: SauceSelectedListener,
        orderProduct: OrderProduct, menuHelper: MenuHelper,
        saucesToppingList: ArrayList<ToppingOption>,
        viewModel: ProductBuilderViewModel
    ) {
        this.listener = listener
        this.orderProduct = orderProduct
        this.menuHelper = menuHelper
        this.product = product

        val containsSauceSelector = ProductActivityUtil.containsSauceSelector(
            availableToppingList, hideOption, product)

        // The branches are exclusive: the selector wins when present, and the toggle list is built
        // only without it and only when sauces exist; with neither, nothing is added and
        // addViewMainLayout is not called.
        if (containsSauceSelector) {
            bindSectionHeader(viewModel.orNextSectionHeaderCount)
            bindSauce()
            listener.addViewMainLayout()
        }

        if (saucesToppingList.isNotEmpty() && !containsSauceSelector) {
            bindSectionHeader(viewModel.orNextSectionHeaderCount)
            bindSauceList(saucesToppingList)
            listener.addViewMainLayout()
        }
    }

    /**
     * Unlike the multiple-list path, this always adds the header and the list and calls
     * addViewMainLayout, even when the list is empty.
     */
    fun bindSauceSingleToppingList(number: Int?, product: Product,
                                   listener: SauceSelectedListener,
                                   orderProduct: OrderProduct, menuHelper: MenuHelper,
                                   saucesToppingList: ArrayList<ToppingOption>) {
        this.listener = listener
        this.orderProduct = orderProduct
        this.menuHelper = menuHelper
        this.product = product

        bindSectionHeader(number)
        bindSauceList(saucesToppingList)
        listener.addViewMainLayout()
    }

    /**
     * Keeps a single choice: a different previous view is reset, the listener gets the previous
     * view's option (null if none) and the new one, and only then does the tapped view become
     * current; tapping the current view again skips the reset.
     */
    override fun onAddSauce(view: SauceView) {
        if (currentSauceView != null) {
            if (view != currentSauceView) {
                currentSauceView?.resetSauce()
            }
        }
        listener.onSauceSelected(currentSauceView?.currentSauceOption, view.currentSauceOption)
        currentSauceView = view
    }


    interface SauceSelectedListener {
        fun onSauceSelected(currentSauce: ToppingOption?, newSauce: ToppingOption?)
        fun addViewMainLayout()
        fun onSauceQuantityUpdate(sauce: ToppingOption, weightIndex: Int)
        fun onWholeSauceToppingAdded(toppingOption: ToppingOption, amountIndex: Int,
                                     sauceView: SauceView)

        fun onWholeSauceToppingRemoved(toppingOption: ToppingOption)
        fun onWholeSauceToppingWeightUpdate(
            toppingOption: ToppingOption,
            weightIndex: Int,
            sauceView: SauceView
        )
    }
}
