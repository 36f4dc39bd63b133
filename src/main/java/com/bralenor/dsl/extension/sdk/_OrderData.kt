/*
 * Decides whether an order should show an estimated wait time: only orders with no future time,
 * for carryout, carside or delivery, at a store that reports both waits, with the relevant average
 * under 40 minutes. The public check chains the private ones with &&, so each later check runs
 * only after the earlier ones pass.
 */
package com.bralenor.dsl.extension.sdk

import com.bralenor.ecommerce.order.models.order.OrderData
import com.bralenor.ecommerce.order.models.order.ServiceMethod
import com.bralenor.ecommerce.order.models.store.StoreProfile

/**
 * Checks if estimated wait times are available for delivery and carryout
 */

private fun isEstimatedTimeAvailable(storeProfile:StoreProfile):Boolean{
    // Both values must be present, even though an order reads only one of them.
    return storeProfile.serviceMethodEstimatedWaitMinutes?.delivery!=null && storeProfile.serviceMethodEstimatedWaitMinutes?.carryout!=null
}

/**
 * Checks if service method is eligible for estimated wait time
 */
private fun OrderData.isEstimatedTimeEligibleServiceMethod():Boolean{
    return serviceMethod == ServiceMethod.CARRYOUT
            || serviceMethod == ServiceMethod.CARSIDE
            || serviceMethod == ServiceMethod.DELIVERY

}

/**
 * Check for wait time status
 */
private fun OrderData.isEstimatedTimeValid(storeProfile: StoreProfile):Boolean{
    // Carside uses the carryout figure. The limit is strict: 39 minutes passes and 40 fails.
    return if (serviceMethod == ServiceMethod.DELIVERY){
       //Delivery
        storeProfile.serviceMethodEstimatedWaitMinutes.delivery.averageWaitMinutes < 40
    }else{
        //Carryout,Carside
        storeProfile.serviceMethodEstimatedWaitMinutes.carryout.averageWaitMinutes < 40
    }
}

fun OrderData.shouldShowEstimatedTime(storeProfile: StoreProfile): Boolean {
    val isEstimatedWaitTimeEligible =futureOrderTime.isNullOrBlank()
        && isEstimatedTimeEligibleServiceMethod()
        && isEstimatedTimeAvailable(storeProfile)
        && isEstimatedTimeValid(storeProfile)

    return isEstimatedWaitTimeEligible
}
