/*
 * Abstracts fetching a store's future-order availability; null stands for no usable result.
 */
package com.bralenor.futureorder.api

import com.bralenor.futureorder.api.model.StoreServiceAvailability

interface StoreServiceDataSource {

    suspend fun getFutureOrderAvailability(storeId: String, interval: String, date: String): StoreServiceAvailability?

}
