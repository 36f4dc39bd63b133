/*
 * Builds a vertical list of topping rows for the product builder and sends each row's add, remove,
 * weight and part events into the shared ProductBuilderViewModel. onAfterViews reads the topping
 * list and the meat flag from the arguments that newInstance stored. It adds one PizzaToppingExpB
 * or PizzaToppingExpC row per topping, depending on whether the session is in experience B of the
 * redesign test, with dividers between rows, and may then append a not-available notice. Both row
 * kinds call back into parallel handler sets that change viewModel.orderProduct's topping list,
 * validate through validatePizzaToppingAndAdd, push changes with onUpdateToProduct and then
 * refresh the row that called.
 */
package com.bralenor.product.builder.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.bralenor.R
import com.bralenor.analytics.Analytics
import com.bralenor.common.kt.BaseFragment
import com.bralenor.config.ABExperiences
import com.bralenor.config.ConfigABTestKey
import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.bralenor.ecommerce.order.models.order.ToppingOption
import com.bralenor.ecommerce.order.util.StringUtil
import com.bralenor.factory.Factory
import com.bralenor.helper.MenuHelper
import com.bralenor.product.builder.ProductBuilderActivity
import com.bralenor.product.builder.util.ProductActivityUtil
import com.bralenor.product.builder.view.PizzaToppingExpB
import com.bralenor.product.builder.view.PizzaToppingExpC
import com.bralenor.product.builder.view.ToppingNotAvailableView
import com.bralenor.product.builder.viewmodel.ProductBuilderViewModel
import com.bralenor.utils.ProductUtil
import com.bralenor.utils.ToppingUtil
import com.bralenor.views.DividerView

/**
 * Implements both row listener interfaces, so one fragment can serve whichever row kind
 * onAfterViews creates.
 */
