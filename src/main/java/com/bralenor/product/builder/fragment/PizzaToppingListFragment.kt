/*
 * Builds a vertical list of topping rows for the pizza being customized, one PizzaToppingView per
 * ToppingOption from the arguments, with dividers between rows. When ProductActivityUtil says so,
 * a row saying ham or mushrooms are not available follows the list. The order product comes from a
 * ProductBuilderViewModel scoped to the host activity, and the MenuHelper is borrowed from that
 * activity. Each row calls back into the PizzaToppingView.Listener methods here. These log
 * analytics, change the order product's topping list through the view model, ask it to refresh the
 * product, and then update the row that raised the event.
 */
package com.bralenor.product.builder.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.bralenor.analytics.Analytics
import com.bralenor.common.kt.BaseFragment
import com.bralenor.domcheckout.presentation.view.checkout.CheckoutArgsExtractor
import com.bralenor.ecommerce.order.models.menu.Topping
import com.bralenor.ecommerce.order.models.order.ToppingOption
import com.bralenor.helper.MenuHelper
import com.bralenor.product.builder.ProductBuilderActivity
import com.bralenor.product.builder.util.ProductActivityUtil
import com.bralenor.product.builder.view.PizzaToppingView
import com.bralenor.product.builder.view.ToppingNotAvailableView
import com.bralenor.product.builder.viewmodel.ProductBuilderViewModel
import com.bralenor.utils.ToppingUtil
import com.bralenor.views.DividerView
import com.vallerel.R

/**
 * Must be attached to a [ProductBuilderActivity]
 */
class PizzaToppingListFragment : BaseFragment(), PizzaToppingView.Listener {

    // Shared with the hosting activity
    private val viewModel: ProductBuilderViewModel by lazy {
        // Created lazily on first access, which requires the fragment to be attached since
        // requireActivity throws otherwise.
        ViewModelProvider(requireActivity())[ProductBuilderViewModel::class.java]
    }

    /**
     * Read from the arguments in onAfterViews; the row loop and the ham check depend on it.
     */
    private lateinit var toppingList: ArrayList<ToppingOption>
    /**
     * Taken from the host activity in onAfterViews before any row is bound.
     */
    private lateinit var menuHelper: MenuHelper

    //Track Analytics
    private fun toppingAddAnalytic() =
        Analytics.trackProductSelected("Pizza Builder Details", "Topping Added")

    //Track Analytics
    private fun toppingRemoveAnalytic() =
            Analytics.trackProductSelected("Pizza Builder Details", "Topping Removed")

    //Track Analytics
    private fun toppingWeightUpdateAnalytic(toppingOption: ToppingOption, weightIndex: Int) {
        // Finds the menu Topping for this code and the order product's variant, takes the entry at
        // weightIndex from its optionWeightAvailability and converts it to Float for
        // getWeightName. For example, weightIndex 1 picks the second listed weight.
        val weight = menuHelper
                .getToppingFromAvailableToppingList(toppingOption.code, viewModel.orderProduct.variantCode)
                .optionWeightAvailability[weightIndex].toFloat()
        Analytics.trackEvent(Analytics.Builder("Pizza Builder Details")
                .eventName(
                        java.lang.String.format(
                                "Topping weight updated to %s",
                                ToppingUtil.getWeightName(context, weight)
                        )
                )
                .build())
    }

