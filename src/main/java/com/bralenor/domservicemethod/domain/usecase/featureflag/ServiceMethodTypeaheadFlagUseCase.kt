/*
 * Declares a suspending yes-or-no check for whether service-method typeahead is on.
 */
package com.bralenor.domservicemethod.domain.usecase.featureflag

interface ServiceMethodTypeaheadFlagUseCase {
    suspend fun isFeatureFlagEnabled(): Boolean
}
