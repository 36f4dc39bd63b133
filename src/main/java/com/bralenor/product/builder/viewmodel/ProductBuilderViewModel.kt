/*
 * Holds the state of a product being built or edited, and publishes changes through LiveData
 * streams that the screen observes. initializeViewModelWithData must run first, because
 * orderProduct and product are lateinit and the other methods read them. The upgrade and downgrade
 * methods swap the product line through ProductWizardHelper and then run initialization again.
 * Dipping cups and sides are kept most recent first, and the whole list is posted again after each
 * change. A pizza topping change is applied and validated through MenuHelper, and if validation
 * fails it is rolled back and an error message is posted.
 */
package com.bralenor.product.builder.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.bralenor.common.BaseViewModel
import com.bralenor.ecommerce.order.models.menu.CookingInstruction
import com.bralenor.ecommerce.order.models.menu.Flavor
import com.bralenor.ecommerce.order.models.menu.Product
import com.bralenor.ecommerce.order.models.menu.Size
import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.bralenor.ecommerce.order.models.order.ToppingOption
import com.bralenor.helper.MenuHelper
import com.bralenor.helper.ProductWizardHelper
import com.bralenor.utils.ProductUtil
import com.bralenor.utils.ToppingUtil

class ProductBuilderViewModel : BaseViewModel() {

    lateinit var orderProduct: OrderProduct
    /**
     * This value is captured on every initialization, so after an upgrade or downgrade it holds
     * the quantity carried over from the previous line.
     */
    var initialQuantity: Int = 0
    lateinit var product: Product
    var productSize: Size? = null
    var productFlavor: Flavor? = null
    var defaultCookingInstructions: List<CookingInstruction>? = null
    var cheeseToppingOption: ToppingOption? = null
    private val sideOrderProductList = ArrayList<ToppingOption>()
    /**
     * It is a var because upgradeToTwistsCombo and degradeToBread replace the whole list instead
     * of editing it.
     */
    var dippingOrderProductList = ArrayList<OrderProduct>()
    /**
     * upgradeToTwistsCombo makes this the same instance as dippingOrderProductList, so later
     * dipping cup updates also change this list.
     */
    private val twistDippingCups = ArrayList<OrderProduct>()
    var specialInstructionsMap: Map<String, List<CookingInstruction>>? = null
    /**
     * validatePizzaToppingAndAdd sets this to true after a failed validation and back to false
     * after a passing one.
     */
    var isToppingError = false

    private val _onUpdateProductLiveData = MutableLiveData<Boolean>()
    val onUpdateProductData: LiveData<Boolean> = _onUpdateProductLiveData

    private val _onUpdateInstructions = MutableLiveData<OrderProduct>()
    val onUpdateInstructions: LiveData<OrderProduct> = _onUpdateInstructions

    private val _showErrorForPizzaTopping = MutableLiveData<String>()
    val showErrorPizzaTopping: LiveData<String> = _showErrorForPizzaTopping

    private val _showPanPizzaWarningIfNecessary = MutableLiveData<Boolean>()
    val showPanPizzaWarningIfNecessary: LiveData<Boolean> = _showPanPizzaWarningIfNecessary

    private val _showExtraToppingIfNecessary = MutableLiveData<Boolean>()
    val showExtraToppingIfNecessary: LiveData<Boolean> = _showExtraToppingIfNecessary

    private val _onDippingCupLiveData = MutableLiveData<List<OrderProduct>>()
    val onDippingCupLiveData: LiveData<List<OrderProduct>> = _onDippingCupLiveData

    private val _onSideLiveData = MutableLiveData<List<ToppingOption>>()
    val onSideLiveData: LiveData<List<ToppingOption>> = _onSideLiveData

    var showExtraToppingsMessage = false

    // Pizza list header count, when set signals pizza
    private var pizzaItemCount: Int? = null

    /**
     * Each read advances the counter. For a pizza initialized at 0, successive reads return 1, 2,
     * 3 and so on. While the counter is null, every read returns null.
     */
    val orNextSectionHeaderCount: Int?
        get() {
            pizzaItemCount = if (pizzaItemCount != null) pizzaItemCount!! + 1 else null
            return pizzaItemCount
        }

    fun initializeViewModelWithData(orderProduct: OrderProduct, product: Product, productFlavor: Flavor?, productSize: Size?) {
        this.orderProduct = orderProduct
        this.initialQuantity = orderProduct.quantity
        this.product = product
        this.productFlavor = productFlavor
        this.productSize = productSize
        // A non-pizza product leaves the counter as it was, so a counter started by an earlier
        // pizza initialization stays active.
        if (ProductUtil.isPizza(product))
            pizzaItemCount = 0
    }

    fun onUpdateToProduct() {
        // postValue can be called from any thread. If several posts happen before the main thread
        // delivers them, observers see only the last value.
        _onUpdateProductLiveData.postValue(true)
    }

    fun showPanPizzaWarningIfNecessary() {
        _showPanPizzaWarningIfNecessary.postValue(true)
    }

    fun showPizzaExtraToppingViewIfNecessary() {
        _showExtraToppingIfNecessary.postValue(true)
    }

    fun updateDippingCupQuantity(orderProduct: OrderProduct) {
        // Removing and then inserting at index 0 moves an updated cup to the front, and quantity 0
        // drops it. For example, [A, B] becomes [B, A] when B gets quantity 2, then [B] when A
        // gets quantity 0. The remove call relies on OrderProduct equality.
        dippingOrderProductList.remove(orderProduct)
        if (orderProduct.quantity > 0) {
            dippingOrderProductList.add(0, orderProduct)
        }
        // The posted value is this same mutable list, so observers hold a reference that later
        // updates change.
        _onDippingCupLiveData.postValue(dippingOrderProductList)
    }

