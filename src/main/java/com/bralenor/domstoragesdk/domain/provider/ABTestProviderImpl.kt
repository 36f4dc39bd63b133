package com.bralenor.domstoragesdk.domain.provider

import com.bralenor.domstoragesdk.data.model.ABTest
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import timber.log.Timber

class ABTestProviderImpl : ABTestProvider {

    /**
     * Plain map held only in memory; it is lost with the instance and not guarded for concurrent
     * writers.
     */
    private val _abTestCache = mutableMapOf<String, ABTest>()

    /**
     * Replays the latest value to new subscribers and drops the oldest when full, so tryEmit
     * always succeeds; getABTest still returns the value for a given uuid.
     */
    private val _abTestFlow = MutableSharedFlow<ABTest>(
        replay = FLOW_REPLAY,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override fun abTestUpdates(): SharedFlow<ABTest> {
        Timber.tag("ABTestFlow").d("Provider -> abTestUpdates requested | instance=${System.identityHashCode(this)}")
        return _abTestFlow
    }

    init {
        Timber.tag("ABTestFlow").d("Provider -> init | instance=${System.identityHashCode(this)}")
    }

    override fun saveABTest(
        uuid: String,
        experience: String,
        analyticsLog: String,
        fallback: Boolean
    ) {
        val abTest = ABTest(experience, analyticsLog, fallback)
        _abTestCache[uuid] = abTest

        Timber.tag("ABTestFlow").d(
            "Provider -> saveABTest | uuid=$uuid | experience=$experience | analyticsLog=$analyticsLog | fallback=$fallback | cacheSize=${_abTestCache.size}"
        )

        // Non-suspending emit; a slow subscriber may skip an older update but sees the latest.
        val emitted = _abTestFlow.tryEmit(abTest)

        Timber.tag("ABTestFlow").d(
            "Provider -> emitted to flow | success=$emitted | subscribers=${_abTestFlow.subscriptionCount.value} | experience=$experience"
        )
    }

    override fun getABTest(featureConfigUUID: String): ABTest? {
        return _abTestCache[featureConfigUUID]
    }

    companion object {
        private const val FLOW_REPLAY = 1
    }
}
