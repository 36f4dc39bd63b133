/*
 * Declares one suspending call that submits a Google Pay token request, returning reply or failure
 * as a Result.
 */
package com.bralenor.domgooglepaysdk.data.provider

import com.bralenor.domgooglepaysdk.data.remote.dto.EProtectRequest
import com.bralenor.domgooglepaysdk.data.remote.dto.EProtectResponse

internal interface EProtectProvider {
    suspend fun submitGooglePayToken(request: EProtectRequest): Result<EProtectResponse>
}
