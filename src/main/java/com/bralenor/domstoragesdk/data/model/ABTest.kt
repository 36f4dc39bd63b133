/*
 * Immutable value pairing an experience with an analytics log string, where fallback is false
 * unless a caller sets it.
 */
package com.bralenor.domstoragesdk.data.model

import com.bralenor.domstoragesdk.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class ABTest(
    val experience: String,
    val analyticsLog: String,
    val fallback: Boolean = false
)
