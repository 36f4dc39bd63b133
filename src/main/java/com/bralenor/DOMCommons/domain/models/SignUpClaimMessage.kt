/*
 * Three optional display strings; each may be null, so consumers must handle absence.
 */
package com.bralenor.domcommons.domain.models

data class SignUpClaimMessage (
    val title: String?,
    val congratulations: String?,
    val enroll: String?
)
