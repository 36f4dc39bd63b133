/*
 * Immutable order record whose seven leading properties are required, while the seven that follow
 * are nullable and default to null, so callers may omit them.
 */
package com.bralenor.domstoragesdk.data.model

import com.bralenor.domstoragesdk.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Being a data class, it compares and copies by all fourteen properties.
 */
@ExcludeFromJacocoGeneratedReport
data class LocalOrder(
    val orderId: String,
    val storeOrderId: String,
    val storeId: String,
    val cartId: String,
    val phoneNumber: String,
    val phoneExtension: String,
    val dateTime: Long,
    val orderStatus: String? = null,
    val dispatchType: String? = null,
    val deliveryAddress: String? = null,
    val trackerThemeName: String? = null,
    val storeOrderGuid: String? = null,
    val futureOrderDate: Long? = null,
    val actionTrack: String? = null
)
