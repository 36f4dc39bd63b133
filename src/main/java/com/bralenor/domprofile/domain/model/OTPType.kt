/*
 * Lists the SMS and EMAIL code types, each holding a matching string value; isEmail is true only
 * for EMAIL.
 */
package com.bralenor.domprofile.domain.model

enum class OTPType(val value: String) {
    SMS("SMS"),
    EMAIL("EMAIL"),
}

fun OTPType.isEmail(): Boolean = this == OTPType.EMAIL
