/*
 * Declares an argument-free suspending customer-info fetch returning CustomerQuery.Data wrapped in
 * NetworkResult.
 */
package com.bralenor.domcommons.domain.provider

import com.bralenor.domnetworksdk.graphql.model.CustomerQuery
import com.bralenor.domnetworksdk.provider.NetworkResult

interface CustomerProvider {
    suspend fun getCustomerInfo(): NetworkResult<CustomerQuery.Data>
}
