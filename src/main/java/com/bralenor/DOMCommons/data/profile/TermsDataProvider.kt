/*
 * Declares suspend fetches for two kinds of terms documents, both answered with the same
 * TermV2Query data type.
 */
package com.bralenor.domcommons.data.profile

import com.bralenor.domnetworksdk.graphql.model.TermV2Query
import com.bralenor.domnetworksdk.provider.NetworkResult

interface TermsDataProvider {
    suspend fun fetchTermsAndConditionV2(): NetworkResult<TermV2Query.Data>

    suspend fun fetchTermsOfUseV2(): NetworkResult<TermV2Query.Data>
}
