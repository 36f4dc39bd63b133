/*
 * Domain model that wraps a nullable vested point balance as an Int.
 */
package com.bralenor.domprofile.domain.model.loginOneTimeCode

data class LoginLoyalty(
    val vestedPointBalance: Int?,
)
