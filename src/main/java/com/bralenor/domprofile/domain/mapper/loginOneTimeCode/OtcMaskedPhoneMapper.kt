package com.bralenor.domprofile.domain.mapper.loginOneTimeCode

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.OtcMaskedPhoneQuery
import com.bralenor.domprofile.domain.model.loginOneTimeCode.OtcMaskedPhone

class OtcMaskedPhoneMapper : Mapper<OtcMaskedPhoneQuery.Data, OtcMaskedPhone> {
    override fun map(from: OtcMaskedPhoneQuery.Data?): OtcMaskedPhone {
        // A null response or a missing phone both yield an empty masked phone.
        return OtcMaskedPhone(from?.getOtcMaskedPhone ?: "")
    }
}
