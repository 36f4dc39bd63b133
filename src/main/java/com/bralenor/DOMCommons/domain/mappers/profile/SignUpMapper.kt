/*
 * Assembles the sign-up result from the mutation data by pairing a login status with the customer
 * and the claim message produced by the injected mappers.
 */
package com.bralenor.domcommons.domain.mappers.profile

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.CustomerInfo
import com.bralenor.domcommons.domain.models.LoginStatus
import com.bralenor.domcommons.domain.models.SignUpClaimMessage
import com.bralenor.domcommons.domain.models.SignUpResult
import com.bralenor.domnetworksdk.graphql.model.SignupMutation

class SignUpMapper(
    private val customerMapper: Mapper<SignupMutation.Customer?, CustomerInfo?>,
    private val signUpClaimMessageMapper: Mapper<SignupMutation.SignupClaimMessage?, SignUpClaimMessage?>
) : Mapper<SignupMutation.Data, SignUpResult> {
    override fun map(from: SignupMutation.Data): SignUpResult {
        return SignUpResult(
            loginStatus = LoginStatus.valueOf(from.signup?.autoLogin?.name ?: "FAIL"),
            customer = customerMapper.map(from.signup?.customer),
            signupClaimMessage = signUpClaimMessageMapper.map(from.signup?.signupClaimMessage)
        )
    }
}
