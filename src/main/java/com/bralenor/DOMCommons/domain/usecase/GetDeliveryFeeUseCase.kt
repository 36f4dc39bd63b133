/*
 * Declares a lookup of the delivery fee as display text, or null.
 */
package com.bralenor.domcommons.domain.usecase

interface GetDeliveryFeeUseCase {
    suspend fun getFee(): String?
}
