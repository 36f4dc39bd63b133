package com.bralenor.domcommons.domain.interactor

import com.bralenor.domcommons.domain.models.AddressInput
import com.bralenor.domcommons.domain.models.CustomerInfo
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domnetworksdk.graphql.model.SaveAddressMutation
import kotlinx.coroutines.flow.Flow

/**
 * Interactor responsible for managing customer information.
 *
 * Provides:
 * - Authentication state checks
 * - Customer information update operations
 * - Customer ID and customer info retrieval
 * - Observable customer info changes
 * - Address saving operations
 */
interface CustomerInfoInteractor {

    /**
     * Returns the current customer ID.
     *
     * @return The customer ID as a string
     */
    suspend fun getCustomerId(): String?

    /**
     * Retrieves the current customer information.
     *
     * @return The [CustomerInfo] or null if not available
     */
    suspend fun getCustomerInfo(): CustomerInfo?

    /**
     * Clears all customer information.
     */
    suspend fun clearCustomerInfo()

    /**
     * Checks if the user is currently logged in.
     *
     * @return True if the user is logged in, false otherwise
     */
    suspend fun isLoggedIn(): Boolean

    /**
     * Updates the customer's email opt-in status.
     */
    suspend fun updateEmailOptIn()

    /**
     * Flow that emits Unit whenever customer info is updated.
     */
    val customerInfoGotUpdatedFlow: Flow<CustomerInfo?>

    /**
     * Saves customer info.
     *
     * @param customerInfo The customer information to save
     */
    suspend fun saveCustomerInfo(customerInfo: CustomerInfo)

    /**
     * Saves a new address for the customer.
     *
     * @param addressInfo The address input to save
     * @return Result containing the saved address or error
     */
    suspend fun saveAddress(addressInfo: AddressInput) : DomainResult<SaveAddressMutation.Data>
}
