/*
 * Domain model that wraps a masked phone string, which is never null.
 */
package com.bralenor.domprofile.domain.model.loginOneTimeCode

data class OtcMaskedPhone(
    val otcMaskedPhone: String,
)
