/*
 * Wraps the masked phone value from the one-time-code query in the domain model.
 */
package com.bralenor.domprofile.domain.mapper.loginOneTimeCode

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.OtcMaskedPhoneQuery
import com.bralenor.domprofile.domain.model.loginOneTimeCode.OtcMaskedPhone

class OtcMaskedPhoneMapper : Mapper<OtcMaskedPhoneQuery.Data, OtcMaskedPhone> {
    override fun map(from: OtcMaskedPhoneQuery.Data): OtcMaskedPhone {
        // The field is passed through as it is, with no default applied here.
        return OtcMaskedPhone(from.getOtcMaskedPhone)
    }
}
