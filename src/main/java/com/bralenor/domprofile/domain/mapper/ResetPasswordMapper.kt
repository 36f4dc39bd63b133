/*
 * Turns the reset-password mutation response into a domain result holding a plain boolean.
 */
package com.bralenor.domprofile.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.ResetPasswordMutation
import com.bralenor.domprofile.domain.model.ResetPasswordResult

class ResetPasswordMapper : Mapper<ResetPasswordMutation.Data, ResetPasswordResult> {
    /**
     * A missing or false flag maps to an unsuccessful result.
     */
    override fun map(from: ResetPasswordMutation.Data): ResetPasswordResult {
        // The == true comparison narrows the response field to a non-null Boolean before the
        // result is built.
        return from.run {
            ResetPasswordResult(
                resetPassword = resetPassword == true
            )
        }
    }
}
