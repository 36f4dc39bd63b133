/*
 * Declares a read of the stored customer's info, which may be absent.
 */
package com.bralenor.domcommons.domain.usecase

import com.bralenor.domcommons.domain.models.CustomerInfo

interface GetCustomerUseCase {
    suspend fun getCustomerInfo(): CustomerInfo?
}
