/*
 * Lists the error kinds the SDK reports, each paired with a string code; some codes read like
 * exception class names and others like dotted server keys, and isDuplicatedOrder matches an
 * extensions value against one of these codes.
 */
package com.bralenor.domnetworksdk.handler

enum class DOMError(val code: String) {
    Unauthorized("unauthorized"),
    Unknown("Unknown"),
    SocketTimeout("SocketTimeoutException"),
    HostNotKnown("HostNotKnown"),
    ConnectionException("ConnectionException"),

    ACCOUNT_LOCKED("account.locked"),
    CODE_REQUIRED("verification.code.required"),
    CODE_INVALID("verification.code.invalid"),
    CODE_EXPIRED("verification.code.expired"),
    CODE_ATTEMPT_LIMIT_EXPIRED("verification.code.attempt.limit.exceeded"),
    INVALID_CREDENTIALS("invalid.credentials"),
    BAD_REQUEST("bad.request"),
    CONFLICT("conflict"),

    ApolloTimeoutException("InterruptedIOException"),
    DUPLICATE_ORDER_ID_ERROR("place.order.duplicate.order.id"),
    MISSING_STORE_ID("missing.store.id"),
    MISSING_CART_ID("missing.cart.id"),
    INVALID_PAYMENT_AMOUNT("invalid.payment.amount.submitted")
}
