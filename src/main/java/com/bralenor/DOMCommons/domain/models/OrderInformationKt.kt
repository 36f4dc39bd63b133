package com.bralenor.domcommons.domain.models

import com.bralenor.domcommons.presentation.simplifiedsignup.SimplifiedSignUpData

/**
 * Returns a new copy; the receiver is left unchanged.
 */
fun OrderInformation.addPromptSignUp(shouldPromptSignUp: Boolean): OrderInformation {
    return this.copy(shouldPromptSignUp = shouldPromptSignUp)
}

fun OrderInformation.addSuiteApt(suiteApt: String?): OrderInformation {
    return this.copy(suiteApt = suiteApt)
}

/**
 * Null name and phone fields become empty strings, and orderId is passed through as is.
 */
fun OrderInformation.toSimplifiedSignUpData() = SimplifiedSignUpData(
        email = email,
        firstName = firstName.orEmpty(),
        lastName = lastName.orEmpty(),
        phoneNumber = phoneNumber.orEmpty(),
        orderId = orderId
)
