/*
 * Builds the product customisation screen for the activity it is given and handles the user's
 * edits on that screen. Construction runs setUp at once. setUp subscribes to three view-model
 * events and then appends sections to activity.mainLayoutToAdd in a fixed order: crust seasoning,
 * sauce, cheese and toppings (one list or two, by product), dipping cups or sides, special
 * instructions, St Jude variants, and then warnings. This delegate is the listener for every
 * section view it creates, so edits come back to its override methods. Most of those methods
 * change activity.viewModel.orderProduct's topping list in place and then ask the view model to
 * recompute. Additions and weight changes from the non-pizza topping and whole-sauce views go
 * through validateProductLineAddDetailItem, which undoes the change and shows an alert when the
 * menu helper rejects the quantities.
 */
package com.bralenor.product.builder

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import com.bralenor.R
import com.bralenor.analytics.Analytics
import com.bralenor.android.sdk.common.CouponUtil
import com.bralenor.android.sdk.extension.nina.model.NinaPartialProduct
import com.bralenor.config.ConfigKey
import com.bralenor.ecommerce.order.models.menu.CookingInstruction
import com.bralenor.ecommerce.order.models.menu.Flavor
import com.bralenor.ecommerce.order.models.menu.Product
import com.bralenor.ecommerce.order.models.menu.Side
import com.bralenor.ecommerce.order.models.menu.Topping
import com.bralenor.ecommerce.order.models.menu.Variant
import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.bralenor.ecommerce.order.models.order.ToppingOption
import com.bralenor.ecommerce.order.models.order.ToppingSide.WHOLE
import com.bralenor.ecommerce.order.util.LoyaltyUtil.isLoyaltyCoupon
import com.bralenor.factory.Factory
import com.bralenor.fragments.BottomSheetFragment
import com.bralenor.helper.MenuHelper
import com.bralenor.product.builder.util.ProductActivityUtil
import com.bralenor.product.builder.view.CrustSeasoningView
import com.bralenor.product.builder.view.NonPizzaToppingView
import com.bralenor.product.builder.view.NonPizzaToppingsSectionView
import com.bralenor.product.builder.view.PizzaCheeseView
import com.bralenor.product.builder.view.PizzaToppingsView
import com.bralenor.product.builder.view.SauceSelectionView
import com.bralenor.product.builder.view.SauceView
import com.bralenor.product.builder.view.SectionHeader
import com.bralenor.product.builder.view.SidesView
import com.bralenor.product.builder.view.SpecialInstructionsView
import com.bralenor.product.builder.view.StJudeVariantView
import com.bralenor.utils.AlertType
import com.bralenor.utils.CustomerUtil.isProfiledCustomer
import com.bralenor.utils.ProductUtil
import com.bralenor.utils.ProductUtil.getMaxDippingCups
import com.bralenor.utils.ProductUtil.isBread
import com.bralenor.utils.ProductUtil.isBuildYourOwnPasta
import com.bralenor.utils.ProductUtil.isBuildYourOwnPizza
import com.bralenor.utils.ProductUtil.isDessert
import com.bralenor.utils.ProductUtil.isMacAndCheese
import com.bralenor.utils.ProductUtil.isPasta
import com.bralenor.utils.ProductUtil.isPizza
import com.bralenor.utils.ProductUtil.isSalad
import com.bralenor.utils.ProductUtil.isWings
import com.bralenor.utils.ToppingUtil.getPartWithQuantity
import com.bralenor.utils.ToppingUtil.getQuantityForPart
import com.bralenor.utils.ToppingUtil.getToppingOptionFromProductLine
import com.bralenor.utils.ToppingUtil.getWeightName
import com.bralenor.utils.ToppingUtil.setQuantityForPart
import com.bralenor.utils.UpsellUtil.isStJudeProduct
import com.bralenor.utils.setViewVisible
import com.bralenor.views.WarningView

/**
 * Reaches the order state, menu data, session and helper objects through the activity instead of
 * holding its own copies. Its own fields hold only the section views that later callbacks need to
 * reach again.
 */
