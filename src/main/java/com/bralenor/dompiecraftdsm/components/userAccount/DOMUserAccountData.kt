/*
 * Carries account data; userName is nullable, so readers must handle a missing name.
 */
package com.bralenor.dompiecraftdsm.components.userAccount

data class DOMUserAccountData(
    val userName: String?,
)
