/*
 * Reports a test environment whenever sdkUrl contains lowercase "test" anywhere, matched
 * case-sensitively.
 */
@file:JvmName("CopyAndPaySessionKt")

package com.bralenor.domcheckout.domain.model.payment

fun CopyAndPaySession.isTestEnvironment(): Boolean = sdkUrl.contains("test")
