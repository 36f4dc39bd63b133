package com.bralenor.loyalty

import com.apollographql.apollo.api.Optional
import com.bralenor.domcart.presentation.viewModel.CartViewModel
import com.bralenor.domcommons.data.builder.BuilderFlowEnum
import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.models.SignInInput
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domcommons.domain.provider.cart.CartDataProvider
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.usecase.ClearSessionUseCase
import com.bralenor.domcommons.domain.usecase.profile.SignInUseCase
import com.bralenor.domcommons.data.cart.CartProvider
import com.bralenor.domproduct.productBuilder.presentation.states.ProductBuilderActionState
import com.bralenor.domproduct.productBuilder.presentation.states.ProductBuilderState
import com.bralenor.domproduct.productBuilder.presentation.viewModel.ProductBuilderEvent
import com.bralenor.domproduct.productBuilder.presentation.viewModel.ProductBuilderViewModel
import com.bralenor.domcommons.presentation.fullscreen.DealData
import com.bralenor.domcommons.presentation.fullscreen.FullScreenArgs
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethod
import com.bralenor.domnetworksdk.provider.NetworkResult
import com.bralenor.loyalty.presentation.data.SelectedDealInfo
import com.bralenor.loyalty.presentation.states.LoyaltyActionState
import com.bralenor.loyalty.presentation.states.LoyaltyDealsState
import com.bralenor.loyalty.presentation.states.LoyaltyNotificationState
import com.bralenor.loyalty.presentation.states.LoyaltyPointsState
import com.bralenor.loyalty.presentation.states.LoyaltyViewState
import com.bralenor.loyalty.presentation.viewModel.LoyaltyEvent
import com.bralenor.loyalty.presentation.viewModel.LoyaltyViewModel
import com.bralenor.loyalty.presentation.viewModel.models.deals.LoyaltyDealsPerkUiModel
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate
import com.bralenor.domcommons.presentation.fullscreen.FullScreenState
import com.bralenor.dommain.presentation.HomeActivity
import com.bralenor.dompiecraftdsm.atoms.cartIcon.CART_ICON_TAG
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.AppServerStandIn
import java.time.Duration

/**
 * The Rewards tab's view model as the app's Koin builds it, against the server stand-in: a signed-in member with
 * enough points redeems a reward, which opens the builder for it, and the builder puts it in the cart; a perk opens
 * the partner's page with a hand-off code from the server, a member deal's add puts it in the cart; a guest gets the
 * guest page and no points. The tab's header holds the cart icon, which opens the cart.
 */
