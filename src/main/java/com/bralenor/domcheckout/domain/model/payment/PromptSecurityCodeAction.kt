/*
 * Callbacks a security-code prompt invokes on input and focus changes.
 */
package com.bralenor.domcheckout.domain.model.payment

data class PromptSecurityCodeAction(
    val onInputChanged: (String) -> Unit,
    val onFocusChanged: (Boolean) -> Unit
)
