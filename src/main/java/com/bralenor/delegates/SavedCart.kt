/*
 * Holds a cart's state: store, service method, delivery address, hotspot, coupons and products,
 * plus when it was last modified, in milliseconds.
 */
package com.bralenor.delegates

import com.bralenor.ecommerce.order.models.customer.CustomerAddress
import com.bralenor.ecommerce.order.models.order.OrderCoupon
import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.bralenor.ecommerce.order.models.order.ServiceMethod
import com.bralenor.ecommerce.order.models.storelocator.Hotspot

/**
 * All properties are vars, and copy() shares the same list instances, so a copy and its source
 * still point at the same coupon and product lists.
 */
data class SavedCart(
    var lastModifiedInMilliSec: Long,
    var storeId: String?,
    var serviceMethod: ServiceMethod?,
    var currentDeliveryAddress: CustomerAddress?,
    var orderCoupons: List<OrderCoupon>,
    var orderProducts: List<OrderProduct>,
    var hotspot: Hotspot?,
    var isDriveThruCarryoutOrder: Boolean?
)