    override fun onAfterViews() {
        // Must be set before the loop below, which uses it for lookups and passes it to every row.
        menuHelper = (activity as ProductBuilderActivity).menuHelper

        // On API 33 and above the list comes from CheckoutArgsExtractor, otherwise from
        // getSerializable under EXTRA_TOPPING_LIST. The element type is not checked, so the cast
        // is unchecked, and !! throws when the entry is missing.
        @Suppress("UNCHECKED_CAST")
        toppingList = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) CheckoutArgsExtractor.getProductBuilderToppings(requireArguments()) else requireArguments().getSerializable(
            EXTRA_TOPPING_LIST
        ) as? ArrayList<*>)!! as ArrayList<ToppingOption>

        // For each topping, create a new topping bar
        val layout: LinearLayout = requireView().findViewById(R.id.toppings_container)
        // A divider follows each row except the last, so three toppings give row, divider, row,
        // divider, row.
        for ((i, unselectedToppingOption) in toppingList.withIndex()){
            // The menu Topping for this code and variant is what the row may offer; it is passed
            // to bind with !!.
            val toppingOption: Topping? = menuHelper.getToppingFromAvailableToppingList(unselectedToppingOption.code, viewModel.orderProduct.variantCode)
            context?.let { ctx ->
                val pizzaToppingView = PizzaToppingView(ctx)
                pizzaToppingView.bind(
                    toppingOption = unselectedToppingOption,
                    availableToppingOption = toppingOption!!,
                    orderProduct = viewModel.orderProduct,
                    isToppingAdded = ProductActivityUtil.isToppingAdded(viewModel.orderProduct , unselectedToppingOption),
                    listener = this,
                    menuHelper = menuHelper
                )
                layout.addView(pizzaToppingView)
            }
            if (i != toppingList.lastIndex)
                layout.addView(DividerView(requireContext()))
        }

        //add not available toppings
        val isMeat = requireArguments().getBoolean(EXTRA_IS_MEAT)
        if (isMeat)
            addMeatsMissingToppingIfNecessary(layout)
        else
            addNonMeatsMissingToppingIfNecessary(layout)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_pizza_topping_list, container, false)
    }

    /**
     * This function adds topping view for missing toppings
     */
    private fun addMeatsMissingToppingIfNecessary(listLayout: LinearLayout) {
        // The ham check looks at this fragment's topping list and the product, and a divider
        // separates the message from the last row.
        if (ProductActivityUtil.isShowHamMissingMessage(toppingList, viewModel.product)) {
            listLayout.addView(DividerView(requireContext()))
            val toppingNotAvailableView = ToppingNotAvailableView(context)
            toppingNotAvailableView.bind(getString(R.string.missing_ham_message))
            listLayout.addView(toppingNotAvailableView)
        }
    }

    /**
     * This function adds topping view for non meat missing toppings
     */
    private fun addNonMeatsMissingToppingIfNecessary(listLayout: LinearLayout) {
        // Unlike the ham check, this one looks at the whole menu together with the product.
        if (ProductActivityUtil.isShowMushroomsMissingMessage(menuHelper.menu, viewModel.product)) {
            listLayout.addView(DividerView(requireContext()))
            val toppingNotAvailableView = ToppingNotAvailableView(context)
            toppingNotAvailableView.bind(getString(R.string.missing_mushroom_message))
            listLayout.addView(toppingNotAvailableView)
        }
    }

    override fun onPizzaToppingAdded(
        toppingOption: ToppingOption,
        amountIndex: Int,
        pizzaToppingView: PizzaToppingView
    ) {
        toppingAddAnalytic()
        // Replace the topping with a fresh option and validate it against the selected amount
        val orderProduct = viewModel.orderProduct
        val newToppingOption = ToppingOption().apply {
            this.code = toppingOption.code
        }
        orderProduct.toppingOptionList.remove(toppingOption)
        val isToppingAdded = if (viewModel.validatePizzaToppingAndAdd(
                toppingToAdd = newToppingOption,
                amountIndex = amountIndex,
                originalAmountIndex = 0,
                isToppingToAdd = true,
                menuHelper = menuHelper
            )
        ) {
            // The extra-topping check and the product refresh run only when validation succeeds.
            viewModel.showPizzaExtraToppingViewIfNecessary()
            viewModel.onUpdateToProduct()

            true
        } else {
            // On failure the fresh option's weightDistribution is emptied before it is handed to
            // the row.
            newToppingOption.weightDistribution.clear()

            false
        }

        // The row gets the fresh option, not the one it raised the event with, plus the success
        // flag.
        pizzaToppingView.setToppingAdded(newToppingOption, isToppingAdded)
        // Runs whether or not the topping was accepted.
        viewModel.showPanPizzaWarningIfNecessary()
    }

    override fun onPizzaToppingWeightUpdate(
        toppingOption: ToppingOption,
        weightIndex: Int,
        pizzaToppingView: PizzaToppingView,
        originalAmountIndex: Int
    ) {
        toppingWeightUpdateAnalytic(toppingOption, weightIndex)
        // The existing option is passed with isToppingToAdd false and the previous amount as
        // originalAmountIndex. The product is refreshed only when validation succeeds.
        if (viewModel.validatePizzaToppingAndAdd(
                        toppingToAdd = toppingOption,
                        amountIndex = weightIndex,
                        originalAmountIndex = originalAmountIndex,
                        isToppingToAdd = false,
                        menuHelper = menuHelper
                )
        ) {
            viewModel.onUpdateToProduct()
        }

        // Controls are toggled and the pan pizza warning is checked whether or not validation
        // passed.
        pizzaToppingView.togglePizzaToppingControls(toppingOption)
        viewModel.showPanPizzaWarningIfNecessary()
    }

    override fun onPizzaToppingPartChanged() {
        // Only a product refresh is needed for a part change.
        viewModel.onUpdateToProduct()
    }

    override fun onPizzaToppingRemoved(toppingOption: ToppingOption, pizzaToppingView: PizzaToppingView) {
        toppingRemoveAnalytic()
        // The option leaves the order product and the product is refreshed before its
        // weightDistribution is cleared and the row's controls are toggled.
        viewModel.orderProduct.toppingOptionList.remove(toppingOption)
        viewModel.onUpdateToProduct()
        toppingOption.weightDistribution.clear()
        pizzaToppingView.togglePizzaToppingControls(toppingOption)
    }

    companion object {
        private const val EXTRA_TOPPING_LIST =
                "com.bralenor.product.builder.fragment.EXTRA_TOPPING_LIST"
        private const val EXTRA_IS_MEAT =
            "com.bralenor.product.builder.fragment.EXTRA_IS_MEAT"

        /**
         * Factory method for creating a new instance.
         *
         * @param toppingList the toppings to list
         * @param isMeat whether the toppings are meat toppings
         * @return a new instance of PizzaToppingListFragment
         */
        fun newInstance(toppingList: ArrayList<ToppingOption>, isMeat: Boolean): PizzaToppingListFragment {
            return PizzaToppingListFragment().apply {
                // Stores the list as Serializable and the meat flag, both read back in
                // onAfterViews.
                arguments = Bundle().apply {
                    putSerializable(EXTRA_TOPPING_LIST, toppingList)
                    putBoolean(EXTRA_IS_MEAT, isMeat)
                }
            }
        }
    }
}
