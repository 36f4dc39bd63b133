/*
 * Declares a FieldStrippingRule that names the messageMd field of EmailChangeWarning in
 * UpdateContactInfoMutation as its target. The rule reports itself enabled whenever the
 * change-email feature flag does.
 */
package com.bralenor.domprofile.domain.fieldStrippingRule

import com.bralenor.domnetworksdk.graphql.model.UpdateContactInfoMutation
import com.bralenor.domnetworksdk.interceptor.FieldStrippingRule
import com.bralenor.domprofile.domain.usecase.featureflags.ChangeEmailAddressFeatureFlagUseCase
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext

class UpdateContactInfoMessageMdFieldStrippingRule(
    private val changeEmailAddressFeatureFlag: ChangeEmailAddressFeatureFlagUseCase
) : FieldStrippingRule {
    override fun isEnabled(): Boolean {
        // isEnabled is not a suspend function, so runBlocking blocks the caller until the
        // suspending flag check returns.
        return runBlocking(EmptyCoroutineContext) {
            changeEmailAddressFeatureFlag.isFeatureEnabled()
        }
    }

    override val operations = setOf(
        UpdateContactInfoMutation::class
    )
    override val fields = setOf(
        UpdateContactInfoMutation.EmailChangeWarning::messageMd
    )
}
