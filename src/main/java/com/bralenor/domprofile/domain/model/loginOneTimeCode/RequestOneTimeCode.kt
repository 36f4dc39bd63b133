/*
 * Domain model that wraps the nullable Boolean result of requesting a code.
 */
package com.bralenor.domprofile.domain.model.loginOneTimeCode

data class RequestOneTimeCode(
    val requestOneTimeCode: Boolean?,
)
