/*
 * Wraps one HighEngagementAttr as customerAttributes for a high-engagement request.
 */
package com.bralenor.loyalty.datasource.dto

data class HighEngagementRequest( val customerAttributes: HighEngagementAttr)
