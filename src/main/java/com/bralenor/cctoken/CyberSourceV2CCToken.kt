/*
 * Immutable CCToken implementation holding a token and maskedPan string, with value equality.
 */
package com.bralenor.cctoken

import com.bralenor.cctoken.dto.CCToken

data class CyberSourceV2CCToken(
        override val token: String,
        override val maskedPan: String
) : CCToken
