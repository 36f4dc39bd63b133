package com.bralenor.domstoragesdk.domain.provider

import com.bralenor.domstoragesdk.data.model.ABTest
import kotlinx.coroutines.flow.SharedFlow

interface ABTestProvider {

    /**
     * A SharedFlow that emits every ABTest that is saved via [saveABTest].
     */
    fun abTestUpdates(): SharedFlow<ABTest>

    /**
     * Overwrites any cached test with the same uuid and pushes the new value to current
     * collectors.
     */
    fun saveABTest(
        uuid: String,
        experience: String,
        analyticsLog: String,
        fallback: Boolean
    )

    /**
     * Returns null until saveABTest has run for this uuid on this instance.
     */
    fun getABTest(featureConfigUUID: String): ABTest?
}
