/*
 * Fetches terms documents through the network provider's fetch call, using one shared TermV2Query
 * that differs only in its TypeOfTerms argument.
 */
package com.bralenor.domcommons.data.profile

import com.bralenor.domnetworksdk.graphql.model.TermV2Query
import com.bralenor.domnetworksdk.graphql.model.type.TypeOfTerms
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domnetworksdk.provider.NetworkResult

class TermsDataProviderImpl(private val networkProvider: NetworkProvider) :
    TermsDataProvider {

    /**
     * Each call builds a new query and returns the provider's result as is; this class does no
     * mapping or caching.
     */
    override suspend fun fetchTermsAndConditionV2(): NetworkResult<TermV2Query.Data> =
        networkProvider
            .fetch(TermV2Query(TypeOfTerms.TERMS_AND_CONDITIONS))

    override suspend fun fetchTermsOfUseV2(): NetworkResult<TermV2Query.Data> =
        networkProvider.fetch(TermV2Query(TypeOfTerms.TERMS_OF_USE))
}
