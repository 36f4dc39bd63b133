/*
 * Contract for asking whether store-online validation is released.
 */
package com.bralenor.domservicemethod.domain.usecase.featureflag

interface ValidateStoreOnlineUseCase {
    suspend fun isReleaseFlagEnabled(): Boolean
}
