/*
 * Models whether a store is set for the user: NotLocated carries nothing, and Located carries the
 * StoreInfo.
 */
package com.bralenor.domcommons.domain.location

import com.bralenor.domcommons.domain.models.StoreInfo

public sealed class UserLocationState {
    public data object NotLocated : UserLocationState()
    public data class Located(val storeInfo: StoreInfo) : UserLocationState()

    /**
     * Lets callers read the store without a when of their own; the else branch turns NotLocated
     * into null.
     */
    public fun successOrNull(): StoreInfo? {
        return when (this) {
            is Located -> {
                this.storeInfo
            }
            else -> {
                null
            }
        }
    }
}
