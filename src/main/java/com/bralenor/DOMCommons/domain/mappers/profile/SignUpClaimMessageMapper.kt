/*
 * Copies the sign-up claim message into the domain model, or returns null when the mutation
 * carries no message.
 */
package com.bralenor.domcommons.domain.mappers.profile

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.SignUpClaimMessage
import com.bralenor.domnetworksdk.graphql.model.SignupMutation

class SignUpClaimMessageMapper : Mapper<SignupMutation.SignupClaimMessage?, SignUpClaimMessage?> {
    override fun map(from: SignupMutation.SignupClaimMessage?): SignUpClaimMessage? {
        // The arguments are positional, so their order must match the SignUpClaimMessage
        // constructor.
        return from?.run { SignUpClaimMessage(title, congratulations, enroll) }
    }
}
