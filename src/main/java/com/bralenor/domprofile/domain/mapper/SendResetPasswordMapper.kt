/*
 * Converts the send-reset-link mutation response into a domain result that records whether the
 * link was sent.
 */
package com.bralenor.domprofile.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.SendResetPasswordLinkMutation
import com.bralenor.domprofile.domain.model.SendResetPasswordResult

class SendResetPasswordMapper : Mapper<SendResetPasswordLinkMutation.Data, SendResetPasswordResult> {
    /**
     * A null or false link flag counts as failure.
     */
    override fun map(from: SendResetPasswordLinkMutation.Data): SendResetPasswordResult {
        // Testing == true yields a plain Boolean even when the response field is null.
        return from.run {
            SendResetPasswordResult(
                sendResetPasswordLink = sendResetPasswordLink == true
            )
        }
    }
}
