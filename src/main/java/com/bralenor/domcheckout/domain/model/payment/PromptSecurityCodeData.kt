/*
 * State for showing a security-code prompt, including visibility, size limit, current input, index
 * and an optional error.
 */
package com.bralenor.domcheckout.domain.model.payment

import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo

data class PromptSecurityCodeData(
    val visible: Boolean,
    val maxSize : Int,
    val input: String,
    val index: Int = 0,
    val errorInfo: GenericInputErrorInfo?
)
