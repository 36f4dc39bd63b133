/*
 * Decides which time text to show, together with a StoredTimeType that tells callers where the
 * text came from. The sources are checked in priority order. The first is a stored time-wanted
 * value. The second is the cart-based wait estimate, used only when both flags are on. The last is
 * the store info, which gives either its wait minutes or its eta. Blank strings at each step count
 * as missing, so the next source is tried.
 */
package com.bralenor.domcommons.domain.usecase

import androidx.compose.runtime.Stable
import com.bralenor.domcommons.domain.StoredTimeType
import com.bralenor.domcommons.domain.usecase.estimatedWaitMinutes.GetCartEstimatedWaitMinutesUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.CartAwareEstimatedFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.EstimatedWaitMinutesFlagUseCase

@Stable
internal class GetStoredTimeInfoUseCaseImpl constructor(
    private val getTimeWantedUseCase: GetTimeWantedUseCase,
    private val getCartEstimatedWaitMinutesUseCase: GetCartEstimatedWaitMinutesUseCase,
    private val cartAwareEstimatedFlagUseCase: CartAwareEstimatedFlagUseCase,
    private val estimatedWaitMinutesFlagUseCase: EstimatedWaitMinutesFlagUseCase,
    private val getInfoStoreUseCase: GetInfoStoreUseCase
) : GetStoredTimeUseCase {

    override suspend fun execute(): Pair<String?, StoredTimeType> {

        // Both flags are read before any early return. They are evaluated even when a time-wanted
        // value ends the method.
        val isCartAwareEstimatedFlagEnabled = cartAwareEstimatedFlagUseCase.isFeatureEnabled()
        val isEstimatedWaitMinutesFlagEnabled = estimatedWaitMinutesFlagUseCase.isFeatureEnabled()

        // A non-blank time-wanted value wins over every estimate, whatever the flags say.
        getTimeWantedUseCase.get()?.takeIf {
            it.isNotBlank()
        }?.let { timeWanted ->
            return timeWanted to StoredTimeType.TIME_WANTED
        }

        // Both flags must be on. With only EstimatedWaitMinutes on, the cart estimate is skipped
        // and the store info is used.
        if (isCartAwareEstimatedFlagEnabled && isEstimatedWaitMinutesFlagEnabled) {
            getCartEstimatedWaitMinutesUseCase.execute()?.takeIf {
                it.isNotBlank()
            }?.let { cartEta ->
                return cartEta to StoredTimeType.ESTIMATED_WAIT_MINUTES
            }
        }

        val storeInfo = getInfoStoreUseCase.get()
        val estimatedWaitMinutesBackend = storeInfo?.estimatedWaitMinutes?.takeUnless { it.isBlank() }

        // For example, with the wait flag on and a store estimatedWaitMinutes of "  ", the blank
        // value becomes null and the store eta is returned as STORE_ETA. If storeInfo is null, the
        // result is (null, STORE_ETA).
        return if (isEstimatedWaitMinutesFlagEnabled) {
            estimatedWaitMinutesBackend?.let { estimatedWaitMinutes ->
                estimatedWaitMinutes to StoredTimeType.ESTIMATED_WAIT_MINUTES
            } ?: (storeInfo?.eta to StoredTimeType.STORE_ETA)
        } else {
            storeInfo?.eta to StoredTimeType.STORE_ETA
        }
    }
}
