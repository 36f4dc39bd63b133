package com.bralenor.product

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bralenor.App
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.models.menu.Topping
import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.bralenor.ecommerce.order.models.order.ToppingOption
import com.bralenor.ecommerce.order.models.order.ToppingSide
import com.bralenor.helper.MenuHelper
import com.bralenor.helper.ProductWizardHelper
import com.bralenor.loadingscreen.HomeActivity
import com.bralenor.loadingscreen.OlderStart
import com.bralenor.loadingscreen.OlderStart.idle
import com.bralenor.R
import com.bralenor.activities.CouponWizardActivity
import com.bralenor.cart.CartMainActivity
import com.bralenor.coupon.activity.CouponsActivity
import com.bralenor.product.builder.ProductBuilderActivity
import com.bralenor.product.builder.dialog.NoCheeseNoSauceDialogFragment
import com.bralenor.product.builder.view.PizzaToppingView
import com.bralenor.product.builder.view.SauceView
import com.bralenor.product.menu.activites.MenuActivity
import com.bralenor.product.menu.activites.MenuListActivity
import com.bralenor.product.size.SizeListActivity
import com.bralenor.utils.AlertType
import com.bralenor.utils.ToppingUtil
import com.bralenor.views.CouponSearchBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.AppServerStandIn

/** The older menu, builder and coupons after the older start and a carryout order at a store of the stand-in, as the store list creates it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class OlderMenuJobsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            AppServerStandIn.start()
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /** The older start (as OlderStartTest runs it) up to the older home, then a carryout order at store 4301. */
    private fun startWithCarryoutOrder() {
        assertEquals(HomeActivity::class.java.name, OlderStart.toHome()?.component?.className)
        OlderStart.createCarryoutOrder()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the text's row (a list's item click where the row is not clickable itself); the activity it starts, run. */
    private fun tap(activity: Activity, text: String): Activity {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var row = find(activity.window.decorView)
        while (row != null && !row.isClickable && row.parent !is AdapterView<*>) row = row.parent as? View
        val list = row!!.parent as? AdapterView<*>
        if (list != null && !row.isClickable) list.performItemClick(row, list.getPositionForView(row), 0) else row.performClick()
        repeat(5) { idle() }
        val next = shadowOf(activity).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get().also { repeat(5) { idle() } }
    }

    /** The menu's Pizza, the pizza and its large size (at its price): the builder. */
    private fun largePizza(name: String, price: String): Activity {
        val menu = Robolectric.buildActivity(MenuActivity::class.java, MenuActivity.getActivityIntent(RuntimeEnvironment.getApplication())).setup().get()
        repeat(5) { idle() }
        assertTrue(texts(menu.window.decorView).containsAll(listOf("Pizza", "Sides", "Drinks", "Desserts")))
        val products = tap(menu, "Pizza")
        assertTrue(products is MenuListActivity)
        val sizes = tap(products, name)
        assertTrue(sizes is SizeListActivity)
        assertTrue(texts(sizes.window.decorView).containsAll(listOf("Large (14\") $name", price)))
        return tap(sizes, "Large (14\") $name").also { assertTrue(it is ProductBuilderActivity) }
    }

    private fun cart() = Robolectric.buildActivity(CartMainActivity::class.java).setup().get().also { repeat(30) { idle() } }

    /** A pizza built with mushrooms and the cheese row's cheese at its extra amount: the cart prices the cheese with it. */
    @Test
    fun aPizzaOfTheMenuIsBuiltAndPutInTheOrder() {
        startWithCarryoutOrder()
        val builder = largePizza("Build Your Own Pizza", "$15.99")
        // the mushrooms' row: Add puts them on the whole pizza at the normal amount
        fun row(v: View): View? = if (v is PizzaToppingView && texts(v).contains("Mushrooms")) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { row(g.getChildAt(it)) } }
        row(builder.window.decorView)!!.findViewById<View>(R.id.btnToppingAction).performClick()
        repeat(3) { idle() }
        assertTrue(texts(builder.window.decorView).contains("Whole: Mushrooms"))
        val cheese = builder.findViewById<TextView>(R.id.tv_tap_to_remove)
        assertEquals("Tap to add", cheese.text.toString())
        cheese.performClick()
        builder.findViewById<View>(R.id.rbtn_increment1).performClick()
        repeat(3) { idle() }
        builder.findViewById<View>(R.id.add_to_order).performClick()
        repeat(5) { idle() }
        assertEquals(MenuActivity::class.java.name, shadowOf(builder).nextStartedActivity.component!!.className)
        val line = (RuntimeEnvironment.getApplication() as App).session.orderProducts.single()
        assertEquals("BUILD_YOUR_OWN_14", line.variantCode)
        assertEquals(1.0, line.toppingOptionList.single { it.code == "M" }.weightDistribution.single().weight, 0.0)
        // large 15.99, mushrooms 1.25, the cheese 1.75
        assertTrue(texts(cart().window.decorView).containsAll(listOf("Whole: Extra Cheese, Mushrooms", "$18.99")))
    }

    /** The cheese a pizza comes with: its row takes it off and puts it back, and puts it on one half and the other (the header's rows show the parts). */
    @Test
    @Config(qualifiers = "h2000dp")
    fun theCheeseRowRemovesAddsAndSplitsTheCheese() {
        startWithCarryoutOrder()
        val builder = largePizza("Pepperoni Feast", "$18.99")
        val row = builder.findViewById<TextView>(R.id.tv_tap_to_remove)
        fun cheese() = (builder as ProductBuilderActivity).viewModel.orderProduct.toppingOptionList.single { it.code == "C" }
        assertEquals("Tap to remove", row.text.toString())
        row.performClick()
        assertEquals("Tap to add" to 0f, row.text.toString() to ToppingUtil.getQuantityForPart(cheese(), ToppingSide.WHOLE))
        row.performClick()
        assertEquals("Tap to remove" to 1f, row.text.toString() to ToppingUtil.getQuantityForPart(cheese(), ToppingSide.WHOLE))
        builder.findViewById<View>(R.id.rb_left).performClick()
        builder.findViewById<View>(R.id.rbtn_increment2).performClick()
        fun halves() = ToppingUtil.getQuantityForPart(cheese(), ToppingSide.LEFT) to ToppingUtil.getQuantityForPart(cheese(), ToppingSide.RIGHT)
        assertEquals(1f to 1.5f, halves())
        // the right half first: the second half, at extra, is now the left one
        builder.findViewById<View>(R.id.rb_right).performClick()
        assertEquals(1.5f to 1f, halves())
        assertEquals(false, builder.findViewById<RadioButton>(R.id.rb_left).isChecked)
        repeat(3) { idle() }
        val header = builder.findViewById<View>(R.id.headerPizzaToppingsView)
        assertEquals(View.VISIBLE, header.visibility)
        assertEquals(listOf("Left:", "Extra Cheese", "Right:", "Cheese", "Whole:", "Pepperoni"), texts(header))
    }

    /** A pizza that comes with cheese, its cheese taken off: adding it asks first; Edit goes back to the builder, Add to order adds it. */
    @Test
    @Config(qualifiers = "h2000dp")
    fun aPizzaWithoutItsCheeseIsAddedOnceConfirmed() {
        startWithCarryoutOrder()
        val builder = largePizza("Pepperoni Feast", "$18.99") as ProductBuilderActivity
        fun started() = generateSequence { shadowOf(builder).nextStartedActivity }.map { it.component!!.className }.toList()
        started() // those started before the builder's buttons are tapped
        builder.findViewById<View>(R.id.tv_tap_to_remove).performClick()
        fun question(): View {
            builder.findViewById<View>(R.id.add_to_order).performClick()
            repeat(3) { idle() }
            val dialog = builder.supportFragmentManager.findFragmentByTag(NoCheeseNoSauceDialogFragment.TAG) as DialogFragment
            assertTrue(texts(dialog.requireView()).containsAll(listOf("Are you sure you want your pizza with no cheese?", "Edit", "Add to order")))
            return dialog.requireView()
        }
        question().findViewById<View>(R.id.no_cheese_edit_pizza).performClick()
        repeat(3) { idle() }
        assertEquals(null to emptyList<String>(), builder.supportFragmentManager.findFragmentByTag(NoCheeseNoSauceDialogFragment.TAG) to started())
        question().findViewById<View>(R.id.no_cheese_add_to_order).performClick()
        repeat(5) { idle() }
        assertEquals(listOf(MenuActivity::class.java.name), started())
        val line = (RuntimeEnvironment.getApplication() as App).session.orderProducts.single()
        assertEquals("PEPPERONI_FEAST_14" to 0f, line.variantCode to ToppingUtil.getQuantityForPart(line.toppingOptionList.single { it.code == "C" }, ToppingSide.WHOLE))
    }

    /**
     * A coupon of the store's list opens its wizard; its line is filled by a pizza built for it and put in the order. A second
     * coupon's wizard takes none of the first one's products: filled with pizzas of its own, the cart prices both coupons.
     * A tall screen shows the whole coupon list.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    fun aCouponIsFilledThroughItsWizard() {
        startWithCarryoutOrder()
        fun coupon(name: String) = tap(Robolectric.buildActivity(CouponsActivity::class.java).setup().get().also { repeat(5) { idle() } }, name)
        // the wizard's first empty line: its product comes in one size, the size list goes straight on to the builder
        fun fill(wizard: Activity): Activity {
            val next = shadowOf(tap(wizard, "Tap to choose an item")).nextStartedActivity
            assertEquals(ProductBuilderActivity::class.java.name, next.component!!.className)
            val builder = Robolectric.buildActivity(ProductBuilderActivity::class.java, next).setup().get()
            repeat(5) { idle() }
            builder.findViewById<View>(R.id.add_to_order).performClick()
            repeat(5) { idle() }
            assertEquals(CouponWizardActivity::class.java.name, shadowOf(builder).nextStartedActivity.component!!.className)
            return Robolectric.buildActivity(CouponWizardActivity::class.java).setup().get().also { repeat(3) { idle() } }
        }
        val wizard = coupon("Carryout Special")
        assertTrue(wizard is CouponWizardActivity)
        assertTrue(texts(wizard.window.decorView).contains("Tap to choose an item"))
        val filled = fill(wizard)
        val session = (RuntimeEnvironment.getApplication() as App).session
        assertEquals(listOf("CARRYOUT7"), session.orderCoupons.map { it.couponCode })
        assertTrue(texts(filled.window.decorView).containsAll(listOf("Build Your Own Pizza", "Large (14\")")))
        assertEquals("BUILD_YOUR_OWN_14", session.couponWizardLineHolders.single().line.let { it as OrderProduct }.variantCode)
        cart()
        // Done before the second coupon is filled: the cart prices it and opens its wizard again
        val second = coupon("Two Large Pizzas")
        assertEquals(2, texts(second.window.decorView).count { it == "Tap to choose an item" })
        second.findViewById<View>(R.id.coupon_wizard_done).performClick()
        assertEquals(CouponWizardActivity::class.java.name, shadowOf(cart()).nextStartedActivity.component!!.className)
        val again = Robolectric.buildActivity(CouponWizardActivity::class.java).setup().get().also { repeat(3) { idle() } }
        fill(fill(again)).findViewById<View>(R.id.coupon_wizard_done).performClick()
        val cart = cart()
        assertEquals(listOf("CARRYOUT7" to true, "LARGE2" to true), session.orderCoupons.map { it.couponCode to it.isFulfilled })
        assertTrue(texts(cart.window.decorView).containsAll(listOf("Savings", "Total")))
        assertTrue(cart.findViewById<View>(R.id.checkout_button_section_checkout).isEnabled)
    }

    /** The menu's cart icon opens the cart once; the menu brought back with a new intent (singleTop) stays on the menu. */
    @Test
    fun theMenuBroughtBackDoesNotOpenTheCartAgain() {
        startWithCarryoutOrder()
        val intent = MenuActivity.getActivityIntent(RuntimeEnvironment.getApplication())
        val controller = Robolectric.buildActivity(MenuActivity::class.java, intent).setup()
        val menu = controller.get()
        repeat(5) { idle() }
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        menu.findViewById<View>(R.id.cartView).performClick()
        repeat(3) { idle() }
        assertEquals(CartMainActivity::class.java.name, shadowOf(menu).nextStartedActivity.component!!.className)
        controller.pause().newIntent(MenuActivity.getActivityIntent(RuntimeEnvironment.getApplication())).resume()
        repeat(3) { idle() }
        assertEquals(null, shadowOf(menu).nextStartedActivity)
    }

    /** A Bread category (the bread order flag off) lists its breads in the bread order from its first display. */
    @Test
    fun theBreadCategoryShowsTheBreadOrderAtOnce() {
        startWithCarryoutOrder()
        val menu = MenuHelper(App.getInstance().session).menu
        val breadsticks = menu.productMap["BREADSTICKS"]!!
        fun bread(code: String, name: String) = com.bralenor.ecommerce.order.models.menu.Product().also {
            it.code = code; it.name = name; it.productType = breadsticks.productType; it.variants = breadsticks.variants
            menu.productMap[code] = it
        }
        bread("F_PARMT", "Parmesan Bread Twists")
        bread("F_SCBRD", "Stuffed Cheesy Bread")
        val category = com.bralenor.ecommerce.order.models.menu.Category().also {
            it.code = "Bread"; it.name = "Bread"; it.categories = mutableListOf(); it.productsCodes = mutableListOf("F_PARMT", "F_SCBRD")
        }
        val menuScreen = Robolectric.buildActivity(MenuActivity::class.java, MenuActivity.getActivityIntent(RuntimeEnvironment.getApplication())).setup().get()
        MenuListActivity.openActivity(menuScreen, listOf(category))
        val list = Robolectric.buildActivity(MenuListActivity::class.java, shadowOf(menuScreen).nextStartedActivity).setup().get()
        repeat(3) { idle() }
        val shown = texts(list.window.decorView).filter { it == "Stuffed Cheesy Bread" || it == "Parmesan Bread Twists" }
        assertEquals(listOf("Stuffed Cheesy Bread", "Parmesan Bread Twists"), shown)
    }

    /** A promo code the store does not know ends in the coupon-not-valid alert. */
    @Test
    fun aWrongPromoCodeGetsTheNotValidAlert() {
        startWithCarryoutOrder()
        val coupons = Robolectric.buildActivity(CouponsActivity::class.java).setup().get()
        repeat(5) { idle() }
        val search = coupons.findViewById<CouponSearchBar>(R.id.coupon_search_bar_minified)
        (search.getChildAt(0) as TextView).text = "NOSUCHCODE"
        search.getChildAt(1).performClick()
        val alert = OlderStart.await { coupons.supportFragmentManager.findFragmentByTag("SimpleAlertDialog") }
        assertEquals(AlertType.COUPON_NOT_VALID, alert?.arguments?.getSerializable("EXTRA_ALERT_TYPE"))
    }

    /**
     * The rules the size list and the builder rest on: a size the product comes in gives its variant's line, another size is
     * refused; a topping put on again takes the place of the one of its code.
     */
    @Test
    fun theWizardTakesOnlyTheProductsSizes() {
        startWithCarryoutOrder()
        val session = (RuntimeEnvironment.getApplication() as App).session
        val wizard = ProductWizardHelper(session)
        wizard.initialize(DominosSDK.getManagerFactory().getMenuManager(session).getProductFromMenu("PEPPERONI_FEAST"))
        assertThrows(ProductWizardHelper.InvalidSizeException::class.java) { wizard.setSize("10") }
        wizard.setSize("14")
        assertEquals("PEPPERONI_FEAST_14", wizard.productLine.variantCode)
        // the line comes with the product's toppings; the cheese upsell taken twice: one extra cheese on the whole pizza, not two
        wizard.setExtraCheese()
        wizard.setExtraCheese()
        assertEquals(listOf("P", "C"), wizard.productLine.toppingOptionList.map { it.code })
        assertEquals(1.5, wizard.productLine.toppingOptionList[1].weightDistribution[0].weight, 0.0)
    }

    /**
     * The builder's topping rules: a topping goes on one part (a half or the whole) in an amount its product offers, more
     * than the most offered is refused (a sauce's own error); a pizza that comes with sauce and has it taken off is one
     * without sauce, which the no cheese / no sauce confirmation asks about.
     */
    @Test
    fun toppingsGoOnAPartInTheAmountsOffered() {
        startWithCarryoutOrder()
        val menuHelper = MenuHelper((RuntimeEnvironment.getApplication() as App).session)
        val pizza = menuHelper.createProductLineFromVariantCode("BUILD_YOUR_OWN_14")
        assertEquals(listOf(0f, 0.5f, 1f, 1.5f), menuHelper.getAvailableToppingList("BUILD_YOUR_OWN_14")[0].optionWeightAvailability)
        val pepperoni = ToppingOption().apply { code = "P" }
        ToppingUtil.setQuantityForPart(pepperoni, ToppingSide.LEFT, 1.5f)
        pizza.toppingOptionList = arrayListOf(pepperoni)
        assertEquals(ToppingSide.LEFT, ToppingUtil.getPartWithQuantity(pepperoni))
        assertEquals("VALID_TOPPINGS_QUANTITY_CODE", menuHelper.validateSidesOptionsQuantity(pizza))
        ToppingUtil.setQuantityForPart(pepperoni, ToppingSide.LEFT, 2f)
        assertEquals("TOO_MANY_TOPPINGS_WHOLE_ERROR_CODE", menuHelper.validateSidesOptionsQuantity(pizza))

        val wings = menuHelper.createProductLineFromVariantCode("WINGS_8PC")
        val hot = ToppingOption().apply { code = "HOT" }
        ToppingUtil.setQuantityForPart(hot, ToppingSide.WHOLE, 2f)
        wings.toppingOptionList = arrayListOf(hot)
        assertEquals("TOO_MANY_TOPPINGS_SAUCE_ERROR_CODE", menuHelper.validateSidesOptionsQuantity(wings))
        assertTrue(menuHelper.shouldContainSauce(wings))
        assertEquals(false, ToppingUtil.isSauceRemoved(wings, menuHelper))
        ToppingUtil.setQuantityForPart(hot, ToppingSide.WHOLE, 0f)
        assertTrue(ToppingUtil.isSauceRemoved(wings, menuHelper))
    }

    /** A sauce offered light, normal and extra (no none) is put on at light; stepped up and down again, reduce goes off at light. */
    @Test
    fun aSauceStepsDownNoFurtherThanItsLeastAmount() {
        val hot = Topping().apply { code = "HOT"; name = "Hot Sauce"; optionWeightAvailability = listOf(0.5f, 1f, 1.5f) }
        val steps = mutableListOf<Int>()
        val row = SauceView(RuntimeEnvironment.getApplication())
        row.bind(hot, object : SauceView.OnUpdateSauce {
            override fun onUpdateSauceWeight(toppingOption: ToppingOption, weightIndex: Int) { steps += weightIndex }
            override fun onAddSauce(view: SauceView) {}
        }, false, null)
        row.resetSauce()
        row.findViewById<View>(R.id.tv_tap_add_remove).performClick()
        val reduce = row.findViewById<View>(R.id.ib_reduce_quantity)
        row.findViewById<View>(R.id.ib_increase_quantity).performClick()
        reduce.performClick()
        assertEquals(listOf(1, 0), steps)
        assertEquals(false, reduce.isEnabled)
        // taken off and put on again: it starts at light, where reduce is off too
        row.findViewById<View>(R.id.tv_tap_add_remove).performClick()
        row.findViewById<View>(R.id.tv_tap_add_remove).performClick()
        assertEquals("Light" to false, row.findViewById<TextView>(R.id.tv_weight_selected).text.toString() to reduce.isEnabled)
    }
}
