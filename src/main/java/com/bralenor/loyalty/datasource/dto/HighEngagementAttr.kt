/*
 * Holds the nullable ecommCustomerId sent under customer attributes.
 */
package com.bralenor.loyalty.datasource.dto

data class HighEngagementAttr(val ecommCustomerId: String?)