    fun updateSideQuantity(sideOption: ToppingOption, quantity: Int) {
        // The quantity only decides whether the option is kept at the front or dropped. The option
        // itself is not changed here.
        sideOrderProductList.remove(sideOption)
        if (quantity > 0) {
            sideOrderProductList.add(0, sideOption)
        }
        _onSideLiveData.postValue(sideOrderProductList)
    }


    fun updateQuantity(quantity: Int) {
        orderProduct.quantity = quantity
        onUpdateToProduct()
    }

    fun updateInstruction(productLine: OrderProduct) {
        _onUpdateInstructions.postValue(productLine)
    }

    fun upgradeToTwistsCombo(orderProduct: OrderProduct, product: Product, flavor: Flavor?, productWizardHelper: ProductWizardHelper) {
        // The order of steps matters: the quantity is copied from this.orderProduct before
        // initialization replaces that field with the new line.
        productWizardHelper.replaceProductLine(orderProduct)
        orderProduct.quantity = this.orderProduct.quantity
        // The current productSize is kept, while the product and flavor come from the arguments.
        initializeViewModelWithData(orderProduct, product, flavor, productSize)
        dippingOrderProductList = this.twistDippingCups
        _onSideLiveData.postValue(this.sideOrderProductList)
        // Dipping cups are posted only when the list is non-empty, but sides are always posted
        // again.
        if (!dippingOrderProductList.isEmpty()) {
            _onDippingCupLiveData.postValue(this.dippingOrderProductList)
        }
        onUpdateToProduct()
    }

    fun updateMacAndCheese(orderProduct: OrderProduct, flavor: Flavor?, productWizardHelper: ProductWizardHelper) {
        productWizardHelper.replaceProductLine(orderProduct)
        orderProduct.quantity = this.orderProduct.quantity
        // The product is read from the helper after the replacement instead of being passed in.
        val newProduct = productWizardHelper.product
        initializeViewModelWithData(orderProduct, newProduct, flavor, productSize)
        onUpdateToProduct()
    }

    fun degradeToBread(productWizardHelper: ProductWizardHelper, oldOrderProduct: OrderProduct, oldProduct: Product, oldProductFlavor: Flavor?) {
        productWizardHelper.replaceProductLine(oldOrderProduct)
        oldOrderProduct.quantity = orderProduct.quantity
        initializeViewModelWithData(oldOrderProduct, oldProduct, oldProductFlavor, productSize)
        // A fresh empty list is posted so observers clear their dipping cups.
        dippingOrderProductList = ArrayList()
        _onDippingCupLiveData.postValue(dippingOrderProductList)
        _onSideLiveData.postValue(this.sideOrderProductList)
        onUpdateToProduct()
    }

    /**
     *
     * @param toppingToAdd The topping being checked for validation
     * @param amountIndex The index of the new selected amount
     * @param originalAmountIndex The index of the current amount selected
     * @param isToppingToAdd If the topping should be added to the OrderProduct's list of toppings
     * @param menuHelper MenuHelper instance to get the Topping and compare quantities
     * @return If the selected topping amount doesn't violate business validation
     */
    fun validatePizzaToppingAndAdd(toppingToAdd: ToppingOption, amountIndex: Int, originalAmountIndex: Int, isToppingToAdd: Boolean, menuHelper: MenuHelper): Boolean {
        // The shared orderProduct is changed in place: the new amount is applied first, then
        // undone if validation fails.
        val workingOrderProduct = orderProduct
        var isValid: Boolean
        val originalTopping = menuHelper.getToppingFromAvailableToppingList(toppingToAdd.code, workingOrderProduct.variantCode)
        // Amounts are looked up by index in the topping's optionWeightAvailability, so both
        // indices must lie within that list.
        val originalAmountOfTopping = originalTopping.optionWeightAvailability[originalAmountIndex]
        val originalToppingSide = ToppingUtil.getPartWithQuantity(toppingToAdd)
        val targetAmount = originalTopping.optionWeightAvailability[amountIndex]

        // The target amount is written to whichever part of the topping currently carries a
        // quantity.
        ToppingUtil.setQuantityForPart(toppingToAdd, originalToppingSide, targetAmount)
        val activeToppingOptions = workingOrderProduct.toppingOptionList
        // The topping is added only when its original amount was at most 0.5, for example 0 or
        // 0.5, and only if isToppingToAdd is true.
        if (originalAmountOfTopping <= .5 && isToppingToAdd) {
            activeToppingOptions.add(toppingToAdd)
        }
        val validation = menuHelper.validateSidesOptionsQuantity(workingOrderProduct)
        // Any result other than this code is treated as a failure, and the result itself is posted
        // as the error.
        if (validation != "VALID_TOPPINGS_QUANTITY_CODE") {
            // On rollback the original amount is restored. The topping is removed from the list
            // only if that amount was 0 or less, so a topping that started at 0.5 stays in the
            // list.
            ToppingUtil.setQuantityForPart(toppingToAdd, ToppingUtil.getPartWithQuantity(toppingToAdd), originalAmountOfTopping)
            if (originalAmountOfTopping <= 0) {
                activeToppingOptions.remove(toppingToAdd)
            }
            _showErrorForPizzaTopping.postValue(validation)
            isValid = false
            isToppingError = true
        } else {
            isToppingError = false
            isValid = true
        }
        return isValid
    }
}
