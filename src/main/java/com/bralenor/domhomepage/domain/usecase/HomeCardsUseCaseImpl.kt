/*
 * Builds the home-screen cards from stored local orders, the located store, the customer profile
 * and the saved address. The tracker card reads all local orders and picks the one with the latest
 * dateTime, but only gives order details when exactly one order exists. The order-online card
 * combines store, customer, address, stored time and delivery fee into one model. It takes the
 * address from the customer when the store dispatches by delivery, and from the store otherwise.
 * Several methods treat a non-null store from getInfoStoreUseCase as meaning the customer is
 * located.
 */
package com.bralenor.domhomepage.domain.usecase

import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.location.AddressInfoUseCase
import com.bralenor.domcommons.domain.models.AddressInfo
import com.bralenor.domcommons.domain.models.CustomerInfo
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.FullAddressData
import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domcommons.domain.models.getAddress
import com.bralenor.domcommons.domain.models.tracker.OrderTrackerDetails
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.usecase.GetCustomerUseCase
import com.bralenor.domcommons.domain.usecase.GetDeliveryFeeUseCase
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domcommons.domain.usecase.GetStoredTimeUseCase
import com.bralenor.domcommons.domain.usecase.LocalOrderUseCase
import com.bralenor.domcommons.domain.usecase.profile.ByPassUseCase
import com.bralenor.domcommons.extensions.digitsOnly
import com.bralenor.domhomepage.domain.model.OrderOnlineCard
import com.bralenor.domhomepage.domain.model.TrackerDetailsCard
import com.bralenor.dompiecraftdsm.components.tracker.OrderStatus
import com.bralenor.domstoragesdk.data.model.LocalOrder

class HomeCardsUseCaseImpl(
    private val addressInfoUseCase: AddressInfoUseCase,
    private val getInfoStoreUseCase: GetInfoStoreUseCase,
    private val getCustomerUseCase: GetCustomerUseCase,
    private val localOrderUseCase: LocalOrderUseCase,
    private val storageInteractor: StorageInteractor,
    private val byPassUseCase: ByPassUseCase,
    private val getStoredTimeUseCase: GetStoredTimeUseCase,
    private val getDeliveryFeeUseCase: GetDeliveryFeeUseCase,
) : HomeCardsUseCase {

    /**
     * Resolves to one of three cards: NoOrdersAvailable for an empty list, MultipleOrdersAvailable
     * for two or more orders, and OrderAvailable only for exactly one. For example, with three
     * stored orders the latest is still picked, but the size check then returns
     * MultipleOrdersAvailable.
     */
    override suspend fun fetchTrackerDetailsCard() : DomainResult<TrackerDetailsCard> {
        val transactions: List<LocalOrder> = localOrderUseCase.getAllLocalOrders()
        val order = transactions.getLatestOrderOrNull()
            ?: return DomainResult.Success(TrackerDetailsCard.NoOrdersAvailable)
        if (transactions.size > 1) {
            return DomainResult.Success(TrackerDetailsCard.MultipleOrdersAvailable)
        }
        return DomainResult.Success(
            TrackerDetailsCard.OrderAvailable(
                trackerDetails = OrderTrackerDetails(
                    phoneNumber = order.phoneNumber.digitsOnly(),
                    storeOrderId = order.storeOrderId,
                    orderStatus = OrderStatus.valueOfOrNull(order.orderStatus)
                        ?: OrderStatus.BEING_TAKEN,
                    dispatchType = order.dispatchType?.let {
                        // A missing dispatch type and a name that matches no DispatchType constant
                        // both fall back to DELIVERY. valueOf throws on unknown names, so the
                        // catch turns that into null.
                        try {
                            DispatchType.valueOf(it)
                        } catch (_: Throwable) {
                            null
                        }
                    } ?: DispatchType.DELIVERY,
                    serviceMethodType = ServiceMethodType.HAND_DELIVER,
                    trackerThemeName = order.trackerThemeName,
                    storeOrderGuid = order.storeOrderGuid,
                    actionTrack = order.actionTrack
                ),
                phoneExtension = order.phoneExtension,
            )
        )
    }

    override suspend fun getLastLocalOrder(): LocalOrder? =
        localOrderUseCase.getAllLocalOrders().getLatestOrderOrNull()

    /**
     * Always returns Success. An absent store or customer shows up through the isLocated and
     * isProfiled flags and null fields, not as an error.
     */
    override suspend fun setOrderOnlineCard(): DomainResult<OrderOnlineCard> {
        val customer = getCustomerUseCase.getCustomerInfo()
        val store = getInfoStoreUseCase.get()
        val address = addressInfoUseCase.getAddressInfo()
        val storedTime = getStoredTimeUseCase.execute()
        val isStoreInfoAvailable = store != null
        val isCustomerInfoAvailable = customer != null
        val addressData = store.getOrderOnlineCardAddressData(address)
        val deliveryFee = getDeliveryFeeUseCase.getFee()
        return DomainResult.Success(
            data = OrderOnlineCard(
                isLocated = isStoreInfoAvailable,
                isProfiled = isCustomerInfoAvailable,
                profileName = customer?.firstName,
                storedTimeInfo = storedTime,
                address = addressData.street,
                storeCity = addressData.city,
                storeState = addressData.state,
                storeZipCode = addressData.zipCode,
                deliveryFee = deliveryFee,
                dispatchType = store?.dispatchType
            )
        )
    }

    override suspend fun isCustomerLocated(): Boolean = getInfoStoreUseCase.get() != null

    override suspend fun getLocatedOrderTypeLabel(): String? = getInfoStoreUseCase.get()?.dispatchType?.name

    /**
     * When the refresh flag is set, the callback is handed to byPassSession and the flag is
     * cleared afterwards, so the next call invokes the callback directly. If byPassSession throws,
     * the flag stays set.
     */
    override suspend fun verifyAutoAssignStoreOnCustomer(onAutoAssignAddressChecked: () -> Unit) {
        if (storageInteractor.getShouldRefreshCustomer()) {
            byPassUseCase.byPassSession(onAutoAssignAddressChecked)
            storageInteractor.setShouldRefreshCustomer(false)
        } else {
            onAutoAssignAddressChecked()
        }
    }

    /**
     * Returns null for an empty list. When dateTime values are equal, maxByOrNull keeps the first
     * of them in list order.
     */
    private fun List<LocalOrder>.getLatestOrderOrNull(): LocalOrder? =
        maxByOrNull { it.dateTime }

    /**
     * A delivery store takes the customer's saved address. Any other dispatch type, a store with
     * no dispatch type, or a null store uses the store's own fields, which are all null when the
     * store is null. The store's region fills the state field.
     */
    private fun StoreInfo?.getOrderOnlineCardAddressData(address: AddressInfo?) =
        if (this?.dispatchType?.isDelivery() == true) {
            FullAddressData(
                street = address?.getAddress(),
                city = address?.city,
                state = address?.state,
                zipCode = address?.zipCode,
            )
        } else {
            FullAddressData(
                street = this?.street,
                city = this?.city,
                state = this?.region,
                zipCode = this?.postalCode,
            )
        }

}
