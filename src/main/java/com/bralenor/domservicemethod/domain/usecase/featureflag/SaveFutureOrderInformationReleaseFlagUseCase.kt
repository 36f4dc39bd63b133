/*
 * Declares the suspend check for the save future order information release flag.
 */
package com.bralenor.domservicemethod.domain.usecase.featureflag

interface SaveFutureOrderInformationReleaseFlagUseCase {

    suspend fun isFeatureFlagEnabled(): Boolean
}