class ToppingListExpBExpCFragment : BaseFragment(),
    PizzaToppingExpB.OnPizzaToppingClickListener,
    PizzaToppingExpC.OnPizzaToppingExpCClickListener {

    /**
     * Scoped to requireActivity(), so every fragment of this class in the same activity shares one
     * view model and one orderProduct; first access must come after the fragment is attached.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(ProductBuilderViewModel::class.java)
    }

    private lateinit var menuHelper: MenuHelper
    /**
     * The ExpC row whose weight bar was last reported open, so opening another row's bar can
     * collapse it; null when none is recorded.
     */
    private var pizzaToppingExpCActiveBar: PizzaToppingExpC? = null
    /**
     * Assigned from the arguments in onAfterViews; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var toppingList: ArrayList<ToppingOption>


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_extra_toppings, container, false)
    }

    override fun onAfterViews() {
        // The cast requires the host to be ProductBuilderActivity; any other host throws
        // ClassCastException here.
        menuHelper = (lifecycleActivity as ProductBuilderActivity).menuHelper
        // The unchecked cast relies on the list having been stored by newInstance under
        // EXTRA_TOPPING_LIST.
        toppingList = requireArguments().getSerializable(EXTRA_TOPPING_LIST) as ArrayList<ToppingOption>
        val listLayout = requireView().findViewById<LinearLayout>(R.id.listLayout)
        // For each topping, the menu entry for the current variant is looked up by code, and
        // isToppingAdded supplies the row's starting added state.
        toppingList.forEachIndexed { index: Int, topping: ToppingOption ->
            val toppingData =
                menuHelper.getToppingFromAvailableToppingList(topping.code, viewModel.orderProduct.variantCode)
            // A row is built only while context is non-null, but the divider check below still
            // runs for that index.
            context?.let {
                // Any session not on experience B gets the ExpC row, not only sessions on
                // experience C.
                if (Factory.remoteConfiguration.isUserOnThisTestExperience(
                        session,
                        ConfigABTestKey.TEST_PRODUCT_BUILDER_REDESIGN,
                        ABExperiences.B
                    )
                ) {
                    val pizzaToppingExpB = PizzaToppingExpB(it).apply {
                        bind(
                            topping,
                            toppingData,
                            viewModel.orderProduct,
                            ProductActivityUtil.isToppingAdded(viewModel.orderProduct, topping),
                            this@ToppingListExpBExpCFragment,
                            menuHelper
                        )
                    }
                    listLayout.addView(pizzaToppingExpB)
                } else {
                    val pizzaToppingExpC = PizzaToppingExpC(it).apply {
                        bind(
                            topping,
                            toppingData,
                            viewModel.orderProduct,
                            ProductActivityUtil.isToppingAdded(viewModel.orderProduct, topping),
                            this@ToppingListExpBExpCFragment,
                            menuHelper
                        )
                    }
                    listLayout.addView(pizzaToppingExpC)
                }
            }
            // Dividers go only between rows: for three toppings, dividers follow indexes 0 and 1,
            // two in total.
            if (index != toppingList.lastIndex) {
                listLayout.addView(DividerView(context))
            }
        }

        // The meat flag chooses which missing-topping check runs; exactly one of them runs.
        if (requireArguments().getBoolean(EXTRA_IS_MEAT)) {
            addMeatsMissingToppingIfNecessary(listLayout, toppingList, viewModel.orderProduct)
        } else {
            addNonMeatsMissingToppingIfNecessary(listLayout, viewModel.orderProduct)
        }
    }

    /**
     * Removes the row's option from the order, then validates a new ToppingOption that carries
     * only its code, with original weight 0 and the add flag true. On success, the extra-topping
     * view check and the product update run. On failure, the new option's weight distribution is
     * cleared. In both cases the row receives the new option and the result, and the pan pizza
     * warning check runs last.
     */
    override fun onPizzaToppingAdded(
        toppingOption: ToppingOption,
        weightSelection: Int,
        pizzaToppingExpB: PizzaToppingExpB
    ) {
        toppingAddAnalytic()
        val updatedToppings = viewModel.orderProduct
        val addedTopping = ToppingOption().apply {
            code = toppingOption.code
        }
        // Removal goes by ToppingOption equality; if the option is not in the list, the list is
        // unchanged.
        updatedToppings.toppingOptionList.remove(toppingOption)
        val isAdded = if (viewModel.validatePizzaToppingAndAdd(
                addedTopping,
                weightSelection,
                0,
                true,
                menuHelper
            )
        ) {
            viewModel.showPizzaExtraToppingViewIfNecessary()
            viewModel.onUpdateToProduct()
            true
        } else {
            addedTopping.weightDistribution.clear()
            false
        }
        // The row is given addedTopping, not toppingOption, whatever the outcome.
        pizzaToppingExpB.setToppingAdded(addedTopping, isAdded)
        viewModel.showPanPizzaWarningIfNecessary()
    }

    /**
     * Only pushes a product update; no validation or analytics runs for part changes.
     */
    override fun onPizzaToppingPartChanged() {
        viewModel.onUpdateToProduct()
    }

    /**
     * Takes the option out of the order and pushes the update before clearing its weight
     * distribution, so the row's controls are then refreshed from the cleared option.
     */
    override fun onPizzaToppingRemoved(
        toppingOption: ToppingOption,
        pizzaToppingExpB: PizzaToppingExpB
    ) {
        toppingRemoveAnalytic()
        viewModel.orderProduct.toppingOptionList.remove(toppingOption)
        viewModel.onUpdateToProduct()
        toppingOption.weightDistribution.clear()
        pizzaToppingExpB.togglePizzaToppingControls(toppingOption)

    }

    /**
     * Validates the existing option in place, passing the original weight and the add flag false.
     * The product is updated only when validation passes, but the row controls and the pan pizza
     * warning are refreshed either way.
     */
    override fun onPizzaToppingWeightUpdate(
        toppingOption: ToppingOption,
        weightSelection: Int,
        pizzaToppingExpB: PizzaToppingExpB,
        originalWeightSelection: Int
    ) {
        toppingWeightUpdateAnalytic(toppingOption, weightSelection)
        if (viewModel.validatePizzaToppingAndAdd(
                toppingOption,
                weightSelection,
                originalWeightSelection,
                false,
                menuHelper
            )
        ) {
            viewModel.onUpdateToProduct()
        }
        pizzaToppingExpB.togglePizzaToppingControls(toppingOption)
        viewModel.showPanPizzaWarningIfNecessary()
    }

    /**
     * Runs only for build-your-own pizza codes. It appends a divider and the meat notice when no
     * option in this list matches HAM_TOPPING_CODE, ignoring case. Example: codes "P" and "h" give
     * a match, so no notice is shown.
     */
    private fun addMeatsMissingToppingIfNecessary(
        listLayout: LinearLayout,
        toppingList: ArrayList<ToppingOption>,
        productLine: OrderProduct
    ) {
        if (!ProductUtil.isBuildYourOwnPizza(viewModel.product.code)) {
            return
        }
        var shouldAddMissingTopping = true
        for (option in toppingList) {
            if (StringUtil.equalsIgnoreCase(option.code, HAM_TOPPING_CODE)) {
                shouldAddMissingTopping = false
                break
            }
        }
        if (shouldAddMissingTopping) {
            listLayout.addView(DividerView(context))
            val noneSelectedView = ToppingNotAvailableView(context).apply {
                bind(getString(R.string.topping_not_available_text_meat))
            }
            listLayout.addView(noneSelectedView)
        }
    }

    /**
     * Unlike the meat check, this runs for every product and looks in the menu's topping map for
     * the product type, not in the passed list. The notice appears when the map has no entry for
     * that type or the entry lacks MUSHROOM_TOPPING_CODE.
     */
    private fun addNonMeatsMissingToppingIfNecessary(
        listLayout: LinearLayout,
        productLine: OrderProduct
    ) {
        val menu = menuHelper.getMenu()
        val toppingList = menu.getToppingMap()[viewModel.product.productType]
        if (toppingList == null || toppingList[MUSHROOM_TOPPING_CODE] == null) {
            listLayout.addView(DividerView(context))
            val noneSelectedView = ToppingNotAvailableView(context).apply {
                bind(getString(R.string.topping_not_available_text_non_meat))
            }
            listLayout.addView(noneSelectedView)
        }
    }

    /**
     * Same flow as onPizzaToppingAdded, except that a failed validation also resets the ExpC row's
     * weight bar before setToppingAdded.
     */
    override fun onPizzaToppingAddedExpC(
        toppingOption: ToppingOption,
        weightSelection: Int,
        pizzaToppingExpC: PizzaToppingExpC
    ) {
        toppingAddAnalytic()
        val updatedToppings = viewModel.orderProduct
        val addedTopping = ToppingOption().apply {
            code = toppingOption.code
        }
        updatedToppings.toppingOptionList.remove(toppingOption)
        val isAdded = if (viewModel.validatePizzaToppingAndAdd(
                addedTopping,
                weightSelection,
                0,
                true,
                menuHelper
            )
        ) {
            viewModel.showPizzaExtraToppingViewIfNecessary()
            viewModel.onUpdateToProduct()
            true
        } else {
            addedTopping.weightDistribution.clear()
            pizzaToppingExpC.resetToppingWeightBar()
            false
        }
        pizzaToppingExpC.setToppingAdded(addedTopping, isAdded)
        viewModel.showPanPizzaWarningIfNecessary()
    }

    /**
     * Like the ExpB version, only pushes a product update.
     */
    override fun onPizzaToppingPartChangedExpC() {
        viewModel.onUpdateToProduct()
    }


    /**
     * Same order as onPizzaToppingRemoved: remove, update, clear, then refresh the row's controls.
     */
    override fun onPizzaToppingRemovedExpC(toppingOption: ToppingOption, pizzaToppingExpC: PizzaToppingExpC) {
        toppingRemoveAnalytic()
        viewModel.orderProduct.toppingOptionList.remove(toppingOption)
        viewModel.onUpdateToProduct()
        toppingOption.weightDistribution.clear()
        pizzaToppingExpC.togglePizzaToppingControls(toppingOption)
    }

    /**
     * Same as onPizzaToppingWeightUpdate for ExpC rows; the controls refresh whether or not
     * validation passes.
     */
    override fun onPizzaToppingWeightUpdateExpC(
        toppingOption: ToppingOption,
        weightSelection: Int,
        pizzaToppingExpC: PizzaToppingExpC,
        originalWeightSelection: Int
    ) {
        toppingWeightUpdateAnalytic(toppingOption, weightSelection)
        if (viewModel.validatePizzaToppingAndAdd(
                toppingOption,
                weightSelection,
                originalWeightSelection,
                false,
                menuHelper
            )
        ) {
            viewModel.onUpdateToProduct()
        }
        pizzaToppingExpC.togglePizzaToppingControls(toppingOption)
        viewModel.showPanPizzaWarningIfNecessary()
    }

    /**
     * When a non-null row reports an active bar and a row is already recorded, the recorded one is
     * collapsed; a null argument only clears the record, without collapsing anything.
     */
    override fun onWeightBarIsActive(pizzaToppingExpC: PizzaToppingExpC?) {
        if (pizzaToppingExpC != null && pizzaToppingExpCActiveBar != null) {
            pizzaToppingExpCActiveBar!!.collapseIfExpended()
        }
        pizzaToppingExpCActiveBar = pizzaToppingExpC
    }

    private fun toppingAddAnalytic() {
        Analytics.trackEvent(Analytics.Builder("Pizza Builder Details").eventName("Topping Added").build())
    }

    private fun toppingRemoveAnalytic() {
        Analytics.trackEvent(Analytics.Builder("Pizza Builder Details").eventName("Topping Removed").build())
    }

    /**
     * weightIndex must fall inside the menu topping's optionWeightAvailability; an index out of
     * range throws. For example, with three entries, index 1 reports the second entry's name.
     */
    private fun toppingWeightUpdateAnalytic(toppingOption: ToppingOption, weightIndex: Int) {
        val builder = Analytics.Builder("Pizza Builder Details")
        // Looks up the weight value chosen at weightIndex to report its display name
        val weightName = ToppingUtil.getWeightName(
            context,
            menuHelper.getToppingFromAvailableToppingList(
                toppingOption.code,
                viewModel.orderProduct.variantCode
            ).optionWeightAvailability[weightIndex].toFloat()
        )
        Analytics.trackEvent(builder.eventName(String.format("Topping weight updated to %s", weightName)).build())
    }

    companion object {
        /**
         * The only place the arguments are set; onAfterViews reads both keys through
         * requireArguments, so a fragment created any other way fails there.
         */
        fun newInstance(toppingList: ArrayList<ToppingOption>, isMeatList: Boolean): ToppingListExpBExpCFragment {
            val fragment = ToppingListExpBExpCFragment()
            val args = Bundle()
            args.putSerializable(EXTRA_TOPPING_LIST, toppingList)
            args.putBoolean(EXTRA_IS_MEAT, isMeatList)
            fragment.arguments = args
            return fragment
        }

        /**
         * The argument keys shared by newInstance and onAfterViews; the writer and the reader must
         * use the same constants.
         */
        private const val EXTRA_TOPPING_LIST = "com.bralenor.product.builder.fragment.EXTRA_TOPPING_LIST"
        private const val EXTRA_IS_MEAT = "com.bralenor.product.builder.fragment.EXTRA_IS_MEAT"
        /**
         * Topping codes checked by the meat and non-meat missing-topping checks.
         */
        private const val HAM_TOPPING_CODE = "H"
        private const val MUSHROOM_TOPPING_CODE = "M"
    }
}
