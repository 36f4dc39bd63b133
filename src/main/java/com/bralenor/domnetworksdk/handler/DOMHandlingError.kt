/*
 * Wraps a failed call's errors as a map from DOMError to an optional message, plus raw extensions,
 * and answers yes/no questions about which error occurred. Most checks only look for a key in
 * messages, while isDuplicatedOrder reads the code entry of extensions instead.
 */
package com.bralenor.domnetworksdk.handler

/**
 * A default instance holds only Unknown mapped to null, so every check below returns false for it.
 */
data class DOMHandlingError(
    var messages: Map<DOMError, String?> = mapOf(DOMError.Unknown to null),
    var extensions: Map<String, Any?>? = emptyMap(),
) {

    fun isAccountLocked(): Boolean {
        // An empty map yields false; only keys are compared, message values are never read, and
        // the loop returns on the first matching key.
        if (messages.isEmpty()) return false

        messages.forEach {
            if (it.key == DOMError.ACCOUNT_LOCKED) {
                return true
            }
        }
        return false
    }

    fun isCodeAttemptLimitExpired(): Boolean {
        if (messages.isEmpty()) return false

        messages.forEach {
            if (it.key == DOMError.CODE_ATTEMPT_LIMIT_EXPIRED) {
                return true
            }
        }
        return false
    }

    fun isCodeExpired(): Boolean {
        if (messages.isEmpty()) return false

        messages.forEach {
            if (it.key == DOMError.CODE_EXPIRED) {
                return true
            }
        }
        return false
    }

    fun isCodeInvalid(): Boolean {
        if (messages.isEmpty()) return false

        messages.forEach {
            if (it.key == DOMError.CODE_INVALID) {
                return true
            }
        }
        return false
    }

    fun isCodeRequired(): Boolean {
        if (messages.isEmpty()) return false

        messages.forEach {
            if (it.key == DOMError.CODE_REQUIRED) {
                return true
            }
        }
        return false
    }

    fun isDuplicatedOrder(): Boolean {
        // Compares the raw extensions value, not messages: null extensions or a missing code entry
        // give null, which never equals the code string, so the result is false; a non-String
        // value also gives false.
        return extensions?.get(EXTENSIONS_ERROR_CODE) == DOMError.DUPLICATE_ORDER_ID_ERROR.code
    }

    fun isInvalidCredentials(): Boolean {
        if (messages.isEmpty()) return false

        messages.forEach {
            if (it.key == DOMError.INVALID_CREDENTIALS) {
                return true
            }
        }
        return false
    }

    fun isInvalidPaymentAmount(): Boolean {
        if (messages.isEmpty()) return false

        // Same key-only scan as above, written with destructuring; the message value is ignored.
        messages.forEach { (key, _) ->
            if (key == DOMError.INVALID_PAYMENT_AMOUNT) {
                return true
            }
        }
        return false
    }

    fun isMissingCartId(): Boolean {
        if (messages.isEmpty()) return false

        messages.forEach { (key, _) ->
            if (key == DOMError.MISSING_CART_ID) {
                return true
            }
        }
        return false
    }

    fun isMissingStoreId(): Boolean {
        if (messages.isEmpty()) return false

        messages.forEach { (key, _) ->
            if (key == DOMError.MISSING_STORE_ID) {
                return true
            }
        }
        return false
    }

}
