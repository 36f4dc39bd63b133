/*
 * Declares the settings data operations: signing the user out, resolving support and policy URLs,
 * and fetching legal and disclosure content as a network result.
 */
package com.bralenor.domsettings.data

import com.bralenor.domnetworksdk.graphql.model.LegalAndDisclosureV2Query
import com.bralenor.domnetworksdk.provider.NetworkResult

interface SettingsDataProvider {
    suspend fun clearUserSession()
    suspend fun getCustomerSupportPageURL(): String
    suspend fun getLegalAndDisclosureContentV2(): NetworkResult<LegalAndDisclosureV2Query.Data>
    val legalUrl: String
    val privacyPolicyUrl: String
    val accessibilityPolicyUrl: String
}
