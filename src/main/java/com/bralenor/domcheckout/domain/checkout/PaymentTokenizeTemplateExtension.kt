/*
 * Flags a tokenize template as CyberSource v2 when its token type is CYBERSOURCE and its request
 * URI begins with the flex/v2 prefix. A null request or URI yields false.
 */
package com.bralenor.domcheckout.domain.checkout

import com.bralenor.domnetworksdk.graphql.model.TokenizeCardQuery
import com.bralenor.domnetworksdk.graphql.model.type.TokenType

private const val cyberSourceV2Url = "flex/v2"

fun TokenizeCardQuery.PaymentTokenizeTemplate.isCyberSourceV2(): Boolean {
    return this.tokenType == TokenType.CYBERSOURCE && this.request?.uri?.startsWith(
        cyberSourceV2Url,
    ) == true
}
