/*
 * Human-readable keys under which MonitoringSessionManagerImpl records session properties.
 */
package com.bralenor.domcommons.infrastructure.monitoring

const val ORDER_ID = "Order ID"

const val DELIVERY_TYPE = "Type"

const val PAYMENT_METHOD = "Payment method"

const val STORE_ID = "Store ID"

const val NUMBER_OF_ITEMS = "Number of items"
