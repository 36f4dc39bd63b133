/*
 * Extension helpers build changed copies, a trimmed store order id and sign-up data from
 * OrderInformation.
 */
@file:JvmName("OrderInformationKt")

package com.bralenor.domcommons.domain.models.tracker

import com.bralenor.domcommons.presentation.simplifiedsignup.SimplifiedSignUpData

fun OrderInformation.addPromptSignUp(shouldPromptSignUp: Boolean) = copy(shouldPromptSignUp = shouldPromptSignUp)

fun OrderInformation.addSuiteApt(suiteApt: String?) = copy(suiteApt = suiteApt)

private const val ORDER_DELIMITER = "#"

/**
 * Keeps the text before the first "#": "123#abc" gives "123", an id with no "#" comes back whole,
 * and a null receiver gives null.
 */
fun OrderInformation?.storeOrderIdFormatted(): String? {
    return this?.storeOrderId?.split(ORDER_DELIMITER)?.firstOrNull()
}

/**
 * Null names and phone become empty strings.
 */
fun OrderInformation.toSimplifiedSignUpData() = SimplifiedSignUpData(
    email = this.email,
    firstName = this.firstName.orEmpty(),
    lastName = this.lastName.orEmpty(),
    phoneNumber = this.phoneNumber.orEmpty(),
    orderId = this.orderId
)
