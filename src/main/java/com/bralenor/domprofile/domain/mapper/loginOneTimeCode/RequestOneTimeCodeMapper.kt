/*
 * Maps the request-one-time-code mutation response to a domain object, or to null when the
 * response field is null.
 */
package com.bralenor.domprofile.domain.mapper.loginOneTimeCode

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.RequestOneTimeCodeMutation
import com.bralenor.domprofile.domain.model.loginOneTimeCode.RequestOneTimeCode

class RequestOneTimeCodeMapper : Mapper<RequestOneTimeCodeMutation.Data, RequestOneTimeCode?> {
    override fun map(from: RequestOneTimeCodeMutation.Data): RequestOneTimeCode? {
        return from.run {
            // No default object is built for an absent field, so callers must handle a null
            // result.
            requestOneTimeCode?.let { RequestOneTimeCode(it) }
        }
    }
}
