package com.bralenor.domhomepage

import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.location.AddressInfoUseCase
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.usecase.GetCustomerUseCase
import com.bralenor.domcommons.domain.usecase.GetDeliveryFeeUseCase
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domcommons.domain.usecase.GetStoredTimeUseCase
import com.bralenor.domcommons.domain.usecase.LocalOrderUseCase
import com.bralenor.domcommons.domain.usecase.profile.ByPassUseCase
import com.bralenor.domhomepage.domain.model.TrackerDetailsCard
import com.bralenor.domhomepage.domain.usecase.HomeCardsUseCaseImpl
import com.bralenor.domhomepage.presentation.viewModel.models.CardUIModel
import com.bralenor.dompiecraftdsm.components.tracker.OrderStatus
import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeOptions
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Home shows the tracker card while an order is in progress, and no tracker card without one. */
@RunWith(RobolectricTestRunner::class)
class HomeTrackerCardTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun trackerCardOnlyWhileAnOrderIsInProgress() = runBlocking {
        val koin = GlobalContext.get()
        val localOrders = koin.get<LocalOrderUseCase>()
        // The tracker card reads the stored orders only; the order-online collaborators are not called.
        val homeCards = HomeCardsUseCaseImpl(
            unused<AddressInfoUseCase>(), unused<GetInfoStoreUseCase>(), unused<GetCustomerUseCase>(),
            localOrders, unused<StorageInteractor>(), unused<ByPassUseCase>(),
            unused<GetStoredTimeUseCase>(), unused<GetDeliveryFeeUseCase>(),
        )
        assertEquals(DomainResult.Success(TrackerDetailsCard.NoOrdersAvailable), homeCards.fetchTrackerDetailsCard())

        localOrders.saveLocalOrder("1", "2024-01-01#7", "4336", "cart", "5555550100", "", orderStatus = "OVEN", dispatchType = "DELIVERY")
        val card = (homeCards.fetchTrackerDetailsCard() as DomainResult.Success).data
        assertTrue(card is TrackerDetailsCard.OrderAvailable)
        val pill = CardUIModel.toTrackerPill((card as TrackerDetailsCard.OrderAvailable).trackerDetails, TrackerThemeOptions.DEFAULT)
        assertEquals(OrderStatus.OVEN, pill.orderStatus)
    }

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw AssertionError("unexpected call ${method.name}")
        } as T
}
