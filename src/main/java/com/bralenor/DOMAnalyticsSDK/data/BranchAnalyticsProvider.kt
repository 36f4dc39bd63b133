/*
 * Declares the conversion milestones reported to Branch: account creation, loyalty enrolment,
 * email subscription and placed orders.
 */
package com.bralenor.domanalyticssdk.data

import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsPlaceOrderData

interface BranchAnalyticsProvider {
    fun trackAccountCreated()

    fun trackEnrolledInLoyalty()

    fun trackSubscribeToEmail()

    fun trackPlaceOrder(data: AnalyticsPlaceOrderData)
}
