/*
 * End-to-end menu tests under Robolectric that take every view model and provider from the running
 * app's Koin graph and talk to AppServerStandIn over HTTP. Most tests first call atStore4301 to
 * save a store and a new cart, then dispatch events and wait on state flows with 20-second
 * timeouts. Work the view models post to the main looper runs only when the test idles the shadow
 * looper, which the local until helpers and settling loops do repeatedly. Koin is stopped after
 * every test, so each test gets its own graph.
 */
package com.bralenor.domproduct

import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.apollographql.apollo.api.Optional
import com.bralenor.domcommons.data.builder.BuilderFlowEnum
import com.bralenor.domcommons.data.cart.CartProvider
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domcommons.domain.provider.cart.CartDataProvider
import com.bralenor.domcommons.presentation.fullscreen.DealData
import com.bralenor.domcommons.presentation.fullscreen.FullScreenArgs
import com.bralenor.domcommons.presentation.fullscreen.FullScreenData
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate
import com.bralenor.domcommons.presentation.fullscreen.FullScreenResponse
import com.bralenor.domcommons.presentation.fullscreen.FullScreenState
import com.bralenor.domcommons.presentation.fullscreen.NavigateToPDPArgs
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.dommain.presentation.HomeActivity
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethod
import com.bralenor.domnetworksdk.provider.NetworkResult
import com.bralenor.domproduct.presentation.states.product.ProductListState
import com.bralenor.domproduct.presentation.states.LocationState
import com.bralenor.domproduct.presentation.states.recentItems.RecentItemsState
import com.bralenor.domproduct.presentation.data.builder.BuilderOptionsEnum
import com.bralenor.domproduct.presentation.states.builder.BuilderActionState
import com.bralenor.domproduct.presentation.states.builder.BuilderNotificationState
import com.bralenor.domproduct.presentation.states.builder.BuilderUpsellState
import com.bralenor.domproduct.presentation.viewmodel.builder.BuilderEvent
import com.bralenor.domproduct.presentation.viewmodel.builder.BuilderViewModel
import com.bralenor.domproduct.presentation.viewmodel.builder.addMore.uiModel.BuilderToppingsUiModel
import com.bralenor.domproduct.domain.model.Value
import com.bralenor.domproduct.presentation.viewmodel.product.ProductEvent
import com.bralenor.domproduct.presentation.viewmodel.product.ProductListViewModel
import com.bralenor.domproduct.presentation.viewmodel.recentItems.RecentItemsEvent
import com.bralenor.domproduct.presentation.viewmodel.recentItems.RecentItemsViewModel
import com.bralenor.domproduct.presentation.viewmodel.recentItems.data.UpdateProductQuantityData
import com.bralenor.domprofile.presentation.utils.PresentationUtils.signInValidations
import com.bralenor.domprofile.presentation.viewModel.SignInViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.server.AppServerStandIn
import java.time.Duration