class ProductBuilderUIInitDelegate(private val activity: ProductBuilderActivity) :
    SauceSelectionView.SauceSelectedListener,
    SidesView.Listener,
    SpecialInstructionsView.Listener,
    BottomSheetFragment.Listener,
    SauceView.OnSauceAsWholeClickListener,
    PizzaCheeseView.Listener,
    NonPizzaToppingsSectionView.Listener,
    StJudeVariantView.StJudeProductViewListener {

    /**
     * Only setupAndDisplaySidesList sets this field. It stays null for products that show no sides
     * list. The dipping-cup upsell builds its own local SidesView and does not store it here.
     */
    private var sidesView: SidesView? = null
    /**
     * Set by handleCookingInstruction only when the instructions section is actually shown.
     * onBottomSheetItemSelected dereferences it with !!, so it depends on that section having been
     * built first.
     */
    private var specialInstructionsView: SpecialInstructionsView? = null
    /**
     * Created eagerly, because property initialisers declared above the init block run before
     * setUp. Both topping paths bind it. It reaches the layout only when the view calls back
     * addViewMainLayout.
     */
    private val sauceSelectionView: SauceSelectionView = SauceSelectionView(activity)

    /**
     * Lazy, so the pizza toppings view is built only when displayToppingsForPizza first touches
     * it. Non-pizza products never create it.
     */
    private val pizzaToppingView: PizzaToppingsView by lazy {
        PizzaToppingsView(activity)
    }
    /**
     * Holds every St Jude variant row that setUpStJudeProduct adds. onStJudeRadioButtonSelected
     * uses it to uncheck the rows that were not picked.
     */
    private val stJudeVariantViews = ArrayList<StJudeVariantView>()

    /**
     * The whole screen is built during construction. The activity's view model, menu helper,
     * session and mainLayoutToAdd must therefore be ready before this delegate is created.
     */
    init {
        setUp()
    }

    /**
     * Merges crust seasoning choices into the order product by code. For an option already in the
     * list, only its whole quantity is overwritten. A code not yet in the list is appended as the
     * passed object itself. Options on the product that are absent from updatedCrustToppings are
     * left as they are. Example: the list holds A at 1.0 and the update holds A at 0.0 and B at
     * 1.0. The result is A at 0.0 with B appended.
     */
    private fun addCrustToppings(
        orderProduct: OrderProduct,
        updatedCrustToppings: List<ToppingOption>
    ) {
        for (updatedTopping in updatedCrustToppings) {
            // If codes are duplicated in the list, only the first match is updated.
            val currentTopping =
                orderProduct.toppingOptionList.firstOrNull { updatedTopping.code == it.code }
            if (currentTopping != null) {
                setQuantityForPart(
                    currentTopping, WHOLE,
                    getQuantityForPart(updatedTopping, WHOLE)
                )
            } else {
                orderProduct.toppingOptionList.add(updatedTopping)
            }
        }
    }

    /**
     * True only when all four conditions hold: the session came from the coupon wizard, the
     * wizard's coupon is a loyalty coupon, the product is a build-your-own pizza, and the customer
     * is profiled. The && chain stops at the first false condition.
     */
    private fun canShowDYKMessage(): Boolean {
        return activity.session.isFromCouponWizard
                && isLoyaltyCoupon(activity.couponWizardHelper.coupon)
                && isBuildYourOwnPizza(activity.viewModel.product)
                && isProfiledCustomer(activity.session)
    }

    /**
     * Adds the cheese section only when both the menu cheese topping and the view model's cheese
     * option are present. handleDisplayingMultipleToppingList sets that option just before calling
     * this, so the order of those two steps matters.
     */
    private fun displayCheeseOptionsForPizza(
        activity: ProductBuilderActivity,
        cheeseTopping: Topping?,
    ) {
        if (cheeseTopping != null && activity.viewModel.cheeseToppingOption != null) {
            val cheeseView = PizzaCheeseView(activity)
            // The header value is read from viewModel.orNextSectionHeaderCount at bind time. Most
            // section binders in this class read it the same way just before adding their view, so
            // the order of calls in setUp decides what each section gets.
            cheeseView.bindSectionHeader(activity.viewModel.orNextSectionHeaderCount)
            val cheeseOption: ToppingOption =
                activity.viewModel.cheeseToppingOption!!
            // Passing this as the listener sends cheese changes to onCheeseStatusChanged.
            cheeseView.bindCheese(cheeseOption, cheeseTopping, this)
            activity.mainLayoutToAdd.addView(cheeseView)
        }
    }

    private fun displayCrustSeasoning(
        activity: ProductBuilderActivity,
        orderProduct: OrderProduct,
        flavor: Flavor?
    ) {
        // Crust seasoning is a separate section only for PSC or HANDTOSS crusts whose default toppings include GOB
        val flavorCode = flavor?.code ?: activity.menuHelper.getFlavor(orderProduct.variantCode)?.code
        if ((flavorCode == "PSC" || flavorCode == "HANDTOSS")
            && activity.menuHelper.getDefaultToppingMapForProduct(orderProduct.variantCode)
                .containsKey("GOB")
        ) {
            val crustSeasoningView = CrustSeasoningView(activity)
            // Falls back to 0 when the view model gives null for the header count. The other
            // section binders pass the value through unchanged.
            val anchor = activity.viewModel.orNextSectionHeaderCount ?: 0
            val crustSeasoningMap = ProductActivityUtil.getCrustSeasoningMap(activity, flavorCode)
            // This callback runs on each seasoning change. It merges the change into the order
            // product, refreshes this view from the merged product, and then lets the view model
            // recompute. The view refresh reads the product, so it has to come after the merge.
            crustSeasoningView.bind(anchor, crustSeasoningMap, orderProduct) {
                addCrustToppings(orderProduct, it)
                crustSeasoningView.update(orderProduct)
                activity.viewModel.onUpdateToProduct()
            }
            activity.mainLayoutToAdd.addView(crustSeasoningView)
        }
    }

    /**
     * Reached only from the pizza branch of handleDisplayingMultipleToppingList. It adds a
     * dipping-cup sides view built from the upsell helper's list and adds nothing when that list
     * is empty. Quantity changes from this view arrive in updateDippingCupQuantity.
     */
    private fun displayDippingCupUpsell(activity: ProductBuilderActivity) {
        val upsellList = activity.upsellHelper.dippingCupUpsellOrderProductList
        if (upsellList.isEmpty()) {
            return
        }
        val sidesView = SidesView(activity)
        sidesView.bindSectionHeader(activity.viewModel.orNextSectionHeaderCount)
        sidesView.bindDippingCups(upsellList, activity.menuHelper, this)
        activity.mainLayoutToAdd.addView(sidesView)
    }

    /**
     * Called from setUp for every product type. When the product already carries cooking
     * instructions, it pushes them to the view model first. handleCookingInstruction then decides
     * whether the section is shown at all.
     */
    private fun displaySpecialInstructionsForPizza(
        activity: ProductBuilderActivity,
        orderProduct: OrderProduct
    ) {
        // The product's instruction string is resolved into menu instruction objects. An empty
        // result skips the view model update but still lets the section be built.
        val selectedCookingInstructions: List<CookingInstruction> =
            activity.menuHelper.getCookingInstructionsListForProduct(
                orderProduct.cookingInstructions
            )
        if (selectedCookingInstructions.isNotEmpty()) {
            activity.viewModel.updateInstruction(orderProduct)
        }
        handleCookingInstruction(
            activity,
            orderProduct,
            selectedCookingInstructions
        )
    }

    /**
     * When either list is empty, the section falls back to a single list of whichever one has
     * entries. If both are empty, the single-list call returns without adding anything. Example: 0
     * meat and 4 non-meat options give one list of 4. That fallback path also runs the
     * mac-and-cheese drizzle check, which the two-list path does not.
     */
    private fun displayToppingsAsMultipleList(
        meatToppings: List<ToppingOption>,
        nonMeatToppings: List<ToppingOption>,
        orderProduct: OrderProduct
    ) {
        if (meatToppings.isEmpty() || nonMeatToppings.isEmpty()) {
            val toppingList = if (meatToppings.isEmpty()) nonMeatToppings else meatToppings
            displayToppingsAsSingleList(toppingList, orderProduct)
            return
        }

        // With both lists non-empty, one section view shows them as two groups. Edits come back
        // through the NonPizzaToppingsSectionView.Listener methods of this class.
        val nonPizzaView = NonPizzaToppingsSectionView(activity)
        nonPizzaView.bindToppingsMultiList(
            meatToppings,
            nonMeatToppings,
            activity.viewModel.orNextSectionHeaderCount,
            activity.menuHelper,
            orderProduct,
            activity.viewModel.product,
            this
        )
        activity.mainLayoutToAdd.addView(nonPizzaView)
    }

    /**
     * Adds one toppings section for the given options. An empty list adds nothing and also skips
     * the mac-and-cheese drizzle section, because the early return comes before that call.
     */
    private fun displayToppingsAsSingleList(
        availableToppingList: List<ToppingOption>,
        orderProduct: OrderProduct
    ) {
        if (availableToppingList.isEmpty()) {
            return
        }

        val nonPizzaView = NonPizzaToppingsSectionView(activity)
        val anchor = activity.viewModel.orNextSectionHeaderCount
        nonPizzaView.bindToppingsSingleList(
            availableToppingList,
            anchor,
            activity.menuHelper,
            orderProduct,
            activity.viewModel.product,
            this
        )
        activity.mainLayoutToAdd.addView(nonPizzaView)

        // Runs after the toppings view has been added, so the drizzle toggle sits below the
        // toppings.
        handleMacAndCheeseSauceDrizzleToggle(orderProduct)
    }

    /**
     * Runs when the view model posts to showErrorPizzaTopping. The posted status code selects the
     * alert type through getAddProductToOrderAlertType. The analytics event is logged before the
     * dialog is shown.
     */
    private fun displayToppingsErrorDialog(errorStatusCode: String) {
        val alertType: AlertType = getAddProductToOrderAlertType(errorStatusCode)
        Analytics.trackEvent(Analytics.Builder(
            "Pizza Details",
            "ToppingLimitReachedPopup",
            "None"
        ).build())
        activity.generateSimpleAlertDialog(alertType)
            .show(activity.supportFragmentManager)
    }

    /**
     * Binds the lazily created pizza toppings view with both lists, the order product and the
     * activity's fragment manager. The DYK message is bound only when canShowDYKMessage holds, and
     * always before the view is added.
     */
    private fun displayToppingsForPizza(
        meatToppingList: ArrayList<ToppingOption>,
        nonMeatToppingList: ArrayList<ToppingOption>,
        orderProduct: OrderProduct
    ) {
        pizzaToppingView.bindSectionHeader(activity.viewModel.orNextSectionHeaderCount)
        val fm = activity.supportFragmentManager
        pizzaToppingView.bind(meatToppingList, nonMeatToppingList, orderProduct, fm)
        if (canShowDYKMessage()) {
            pizzaToppingView.bindDYKMessage()
        }
        activity.mainLayoutToAdd.addView(pizzaToppingView)
    }

    /**
     * Builds the sub-header text under the sides title from the variant's default sides. The
     * checks run in a fixed order. Pasta gives null. Wings always get the "none included" text
     * with the singular cup word, whatever dipCount is. Any other product with dipCount 0 gets
     * "none included" with the plural word. Only after that are the bread, salad and dessert texts
     * chosen. Any other product type gives null. Example: a bread with dipCount 2 gets
     * sides_included_bread with its size name, 2 and the plural cups word.
     */
    private fun getSectionTitle(
        activity: ProductBuilderActivity,
        variantCode: String,
        product: Product
    ): String? {
        if (isPasta(product)) {
            return null
        }

        val allowedSides =
            activity.menuHelper.getDefaultSidesForVariant(variantCode)
        // The maximum number of dipping cups from the variant's default sides. It decides both the
        // zero case and the choice between the singular and plural word.
        val dipCount: Int = getMaxDippingCups(allowedSides)
        if (isWings(product)) {
            return activity.getString(R.string.sides_none_included, activity.getString(R.string.sides_dipping_cup))
        } else if (dipCount == 0) {
            return activity.getString(R.string.sides_none_included, activity.getString(R.string.sides_dipping_cups))
        } else if (isBread(product)) {
            // The size name comes from the wizard's product line variant, not from the variantCode
            // argument.
            val size: String = activity.menuHelper.getSize(
                activity.menuHelper.getVariant(
                    activity.productWizardHelper.productLine.variantCode
                )
            ).name
            // Single-use-plastic stores get the "included on request" wording in place of the
            // product-specific string. The count and the cup word stay the same.
            return if (activity.session.getStoreProfile().isSingleUsePlastic) {
                activity.getString(
                    R.string.sides_included_on_request,
                    size,
                    dipCount,
                    activity.getString(
                        if (dipCount > 1) R.string.sides_dipping_cups else R.string.sides_dipping_cup
                    )
                )
            } else {
                activity.getString(
                    R.string.sides_included_bread,
                    size,
                    dipCount,
                    activity.getString(
                        if (dipCount > 1) R.string.sides_dipping_cups else R.string.sides_dipping_cup
                    )
                )
            }
        } else if (isSalad(product)) {
            // For salad, the on-request text takes the product name where bread and dessert pass
            // the size name. The non-plastic salad string takes no name, only the count and the
            // sauce word.
            return if (activity.session.getStoreProfile().isSingleUsePlastic) {
                activity.getString(
                    R.string.sides_included_on_request, product.name, dipCount, activity
                        .getString(
                            if (dipCount > 1) R.string.sides_dipping_sauces else R.string.sides_dipping_sauce
                        )
                )
            } else {
                activity.getString(
                    R.string.sides_included_salad,
                    dipCount,
                    activity.getString(
                        if (dipCount > 1) R.string.sides_dipping_sauces else R.string.sides_dipping_sauce
                    )
                )
            }
        } else if (isDessert(product)) {
            // Dessert uses the cup wording in the on-request text but the sauce wording in its own
            // string.
            return if (activity.session.getStoreProfile().isSingleUsePlastic) {
                activity.getString(
                    R.string.sides_included_on_request,
                    activity.menuHelper.getSize(
                        activity.menuHelper.getVariant(
                            activity.productWizardHelper.productLine.variantCode
                        )
                    ).name,
                    dipCount,
                    activity
                        .getString(
                            if (dipCount > 1) R.string.sides_dipping_cups else R.string.sides_dipping_cup
                        )
                )
            } else {
                activity.getString(
                    R.string.sides_included_dessert,
                    activity.menuHelper.getSize(
                        activity.menuHelper.getVariant(
                            activity.productWizardHelper.productLine.variantCode
                        )
                    ).name,
                    dipCount,
                    activity.getString(
                        if (dipCount > 1) R.string.sides_dipping_sauces else R.string.sides_dipping_sauce
                    )
                )
            }
        }
        return null
    }

    /**
     * Decides whether the special instructions section appears and stores state in the view model
     * along the way. It returns early when cooking instructions are disabled in the app
     * configuration. It also returns when no instruction group of the variant has entries, or when
     * the variant's allowed-instruction string resolves to nothing. specialInstructionsMap is set
     * before the second check, even when empty. defaultCookingInstructions is set before the third
     * check.
     */
    private fun handleCookingInstruction(
        activity: ProductBuilderActivity,
        orderProduct: OrderProduct,
        selectedCookingInstructions: List<CookingInstruction>
    ) {
        if (!activity.session.getApplicationConfiguration().isCookingInstructionsEnabled) {
            return
        }

        val variant: Variant = activity.menuHelper.getVariant(orderProduct.variantCode)
        val allowedCookingInstructionsMap: Map<String, List<CookingInstruction>> =
            activity.menuHelper.getCookingInstructionGroupList(variant)
        val mutatedMap: MutableMap<String, List<CookingInstruction>> =
            mutableMapOf()
        // Copies only non-empty groups, so a group with no choices never reaches the view, and a
        // variant with only empty groups ends the method here.
        for (entry in allowedCookingInstructionsMap.entries) {
            if (entry.value.isNotEmpty()) {
                mutatedMap[entry.key] = entry.value
            }
        }
        activity.viewModel.specialInstructionsMap = mutatedMap
        if (activity.viewModel.specialInstructionsMap!!.isEmpty()) {
            return
        }
        val defaultCookingInstructions: List<CookingInstruction> =
            activity.menuHelper.getCookingInstructionsListForVariant(
                variant.defaultCookingInstructionsString
            )
        activity.viewModel.defaultCookingInstructions = defaultCookingInstructions
        // The allowed-instruction string is checked separately from the group map. A variant can
        // have non-empty groups and still show no section when this list is empty.
        if (activity.menuHelper.getCookingInstructionsListForVariant(
                variant.allowedCookingInstructionsString
            ).isEmpty()
        ) {
            return
        }

        // The view is kept in specialInstructionsView so that later bottom sheet selections can
        // update its displayed text.
        val specialInstructionView = SpecialInstructionsView(activity)
        specialInstructionView.bindSectionHeader(activity.viewModel.orNextSectionHeaderCount)
        specialInstructionView.bindInstructions(
            activity.viewModel.specialInstructionsMap!!,
            selectedCookingInstructions,
            activity.viewModel.defaultCookingInstructions!!,
            this
        )
        specialInstructionsView = specialInstructionView
        activity.mainLayoutToAdd.addView(specialInstructionView)
    }

    /**
     * Single-list path. Two ProductActivityUtil helpers fill addedToppingList from the available
     * toppings and add any default toppings it lacks. Sauce options are then picked out for the
     * sauce view, but they also stay in addedToppingList, so the toppings list receives them too.
     * Afterwards the dips-and-twists delegate is set up and then the sides list, in that order.
     */
    private fun handleDisplaySingleToppingList(defaultToppingsMap: Map<String, Topping>) {
        val productLine: OrderProduct = activity.viewModel.orderProduct
        val product: Product = activity.viewModel.product
        val addedToppingList: ArrayList<ToppingOption> = ArrayList()
        val availableToppingList: List<Topping> =
            activity.menuHelper.getAvailableToppingList(productLine.variantCode)
        val sauceToppings: MutableList<Topping> = ArrayList()
        val availableSauceToppingList: ArrayList<ToppingOption> =
            ArrayList()

        ProductActivityUtil.singleToppingListReadOnly(addedToppingList, availableToppingList)
        ProductActivityUtil.addMissingDefaultToppings(
            productLine,
            availableToppingList,
            addedToppingList,
            defaultToppingsMap
        )
        for (topping in availableToppingList) {
            if (topping.tags.isSauce) {
                sauceToppings.add(topping)
            }
        }

        // Sauces are matched by code. A sauce topping with no option in addedToppingList is left
        // out of the sauce view. The sauce view is bound only when the available list has at least
        // one topping tagged as a sauce.
        if (sauceToppings.isNotEmpty()) {
            for (topping in sauceToppings) {
                val optionOrNull = addedToppingList.firstOrNull { it.code == topping.code }
                if (optionOrNull != null) {
                    availableSauceToppingList.add(optionOrNull)
                }
            }
            sauceSelectionView.bindSauceSingleToppingList(
                activity.viewModel.orNextSectionHeaderCount,
                product,
                this,
                productLine,
                activity.menuHelper,
                availableSauceToppingList
            )
        }
        displayToppingsAsSingleList(addedToppingList, productLine)
        activity.dipsTwistsComboDelegate.setup()
        setupAndDisplaySidesList(activity, product, productLine)
    }

    /**
     * Two-list path. ProductActivityUtil.filterAvailableToppingList fills the meat, non-meat and
     * sauce lists passed to it and returns the cheese topping with its option, or null. The sauce
     * view is always bound here. What follows depends on the product type: a pizza gets cheese,
     * pizza toppings and a dipping-cup upsell; a build-your-own pasta gets toppings and sides;
     * anything else gets toppings only.
     */
    private fun handleDisplayingMultipleToppingList(activity: ProductBuilderActivity) {
        val meatToppings: ArrayList<ToppingOption> = ArrayList()
        val nonMeatToppings: ArrayList<ToppingOption> = ArrayList()
        val availableSauceToppingList: ArrayList<ToppingOption> = ArrayList()
        val productLine: OrderProduct = activity.viewModel.orderProduct
        val product: Product = activity.viewModel.product
        val availableToppingList: List<Topping> =
            activity.menuHelper.getAvailableToppingList(productLine.variantCode)
        // The variant's hideOption tag is passed to both the filtering step and the sauce view, so
        // both see the same rule.
        val hideOption =
            activity.menuHelper.getVariant(productLine.variantCode).tags.hideOption

        val cheeseToppingOption: Pair<Topping, ToppingOption>? =
            ProductActivityUtil.filterAvailableToppingList(
                productLine,
                meatToppings,
                nonMeatToppings,
                availableSauceToppingList,
                product,
                availableToppingList,
                hideOption,
                activity.menuHelper.isPanPizza(productLine.variantCode)
            )
        sauceSelectionView.bindSauceMultipleToppingList(
            availableToppingList,
            hideOption,
            product,
            this,
            productLine,
            activity.menuHelper,
            availableSauceToppingList,
            activity.viewModel
        )
        // The view model's cheese option is set only when a cheese pair comes back. This happens
        // before displayCheeseOptionsForPizza reads it.
        val cheeseTopping: Topping?
        if (cheeseToppingOption != null) {
            cheeseTopping = cheeseToppingOption.first
            activity.viewModel.cheeseToppingOption = cheeseToppingOption.second
        } else {
            cheeseTopping = null
        }
        if (isPizza(product)) {
            displayCheeseOptionsForPizza(activity, cheeseTopping)
            displayToppingsForPizza(meatToppings, nonMeatToppings, productLine)
            displayDippingCupUpsell(activity)
        } else if (isBuildYourOwnPasta(product)) {
            displayToppingsAsMultipleList(meatToppings, nonMeatToppings, productLine)
            setupAndDisplaySidesList(activity, product, productLine)
        } else {
            displayToppingsAsMultipleList(meatToppings, nonMeatToppings, productLine)
        }
    }

    /**
     * Adds a buffalo sauce drizzle toggle for mac-and-cheese variants, but only when the product's
     * shouldDisplayExtraSectionUpsell tag is non-blank and an opposite mac-and-cheese order
     * product can be loaded. Each tap swaps the view model to the other variant. The current
     * line's id and topping list are carried onto the target, the view model is updated, and the
     * price label fades in.
     */
    private fun handleMacAndCheeseSauceDrizzleToggle(orderProduct: OrderProduct) {
        if (isMacAndCheese(orderProduct.variantCode)) {
            val extraSectionUpsellProductCode: String? =
                activity.viewModel.product.tags.shouldDisplayExtraSectionUpsell
            if (!extraSectionUpsellProductCode.isNullOrBlank()) {
                val oppositeProduct = ProductUtil.loadOppositeOrderProductMacAndCheese(
                    activity.viewModel.orderProduct.variantCode,
                    activity.menuHelper
                ) ?: return
                // The toggle callback captures targetProduct and reassigns it inside, so it always
                // holds the variant most recently switched to.
                var targetProduct: OrderProduct = oppositeProduct
                val nonPizzaToppingsSectionView = NonPizzaToppingsSectionView(activity)
                nonPizzaToppingsSectionView.bindMacAndCheese(orderProduct) { buffaloSauceQuantity ->
                    val indicator = activity.getString(
                        if (buffaloSauceQuantity == 0.0f) R.string.buffalo_sauce_drizzle_add
                        else R.string.buffalo_sauce_drizzle_remove
                    )
                    val pageName = activity.pageName
                    val eventName = String.format(
                        "%s Spicy Buffalo Sauce Drizzle",
                        indicator
                    )
                    Analytics.trackEvent(Analytics.Builder(pageName, eventName, "Tap").build())

                    // After one swap, the current variant equals targetProduct. The next tap
                    // therefore loads the opposite of the current variant again instead of reusing
                    // the same target. Example: start on A with target B. The first tap switches
                    // to B. The second tap sees B equal to B, loads B's opposite and switches to
                    // it. If that load gives null, the callback returns after the analytics event
                    // and changes nothing else.
                    val isCurrentProductMacAndCheese =
                        activity.viewModel.orderProduct.variantCode ==
                                targetProduct.variantCode
                    if (isCurrentProductMacAndCheese) {
                        val oppositeSubstitute =
                            ProductUtil.loadOppositeOrderProductMacAndCheese(
                                activity.viewModel.orderProduct.variantCode,
                                activity.menuHelper
                            )
                        targetProduct = oppositeSubstitute ?: return@bindMacAndCheese
                    }
                    // The target takes over the current line's product id and topping list, so the
                    // swap keeps the same line and the toppings already chosen.
                    targetProduct.productId = activity.viewModel.orderProduct.productId
                    targetProduct.setToppingOptionList(
                        activity.viewModel.orderProduct.toppingOptionList
                    )
                    activity.viewModel.updateMacAndCheese(
                        targetProduct,
                        activity.viewModel.productFlavor,
                        activity.productWizardHelper
                    )
                    activity.findViewById<TextView>(R.id.tv_product_price).startAnimation(
                        AnimationUtils.loadAnimation(
                            nonPizzaToppingsSectionView.context, android.R.anim.fade_in
                        )
                    )
                }
                activity.mainLayoutToAdd.addView(nonPizzaToppingsSectionView)
            }
        }
    }

    /**
     * Rebuilds the product's instruction list with at most one choice per group. Any existing
     * instruction in the same group is removed. The new one is added only if it is not among the
     * variant's defaults, so picking a default empties that group. Example: the list holds X from
     * group G, and the user picks Y from group G, which is a default; the result has nothing from
     * G. The list is then written back to the product's instruction string and the view model is
     * updated.
     */
    private fun onInstructionSelected(
        activity: ProductBuilderActivity,
        selectedCookingInstruction: CookingInstruction
    ) {
        val orderProduct: OrderProduct = activity.viewModel.orderProduct
        val selectedInstructionList: MutableList<CookingInstruction> =
            activity.menuHelper.getCookingInstructionsListForProduct(
                orderProduct.cookingInstructions
            )
        // An explicit iterator is used because removing elements inside a for-each loop fails on
        // standard JVM lists.
        val existingInstructionItr = selectedInstructionList.iterator()
        while (existingInstructionItr.hasNext()) {
            if (selectedCookingInstruction.group == existingInstructionItr.next().group) {
                existingInstructionItr.remove()
            }
        }
        // defaultCookingInstructions is set by handleCookingInstruction before the instructions
        // view exists, so it is present by the time a selection arrives here.
        if (!activity.viewModel.defaultCookingInstructions!!
                .contains(selectedCookingInstruction)
        ) {
            selectedInstructionList.add(selectedCookingInstruction)
        }
        ProductUtil.updateCookingInstructionString(selectedInstructionList, orderProduct)
        activity.viewModel.updateInstruction(orderProduct)
    }

    /**
     * Clears the wizard's current instruction list when the chosen flavor has the same code as the
     * variant's default flavor. It reads the default topping map once for the single-list path,
     * registers the three observers, and then builds each section in order.
     */
    private fun setUp() {
        val productFlavor: Flavor? = activity.viewModel.productFlavor
        val orderProduct: OrderProduct = activity.viewModel.orderProduct
        if (productFlavor != null) {
            val defaultFlavor = activity.menuHelper.getFlavor(orderProduct.variantCode)
            if (defaultFlavor != null && defaultFlavor.code == productFlavor.code) {
                activity.productWizardHelper.currentInstructionList = arrayListOf()
            }
        }

        val defaultToppingMapForProduct: Map<String, Topping> =
            activity.menuHelper.getDefaultToppingMapForProduct(orderProduct.variantCode)

        // Each observer is tied to the activity as its LifecycleOwner, so LiveData stops
        // delivering once the activity is destroyed.
        activity.viewModel.showErrorPizzaTopping.observe(activity) {
            displayToppingsErrorDialog(it!!)
        }
        activity.viewModel.showPanPizzaWarningIfNecessary.observe(activity) {
            showPanPizzaWarningIfNecessary()
        }
        activity.viewModel.showExtraToppingIfNecessary.observe(activity) {
            showExtraToppingView()
        }

        // Constructed only for its side effects. The instance is not kept.
        ServingOptionsDelegate(activity)
        displayCrustSeasoning(activity, activity.viewModel.orderProduct, productFlavor)
        setUpAndDisplayToppings(defaultToppingMapForProduct)
        displaySpecialInstructionsForPizza(activity, activity.viewModel.orderProduct)
        setUpStJudeProduct(activity)
        // The pan warning is checked once at start as well as on each view-model event. After the
        // session flag is set, it is not shown again while the flag stays set.
        showPanPizzaWarningIfNecessary()
        showGlutenWarning()
        showBreadBowlWarning()
        // At start, the extra-toppings message is shown only if the wizard helper asks for it.
        // showExtraToppingView still checks the view model's own flag as well.
        if (activity.productWizardHelper.showExtraToppingMsg()) {
            showExtraToppingView()
        }
    }

    /**
     * ProductActivityUtil decides per product which of the two topping paths runs. Only the
     * single-list path uses the default topping map.
     */
    private fun setUpAndDisplayToppings(defaultToppingsMap: Map<String, Topping>) {
        if (ProductActivityUtil.isSingleToppingListProduct(activity.viewModel.product)) {
            handleDisplaySingleToppingList(defaultToppingsMap)
        } else {
            handleDisplayingMultipleToppingList(activity)
        }
    }

    /**
     * For St Jude products, adds a header and then one radio row for each variant priced above
     * zero. The row whose code matches the current variant is checked. The header's margins are
     * set only after addView, once it has layout params from its parent. The cast expects those
     * params to be MarginLayoutParams.
     */
    private fun setUpStJudeProduct(activity: ProductBuilderActivity) {
        if (isStJudeProduct(activity.viewModel.product.code)) {
            val separator = SectionHeader(activity)
            val text = activity.getString(R.string.st_jude_donation_header)
            separator.bind(null, text)
            activity.mainLayoutToAdd.addView(separator)
            ((separator.layoutParams) as ViewGroup.MarginLayoutParams).setMargins(
                0, separator.resources.getDimensionPixelSize(R.dimen.st_jude_donation_header_margin_top), 0, 0
            )
            for (variantCode in activity.viewModel.product.variants) {
                val variant = activity.menuHelper.getVariant(variantCode)
                // Variants priced at zero or less get no row.
                if (variant.price.toDouble() > 0) {
                    val stJudeVariantView = StJudeVariantView(activity)
                    stJudeVariantView.bind(
                        variant,
                        activity.viewModel.orderProduct.variantCode == variantCode,
                        this
                    )
                    activity.mainLayoutToAdd.addView(stJudeVariantView)
                    stJudeVariantViews.add(stJudeVariantView)
                }
            }
        }
    }

    /**
     * Single-use-plastic stores drop sides tagged isHiddenPlastic. If no sides remain, nothing is
     * added, sidesView keeps its previous value, and the dips-twists delegate is not given a view.
     * The section title is the salad title, then the pasta title, then the dipping-cups title, in
     * that priority. The sub-header comes from getSectionTitle and may be null.
     */
    private fun setupAndDisplaySidesList(
        activity: ProductBuilderActivity,
        product: Product,
        productLine: OrderProduct
    ) {
        val sides = if(activity.session.getStoreProfile().isSingleUsePlastic) activity.menuHelper.getAvailableSidesForProduct(
            product.code
        ).filter { !it.sideTags.isHiddenPlastic }
        else activity.menuHelper.getAvailableSidesForProduct(
            product.code
        )
        if (sides.isEmpty()) {
            return
        }
        // Display header
        val sectionTitle = activity.getString(
            if (isSalad(product)) R.string.sides_title_salad else if (isPasta(product)) R.string.sides_title_pasta else R.string.dipping_cups_caps
        )
        val sidesView = SidesView(activity)
        sidesView.bindSectionHeader(activity.viewModel.orNextSectionHeaderCount, sectionTitle)
        sidesView.bindSubHeader(getSectionTitle(activity, productLine.variantCode, product))
        activity.session.getStoreProfile().isSingleUsePlastic
        // The sugar flag passed to the view needs both the store setting and the remote feature
        // flag. showSugarWarning checks the same pair.
        sidesView.bindSides(
            sides,
            productLine,
            activity.viewModel.product,
            activity.menuHelper,
            activity.isEditMode,
            activity.session.getStoreProfile().isSingleUsePlastic,
            activity.session.getStoreProfile().isSugarWarningEnabled && Factory.remoteConfiguration
                .isFeatureEnabled(ConfigKey.SUGAR_WARNING_ENABLE),
            this
        )
        activity.mainLayoutToAdd.addView(sidesView)
        this.sidesView = sidesView
        showSugarWarning(sides)
        // The extra dipping-cups note is added only when three things hold: the remote flag is on,
        // the product type string is exactly "Wings", and the product's tags are present and not
        // marked specialty chicken.
        if (Factory.remoteConfiguration
                .isFeatureEnabled(ConfigKey.DIP_CUPS_MESSAGE) && product.productType == "Wings"
        ) {
            // Dipping cups message for Wings
            product.tags?.let {
                if (!it.isSpecialtyChicken) {
                    val mainLayoutToAdd = activity.mainLayoutToAdd
                    val textView = TextView(activity)
                    textView.text = activity.getString(R.string.dipping_cups_extra_message)
                    textView.setTextColor(
                        textView.resources.getColor(
                            R.color.dipping_cups_message_text,
                            null
                        )
                    )
                    val padding: Int =
                        textView.resources.getDimension(R.dimen.dipping_cups_message_padding).toInt()
                    textView.setPadding(padding, padding, padding, padding)
                    textView.setBackgroundResource(R.drawable.dipping_cups_message_background)
                    val layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                            .WRAP_CONTENT
                    )
                    layoutParams.setMargins(16, 16, 16, 16)
                    textView.layoutParams = layoutParams
                    mainLayoutToAdd.addView(textView)
                }
            }
        }

        // Runs only when a sides list was built, after every sides-related view has been added.
        activity.dipsTwistsComboDelegate.setSideView(this.sidesView)
    }

    /**
     * Reveals the bread bowl text view only when the menu helper asks for the warning. Nothing
     * here hides it again. Tapping it opens the unavailable alert and then logs the tap.
     */
    private fun showBreadBowlWarning() {
        val showBreadBowlWarning: Boolean = activity.menuHelper.showBreadBowlNotAvailableWarning()
        if (!showBreadBowlWarning) {
            return
        }
        val breadBowlWarningText: TextView = activity.findViewById(R.id.tv_bread_bowl_warning_id)
        breadBowlWarningText.setVisibility(View.VISIBLE)
        breadBowlWarningText.setOnClickListener {
            activity.generateSimpleAlertDialog(AlertType.BREAD_BOWL_UNAVAILABLE)
                .show(activity.supportFragmentManager)
            Analytics.trackEvent(Analytics.Builder(
                "Pasta Details",
                "Looking for breadbowl?",
                "Button",
                "Tap",
                "None"
            ).build())
        }
    }

    /**
     * Does nothing unless the view model's showExtraToppingsMessage holds. Otherwise it records
     * the flag in the wizard helper and shows a two-part label: a bold title followed by a
     * normal-weight message at 0.8 size. Example: a title of length 10 and a message of length 30
     * make bold cover 0 to 10, and normal style with 0.8 size cover 10 to 40.
     */
    private fun showExtraToppingView() {
        if (!activity.viewModel.showExtraToppingsMessage) {
            return
        }

        activity.productWizardHelper.setShowExtraToppingMsg(true)

        // The week-long carryout coupon check on the session's coupon line picks the alternate
        // title string.
        val couponCode: String =
            if (CouponUtil.isWeekLongCarryoutCoupon(activity.session.couponLine.couponCode))
                activity.getString(R.string.extra_toppings_title_wlc)
            else activity.getString(R.string.extra_toppings_title)
        val extraToppingMsgDefault = activity.getString(R.string.extra_toppings)
        val spannableString = SpannableString(couponCode + extraToppingMsgDefault)
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD), 0, couponCode.length, 0
        )
        spannableString.setSpan(
            StyleSpan(Typeface.NORMAL),
            couponCode.length,
            spannableString.length,
            0
        )
        spannableString.setSpan(
            RelativeSizeSpan(.8f),
            couponCode.length,
            spannableString.length,
            0
        )

        val extraToppingsText = activity.findViewById<TextView>(R.id.extraToppingLabel)
        extraToppingsText.setText(spannableString, TextView.BufferType.SPANNABLE)
        // The container is made visible after the text is set. No branch here hides it.
        activity.findViewById<View>(R.id.lyt_extra_topping).visibility = View.VISIBLE

    }

    /**
     * Shows the gluten-free crust alert when the flavor code equals GLUTENF, ignoring case. A null
     * flavor yields a null code, and Kotlin's String?.equals returns false for null against a
     * non-null value. On dismiss, the toppings error code on the current partial product is
     * cleared, if there is a current partial product.
     */
    private fun showGlutenWarning() {
        val productFlavor: Flavor? = activity.viewModel.productFlavor
        val isGladFromThatFlavor: Boolean =
            productFlavor?.code.equals("GLUTENF", ignoreCase = true)
        if (isGladFromThatFlavor) {
            activity.generateSimpleAlertDialog(AlertType.GLUTEN_FREE_CRUST)
                .setDismissListener {
                    val product: NinaPartialProduct =
                        activity.domProductHelper.getCurrentPartialProduct() ?: return@setDismissListener
                    product.toppingsErrorCode = null
                }.show(activity.supportFragmentManager)
        }
    }

    /**
     * Looks up the menu's topping map for the product type, cast to a nullable map. If there is no
     * entry, the check is skipped. The session's pan-warning flag is set before the alert is
     * shown, so later calls skip the alert while the flag stays set.
     */
    private fun showPanPizzaWarningIfNecessary() {
        val toppingMap = activity.menuHelper.getMenu().toppingMap[activity.viewModel.product
            .productType] as Map<String, Topping>?
        val quantityLimitReached =
            toppingMap != null && activity.menuHelper
                .isPanQtyLimitReached(activity.viewModel.orderProduct, 5.0, toppingMap)
        if (quantityLimitReached && !activity.session.isPanWarning) {
            activity.session.setPanWarning(true)
            activity.generateSimpleAlertDialog(AlertType.TOO_MANY_TOPPINGS_PAN_PIZZA)
                .show(activity.supportFragmentManager)
        }
    }

    /**
     * Returns unless both the store setting and the remote flag are on. Every side tagged for the
     * sugar warning binds and shows the same warning view again, so several such sides give the
     * same result as one.
     */
    private fun showSugarWarning(availableSidesList: List<Side>) {
        if (!activity.session.getStoreProfile().isSugarWarningEnabled || !Factory.remoteConfiguration
                .isFeatureEnabled(ConfigKey.SUGAR_WARNING_ENABLE)
        ) {
            return
        }
        for (side in availableSidesList) {
            val sideTag = side.sideTags
            if (sideTag != null && sideTag.isSugarWarningEnabled) {
                val warningView = activity.findViewById<WarningView>(R.id.warning_view)
                warningView.bindSugarView(activity.session.getStoreProfile().sugarWarningInfo, false)
                warningView.setViewVisible()
            }
        }
    }

    /**
     * Sets the weight at amountIndex on the option, then asks the menu helper to validate the
     * whole product. surchargingWeightCap is the weight at originalAmountIndex and doubles as the
     * value to roll back to. A new option is appended only when that original weight is 0.5 or
     * less. On any code other than VALID_TOPPINGS_QUANTITY_CODE, the weight is put back, the
     * option is removed if that weight is 0 or less, an alert is shown, and false is returned.
     * Both indexes must be valid positions in optionWeightAvailability.
     */
    private fun validateProductLineAddDetailItem(
        toppingToAdd: ToppingOption,
        amountIndex: Int,
        originalAmountIndex: Int,
        isToppingToAdd: Boolean,
        menuHelper: MenuHelper
    ): Boolean {
        val availableTopping = menuHelper.getToppingFromAvailableToppingList(
            toppingToAdd.code,
            activity.viewModel.orderProduct.variantCode
        )
        val surchargingWeightCap = availableTopping.optionWeightAvailability[originalAmountIndex]
        // The new weight goes on the part returned by getPartWithQuantity. The rollback looks up
        // the part again the same way.
        val ourPart = getPartWithQuantity(toppingToAdd)
        setQuantityForPart(toppingToAdd, ourPart, availableTopping.optionWeightAvailability[amountIndex])
        val toppingOptionList = activity.viewModel.orderProduct.toppingOptionList
        if (surchargingWeightCap <= 0.5f && isToppingToAdd) {
            toppingOptionList.add(toppingToAdd)
        }

        // Validation runs against the whole order product, so the changed option must already be
        // in the list, or appended just above, before this call.
        val validationResults: String = menuHelper.validateSidesOptionsQuantity(activity.viewModel.orderProduct)
        if (validationResults != "VALID_TOPPINGS_QUANTITY_CODE") {
            setQuantityForPart(toppingToAdd, getPartWithQuantity(toppingToAdd), surchargingWeightCap)
            if (surchargingWeightCap <= 0.0f) toppingOptionList.remove(toppingToAdd)
            activity.generateSimpleAlertDialog(getAddProductToOrderAlertType(validationResults))
                .show(activity.supportFragmentManager)
            return false
        }
        return true
    }

    /**
     * Callback from the sauce selection view. The view lands wherever the main layout has reached
     * at the moment this is called.
     */
    override fun addViewMainLayout() {
        activity.mainLayoutToAdd.addView(sauceSelectionView)
    }

    /**
     * Handles a pick from the bottom sheet opened by onSpecialInstructionsTapped. It updates the
     * instruction view first, then finds the instruction by display name within the type's group
     * and applies it. The !! operators and [0] expect the map to contain the type and at least one
     * instruction with that name. If names repeat, only the first match is used.
     */
    override fun onBottomSheetItemSelected(instructionType: String, instruction: String) {
        Analytics.trackEvent(
            Analytics.Builder(activity.pageName)
                .eventName(String.format("special instruction %s selected", instruction)).build()
        )

        val specialInstructionsView = this.specialInstructionsView!!
        specialInstructionsView.updateInstructionInView(
            activity.viewModel.specialInstructionsMap!!, instructionType, instruction
        )
        val matchingInstructions = activity.viewModel.specialInstructionsMap!![instructionType]!!
            .filter { it.name == instruction }
        onInstructionSelected(activity, matchingInstructions[0])
    }

    /**
     * A whole cheese quantity of exactly 1.5 shows the extra-toppings message, which is still
     * subject to the view model's flag. The option is then stored and the product recomputed.
     */
    override fun onCheeseStatusChanged(cheeseToppingOption: ToppingOption) {
        if (getQuantityForPart(cheeseToppingOption, WHOLE) == 1.5f) {
            showExtraToppingView()
        }
        activity.viewModel.cheeseToppingOption = cheeseToppingOption
        activity.viewModel.onUpdateToProduct()
    }

    /**
     * Builds a fresh option that carries only the code instead of reusing the view's object. It
     * removes every existing option that maps to the same topping code, then validates with
     * original index 0 so the new option is appended and can be rolled back. On success the view
     * gets the new option; on failure the view is reset.
     */
    override fun onNonPizzaToppingAdded(
        toppingOption: ToppingOption,
        amountIndex: Int,
        nonPizzaToppingView: NonPizzaToppingView
    ) {
        Analytics.trackEvent(Analytics.Builder(activity.pageName).eventName("Topping Added").build())
        val newTopping = ToppingOption()
        newTopping.setCode(toppingOption.code)
        val iter = activity.viewModel.orderProduct.toppingOptionList.iterator()
        while (iter.hasNext()) {
            // Options are matched through the menu's topping map for the product type. A code
            // missing from that map never matches and stays in the list.
            val toppingMap = activity.menuHelper.getMenu().toppingMap[activity.viewModel
                .product.productType] as Map<String, Topping>?
            if ((toppingMap?.get(iter.next().code)?.code == toppingOption.code)) iter.remove()
        }

        val success = validateProductLineAddDetailItem(
            newTopping, amountIndex, 0, true, activity.menuHelper
        )
        if (success) {
            activity.viewModel.onUpdateToProduct()
            nonPizzaToppingView.updateToppingOption(newTopping)
        } else nonPizzaToppingView.resetTopping()
    }

    /**
     * A default topping stays in the list with its whole quantity set to 0, so the product still
     * carries that default's entry. Any other topping is dropped from the list by matching code
     * through the menu map.
     */
    override fun onNonPizzaToppingRemoved(toppingOption: ToppingOption) {
        Analytics.trackEvent(Analytics.Builder(activity.pageName).eventName("Topping Removed").build())
        if (activity.menuHelper.isDefaultTopping(activity.viewModel.orderProduct, toppingOption)) {
            setQuantityForPart(toppingOption, WHOLE, 0f)
        } else {
            val iter = activity.viewModel.orderProduct.toppingOptionList.iterator()
            while (iter.hasNext()) {
                val toppingMap = activity.menuHelper.getMenu().toppingMap[activity.viewModel
                    .product.productType] as Map<String, Topping>?
                if ((toppingMap?.get(iter.next().code)?.code == toppingOption.code)) iter.remove()
            }
        }
        activity.viewModel.onUpdateToProduct()
    }

    /**
     * Finds the index of the current weight as the rollback point, clears the weight distribution
     * and sets the chosen weight on the whole part. It then validates without appending, since the
     * option is already in the list. Example: with weights [0, 0.5, 1, 1.5] and a current weight
     * of 1.0, originalAmountIndex is 2. Choosing index 3 sets 1.5, and a failed validation puts
     * 1.0 back.
     */
    override fun onNonPizzaToppingWeightUpdate(
        toppingOption: ToppingOption,
        weightIndex: Int,
        nonPizzaToppingView: NonPizzaToppingView
    ) {
        val part = getPartWithQuantity(toppingOption)
        val weight = getQuantityForPart(toppingOption, part)
        val availableTopping = activity.menuHelper.getToppingFromAvailableToppingList(
            toppingOption.code,
            activity.viewModel.orderProduct.variantCode
        )
        // indexOf compares floats exactly, so the current weight must equal an entry in the list.
        val originalAmountIndex = availableTopping.optionWeightAvailability.indexOf(weight)
        Analytics.trackEvent(
            Analytics.Builder(activity.pageName)
                .eventName(
                    String.format(
                        "Topping weight updated to %s",
                        getWeightName(
                            activity.baseContext, availableTopping.optionWeightAvailability[weightIndex]
                        )
                    )
                )
                .build()
        )
        // Clearing first removes any per-part quantities, so only the whole value set next
        // remains.
        toppingOption.weightDistribution.clear()
        setQuantityForPart(
            toppingOption,
            WHOLE,
            availableTopping.optionWeightAvailability[weightIndex]
        )
        val success = validateProductLineAddDetailItem(
            toppingOption, weightIndex, originalAmountIndex, false, activity.menuHelper
        )
        if (success) {
            activity.viewModel.onUpdateToProduct()
            nonPizzaToppingView.updateToppingOption(toppingOption)
        } else nonPizzaToppingView.resetTopping()
    }

    /**
     * Sets the whole quantity on every option with the sauce's code, without any validation, and
     * logs one event for each match. The iterator only reads the list and removes nothing.
     */
    override fun onSauceQuantityUpdate(sauce: ToppingOption, weightIndex: Int) {
        val iterator: Iterator<ToppingOption> =
            activity.viewModel.orderProduct.toppingOptionList.iterator()
        while (iterator.hasNext()) {
            val toppingOption = iterator.next()
            if (toppingOption.code == sauce.code) {
                val availableTopping = activity.menuHelper.getToppingFromAvailableToppingList(
                    toppingOption.code,
                    activity.viewModel.orderProduct.variantCode
                )
                Analytics.trackEvent(
                    Analytics.Builder(activity.pageName)
                        .eventName(
                            String.format(
                                "Sauce weight updated to %s",
                                getWeightName(
                                    activity,
                                    availableTopping.optionWeightAvailability[weightIndex]
                                )
                            )
                        )
                        .build()
                )
                setQuantityForPart(
                    toppingOption, WHOLE,
                    availableTopping.optionWeightAvailability[weightIndex]
                )
            }
        }
        activity.viewModel.onUpdateToProduct()
    }

    /**
     * Choosing a sauce gives it a whole quantity of 1.0 if it had 0. It then removes every option
     * the menu tags as a sauce, including the earlier sauce, and hands the new one to
     * productWizardHelper.addTopping. A null newSauce means deselect: the current sauce stays in
     * the list with quantity 0. In both cases the product is recomputed.
     */
    override fun onSauceSelected(currentSauce: ToppingOption?, newSauce: ToppingOption?) {
        if (newSauce != null) {
            Analytics.trackEvent(Analytics.Builder(activity.pageName).eventName("Sauce Added").build())
            if (getQuantityForPart(newSauce, WHOLE) == 0.0f) {
                setQuantityForPart(newSauce, WHOLE, 1.0f)
            }
            val iterator = activity.viewModel.orderProduct.toppingOptionList.iterator()
            while (iterator.hasNext()) {
                var remove = false
                // The looked-up value is a single Topping for the option's code, not a map. An
                // option without a menu entry or without tags is kept.
                val defaultToppingMap =
                    (activity.menuHelper.menu.toppingMap[activity.viewModel.product.productType] as Map<String, Topping>?)
                        ?.get(iterator.next().code)
                defaultToppingMap?.tags?.let {
                    remove = it.isSauce
                }
                if (remove) {
                    iterator.remove()
                }
            }
            activity.productWizardHelper.addTopping(newSauce)
        } else {
            currentSauce?.let {
                setQuantityForPart(it, WHOLE, 0.0f)
            }
        }
        activity.viewModel.onUpdateToProduct()
    }

    /**
     * Opens the bottom sheet with this delegate as its listener, so the choice comes back to
     * onBottomSheetItemSelected. The cast requires the caller to pass an ArrayList; any other List
     * type throws ClassCastException.
     */
    override fun onSpecialInstructionsTapped(
        instructionType: String,
        instructionsList: List<String?>
    ) {
        val dialog = BottomSheetFragment.newInstance(
            instructionType,
            instructionsList as ArrayList<String>,
            this
        )
        dialog.show(activity.supportFragmentManager, activity.javaClass.simpleName)
    }

    /**
     * Changes only the order product's variant code and unchecks every other row. This method does
     * not call the view model to recompute.
     */
    override fun onStJudeRadioButtonSelected(variant: Variant) {
        val orderProduct: OrderProduct = activity.viewModel.orderProduct
        orderProduct.variantCode = variant.code

        stJudeVariantViews.filter { it.variantCode != variant.code }.forEach { it.setChecked(false) }
    }

    /**
     * Follows the same steps as onNonPizzaToppingAdded for a sauce view. On success the view is
     * marked as added before the product is recomputed. On failure the view receives no call.
     */
    override fun onWholeSauceToppingAdded(
        toppingOption: ToppingOption,
        amountIndex: Int,
        sauceView: SauceView
    ) {
        Analytics.trackEvent(Analytics.Builder(activity.pageName).eventName("Sauce Added").build())
        val newTopping = ToppingOption()
        newTopping.setCode(toppingOption.code)
        val iterator = activity.viewModel.orderProduct.toppingOptionList.iterator()
        while (iterator.hasNext()) {
            val toppingMap: Map<String, Topping>? =
                activity.menuHelper.menu.toppingMap[activity.viewModel.product.productType]
            if (toppingMap?.get(iterator.next().code)?.code == toppingOption.code) {
                iterator.remove()
            }
        }
        val success =
            validateProductLineAddDetailItem(newTopping, amountIndex, 0, true, activity.menuHelper)
        if (success) {
            sauceView.setToppingAdded(true, newTopping)
            activity.viewModel.onUpdateToProduct()
        }
    }

    /**
     * Behaves like onNonPizzaToppingRemoved. The default check here reads
     * productWizardHelper.productLine, while any removal works on viewModel.orderProduct's list.
     */
    override fun onWholeSauceToppingRemoved(toppingOption: ToppingOption) {
        Analytics.trackEvent(Analytics.Builder(activity.pageName).eventName("Sauce Removed").build())
        if (activity.menuHelper.isDefaultTopping(activity.productWizardHelper.productLine, toppingOption)) {
            setQuantityForPart(toppingOption, WHOLE, 0f)
        } else {
            val iter = activity.viewModel.orderProduct.toppingOptionList.iterator()
            while (iter.hasNext()) {
                val toppingMap = activity.menuHelper.getMenu().toppingMap[activity.viewModel
                    .product.productType] as Map<String, Topping>?
                if ((toppingMap?.get(iter.next().code)?.code == toppingOption.code)) iter.remove()
            }
        }
        activity.viewModel.onUpdateToProduct()
    }

    /**
     * Uses the same rollback flow as the non-pizza weight update. The sauce view refreshes its
     * controls whether validation passes or not, so after a failure it reflects the rolled-back
     * weight.
     */
    override fun onWholeSauceToppingWeightUpdate(
        toppingOption: ToppingOption,
        weightIndex: Int,
        view: SauceView
    ) {
        val part = getPartWithQuantity(toppingOption)
        val weight = getQuantityForPart(toppingOption, part)
        val availableTopping: Topping = activity.menuHelper.getToppingFromAvailableToppingList(
            toppingOption.code,
            activity.viewModel.orderProduct.variantCode
        )
        val originalAmountIndex = availableTopping.optionWeightAvailability.indexOf(weight)
        Analytics.trackEvent(
            Analytics.Builder(activity.pageName)
                .eventName(
                    String.format(
                        "Sauce weight updated to %s",
                        getWeightName(
                            activity.baseContext, availableTopping.optionWeightAvailability[weightIndex]
                        )
                    )
                )
                .build()
        )
        toppingOption.weightDistribution.clear()
        setQuantityForPart(
            toppingOption,
            WHOLE,
            availableTopping.optionWeightAvailability[weightIndex]
        )
        val success = validateProductLineAddDetailItem(
            toppingOption, weightIndex, originalAmountIndex, false, activity.menuHelper
        )
        if (success) activity.viewModel.onUpdateToProduct()
        view.toggleWholeToppingControls(toppingOption)
    }

    /**
     * Logs the direction of the change, then passes the dip order product to the view model. No
     * topping list is changed here.
     */
    override fun updateDippingCupQuantity(orderProduct: OrderProduct, quantityIncreased: Boolean) {
        Analytics.trackEvent(
            Analytics.Builder(activity.pageName)
                .eventName(if (quantityIncreased) "Dipping Cup Added" else "Dipping Cup Removed")
                .productName(orderProduct.name)
                .build()
        )

        activity.viewModel.updateDippingCupQuantity(orderProduct)
    }

    /**
     * Sets the quantity on the passed option, then brings the order product's list in line. If no
     * option with that code exists, a new one with the code and quantity is appended; otherwise
     * every option with that code gets the quantity. Example: side S at quantity 2 is not in the
     * list, so a new S at 2.0 is added. The view model is updated last.
     */
    override fun updateSideQuantity(
        sideOption: ToppingOption,
        quantity: Int,
        quantityIncreased: Boolean,
        sideName: String
    ) {
        Analytics.trackEvent(
            Analytics.Builder(activity.pageName)
                .eventName(
                    if (quantityIncreased)
                        String.format("%s Added", sideName)
                    else
                        String.format("%s Removed", sideName)
                )
                .eventAction("Tap").build()
        )
        val orderProduct: OrderProduct = activity.viewModel.orderProduct
        setQuantityForPart(sideOption, WHOLE, quantity.toFloat())
        if (getToppingOptionFromProductLine(sideOption.code, orderProduct) == null) {
            val newSide = ToppingOption()
            newSide.code = sideOption.code
            setQuantityForPart(newSide, WHOLE, quantity.toFloat())
            orderProduct.toppingOptionList.add(newSide)
        } else {
            orderProduct.toppingOptionList.filter { it.code == sideOption.code }
                .forEach({ setQuantityForPart(it, WHOLE, quantity.toFloat()) })
        }
        activity.viewModel.updateSideQuantity(sideOption, quantity)
    }
}
