/*
 * Groups the delivery, carryout and store-change save use cases into one holder to pass around.
 */
package com.bralenor.domservicemethod.usecase

data class SMSaveMethodUseCases(
    val saveDeliveryUseCase: SMSaveDeliveryUseCase,
    val saveCarryoutUseCase: SMSaveCarryoutUseCase,
    val changeStoreUseCase: SMChangeStoreUseCase
)