@RunWith(RobolectricTestRunner::class)
class LoyaltyRewardsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            AppServerStandIn.start()
        }
    }

    private val koin get() = GlobalContext.get()

    /** Waits for the view model's background work, letting its main-thread (viewModelScope) work run meanwhile. */
    private fun <T> awaitValue(read: () -> T?): T {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /** A located carryout customer with a cart, signed in (the app's sign-in) as the stand-in's member. */
    private suspend fun signedInMember(): LoyaltyViewModel {
        koin.get<ClearSessionUseCase>().clear() // a new session: no cart left from an earlier test
        val storage = koin.get<StorageInteractor>()
        storage.saveStore(
            StoreInfo(
                "4301", "120 S 5th St, Springfield, IL 62701", "15", null, "Springfield", "120 S 5th St", "IL", "62701",
                null, true, serviceMethodType = ServiceMethodType.IN_STORE, dispatchType = DispatchType.CARRYOUT,
            )
        )
        val cart = koin.get<CartDataProvider>().createCart(4301, ServiceMethod.CARRYOUT, Optional.Absent, null, false)
        storage.saveCartId((cart as NetworkResult.Success).data.createCart!!.id)
        assertTrue(koin.get<SignInUseCase>().login(SignInInput("member@example.com", "Pizza1234")) is DomainResult.Success)
        return koin.get()
    }

    @Test
    fun memberWithEnoughPointsRedeemsARewardThroughTheBuilderIntoTheCart() = runBlocking {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        withTimeout(20_000) { while (!koin.get<StorageInteractor>().isStaleCartIdCleared()) delay(50) }
        val viewModel = signedInMember()
        koin.get<CartInteractor>().updateProductMenuQuantity("COLA", null, 1, 0, null, null)
        val compose = (home.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        fun tagged(tag: String) = awaitValue {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); compose.measureAndLayoutForTest()
            all(compose.semanticsOwner.unmergedRootSemanticsNode).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        }
        fun click(tag: String) = all(tagged(tag)).first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action?.invoke()
        val delegate = koin.get<FullScreenDelegate>()

        // My Rewards' header holds the cart icon with the cart's count: it opens the cart, and the back key returns
        click("My Rewards")
        awaitValue { all(tagged(CART_ICON_TAG)).firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Cart, 1 item") } }
        click(CART_ICON_TAG)
        awaitValue { delegate.observeState().value.takeIf { it == FullScreenState.CART } }
        home.onBackPressedDispatcher.onBackPressed()
        awaitValue { delegate.observeState().value.takeIf { it == FullScreenState.CLOSED } }

        viewModel.dispatch(LoyaltyEvent.FetchUserProfiledInfo)
        assertEquals(LoyaltyViewState.Success(true), awaitValue { viewModel.loyaltyViewState.value as? LoyaltyViewState.Success })
        viewModel.dispatch(LoyaltyEvent.GetLoyaltyPoints)
        val points = awaitValue { viewModel.loyaltyPointsState.value as? LoyaltyPointsState.Success }
        // six completed orders of $10 or more: 60 points, the free pizza's cost; the pending order's 10 are pending
        assertEquals(60, points.loyaltyPointsUiModel.vestedPointBalance)

        viewModel.dispatch(LoyaltyEvent.OnLoyaltyDealClicked(SelectedDealInfo("REWARD_DIP", hasSlots = true)))
        val action = awaitValue { viewModel.actionState.value ?: viewModel.notificationState.value }
        val builder = (action as LoyaltyActionState.NavigateToProduct).fullScreenState.fullScreenArgs as FullScreenArgs.MENUProductBuilder
        assertEquals("DIP", builder.productCode)
        assertEquals(BuilderFlowEnum.FROM_REWARD_ADD_ITEM, builder.openBuilderForFlow)
        assertEquals(DealData("REWARD_DIP", "1"), builder.fullScreenData.dealData)

        // the builder opened in the app and left with the back key closes as not done (the Rewards tab would take a done
        // close as a try again, and open it again)
        delegate.open(action.fullScreenState)
        tagged("AddButtonCTA")
        home.onBackPressedDispatcher.onBackPressed()
        assertEquals(FullScreenState.CLOSED to false, delegate.observeState().value to delegate.responseState.value?.successfullyClosed)

        // an add to the reward's deal left unfinished (ADD_TO_DEAL, the deal never added) leaves the dip in its slot
        val toDeal = koin.get<ProductBuilderViewModel>()
        toDeal.dispatch(ProductBuilderEvent.FetchProductBuilder(builder.productCode, dealCode = "REWARD_DIP", slotCode = "1"))
        awaitValue { toDeal.productBuilderState.value as? ProductBuilderState.Success }
        toDeal.dispatch(ProductBuilderEvent.OnAddToCartClicked)
        assertTrue(awaitValue { toDeal.actionState.value } is ProductBuilderActionState.ProductAdded)

        // the builder adds the dip with the reward: the reward is in the cart
        val productBuilder = koin.get<ProductBuilderViewModel>()
        productBuilder.dispatch(ProductBuilderEvent.FetchProductBuilder(builder.productCode, dealCode = "REWARD_DIP", slotCode = "1"))
        awaitValue { productBuilder.productBuilderState.value as? ProductBuilderState.Success }
        productBuilder.dispatch(ProductBuilderEvent.OnAddRewardClicked("REWARD_DIP"))
        val added = awaitValue { productBuilder.actionState.value }
        assertTrue(added.toString(), added is ProductBuilderActionState.ProductAdded)
        val inCart = (koin.get<CartProvider>().getCartById() as NetworkResult.Success).data.getCart!!
        assertEquals(listOf("REWARD_DIP"), inCart.cartDeals.orEmpty().map { it.code })

        // the builder's sheet closed: the Rewards tab takes the reward again, which goes on to its deal page in the cart
        viewModel.dispatch(LoyaltyEvent.ClearActionState)
        viewModel.dispatch(LoyaltyEvent.TryAgainOnDealClicked)
        assertEquals(LoyaltyActionState.NavigateToDealDetails("REWARD_DIP"), awaitValue { viewModel.actionState.value })
    }

    @Test
    fun perkOpensThePartnersPageWithAHandOffCodeAndAMemberDealGoesIntoTheCart() = runBlocking {
        val viewModel = signedInMember()

        viewModel.dispatch(LoyaltyEvent.GetLoyaltyDeals)
        val deals = awaitValue { viewModel.loyaltyDealsState.value as? LoyaltyDealsState.Success }
        val perk = deals.deals.filterIsInstance<LoyaltyDealsPerkUiModel.WorldCup>().single()
        viewModel.dispatch(LoyaltyEvent.GenerateHandoffCode(perk))
        val action = awaitValue { viewModel.actionState.value ?: viewModel.notificationState.value }
        assertTrue((action as LoyaltyActionState.OpenWebView).url.matches(Regex("https://partner\\.example/shootout/start\\?code=[0-9A-F]{8}&promotion=.+")))

        // a Pepperoni Feast ($15.99) and breadsticks ($6.99) from the menu, then the member deal's ADD_DEAL (the deal card's selection)
        koin.get<CartInteractor>().updateProductMenuQuantity("PEPPERONI_FEAST", null, 1, 0, null, null)
        koin.get<CartInteractor>().updateProductMenuQuantity("BREADSTICKS", null, 1, 0, null, null)
        val memberDeal = deals.deals.single { it.code == "MEMBER20" }
        viewModel.dispatch(LoyaltyEvent.OnLoyaltyDealClicked(SelectedDealInfo(memberDeal.code, memberDeal.hasSlots)))
        assertEquals(LoyaltyNotificationState.ShowRedeemSuccessToast, awaitValue { viewModel.notificationState.value })
        val inCart = (koin.get<CartProvider>().getCartById() as NetworkResult.Success).data.getCart!!
        assertEquals(listOf("MEMBER20"), inCart.cartDeals.orEmpty().map { it.code })

        // the cart shows 20% off the pizza: $3.20 saved, $19.78 before tax, $21.41 in all
        val cart = koin.get<CartViewModel>().let { cartViewModel -> awaitValue { cartViewModel.uiState.value.cart.takeIf { it.cartDeal.isNotEmpty() } } }
        assertEquals(listOf(3.20, 19.78, 21.41), listOf(cart.orderSummary.youSaved, cart.orderCharges.subTotal, cart.orderSummary.total))
    }

    @Test
    fun guestGetsTheGuestPageAndNoPoints() = runBlocking {
        val viewModel = koin.get<LoyaltyViewModel>()

        viewModel.dispatch(LoyaltyEvent.FetchUserProfiledInfo)
        assertEquals(LoyaltyViewState.Success(false), awaitValue { viewModel.loyaltyViewState.value as? LoyaltyViewState.Success })
        assertTrue(viewModel.loyaltyPointsState.value is LoyaltyPointsState.Initial)
    }
}
