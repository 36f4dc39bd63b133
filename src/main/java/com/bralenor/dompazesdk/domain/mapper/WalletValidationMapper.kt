/*
 * Copies each field of the validateWallet result in a ValidateWalletMutation.Data into a
 * WalletResult of the same name, one to one, with no conversion or checks.
 */
package com.bralenor.dompazesdk.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.ValidateWalletMutation
import com.bralenor.dompazesdk.domain.model.WalletResult

internal class WalletValidationMapper :
    Mapper<ValidateWalletMutation.Data, WalletResult> {
    override fun map(from: ValidateWalletMutation.Data): WalletResult {
        // validateWallet may be null; then every WalletResult field is null and the map still
        // succeeds, so callers must check the fields themselves.
        val wallet = from.validateWallet
        return WalletResult(
            merchantSessionIdentifier = wallet?.merchantSessionIdentifier,
            expiresAt = wallet?.expiresAt,
            merchantIdentifier = wallet?.merchantIdentifier,
            domainName = wallet?.domainName,
            displayName = wallet?.displayName,
            signature = wallet?.signature,
            nonce = wallet?.nonce,
            operationalAnalyticsIdentifier = wallet?.operationalAnalyticsIdentifier,
            epochTimestamp = wallet?.epochTimestamp,
            retries = wallet?.retries,
            pspId = wallet?.pspId,
            tokenType = wallet?.tokenType,
            authToken = wallet?.authToken,
            sessionId = wallet?.sessionId
        )
    }
}
