/*
 * Maps the create-session mutation result into a CopyAndPaySession, passing through the SDK URL,
 * the checkout id and the fraud-detection flag. A null mutation result maps to null rather than to
 * an empty session.
 */
package com.bralenor.domcheckout.domain.mappers

import com.bralenor.domcheckout.domain.model.payment.CopyAndPaySession
import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.CreateCopyAndPaySessionMutation

class CopyAndPaySessionMapper : Mapper<CreateCopyAndPaySessionMutation.CreateCopyAndPaySession?, CopyAndPaySession?> {
    override fun map(from: CreateCopyAndPaySessionMutation.CreateCopyAndPaySession?): CopyAndPaySession? =
        from?.let { CopyAndPaySession(sdkUrl = it.sdkUrl, checkoutId = it.checkoutId, fraudDetectionEnabled = it.fraudDetectionEnabled) }
}