/** The menu's jobs through the running app's Koin (the product list and builder view models) against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class MenuJobsTest {
    /**
     * A getter, so each use fetches the current global Koin instead of keeping one from an earlier
     * test.
     */
    private val koin get() = GlobalContext.get()

    @After
    fun tearDown() {
        // Stopping Koin here lets the next test's application start Koin again, which would
        // otherwise fail because Koin is already started.
        stopKoin()
    }

    /** A carryout cart at store 4301, as the service method flow leaves it. */
    private suspend fun atStore4301() {
        // The saved store and cart id are what later cart reads such as CartProvider.getCartById
        // use.
        val storage = koin.get<StorageInteractor>()
        storage.saveStore(StoreInfo(
            id = "4301", address = "120 S 5th St, Springfield, IL 62701", eta = "15", estimatedWaitMinutes = null, city = "Springfield",
            street = "120 S 5th St", region = "IL", postalCode = "62701", openLabel = null, isOpen = true,
            serviceMethodType = ServiceMethodType.IN_STORE, dispatchType = DispatchType.CARRYOUT, phone = "217-555-0101",
        ))
        // Store 4301 is passed as an Int with carryout, matching the saved store; the cast and !!
        // make the test fail at once if creation did not succeed.
        val created = koin.get<CartDataProvider>().createCart(4301, ServiceMethod.CARRYOUT, Optional.Absent, null, false)
        storage.saveCartId((created as NetworkResult.Success).data.createCart!!.id)
    }

    @Test
    fun openingACategoryShowsItsProducts() = runBlocking {
        // Creating the cart first means the product list and later cart reads go to the store and
        // cart saved by atStore4301.
        atStore4301()
        val viewModel = koin.get<ProductListViewModel>()

        viewModel.dispatch(ProductEvent.FetchProducts("Sides"))

        // first skips loading states until a Success arrives; the codes must come back in exactly
        // this order.
        val shown = withTimeout(20_000) { viewModel.productListState.first { it is ProductListState.Success } }
        assertEquals(listOf("WINGS", "BREADSTICKS"), (shown as ProductListState.Success).productList.map { it.code })

        // Quick added and shown again, a tile holds the cart's line and its + raises that line: the menu's breadsticks, and
        // the signed-in customer's recent chicken wings. (The view models' work goes on on the main looper.)
        suspend fun until(done: suspend () -> Boolean) = withTimeout(20_000) { while (!done()) { shadowOf(Looper.getMainLooper()).idle(); delay(50) } }
        // Reads the whole cart fresh on every call and returns (line id, quantity) pairs for one
        // product code, or an empty list when that code is not in the cart.
        suspend fun lines(code: String) = (koin.get<CartProvider>().getCartById() as NetworkResult.Success).data.getCart!!.products!!
            .map { it.cartProductFragment }.filter { it.productCode == code }.map { it.id to it.quantity }
        // The location state has to reach Success before the category is fetched again for the
        // quantity rounds.
        viewModel.dispatch(ProductEvent.Initialize())
        until { viewModel.locationState.value is LocationState.Success }
        // Round 0: the tile has no cart line, and + takes it from 0 to 1. Round 1: the tile holds
        // that line's id with quantity 1, and + takes it to 2.
        repeat(2) { added ->
            viewModel.dispatch(ProductEvent.FetchProducts("Sides"))
            until { viewModel.productListState.value is ProductListState.Success }
            val tile = (viewModel.productListState.value as ProductListState.Success).productList.single { it.code == "BREADSTICKS" }
            // listOfNotNull gives an empty list when the tile has no cart id, otherwise one (id,
            // quantity) pair, and that must equal the cart's own lines for the code.
            assertEquals(lines("BREADSTICKS"), listOfNotNull(tile.cartProductId?.let { it to tile.quantity }))
            // The tile goes in with its old and new quantities, added and added + 1.
            viewModel.dispatch(ProductEvent.UpdateProductMenuQuantity(tile, added, added + 1))
            until { lines("BREADSTICKS").sumOf { it.second } == added + 1 }
        }
        // A single line at 2 shows that the second + raised the existing line instead of adding
        // another one.
        assertEquals(listOf(2), lines("BREADSTICKS").map { it.second })

        val signIn = koin.get<SignInViewModel>()
        // The validation rules are built from the application context and set before the fields,
        // so the email and password are checked against them.
        signIn.updateValidations(ApplicationProvider.getApplicationContext<android.content.Context>().signInValidations())
        signIn.updateEmail("member@example.com")
        signIn.updatePassword("Pizza1234")
        signIn.onSignIn()
        // Signing in makes the following recent-items load work for a customer with an order
        // history.
        until { signIn.signInFormState.value.signinRequestState is PresentationRequestState.Success }
        val recent = koin.get<RecentItemsViewModel>()
        // Same two rounds for the recent wings: the quantity shown must follow the cart, 0 then 1,
        // and each + must raise the cart total by one.
        repeat(2) { added ->
            recent.dispatch(RecentItemsEvent.Initialize)
            until { recent.recentItemsState.value is RecentItemsState.Success }
            // single fails the test unless "Chicken Wings" appears exactly once across all recent
            // categories.
            val wings = (recent.recentItemsState.value as RecentItemsState.Success).recentItemsCategories.flatMap { it.products }.single { it.name == "Chicken Wings" }
            assertEquals(added, wings.quantity)
            // The update carries the product's builder info and key together with the old and new
            // quantities.
            recent.dispatch(RecentItemsEvent.UpdateProductQuantity(UpdateProductQuantityData(wings.productBuilderInfo, wings.productKey, wings.name, added, added + 1)))
            until { lines("WINGS").sumOf { it.second } == added + 1 }
        }
        assertEquals(listOf(2), lines("WINGS").map { it.second })
    }

    @Test
    fun theBuilderOffersTheProductsSizesAndCrusts() = runBlocking {
        atStore4301()
        val viewModel = koin.get<BuilderViewModel>()

        // A plain main-menu build of BUILD_YOUR_OWN, with no deal, slot or existing line.
        viewModel.dispatch(BuilderEvent.Init(
            productCode = "BUILD_YOUR_OWN", dealCode = "", virtualCode = null, dealSlotCode = "", productInstanceId = "",
            ctaButton = BuilderFlowEnum.FROM_MAIN_MENU_ADD_ITEM, shouldFetchUsingCartFilter = false,
        ))

        // Sizes arrive after loading, so the test waits for a non-empty list; size "10" must be
        // preselected.
        val sizes = withTimeout(20_000) { viewModel.sizeState.first { it.availableSizes.isNotEmpty() } }
        assertEquals(listOf("10", "12", "14"), sizes.availableSizes.map { it.code })
        assertEquals("10", sizes.selectedSize)
        // baseState is read without waiting, so the bases must already be set by the time the
        // sizes appear.
        assertEquals(listOf("HANDTOSS", "THIN", "PAN"), viewModel.baseState.value.availableBases.map { it.value })
    }

    @Test
    fun toppingsOverTheLimitAreRefusedAndTheBuilderKeepsThePreviousChoice() = runBlocking {
        atStore4301()
        val viewModel = koin.get<BuilderViewModel>()
        viewModel.dispatch(BuilderEvent.Init(
            productCode = "BUILD_YOUR_OWN", dealCode = "", virtualCode = null, dealSlotCode = "", productInstanceId = "",
            ctaButton = BuilderFlowEnum.FROM_MAIN_MENU_ADD_ITEM, shouldFetchUsingCartFilter = false,
        ))
        // Waits until the TOPPINGS group shows exactly count selections, so each dispatch starts
        // from the state the previous one left.
        suspend fun toppings(count: Int) = withTimeout(20_000) {
            viewModel.toppingListState.first { states -> states.any { it.optionGroup == BuilderOptionsEnum.TOPPINGS && it.selected.size == count } }
        }
        toppings(0)

        // Extra pepperoni, mushrooms and onions make six topping amounts, the stand-in's limit.
        listOf("P", "M", "O").forEachIndexed { index, topping ->
            viewModel.dispatch(BuilderEvent.OnOptionSelected(topping, "WHOLE", "EXTRA", BuilderOptionsEnum.TOPPINGS, analyticsLabel = ""))
            toppings(index + 1)
        }
        // Three toppings at EXTRA count 3 × 2 = 6 amounts; cheese at NORMAL on the left half would
        // make 7, one past the limit.
        viewModel.dispatch(BuilderEvent.OnOptionSelected("C", "LEFT", "NORMAL", BuilderOptionsEnum.TOPPINGS, analyticsLabel = ""))

        // The refusal shows up as this notification, and the selected list must still be exactly
        // the three earlier toppings in order.
        withTimeout(20_000) { viewModel.notificationState.first { it == BuilderNotificationState.OnErrorMaxToppingsOnBuilder } }
        val kept = viewModel.toppingListState.value.first { it.optionGroup == BuilderOptionsEnum.TOPPINGS }.selected
        assertEquals(listOf("P", "M", "O"), kept.map { it.value })
    }

    @Test
    fun theAddMoreToppingsScreenOpensWithTheAdditionalToppingsShown() {
        // No store, cart or Init is needed here; only the view model's local state is used.
        val viewModel = koin.get<BuilderViewModel>()
        // additional toppings arrive hidden from the builder's own list
        viewModel._additionalToppingListState.value = listOf(
            BuilderToppingsUiModel(BuilderOptionsEnum.MEAT, "More meats", options = listOf(Value("Bacon", null, null, "K")),
                selectedOptions = emptyList(), portions = emptyList(), parts = emptyList(), isVisible = false),
        )

        // Dispatch sets actionState before it returns, since the value is read right after it
        // without any waiting.
        viewModel.dispatch(BuilderEvent.OnAddMoreToppingsClick)

        // The cast fails the test if any other action is set; the one hidden group must come back
        // with isVisible true.
        val opened = viewModel.actionState.value as BuilderActionState.OnAddMoreToppingsClick
        assertEquals(listOf(true), opened.builderToppingsUiModel.map { it.isVisible })
    }

    @Test
    fun theQuantityChangesWithinTheBoundsTheBuilderGives() = runBlocking {
        atStore4301()
        val viewModel = koin.get<BuilderViewModel>()
        viewModel.dispatch(BuilderEvent.Init(
            productCode = "BUILD_YOUR_OWN", dealCode = "", virtualCode = null, dealSlotCode = "", productInstanceId = "",
            ctaButton = BuilderFlowEnum.FROM_MAIN_MENU_ADD_ITEM, shouldFetchUsingCartFilter = false,
        ))
        // After Init, the quantity is 1 and the builder gives bounds of 1 to 25.
        val loaded = withTimeout(20_000) { viewModel.quantityState.first { it.quantity == 1 } }
        assertEquals(1 to 25, loaded.minQuantity to loaded.maxQuantity)

        // 3 lies within 1 to 25, so it must be taken as it is.
        viewModel.dispatch(BuilderEvent.OnQuantityChanged(3))

        // Waits for the first quantity other than 1, which must be the 3 just requested.
        assertEquals(3, withTimeout(20_000) { viewModel.quantityState.first { it.quantity != 1 } }.quantity)
    }

    @Test
    @Config(qualifiers = "h2000dp") // the line's edit shows the builder's sizes
    fun aPizzaWithToppingsOnOneHalfGoesIntoTheCartAtThePriceItsOptionsGiveAndItsEditOpensOnIt() = runBlocking {
        // the app's main screen is up and its first start has cleared any earlier session's cart before the order starts
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // atStore4301 runs only once this flag is set, so the cart it saves comes after the
        // clearing and is kept.
        withTimeout(20_000) { while (!koin.get<StorageInteractor>().isStaleCartIdCleared()) delay(50) }
        atStore4301()
        val viewModel = koin.get<BuilderViewModel>()
        viewModel.dispatch(BuilderEvent.Init(
            productCode = "BUILD_YOUR_OWN", dealCode = "", virtualCode = null, dealSlotCode = "", productInstanceId = "",
            ctaButton = BuilderFlowEnum.FROM_MAIN_MENU_ADD_ITEM, shouldFetchUsingCartFilter = false,
        ))
        // Size "10" being selected marks the end of Init, before any change is made.
        withTimeout(20_000) { viewModel.sizeState.first { it.selectedSize == "10" } }

        // Two large pizzas with pepperoni and extra mushrooms on their left half.
        viewModel.dispatch(BuilderEvent.OnSizeChanged("14"))
        // Each change is awaited before the next dispatch, so toppings are added to the 14-inch
        // pizza.
        withTimeout(20_000) { viewModel.sizeState.first { it.selectedSize == "14" } }
        listOf("P" to "NORMAL", "M" to "EXTRA").forEachIndexed { index, (topping, portion) ->
            viewModel.dispatch(BuilderEvent.OnOptionSelected(topping, "LEFT", portion, BuilderOptionsEnum.TOPPINGS, analyticsLabel = ""))
            withTimeout(20_000) {
                viewModel.toppingListState.first { states -> states.any { it.optionGroup == BuilderOptionsEnum.TOPPINGS && it.selected.size == index + 1 } }
            }
        }
        viewModel.dispatch(BuilderEvent.OnQuantityChanged(2))
        // The add uses quantity 2 only once the state shows it.
        withTimeout(20_000) { viewModel.quantityState.first { it.quantity == 2 } }
        // The upsell check before adding runs on the main dispatcher: the test's main looper runs it while waiting.
        suspend fun until(done: () -> Boolean) = withTimeout(20_000) { while (!done()) { shadowOf(Looper.getMainLooper()).idle(); delay(100) } }
        viewModel.dispatch(BuilderEvent.OnButtonPressed)
        // The add finishes with OnItemAddedToCart; until keeps idling the main looper so the
        // upsell check can run.
        until { viewModel.actionState.value is BuilderActionState.OnItemAddedToCart }
        // and a Pepperoni Feast with its upsell, extra pepperoni, taken
        val feast = koin.get<BuilderViewModel>()
        feast.dispatch(BuilderEvent.Init(
            productCode = "PEPPERONI_FEAST", dealCode = "", virtualCode = null, dealSlotCode = "", productInstanceId = "",
            ctaButton = BuilderFlowEnum.FROM_MAIN_MENU_ADD_ITEM, shouldFetchUsingCartFilter = false,
        ))
        // This product opens with size "12" preselected.
        withTimeout(20_000) { feast.sizeState.first { it.selectedSize == "12" } }
        feast.dispatch(BuilderEvent.OnButtonPressed)
        // For this product, the first press brings up an upsell offer instead of adding the item.
        until { feast.upsellState.value is BuilderUpsellState.Success }
        // Accepting passes the offer's own upsell ids back, or null when the offer has no model.
        feast.dispatch(BuilderEvent.OnConfirmSingleProductUpsellAndAddToCart((feast.upsellState.value as BuilderUpsellState.Success).upsellUiModel?.upsellIds))
        until { feast.actionState.value is BuilderActionState.OnItemAddedToCart }

        // Reads the cart fresh on every call, so each check sees the server's current lines.
        suspend fun lines() = (koin.get<CartProvider>().getCartById() as NetworkResult.Success).data.getCart!!.products!!.map { it.cartProductFragment }
        // line needs exactly one cart line for the code and returns its total price with its
        // quantity, e.g. (15.99 + 0 + 1.50 + 2 × 1.25) × 2 = 39.98.
        suspend fun line(code: String) = lines().single { it.productCode == code }.let { it.price to it.quantity }
        // Large 15.99, hand tossed 0, pepperoni 1.50, extra mushrooms 2 x 1.25, twice; medium 15.99 and 1.50 for the extra pepperoni.
        assertEquals(listOf(39.98 to 2, 17.49 to 1), listOf(line("BUILD_YOUR_OWN"), line("PEPPERONI_FEAST")))

        // The cart's edit on a line (as its cell opens it) shows the builder on the line, its button with the edit's words.
        val compose = (home.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        // Points the menu full screen at the builder in edit mode on the line's id, then opens it;
        // eight rounds of 150 ms real sleep, one second of looper time and a layout pass let
        // requests and frames finish.
        suspend fun edit(code: String) {
            val line = lines().single { it.productCode == code }
            FullScreenState.MENU.fullScreenArgs = FullScreenArgs.MENUProductBuilder(FullScreenData(dealData = DealData(prodInstanceId = line.id)),
                code, line.name.orEmpty(), isEditMode = true, openBuilderForFlow = BuilderFlowEnum.FROM_CART_EDIT_ITEM)
            koin.get<FullScreenDelegate>().open(FullScreenState.MENU)
            // the builder's requests go on in real time; its list lays out its rows as frames come
            repeat(8) { Thread.sleep(150); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); compose.measureAndLayoutForTest() }
        }
        edit("BUILD_YOUR_OWN")
        // Flattens a semantics tree depth first, each parent before its children, which is the
        // order the lookups below rely on.
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        // The unmerged tree keeps nested tags and texts as separate nodes, so single tags can be
        // matched.
        val shown = all(compose.semanticsOwner.unmergedRootSemanticsNode).map { it.config }
        // The selected size is the one size selector whose single content description ends in "
        // selected".
        val size = shown.single { it.getOrNull(SemanticsProperties.TestTag).orEmpty().startsWith("sizeSelectorTag_") &&
            it.getOrNull(SemanticsProperties.ContentDescription)!!.single().endsWith(" selected") }
        // The button's label is the first text found at or after the AddButtonCTA node in tree
        // order.
        val button = shown.dropWhile { it.getOrNull(SemanticsProperties.TestTag) != "AddButtonCTA" }.firstNotNullOf { it.getOrNull(SemanticsProperties.Text) }
        // The edit must open on the saved 14-inch size, and its button must read SAVE_CHANGES.
        assertEquals("sizeSelectorTag_14" to "SAVE_CHANGES", size[SemanticsProperties.TestTag] to button.single().text)

        // Past the topping limit, the dialog's OK puts the builder back as it was before that topping (thin, extra onions, cheese), and a pan crust then saves onto the line.
        fun root(view: View): ViewRootForTest? = view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }
        // Finds a node by test tag, by exact text, or by a content description starting with
        // "label," and taps its centre with a down and an up event, idling the looper after each
        // event.
        fun tap(label: String) {
            // the dialog's window first; a finger's tap, as the portion options hide their click
            val roots = listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { root(it.window!!.decorView) }) + compose
            // Roots are searched in order, so a match in a showing dialog wins over the main
            // screen.
            val (target, node) = roots.flatMap { r -> all(r.semanticsOwner.unmergedRootSemanticsNode).map { r to it } }.first { (_, n) ->
                n.config.getOrNull(SemanticsProperties.TestTag) == label || n.config.getOrNull(SemanticsProperties.Text)?.singleOrNull()?.text == label ||
                    n.config.getOrNull(SemanticsProperties.ContentDescription)?.singleOrNull()?.startsWith("$label,") == true }
            // Each event is built at screen coordinates and then shifted back to view-local ones,
            // so its raw and local positions both match a real touch.
            val screen = IntArray(2).also { target.view.getLocationOnScreen(it) }
            val at = node.boundsInRoot.center
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
                MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, at.x + screen[0], at.y + screen[1], 0).apply {
                    source = InputDevice.SOURCE_TOUCHSCREEN
                    offsetLocation(-screen[0].toFloat(), -screen[1].toFloat())
                }.let { target.view.dispatchTouchEvent(it); it.recycle(); shadowOf(Looper.getMainLooper()).idle() }
            }
            // The same settling loop as edit, but it lays out every root, the dialog's included.
            repeat(8) { Thread.sleep(150); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); roots.forEach { it.measureAndLayoutForTest() } }
        }
        // onions and cheese, then extra of each: seven topping amounts, one past the limit
        listOf("baseSelectorWithoutImageSelectorTag_THIN", "builderToppingsSelector_O", "builderToppingsSelector_C", "Onions, Extra", "Cheese, Extra", "OK",
            "baseSelectorWithoutImageSelectorTag_PAN", "AddButtonCTA").forEach(::tap)
        // Both pizzas on the line now cost 26.24 each, and the quantity of 2 survives the edit.
        assertEquals(52.48 to 2, line("BUILD_YOUR_OWN"))

        // The Feast's edit opens on its extra pepperoni: saved unchanged, the line stays as it was.
        edit("PEPPERONI_FEAST")
        // Saving with no change must leave the Feast's price and quantity as they were.
        tap("AddButtonCTA")
        assertEquals(17.49 to 1, line("PEPPERONI_FEAST"))

        // On the Menu tab, the Re-Pizza modal's BUILD A NEW PIZZA (it closes for the list to open the builder) opens the
        // builder once: back shows the list again.
        fun shownAfter(step: () -> Unit): List<String> {
            // Runs the step, settles for eight rounds, then lists which of the builder and
            // category-tile tags are on screen, in tree order.
            step()
            repeat(8) { Thread.sleep(150); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); compose.measureAndLayoutForTest() }
            return all(compose.semanticsOwner.unmergedRootSemanticsNode).mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
                .filter { it == "ProductBuilderViewTag" || it == "categoryTile_BuildYourOwn" }
        }
        // Invokes the Menu tab's semantics click action directly, not a touch; what is shown after
        // it is not checked.
        shownAfter { all(compose.semanticsOwner.unmergedRootSemanticsNode).first { it.config.getOrNull(SemanticsProperties.TestTag) == "Menu" }
            .config[SemanticsActions.OnClick].action?.invoke() }
        // Closing the full screen with a navigate-to-product response must open the builder
        // exactly once, with the category tile gone.
        assertEquals(listOf("ProductBuilderViewTag"), shownAfter { koin.get<FullScreenDelegate>().open(FullScreenState.CLOSED,
            FullScreenResponse(navigateToPDP = NavigateToPDPArgs("BUILD_YOUR_OWN", "Build Your Own Pizza"))) })
        // One back press must leave only the category list, so there is no second builder
        // underneath.
        assertEquals(listOf("categoryTile_BuildYourOwn"), shownAfter { home.onBackPressedDispatcher.onBackPressed() })
    }

    companion object {
        /**
         * Runs once before any test in the class, so the server is already up when each test's
         * application starts.
         */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            AppServerStandIn.start()
        }
    }
}
