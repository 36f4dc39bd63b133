/*
 * Passes each GraphQL response through unchanged while reading A/B test entries from its
 * experimentAnalytics extension and saving each one through ABTestProvider. Entries that aren't
 * maps with a String key are skipped, and missing fields fall back to empty strings or false.
 */
package com.bralenor.domnetworksdk.interceptor

import com.apollographql.apollo.api.ApolloRequest
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import com.bralenor.domstoragesdk.domain.provider.ABTestProvider

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

/**
 * Used to intercept all API messages and parse out
 * the extensions key. For these extensions we will
 * read out the A/B Testing flags and save them through
 * the ABTestProvider.
 */
class ABTestInterceptor(
    private val abTestProvider: ABTestProvider
): ApolloInterceptor {
    /**
     * Keys expected in the response extensions and in each experiment map.
     */
    companion object {
        private const val EXPERIMENT_ANALYTICS = "experimentAnalytics"
        private const val KEY = "key"
        private const val VALUE = "value"
        private const val EXPERIENCE = "experience"
        private const val FALLBACK = "fallback"
    }

    @Suppress("unchecked_cast")
    override fun <D : Operation.Data> intercept(request: ApolloRequest<D>, chain: ApolloInterceptorChain): Flow<ApolloResponse<D>> {
        // onEach runs the parsing as a side effect for each emitted response and leaves the
        // response unaltered.
        return chain.proceed(request)
            .onEach {
                val extensions = it.extensions
                parseExperimentAnalytics(extensions)
            }
    }

    private fun parseExperimentAnalytics(extensions: Map<String, Any?>) {
        // A missing key or a non-list value ends parsing silently, so nothing is saved or logged.
        val experimentAnalytics = extensions[EXPERIMENT_ANALYTICS] as? List<*> ?: return
        // Invalid entries are dropped before saving, and the log shows only the entries that were
        // saved.
        experimentAnalytics
            .mapNotNull(::toExperimentAnalytics)
            .onEach(::saveExperiment)
            .also {
                Timber.tag("ABTestFlow").d("ABTestInterceptor -> %s", it)
            }
    }

    private fun saveExperiment(experiment: ExperimentAnalytics) {
        abTestProvider.saveABTest(experiment.key, experiment.value, experiment.experience, experiment.fallback)
    }

    private fun toExperimentAnalytics(item: Any?): ExperimentAnalytics? {
        val experiment = item as? Map<*, *> ?: return null
        val key = experiment[KEY] as? String ?: return null
        // For example, {key: "promo", fallback: "yes"} becomes ExperimentAnalytics("promo", "",
        // "", false), since a non-Boolean fallback also defaults to false.
        val value = experiment[VALUE] as? String ?: ""
        val experience = experiment[EXPERIENCE] as? String ?: ""
        val fallback = experiment[FALLBACK] as? Boolean ?: false
        return ExperimentAnalytics(key, value, experience, fallback)
    }

    /**
     * Parsed form of one experiment entry, passed field by field to saveABTest.
     */
    data class ExperimentAnalytics(
        val key: String,
        val value: String,
        val experience: String,
        val fallback: Boolean
    )
}
