/*
 * Holds the helpers that prepare tracker data: picking the phone number and extension to use,
 * listing the stores to look up, and joining orders with their store profiles.
 * composeOrderItemList expects a profile for every storeId found in the orders.
 */
package com.bralenor.tracker.phonetracker

import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer
import com.bralenor.ecommerce.order.models.customer.Customer
import com.bralenor.ecommerce.order.models.store.StoreProfile
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderInfo
import com.bralenor.helper.SharedPreferencesHelper

class PhoneTrackerRepository {

    internal fun getPhoneNumber(
        sharedPreferencesHelper: SharedPreferencesHelper,
        customer: Customer
    ): Pair<String?, String?> {

        var number: String? = null
        var extension: String? = null

        // A signed-in customer's own phone and extension are used; any other customer gets the
        // tracker values saved in shared preferences, and either value may be null.
        if (customer is AuthorizedCustomer) {
            number = customer.phone
            extension = customer.extension
        } else {
            sharedPreferencesHelper.run {
                number = trackerPhoneNumber
                extension = trackerPhoneExtension
            }
        }

        return Pair(number, extension)
    }

    internal fun getStoreListToFetch(ordersInfo: List<TrackerOrderInfo>): List<String> {
        val result = mutableListOf<String>()
        // Keeps the first-seen order and drops repeats, so store ids A, B, A give [A, B].
        ordersInfo.forEach {
            it.storeId.apply {
                if (!result.contains(this)) {
                    result.add(this)
                }
            }
        }

        return result
    }

    internal fun composeOrderItemList(
        ordersInfo: List<TrackerOrderInfo>,
        storeProfiles: List<StoreProfile>
    ): List<OrderItem> {
        val orderItems = mutableListOf<OrderItem>()

        ordersInfo.forEach { trackerOrderInfo ->
            val storeProfile = storeProfiles.firstOrNull { it.getStoreId() == trackerOrderInfo.storeId }!!
            orderItems.add(OrderItem(trackerOrderInfo, storeProfile))
        }

        return orderItems
    }
}
