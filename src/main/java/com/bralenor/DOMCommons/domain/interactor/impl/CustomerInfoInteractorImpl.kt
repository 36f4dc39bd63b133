/*
 * Keeps the signed-in customer's info in secure storage and shares its changes through a flow. At
 * construction, one coroutine relays storage changes for the customer key into
 * customerInfoGotUpdated and another emits the value stored at that moment. These two run at the
 * same time, so their order is not fixed. Clearing emits null directly, and saving only writes to
 * storage. Address saving builds a GraphQL mutation and sends it through the network provider.
 */
package com.bralenor.domcommons.domain.interactor.impl

import com.bralenor.domcommons.domain.interactor.CustomerInfoInteractor
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.models.AddressInput
import com.bralenor.domcommons.domain.models.CustomerInfo
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domcommons.extensions.presentIfNonNull
import com.bralenor.domcommons.extensions.presentIfNotNullOrBlank
import com.bralenor.domcommons.infrastructure.SecurePreferencesID
import com.bralenor.domnetworksdk.graphql.model.SaveAddressMutation
import com.bralenor.domnetworksdk.graphql.model.type.AddressType
import com.bralenor.domnetworksdk.graphql.model.type.CustomerAddressInput
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.dompiecraftdsm.callback.repeatableFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * SupervisorJob keeps a failure in one launched coroutine from cancelling the other. By default
 * all work runs on Dispatchers.IO.
 */
internal class CustomerInfoInteractorImpl (
    private val storageInteractor: StorageInteractor,
    private val networkProvider: NetworkProvider,
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO
) : CustomerInfoInteractor,
    CoroutineScope
{

    // Fed by the storage subscription, the initial load and clearCustomerInfo.
    internal val customerInfoGotUpdated = repeatableFlow<CustomerInfo?>()

    init {
        // If subscribeToChanges returns null, the safe calls skip collecting and this coroutine
        // simply ends. distinctUntilChanged drops consecutive values that are equal.
        launch {
            storageInteractor.subscribeToChanges<CustomerInfo>(SecurePreferencesID.CUSTOMER_STORAGE_KEY.value)
                ?.distinctUntilChanged()
                ?.collectLatest {
                    customerInfoGotUpdated.tryEmit(it)
                }
        }

        // Gives collectors a starting value without waiting for a storage change.
        launch {
            customerInfoGotUpdated.tryEmit(getCustomerInfo())
        }
    }

    override suspend fun clearCustomerInfo() {
        storageInteractor.clearCustomerInfo()
        storageInteractor.clearLoyaltyEnrolled()
        // Null signals the signed-out state straight away.
        customerInfoGotUpdated.tryEmit(null)
    }

    // Null when no customer is stored.
    override suspend fun getCustomerId(): String? = getCustomerInfo()?.customerID

    override suspend fun getCustomerInfo(): CustomerInfo? =
        storageInteractor.getCustomerInfo()

    // The cast exposes a read-only Flow, so callers using this type cannot call tryEmit.
    override val customerInfoGotUpdatedFlow =
        customerInfoGotUpdated as Flow<CustomerInfo?>

    // Being logged in depends only on whether customer info is stored.
    override suspend fun isLoggedIn(): Boolean =
        getCustomerInfo() != null

    override suspend fun saveAddress(
        addressInfo: AddressInput
    ): DomainResult<SaveAddressMutation.Data> {
        // A null addressType falls back to the name "OTHER". isDefault is always false, whatever
        // the input holds.
        val mutation = SaveAddressMutation(
            addressInput = CustomerAddressInput(
                addressType = AddressType.safeValueOf(
                    addressInfo.addressType?.name ?: "OTHER"
                ),
                streetAddress = addressInfo.streetAddress.presentIfNotNullOrBlank(),
                zipCode = addressInfo.zipCode.presentIfNotNullOrBlank(),
                city = addressInfo.city.presentIfNotNullOrBlank(),
                state = addressInfo.state.presentIfNotNullOrBlank(),
                suiteApt = addressInfo.suiteApt.presentIfNotNullOrBlank(),
                nickname = addressInfo.nickname.presentIfNotNullOrBlank(),
                isDefault = false.presentIfNonNull(),
                dormBuilding = addressInfo.dormBuilding.presentIfNotNullOrBlank(),
                campusId = addressInfo.campusId.presentIfNotNullOrBlank(),
                hotelName = addressInfo.hotelName.presentIfNotNullOrBlank(),
                businessName = addressInfo.businessName.presentIfNotNullOrBlank(),
                roomNumber = addressInfo.roomNumber.presentIfNotNullOrBlank(),
                unitNumber = addressInfo.unitNumber.presentIfNotNullOrBlank(),
                buildingId = addressInfo.buildingId.presentIfNotNullOrBlank(),
            )
        )
        // The identity mapper passes the mutation data through unchanged.
        return networkProvider.add(mutation).toDomainResult { it }
    }

    override suspend fun saveCustomerInfo(customerInfo: CustomerInfo) {
        // No emit happens here; collectors only see this save through the storage subscription set
        // up in init.
        storageInteractor.saveCustomer(customerInfo)
    }

    override suspend fun updateEmailOptIn() {
        // Does nothing when no customer is stored.
        getCustomerInfo()?.let {
            saveCustomerInfo(it.copy(emailOptIn = true))
        }
    }
}
