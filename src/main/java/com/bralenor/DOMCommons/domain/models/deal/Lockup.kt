/*
 * Plain data holder for a nullable vertical and description; equality compares both.
 */
package com.bralenor.domcommons.domain.models.deal

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class Lockup(
    val vertical: String?,
    val description: String?
)
